/*
 * Singleton that keeps the current language in memory and persists it under the "LANGUAGE"
 * preference as the enum name. The constructor reads the stored value once, rewriting a stored
 * "LAOS" to "LAO" before converting it. setCurrentLangauge updates both the memory copy and the
 * preference, then posts a LanguageEvent on RxBus so subscribers can react to the change.
 */
package weldevo.cn.business.impl;

import android.content.Context;
import android.text.TextUtils;

import weldevo.cn.RxBus;
import weldevo.cn.business.ISetting;
import weldevo.cn.event.LanguageEvent;
import weldevo.cn.utils.SharedPreferencesUtils;

public class Setting implements ISetting {
    private static volatile Setting setting;
    Context context;
    LANGUAGE current;

    /**
     * Only the first caller's context is used; later calls return the shared instance.
     */
    public static Setting newInstance(Context context) {
        if (setting == null) {
            synchronized (Setting.class) {
                if (setting == null) {
                    setting = new Setting(context);
                }
            }
        }
        return setting;
    }

    private Setting(Context context) {
        // Keeps the application context instead of the caller's, so the long-lived singleton does
        // not hold on to an Activity.
        this.context = context.getApplicationContext();
        String account ="";
        account=SharedPreferencesUtils.getInstance(context).getStr("LANGUAGE");
        // map the stored value "LAOS" to the enum name "LAO"
        if (account!=null&&account.equals("LAOS")){
            SharedPreferencesUtils.getInstance(context).setStr("LANGUAGE","LAO");
        }
        // Read again after the rewrite so that valueOf sees "LAO". A missing or empty value means
        // CHINESE, and any other string that is not an enum name makes valueOf throw
        // IllegalArgumentException.
        account = SharedPreferencesUtils.getInstance(context).getStr("LANGUAGE");
        if (TextUtils.isEmpty(account)) {
            current = LANGUAGE.CHINESE;
        } else {
            current = LANGUAGE.valueOf(account);
        }
    }

    @Override
    public LANGUAGE getCurrentLanguage(Context context) {
        // Falls back to CHINESE if current is null; the context argument is not consulted.
        return current == null ? LANGUAGE.CHINESE : current;
    }

    @Override
    public void setCurrentLangauge(LANGUAGE language) {
        current = language;
        // A per-language display label carried only by the event. The preference stores
        // language.name() instead, because the constructor reads it back with valueOf.
        String language_name="";
        if(language==LANGUAGE.CHINESE){
            language_name="中文";
        }else if(language==LANGUAGE.ENGLISH){
            language_name="english";
        }else if(language==LANGUAGE.LAO){
            language_name="ພາສາລາວ";
        }
        SharedPreferencesUtils.getInstance(context).setStr("LANGUAGE", language.name());
        RxBus.getDefault().post(new LanguageEvent(current, language_name));
    }
}
