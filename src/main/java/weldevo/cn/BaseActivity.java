/*
 * Base for the app's activities: it applies the stored language setting and tracks the activity
 * lifecycle. Before onCreate, attachBaseContext wraps the base context in the stored locale via
 * selectLanguage. On Android N and later that builds a new configuration context; on older
 * releases it rewrites the resources' configuration in place. onCreate subscribes to LanguageEvent
 * on RxBus, so a later language change reaches updateLangauge while the activity lives. Resume,
 * stop and destroy are reported to KApplication, which keeps the running list and the current
 * activity.
 */
package weldevo.cn;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;

import weldevo.cn.business.ISetting;
import weldevo.cn.event.LanguageEvent;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.utils.SharedPreferencesUtils;

public class BaseActivity extends RxFragmentActivity {

  /**
   * Last lifecycle event seen, set after each super call. Only CREATE, RESUME, PAUSE, STOP and
   * DESTROY are ever assigned, so after onStart it still holds the earlier value.
   */
  ActivityEvent state;

  public ActivityEvent getState() {
    return state;
  }

  KApplication kApplication;
  Context mContext;

  /**
   * Runs before onCreate, so the kApplication field is still unset and the static
   * KApplication.kApplication, assigned in the application's onCreate, supplies the setting
   * instead. The context passed to super decides which locale this activity's resources resolve
   * in.
   */
  @Override
  protected void attachBaseContext(Context newBase) {
    mContext = selectLanguage(newBase,Factory.getFactory().getSetting(KApplication.kApplication).getCurrentLanguage(KApplication.kApplication));
    super.attachBaseContext(mContext
    );
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    state = ActivityEvent.CREATE;
    kApplication = (KApplication) getApplication();
    Factory.getFactory().getSetting(this).getCurrentLanguage(this);
    // Language changes posted on RxBus are applied to this activity's resources. bindUntilEvent
    // ends the stream at DESTROY, and the disposable is also disposed in onDestroy.
    disposable =
        RxBus.getDefault().toObservable(LanguageEvent.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe
            (new Consumer<LanguageEvent>() {
              @Override
              public void accept(LanguageEvent languageEvent) throws Exception {
                updateLangauge(languageEvent.language);
              }
            });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Makes this the application's current activity and adds it to the running list at most once.
    kApplication.resume(this);
    state = ActivityEvent.RESUME;
  }

  @Override
  protected void onPause() {
    super.onPause();
    state = ActivityEvent.PAUSE;
  }

  @Override
  protected void onStop() {
    super.onStop();
    kApplication.stop(this);
    state = ActivityEvent.STOP;

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops this activity from the application's running list and clears current if it pointed
    // here.
    kApplication.destroyActivity(this);
    state = ActivityEvent.DESTROY;
    disposable.dispose();
  }

  Disposable disposable;

  /**
   * Rewrites the live resources' configuration in place instead of recreating the activity, so
   * only later resource lookups see the new locale. Example: ENGLISH gives Locale("en", "") with
   * no country, and a value outside the three cases keeps Locale.getDefault().
   */
  public void updateLangauge(ISetting.LANGUAGE language) {
    Resources resources = getResources();//获得res资源对象
    Configuration config = resources.getConfiguration();//获得设置对象
    DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
    Locale locale = Locale.getDefault();

    switch (language) {
      case CHINESE:
        locale = new Locale("zh", "");
        break;
      case ENGLISH:
        locale = new Locale("en", "");
        break;
      case LAO:
        locale = new Locale("lao", "");
        break;
    }
    config.setLocale(locale);
    resources.updateConfiguration(config, dm);
  }


  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Log.v("BaseActivity", "onConfigurationChanged");
  }


  @Override
  public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);
    Log.v("BaseActivity", "onSaveInstanceState");
  }

  /**
   * On N and later this returns a new context built from the changed configuration. Below N it
   * updates the given context's resources in place and returns that same context.
   */
  public android.content.Context selectLanguage(android.content.Context context, ISetting.LANGUAGE language) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return createConfigurationResources(context, language);
    } else {
      applyLanguage(context, language);
      return context;
    }
  }

  private android.content.Context createConfigurationResources(android.content.Context context, ISetting.LANGUAGE
      language) {
    android.content.res.Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();
    Locale locale;
    switch (language) {
      case ENGLISH:
        locale = Locale.ENGLISH;
        break;
      case LAO:
        locale = new Locale("lao");
        break;
      // CHINESE, once chosen, takes the same "zh" locale as updateLangauge whatever the device's
      // language; as the fallback with nothing chosen, it keeps the device default.
      case CHINESE:
        locale = chosenChinese(context) ? new Locale("zh", "") : Locale.getDefault();
        break;
      default:
        locale = Locale.getDefault();
    }
    configuration.setLocale(locale);
    return context.createConfigurationContext(configuration);
  }

  /**
   * Whether Chinese is the stored choice, not only the setting's fallback.
   */
  static boolean chosenChinese(android.content.Context context) {
    return ISetting.LANGUAGE.CHINESE.name().equals(SharedPreferencesUtils.getInstance(context).getStr("LANGUAGE"));
  }

  private void applyLanguage(android.content.Context context, ISetting.LANGUAGE language) {
    android.content.res.Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();
    android.util.DisplayMetrics dm = resources.getDisplayMetrics();
    Locale locale;
    switch (language) {
      case LAO:
        locale = new Locale("lao", "lao");
        break;
      case ENGLISH:
        locale = Locale.ENGLISH;
        break;
      case CHINESE:
        locale = chosenChinese(context) ? new Locale("zh", "") : Locale.getDefault();
        break;
      default:
        locale = Locale.getDefault();
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      configuration.setLocale(locale);
    } else {
      configuration.locale = locale;
      resources.updateConfiguration(configuration, dm);
    }

  }


}
