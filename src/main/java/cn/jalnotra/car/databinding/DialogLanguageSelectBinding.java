/*
 * View binding for the dialog_language_select layout: three RadioButtons (chinese, english, laos),
 * the RadioGroup language and a Button right_btn, all required, under a ConstraintLayout root.
 * inflate loads the layout unattached and hands the root to bind. bind looks the views up in
 * alphabetical order of field name, so the RadioGroup is checked between english and laos, and
 * stops at the first absent one.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class DialogLanguageSelectBinding implements ViewBinding {
    public final RadioButton chinese;
    public final RadioButton english;
    public final RadioGroup language;
    public final RadioButton laos;
    public final Button rightBtn;
    private final ConstraintLayout rootView;

    private DialogLanguageSelectBinding(ConstraintLayout rootView, RadioButton chinese, RadioButton english, RadioGroup language, RadioButton laos, Button rightBtn) {
        this.rootView = rootView;
        this.chinese = chinese;
        this.english = english;
        this.language = language;
        this.laos = laos;
        this.rightBtn = rightBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogLanguageSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLanguageSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root separate from the parent so bind sees the layout
        // root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_language_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLanguageSelectBinding bind(View rootView) {
        String missingId;
        // Preset to the first lookup's id so a missing chinese button reaches the shared throw
        // without reassignment.
        int id = R.id.chinese;
        RadioButton chinese = (RadioButton) rootView.findViewById(R.id.chinese);
        // Lookups stop at the first null and only that id is reported. For example, if language
        // and right_btn are both missing, the message names language, and laos and right_btn are
        // never looked up.
        if (chinese != null) {
            RadioButton english = (RadioButton) rootView.findViewById(R.id.english);
            if (english != null) {
                RadioGroup language = (RadioGroup) rootView.findViewById(R.id.language);
                if (language != null) {
                    RadioButton laos = (RadioButton) rootView.findViewById(R.id.laos);
                    if (laos != null) {
                        Button rightBtn = (Button) rootView.findViewById(R.id.right_btn);
                        if (rightBtn != null) {
                            // Reached only when all five views exist; the root must be a
                            // ConstraintLayout or the cast throws ClassCastException.
                            return new DialogLanguageSelectBinding((ConstraintLayout) rootView, chinese, english, language, laos, rightBtn);
                        }
                        id = R.id.right_btn;
                    } else {
                        id = R.id.laos;
                    }
                } else {
                    id = R.id.language;
                }
            } else {
                id = R.id.english;
            }
        }
        // getResourceName turns the recorded id into its full resource name for the
        // NullPointerException message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
