/*
 * Lets the user pick the app language from a radio group that shows the stored choice when it
 * opens. Setup inflates the layout, fetches the ISetting instance, pre-checks the radio button for
 * the current language and then sets the content view. Choosing another radio button stores that
 * language through ISetting, reapplies the resources' configuration and closes the dialog. The
 * right button closes it without a change.
 */
package weldevo.cn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.DialogLanguageSelectBinding;

import weldevo.cn.business.ISetting;
import weldevo.cn.factory.impl.Factory;

public class LanguageDialog extends Dialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    DialogLanguageSelectBinding binding;
    ISetting setting;
    Context context;

    public LanguageDialog(Context context) {
        super(context);
        this.context = context;
        setContentView();
    }

    public LanguageDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView();
    }

    public LanguageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setContentView();
    }

    private void setContentView() {
        binding = DialogLanguageSelectBinding.inflate(LayoutInflater.from(getContext()));
        binding.language.setOnCheckedChangeListener(this);
        binding.rightBtn.setOnClickListener(this);
        setting = Factory.getFactory().getSetting(getContext());
        ISetting.LANGUAGE language = setting.getCurrentLanguage(getContext());
        int id;
        // Any language other than ENGLISH or LAO, including a null result, falls through to the
        // Chinese button.
        if (language == ISetting.LANGUAGE.ENGLISH) {
            id = R.id.english;
        } else if (language == ISetting.LANGUAGE.LAO) {
            id = R.id.laos;
        } else {
            id = R.id.chinese;
        }
        binding.language.check(id);
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        // Only rightBtn is registered here; it closes the dialog as cancel does. Ids that are not
        // listed do nothing.
        switch (v.getId()) {
            case R.id.right_btn:
            case R.id.cancel:
                dismiss();
                break;
            case R.id.chinese:
                setting.setCurrentLangauge(ISetting.LANGUAGE.CHINESE);
                dismiss();
                break;
            case R.id.english:
                setting.setCurrentLangauge(ISetting.LANGUAGE.ENGLISH);
                dismiss();
                break;
            case R.id.laos:
                setting.setCurrentLangauge(ISetting.LANGUAGE.LAO);
                dismiss();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stays null for ids outside the three buttons, such as -1 when the group is cleared; in
        // that case nothing is stored, but the dialog still closes.
        ISetting.LANGUAGE language = null;
        switch (checkedId) {
            case R.id.chinese:
                language = ISetting.LANGUAGE.CHINESE;
                break;
            case R.id.english:
                language = ISetting.LANGUAGE.ENGLISH;
                break;
            case R.id.laos:
                language = ISetting.LANGUAGE.LAO;
                break;
        }
        // Writes only when the choice differs from the stored language, so reselecting the current
        // one leaves the setting untouched.
        if (language != null && language != setting.getCurrentLanguage(getContext())) {
            setting.setCurrentLangauge(language);
        }
        // Passes the existing Configuration and DisplayMetrics of the context field's Resources
        // back through updateConfiguration, unchanged.
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        resources.updateConfiguration(configuration, dm);
        // Closes after every check change, including one that stores nothing.
        dismiss();
    }
}
