/*
 * Shows a modal prompt with a title, a message and up to two buttons; it spans the full window
 * width and is only as tall as its content. Construction inflates the layout and routes both
 * button clicks to onClick. Callers set text through setTitle, setMessage and setButtons and may
 * register an IAlertDialogListener. Each button click calls the matching listener method when one
 * is set and then dismisses the dialog.
 */
package weldevo.cn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import cn.jalnotra.car.databinding.DialogLayoutBinding;

public class AlertDialog extends Dialog implements View.OnClickListener {
    IAlertDialogListener iAlertDialogListener;
    DialogLayoutBinding dialogLayoutBinding;
    boolean cancelAble = true;

    public AlertDialog(Context context) {
        super(context);
        initView();
        // Only the one-argument constructor disables cancellation; the others keep the default or
        // the flag they receive.
        setCancelable(false);
    }

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected AlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    @Override
    public void setTitle(int resId) {
        dialogLayoutBinding.title.setText(resId);
    }

    public void setMessage(int resId) {
        dialogLayoutBinding.message.setText(resId);
    }

    public void setTitle(String resId) {
        dialogLayoutBinding.title.setText(resId);
    }

    public void setMessage(String resId) {
        dialogLayoutBinding.message.setText(resId);
    }

    /**
     * No argument or a null array hides both buttons. A single string labels leftBtn and hides
     * rightBtn. With two or more, a null first entry hides leftBtn, a null second keeps rightBtn's
     * existing text, and later entries are ignored; setButtons("Cancel", "OK") shows both.
     */
    public void setButtons(String... resIds) {
        if (resIds == null || resIds.length == 0) {
            dialogLayoutBinding.leftBtn.setVisibility(View.GONE);
            dialogLayoutBinding.rightBtn.setVisibility(View.GONE);
            return;
        }
        if (resIds.length == 1) {
            dialogLayoutBinding.leftBtn.setText(resIds[0]);
            dialogLayoutBinding.rightBtn.setVisibility(View.GONE);
        } else {
            if (resIds[0] == null) {
                dialogLayoutBinding.leftBtn.setVisibility(View.GONE);
            } else {
                dialogLayoutBinding.leftBtn.setText(resIds[0]);
            }
            if (resIds[1] != null) {
                dialogLayoutBinding.rightBtn.setText(resIds[1]);
            }
        }
    }

    public void setListener(IAlertDialogListener listener) {
        this.iAlertDialogListener = listener;
    }

    private void initView() {
        dialogLayoutBinding = DialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(dialogLayoutBinding.getRoot());
        // Full width with wrap-content height, so the window grows taller as the title, message
        // and buttons need more room.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogLayoutBinding.rightBtn.setOnClickListener(this);
        dialogLayoutBinding.leftBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Identity check against the two bound buttons; any other view is ignored and the dialog
        // stays open.
        if (v == dialogLayoutBinding.leftBtn) {
            if (iAlertDialogListener != null) {
                iAlertDialogListener.onLeftClicked(v);
            }
            // The listener runs before dismiss, so it still sees the dialog's views in place.
            this.dismiss();
        } else if (v == dialogLayoutBinding.rightBtn) {
            if (iAlertDialogListener != null) {
                iAlertDialogListener.onRightClicked(v);
            }
            this.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // cancelAble starts true and nothing here changes it; the call then defers to Dialog's
        // default back handling, which honors setCancelable.
        if (cancelAble) {
            super.onBackPressed();
        }
    }

    public interface IAlertDialogListener {
        void onLeftClicked(View view);

        void onRightClicked(View view);
    }
}
