/*
 * Application object that sets the app-wide locale, initialises the Baidu map SDK, prepares
 * storage paths and registers the notification channel at startup. It also tracks BaseActivity
 * instances. BaseActivity reports resume, stop and destroy through resume, stop and
 * destroyActivity, which maintain a running list and the current foreground activity. The static
 * kApplication is assigned during onCreate and is read by BaseActivity before any activity's own
 * onCreate.
 */
package weldevo.cn;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.jalnotra.car.R;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.LinkedList;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;

import weldevo.cn.business.ISetting;
import weldevo.cn.factory.impl.Factory;

public class KApplication extends Application {
  public static KApplication kApplication;

  /**
   * Activities that have resumed and are not yet destroyed, each held once. stop leaves an
   * activity in this list; only destroyActivity removes it.
   */
  LinkedList<BaseActivity> runningActivty = new LinkedList<>();
  /**
   * Most recently resumed activity, or null once that activity stops or is destroyed. Another
   * activity's stop does not clear it.
   */
  public BaseActivity current;

  public void resume(BaseActivity activity) {
    current = activity;
    if (!runningActivty.contains(activity)) {
      runningActivty.add(activity);
    }
  }

  /**
   * Clears current only when the stopping activity is the one recorded, so a new activity that
   * resumed first is not lost. Example: A resumes, B resumes, then A stops, and current stays B.
   */
  public void stop(BaseActivity activity) {
    if (current == activity) {
      current = null;
    }
  }

  public void destroyActivity(BaseActivity activity) {
    runningActivty.remove(activity);
    if (current == activity) {
      current = null;
    }
  }

  public BaseActivity getCurrentActivity() {
    return current;
  }

  public static KApplication getInstance() {
    return kApplication;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

      }

      @Override
      public void onActivityStarted(Activity activity) {

      }

      @Override
      public void onActivityResumed(Activity activity) {
        // Every resumed activity, whether a BaseActivity or not, keeps the screen on while its
        // window is shown.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      }

      @Override
      public void onActivityPaused(Activity activity) {

      }

      @Override
      public void onActivityStopped(Activity activity) {

      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

      }

      @Override
      public void onActivityDestroyed(Activity activity) {

      }
    });
    AutoSizeConfig.getInstance().setCustomFragment(true);
    // Assigned before the language lookup and before any activity attaches, because
    // BaseActivity.attachBaseContext reads this static.
    kApplication = this;
    ISetting.LANGUAGE language = Factory.getFactory().getSetting(this).getCurrentLanguage(this);
    Configuration config = getResources().getConfiguration();
    // Sets the app-wide locale from the stored setting. Lao and English get explicit locales,
    // Chinese once chosen gets "zh" as in BaseActivity, and no choice the device default.
    if(language == ISetting.LANGUAGE.LAO){

      Resources resources = getResources();//获得res资源对象
      DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。

      // Lao takes both language and country "lao", which matches applyLanguage in BaseActivity
      // rather than its N-and-later path, where no country is set.
      config.locale = new Locale("lao", "lao");
      resources.updateConfiguration(config, dm);
    }
   else if(language == ISetting.LANGUAGE.ENGLISH){

      Resources resources = getResources();//获得res资源对象
      DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。

      // English here carries country "en", unlike the country-less Locale.ENGLISH used by
      // BaseActivity.
      config.locale = new Locale("en", "en");
      resources.updateConfiguration(config, dm);
    }
    else{
      Resources resources = getResources();//获得res资源对象
      DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。

      config.locale = BaseActivity.chosenChinese(this) ? new Locale("zh", "") : Locale.getDefault();
      resources.updateConfiguration(config, dm);
    }
    SDKInitializer.initialize(this);
    // Map coordinates are set to GCJ02 for the whole SDK right after initialisation.
    SDKInitializer.setCoordType(CoordType.GCJ02);
    // 在IO线程准备存储目录和语音目录
    Single.just(0).observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
      @Override
      public void accept(Integer integer) throws Exception {
        // Runs on an IO scheduler thread after onCreate returns. Until it finishes,
        // Constant.BASE_STORAGE is null and AUDIO_DIR keeps its initial value.
        Constant.BASE_STORAGE =
            getExternalFilesDir(Intent.ACTION_OPEN_DOCUMENT).getAbsolutePath();
        Constant.AUDIO_DIR = Constant.BASE_STORAGE + "/.voice";
        File audiodir = new File(Constant.AUDIO_DIR);
        if (!audiodir.exists()) {
          audiodir.mkdirs();
        }
      }

    });

    // 创建NotificationChannel
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence name = getString(R.string.channel_name);
      String description = getString(R.string.channel_description);
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      // Notifications must name the channel id "LAOS_CALLCAR" to use this channel on Android O and
      // later.
      NotificationChannel channel =
          new NotificationChannel("LAOS_CALLCAR", name, importance);
      channel.setDescription(description);
      // Register the channel with the system; you can't change the importance
      // or other notification behaviors after this
      android.app.NotificationManager notificationManager = getSystemService(
          android.app.NotificationManager.class);
      notificationManager.createNotificationChannel(channel);
    }
  }
}
