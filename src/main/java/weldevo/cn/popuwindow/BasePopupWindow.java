/*
 * FrameLayout base for the popups, sized by its constructor arguments; dismiss only sets GONE and
 * leaves the view in its parent.
 */
package weldevo.cn.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class BasePopupWindow extends FrameLayout {
    public BasePopupWindow(Context context,int width,int height) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }
    public void dismiss(){
        setVisibility(View.GONE);
    }
}
