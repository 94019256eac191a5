/*
 * Contract for reading and changing the app's display language, limited to the three LANGUAGE
 * values.
 */
package weldevo.cn.business;

import android.content.Context;

public interface ISetting {
    LANGUAGE getCurrentLanguage(Context context);

    enum LANGUAGE {
        CHINESE,
        ENGLISH,
        LAO
    }

    void setCurrentLangauge(LANGUAGE language);
}
