package weldevo.cn.model;

public class Feedback {
    public  String openid;
    public  String content;
    public Integer id;

    /**
     * Values are joined without URL encoding, and a null value becomes the text "null".
     */
    public  String getParam(){
        return "openid="+openid+"&content="+content;
    }

}
