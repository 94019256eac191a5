/*
 * Pairs an ISetting.LANGUAGE value with a name string; the constructor stores both public fields
 * as given, without any checks.
 */
package weldevo.cn.event;

import weldevo.cn.business.ISetting;

public class LanguageEvent {
    public ISetting.LANGUAGE language;
    public String langaugeName;
    public LanguageEvent(ISetting.LANGUAGE language, String langaugeName) {
        this.language = language;
        this.langaugeName = langaugeName;
    }
}
