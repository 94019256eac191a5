/*
 * Plays an alert sound and builds notifications that reopen MainActivity. getInstance lazily
 * creates one shared instance and, once, loads the bundled "3.mp3" asset into a MediaPlayer.
 * sendNotificaction starts that player; for a call-car command it also posts a high-priority
 * notification and saves the command as JSON in the "SP" preferences. The two background methods
 * build similar notifications on the same channel and only return them, so posting is up to the
 * caller. All three builders ask for a PendingIntent with request code 0 for the same MainActivity
 * intent, so each new one cancels the one handed out before.
 */
package weldevo.cn.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.jalnotra.car.R;

import com.google.gson.Gson;

import java.io.IOException;

import websocket.bean.Command;

import weldevo.cn.MainActivity;
import weldevo.cn.utils.LogUtils;

public class NotificationUtils {
    /**
     * Double-checked locking: volatile makes the reference written inside the lock visible to
     * threads that read it outside the lock.
     */
    private static volatile NotificationUtils notificationUtils;

    /**
     * Only the context of the first getInstance call is stored, and the singleton keeps it for its
     * whole life; contexts passed later are ignored.
     */
    private Context context;


    /**
     * Prepared once and reused for every alert; after playback completes, start plays the sound
     * again from the beginning.
     */
    private MediaPlayer mMediaPlayer;

    public static NotificationUtils getInstance(Context context) {
        if (notificationUtils == null) {
            synchronized (NotificationUtils.class) {
                if (notificationUtils == null) {
                    notificationUtils = new NotificationUtils(context);
                    // Runs inside the lock, so the sound is loaded only by the call that creates
                    // the instance.
                    notificationUtils.initMusicPlayer(context);

                }
            }
        }
        return notificationUtils;
    }


    private NotificationUtils(Context context) {
        this.context = context;
    }

    private void playaudio(){
        mMediaPlayer.start();
    }

    /**
     * @Title: initMusicPlayer
     * @Description: 初始化MediaPlayer相关内容，播放assets目录下的3.mp3文件
     */
    private void initMusicPlayer(Context context) {
        // 创建MediaPlayer对象
        mMediaPlayer = new MediaPlayer();
        try {
            // openFd works only for assets stored uncompressed in the package; the start offset
            // and length locate the file inside it.
            AssetFileDescriptor afd = context.getAssets().openFd("3.mp3");
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Closing right after setDataSource is allowed because the player keeps its own
            // reference to the data.
            afd.close();

            // A synchronous prepare, so playaudio can call start directly without waiting for a
            // callback.
            mMediaPlayer.prepare(); // 准备播放音乐文件
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendNotificaction(Command command) {
        // The sound plays on every call, before the command is checked.
        playaudio();
        // Only a "CMD" command whose subCmd is "LAOS_CALLCAR" leads to a notification; a null or
        // different command only plays the sound.
        if (command != null && "CMD".equals(command.cmd)&& "LAOS_CALLCAR".equals(command.subCmd)) {

            Intent intent = new Intent(context, MainActivity.class);
            // CLEAR_TOP: if MainActivity is already in the task, the activities above it are
            // closed and it comes to the front.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // Adds MainActivity together with its manifest parent stack, so Back after a tap
            // follows that hierarchy.
            stackBuilder.addNextIntentWithParentStack(intent);
            // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with request code 0 and an
            // equal intent, then creates a fresh one.
            PendingIntent pendingIntent =
                    stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);

            // On Android 8 and later this shows only if a channel with id "LAOS_CALLCAR" has been
            // created. The full-screen intent, high priority and alarm category let the
            // notification open MainActivity without a tap.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context,"LAOS_CALLCAR")
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true) // 自动关闭
                            .setContentTitle("叫车订单")
                            .setContentInfo("来订单了，快来接单吧！")
                            .setFullScreenIntent(pendingIntent, true)
                            .setDefaults(NotificationCompat.DEFAULT_ALL)
                            .setTicker("来订单了，快来接单吧！")
                            .setVisibility(Notification.VISIBILITY_PUBLIC)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setCategory(Notification.CATEGORY_ALARM)
                            .setSmallIcon(R.drawable.logo);


            // Add as notification
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            // A layout resource id serves as a fixed notification id, so each new call-car
            // notification replaces the previous one instead of stacking.
            manager.notify(R.layout.popupwindow_order_layout,mBuilder.build());

            // The command is serialized with Gson under the key "command", so each new order
            // overwrites the last one saved.
            String s = new Gson().toJson(command);
            SharedPreferences sharedPreferences = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("command", s);
            // commit writes synchronously on the calling thread and returns only once the data is
            // stored.
            edit.commit();

            LogUtils.e("notify", "write:" + s);

            LogUtils.e("notify",mBuilder.toString());
        }
    }


    /**
     * Same builder as the call-car notification, with fixed Chinese text; it is returned without
     * being posted.
     */
    public Notification gpsRunInBackgroundNotification() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(intent);
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context,"LAOS_CALLCAR")
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true) // 自动关闭
                        .setContentTitle("保持后台持续定位")
                        .setContentInfo("保持后台持续定位")
                        .setFullScreenIntent(pendingIntent, true)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setTicker("保持后台持续定位")
                        .setVisibility(Notification.VISIBILITY_PUBLIC)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(Notification.CATEGORY_ALARM)
                        .setSmallIcon(R.drawable.logo);

        return mBuilder.build();
    }

    /**
     * Same as the method above, except that the texts come from string resources and so follow the
     * device locale.
     */
    public Notification carRunInBackgroundNotification() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(intent);
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context,"LAOS_CALLCAR")
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true) // 自动关闭
                        .setContentTitle(context.getString(R.string.notification_content_title))
                        .setContentInfo(context.getString(R.string.notification_content_info))
                        .setFullScreenIntent(pendingIntent, true)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setTicker(context.getString(R.string.notification_ticker))
                        .setVisibility(Notification.VISIBILITY_PUBLIC)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(Notification.CATEGORY_ALARM)
                        .setSmallIcon(R.drawable.logo);

        return mBuilder.build();
    }
}
