/*
 * Shows a modal prompt with a title, a message and up to two buttons, sized to 95% of the screen
 * of the Activity that hosts it. Construction inflates the layout and sends both button clicks to
 * the dialog itself. Callers then fill in text through setTitle, setMessage and setButtons, and
 * register an IAlertDialogListener. A click on either button reports to the listener, if one is
 * set, and then dismisses the dialog.
 */
package weldevo.cn.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import cn.jalnotra.car.databinding.DialogAuthLayoutBinding;

public class AlertAuthDialog extends Dialog implements View.OnClickListener {
    IAlertDialogListener iAlertDialogListener;
    DialogAuthLayoutBinding dialogAuthLayoutBinding;
    /**
     * Read in onBackPressed: while true, the back key goes to the default Dialog handling, which
     * itself follows setCancelable.
     */
    boolean cancelAble = true;

    public AlertAuthDialog(Context context) {
        super(context);
        initView(context);
        // Only this constructor turns cancellation off, so back presses and outside touches do not
        // close a dialog built this way; the other constructors keep the platform default or the
        // value passed in.
        setCancelable(false);
    }

    public AlertAuthDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected AlertAuthDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    @Override
    public void setTitle(int resId) {
        dialogAuthLayoutBinding.title.setText(resId);
    }

    public void setMessage(int resId) {
        dialogAuthLayoutBinding.authMessage.setText(resId);
    }

    public void setTitle(String resId) {
        dialogAuthLayoutBinding.title.setText(resId);
    }

    public void setMessage(String resId) {
        dialogAuthLayoutBinding.authMessage.setText(resId);
    }

    /**
     * Arguments map left to right. No argument or a null array hides both buttons. One string
     * labels leftBtn and hides rightBtn. With two or more, a null first entry hides leftBtn, a
     * null second keeps rightBtn's current text, and extra entries are ignored. For example,
     * setButtons(null, "OK") shows only the right button.
     */
    public void setButtons(String... resIds) {
        if (resIds == null || resIds.length == 0) {
            dialogAuthLayoutBinding.leftBtn.setVisibility(View.GONE);
            dialogAuthLayoutBinding.rightBtn.setVisibility(View.GONE);
            return;
        }
        if (resIds.length == 1) {
            dialogAuthLayoutBinding.leftBtn.setText(resIds[0]);
            dialogAuthLayoutBinding.rightBtn.setVisibility(View.GONE);
        } else {
            if (resIds[0] == null) {
                dialogAuthLayoutBinding.leftBtn.setVisibility(View.GONE);
            } else {
                dialogAuthLayoutBinding.leftBtn.setText(resIds[0]);
            }
            if (resIds[1] != null) {
                dialogAuthLayoutBinding.rightBtn.setText(resIds[1]);
            }
        }
    }

    public void setListener(IAlertDialogListener listener) {
        this.iAlertDialogListener = listener;
    }

    private void initView(Context context) {
        dialogAuthLayoutBinding = DialogAuthLayoutBinding.inflate(getLayoutInflater());
        setContentView(dialogAuthLayoutBinding.getRoot());
        // Size the dialog to 95% of the screen
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 0.95);
        lp.width = (int) (display.getWidth() * 0.95);
        getWindow().setAttributes(lp);
        dialogAuthLayoutBinding.rightBtn.setOnClickListener(this);
        dialogAuthLayoutBinding.leftBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Compares identity against the bound button views; clicks from any other view fall
        // through and leave the dialog open.
        if (v == dialogAuthLayoutBinding.leftBtn) {
            if (iAlertDialogListener != null) {
                iAlertDialogListener.onLeftClicked(v);
            }
            // Dismissal comes after the callback, so the listener runs while the dialog and its
            // views are still showing.
            this.dismiss();
        } else if (v == dialogAuthLayoutBinding.rightBtn) {
            if (iAlertDialogListener != null) {
                iAlertDialogListener.onRightClicked(v);
            }
            this.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (cancelAble) {
            super.onBackPressed();
        }
    }

    /**
     * Each callback receives the clicked button view, and the dialog closes as soon as the
     * callback returns.
     */
    public interface IAlertDialogListener {
        void onLeftClicked(View view);

        void onRightClicked(View view);
    }
}
