/*
 * Checks runtime permissions for an Activity and asks for any that are denied. The return value
 * tells whether all of them were already granted when the method was called.
 */
package weldevo.cn.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity工具类
 * 
 */
public class ContextUtils {
    /***
     * 请求Android权限
     *
     * @param context 上下文
     * @param permisssions 权限数组
     * @return 是否已经获得权限
     */
    public static boolean requestPermission(Activity context, String[] permisssions){
        boolean hasPermission = true;
        if(context==null){
            return true;
        }
        if(permisssions==null||permisssions.length==0){
            return true;
        }
        List<String> needPermissions=new ArrayList<>();
        // Below API 23 permissions are granted at install, so no check is made and true is
        // returned.
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permisssions) {
                int hasCamera = context.checkSelfPermission(permission);
                if(hasCamera== PackageManager.PERMISSION_DENIED){
                    hasPermission = false;
                    needPermissions.add(permission);
                }
            }
            if(needPermissions.size()>0){
                String[] request=needPermissions.toArray(new String[]{});
                // Request code 200 tags this request. The user's answer arrives later in the
                // Activity's permission result callback, not in this return value.
                context.requestPermissions(request,200);
            }
        }
        return hasPermission;
    }
}
