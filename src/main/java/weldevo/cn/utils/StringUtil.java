/*
 * Formats a millisecond timestamp as a "yyyy-MM-dd HH:mm:ss" string using one shared static
 * formatter.
 */
package weldevo.cn.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {
    static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static String getTimeString(long time){
         Date date =  new Date(time);
        return simpleDateFormat.format(date);
    }
}
