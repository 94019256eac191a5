package weldevo.cn.model;

import java.net.URLEncoder;

public class Feedback {
    public  String openid;
    public  String content;
    public Integer id;

    /**
     * Values are URL-encoded, and a null value becomes the text "null".
     */
    public  String getParam(){
        return "openid="+URLEncoder.encode(String.valueOf(openid))+"&content="+URLEncoder.encode(String.valueOf(content));
    }

}
