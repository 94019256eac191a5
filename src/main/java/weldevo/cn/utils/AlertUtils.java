/*
 * Builds, configures and immediately shows the app's custom alert dialogs. Each helper creates a
 * new dialog from the given Context and sets its text. It passes button labels on only when some
 * were given, then attaches the listener and calls show. It returns the shown dialog so the caller
 * keeps a handle to it. The auth variant also makes its message view scrollable.
 */
package weldevo.cn.utils;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import cn.jalnotra.car.R;

import weldevo.cn.dialog.AlertAuthDialog;
import weldevo.cn.dialog.AlertDialog;

/** 
 * @类功能说明：AlertDialog辅助方法 
 */  
public class AlertUtils {  

    /* 显示AlertDialog 
     *  
     * @param ctx 
     * @param message dialog message 
     * @param listeners 
     * @param buttons 按钮 [0] 为确定按键【可省略省略则为确定】，[1] 为取消按键 
     * @return 
     */  
    public static AlertDialog showAlert(Context ctx, String message, AlertDialog.IAlertDialogListener listeners, String... buttons) {  
        AlertDialog alert = new AlertDialog(ctx);  
        alert.setMessage(message);  
        // An empty varargs array skips setButtons, so the dialog keeps whatever buttons it starts
        // with.
        if (buttons.length > 0) {  
            alert.setButtons(buttons);  
        }  
        alert.setListener(listeners);  
        alert.show();  
        return alert;  
    }  
    public static AlertAuthDialog showAuthAlert(Context ctx, String message, AlertAuthDialog.IAlertDialogListener listeners, String... buttons) {
        AlertAuthDialog alert = new AlertAuthDialog(ctx);
        // Gives the dialog's auth_message TextView scrolling movement, so message text longer than
        // the view can still be read.
        TextView textView=(TextView)alert.findViewById(R.id.auth_message);
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        alert.setMessage(message);
        if (buttons.length > 0) {
            alert.setButtons(buttons);
        }
        alert.setListener(listeners);
        alert.show();
        return alert;
    }  
  
    /** 
     * 显示AlertDialog 
     *  
     * @param ctx 
     * @param title 标题 
     * @param message dialog message 
     * @param listeners 
     * @param buttons 按钮 [0] 为确定按键【可省略省略则为确定】，[1] 为取消按键 
     * @return 
     */  
    public static AlertDialog showAlert(Context ctx, String title, String message, AlertDialog.IAlertDialogListener listeners, String... buttons) {  
        AlertDialog alert = new AlertDialog(ctx);  
        alert.setMessage(message);  
        // Same flow as the message-only overload, with the title set after the message and before
        // the buttons and listener.
        alert.setTitle(title);  
        if (buttons.length > 0) {  
            alert.setButtons(buttons);  
        }  
        alert.setListener(listeners);  
        alert.show();  
        return alert;  
    }  
  
}
