/*
 * Wraps one Android View reference in a public field so a receiver can inspect that view.
 */
package weldevo.cn.event;

import android.view.View;

public class OptionClickEvent {
    public View v;

    public OptionClickEvent(View v) {
        this.v = v;
    }
}
