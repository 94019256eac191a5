package weldevo.cn.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.jalnotra.car.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import websocket.bean.Command;
import websocket.bean.DetectionBean;
import websocket.bean.RunningFeeOrder;

import weldevo.cn.AppTest;
import weldevo.cn.MainActivity;
import weldevo.cn.data.dao.DaoFactoryImpl;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.message.ChatMessage;
import weldevo.cn.message.MessagePresenter;

/** Chat with the passenger, group rooms, calling the passenger, on the main screen. */
public class ChatTest extends AppTest {
    static final String DRIVER = "oLaosDriver0000000001", PASSENGER = "oPassenger01", OTHER = "oLaosDriver0000000002";
    final Application app = RuntimeEnvironment.getApplication();
    MainActivity main;

    /** One method: the app's singletons and MainActivity's static fragments live for the JVM. */
    @Test
    public void chatsWithThePassengerAndTheRooms() throws Exception {
        Factory.getFactory().getUserVm(app).login("driver01", "laos2024");
        waitFor(() -> Factory.getFactory().getUserVm(app).getLocalDriver() != null);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        history(PASSENGER + DRIVER);
        click(R.id.chat);
        waitFor(() -> app.getString(R.string.no_customer_info).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(MainActivity.chatFragment);

        // calls: the current order (as a restart resumes one) gives the numbers to dial
        RunningFeeOrder order = new RunningFeeOrder();
        order.status = 1;
        order.detectionId = 7;
        order.customer_openid = PASSENGER;
        order.command = new Command();
        order.command.detectionId = 7;
        DetectionBean d = new DetectionBean();
        d.from = PASSENGER;
        d.ownerphone = "8613900000001";
        d.owner_laos_phone = "8562055511111";
        order.command.detections = new DetectionBean[]{d};
        Factory.getFactory().getOrderManager(app).resume(order);
        click(R.id.china_phone);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:8613900000001", dial.getDataString());
        click(R.id.laos_phone);
        dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:8562055511111", dial.getDataString());

        // asked for twice at once, the chat opens once
        main.findViewById(R.id.chat).performClick();
        click(R.id.chat);
        waitFor(() -> MainActivity.chatFragment != null);
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass() == ChatFragment.class).count());
        ChatFragment chat = MainActivity.chatFragment;
        waitFor(() -> shown(chat, 1, "earlier"));
        exchange(chat, PASSENGER, () -> server.chat(PASSENGER, DRIVER, "text", "on my way"));

        // image from the album, then from the camera, then a voice clip: each reaches the passenger
        File picture = new File(app.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.binding.btnMore.performClick();
        assertEquals(View.VISIBLE, chat.binding.llMore.getVisibility());
        chat.binding.llImageAlbum.performClick();
        answer(Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> last(PASSENGER, 2).contains("\"type\":\"image\""));
        media(chat, PASSENGER, 3);
        waitFor(() -> shown(chat, 7, null));

        // a received picture, tapped, shows large until img_back
        server.chat(PASSENGER, DRIVER, "image", new Gson().fromJson(server.received(PASSENGER).get(1), JsonObject.class).get("url").getAsString());
        waitFor(() -> shown(chat, 8, null));
        ListView list = chat.binding.lvMessage;
        list.getAdapter().getView(7, null, list).findViewById(R.id.sdv_image_content).performClick();
        assertEquals(View.VISIBLE, chat.binding.imgContainer.getVisibility());
        chat.binding.imgBack.performClick();
        assertEquals(View.GONE, chat.binding.imgContainer.getVisibility());

        // closed: a new message plays the sound and raises the red point; opening clears it
        chat.binding.navigationBar.back.performClick();
        assertEquals(View.INVISIBLE, MainActivity.chatFragmentView.getVisibility());
        server.chat(PASSENGER, DRIVER, "text", "here");
        waitFor(() -> main.findViewById(R.id.call_passenger_point1).getVisibility() == View.VISIBLE);
        // the sound: the presenter's own player was started
        MediaPlayer player = (MediaPlayer) field(MessagePresenter.getInstance(app), "mMediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        click(R.id.chat);
        waitFor(() -> main.findViewById(R.id.call_passenger_point1).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, MainActivity.chatFragmentView.getVisibility());

        // group chats: the driver group "2" (joined at the server), then the customer service room "1"
        history("2");
        server.groupChat(OTHER, "2", "text", "before");
        click(R.id.driver_group);
        waitFor(() -> MainActivity.groupChatFragment != null);
        GroupChatFragment group = MainActivity.groupChatFragment;
        waitFor(() -> ShadowLog.getLogsForTag("joinGroup").size() == 1);
        waitFor(() -> shown(group, 1, "earlier"));
        exchange(group, OTHER, () -> server.groupChat(OTHER, "2", "text", "on my way"));
        media(group, OTHER, 2);
        group.binding.navigationBar.back.performClick();

        click(R.id.kefu);
        waitFor(() -> ShadowLog.getLogsForTag("joinGroup").size() == 2);
        // in room "1", a message for room "2" is stored, not shown
        waitFor(() -> shown(group, 0, null));
        server.groupChat(OTHER, "2", "text", "elsewhere");
        waitFor(() -> Arrays.stream(io(() -> new DaoFactoryImpl(app).getGroupChatMessageDao(app).getGroupChat("2", 300)))
                .anyMatch(m -> "elsewhere".equals(m.content)));
        waitFor(() -> true);
        assertTrue(shown(group, 0, null));
        group.binding.navigationBar.back.performClick();
        server.groupChat(OTHER, "1", "text", "service");
        waitFor(() -> main.findViewById(R.id.kefu_point).getVisibility() == View.VISIBLE);
        server.groupChat(OTHER, "1", "text", "service again"); // unread messages add up
        waitFor(() -> Factory.getFactory().getGroupMessagePresenter(app).getUnReadCount().getValue().getCounter() == 2);
        assertEquals(View.GONE, main.findViewById(R.id.driver_group_point).getVisibility());
        server.groupChat(OTHER, "2", "text", "drivers");
        waitFor(() -> main.findViewById(R.id.driver_group_point).getVisibility() == View.VISIBLE);
        click(R.id.driver_group);
        waitFor(() -> main.findViewById(R.id.driver_group_point).getVisibility() == View.GONE);

        // the main screen made again: the chat opens in the new one
        screen.recreate();
        main = screen.get();
        click(R.id.chat);
        assertSame(main, MainActivity.chatFragment.getActivity());
    }

    /** A message stored by an earlier session, which the chat shows first. */
    void history(String roomId) throws Exception {
        ChatMessage m = new ChatMessage();
        m.roomId = roomId;
        m.content = "earlier";
        m.type = "text";
        io(() -> {
            Factory.getFactory().getDaoFactory(app).getChatMessageDao(app).add(m);
            return m;
        });
    }

    /** Typed text reaches the peer as its first message; the peer's two answers, back to back, show in the list. */
    void exchange(ChatFragment chat, String peer, Runnable answer) throws Exception {
        chat.binding.etTextMsg.setText("hello");
        chat.binding.btnSend.performClick();
        waitFor(() -> last(peer, 1).contains("\"content\":\"hello\""));
        int shown = chat.binding.lvMessage.getAdapter().getCount();
        answer.run();
        answer.run();
        // the presenter adds them on the socket thread; the list takes them only on the main thread
        for (int i = 0; i < 500 && chat.getChatMessages().getValue().size() < shown + 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(shown, chat.binding.lvMessage.getAdapter().getCount());
        waitFor(() -> shown(chat, shown + 2, "on my way"));
    }

    /** A camera picture and a voice clip reach the peer as its n-th and n+1-th messages. */
    void media(ChatFragment chat, String peer, int n) throws Exception {
        chat.binding.btnMore.performClick();
        chat.binding.llImageCamera.performClick();
        answer("android.media.action.IMAGE_CAPTURE", new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        waitFor(() -> last(peer, n).contains("\"type\":\"image\""));
        chat.binding.btnSetModeVoice.performClick();
        assertEquals(View.VISIBLE, chat.binding.llPressToSpeak.getVisibility());
        assertEquals(View.GONE, chat.binding.rlTextMsg.getVisibility());
        touch(chat.binding.llPressToSpeak, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, chat.binding.rlVoiceRecordingContainer.getVisibility());
        Files.write(new File(chat.voicePath).toPath(), new byte[64]); // Robolectric's recorder writes nothing
        touch(chat.binding.llPressToSpeak, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, chat.binding.rlVoiceRecordingContainer.getVisibility());
        waitFor(() -> last(peer, n + 1).contains("\"type\":\"voice\""));
        chat.binding.btnSetModeKeyboard.performClick();
        assertEquals(View.VISIBLE, chat.binding.rlTextMsg.getVisibility());
    }

    /** The peer's n-th message from the stand-in, "" until it has that many. */
    static String last(String peer, int n) {
        List<String> got = server.received(peer);
        return got.size() == n ? got.get(n - 1) : "";
    }

    static boolean shown(ChatFragment chat, int count, String lastText) {
        ListView list = chat.binding.lvMessage;
        return list.getAdapter().getCount() == count
                && (lastText == null || lastText.equals(((ChatMessage) list.getAdapter().getItem(count - 1)).content));
    }

    void click(int id) {
        main.findViewById(id).performClick();
        // the bus hands the click to MainActivity on the main thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** What the album or camera app hands back for the fragment's request. */
    void answer(String action, Intent data) {
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(action, request.getAction());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, data);
    }

    static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 0, 0, 0));
    }
}
