/*
 * Runs one chat session at a time between the local driver and a single peer, shared process-wide
 * through getInstance. Incoming messages from the current peer are saved through the DAO, appended
 * to one in-memory list that LiveData publishes, and, while no chat screen is active, play a sound
 * and raise the unread count. startChatWith sets the peer and reloads that room's history on an io
 * thread. endChating(String) clears it. Text is sent at once as JSON through the factory's getio
 * sender, while images and voice are uploaded first and then sent and added on the main thread.
 */
package weldevo.cn.message;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import websocket.bean.Message;

import weldevo.cn.Constant;
import weldevo.cn.data.dao.ChatMessageDao;
import weldevo.cn.data.dao.DaoFactoryImpl;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.User;
import weldevo.cn.utils.FileUtil;
import weldevo.cn.utils.LogUtils;

public class MessagePresenter implements IMessagePresenter {


    /**
     * Holds the application context (see the constructor), so the long-lived singleton keeps no
     * screen alive.
     */
    Context context;
    /**
     * Created once by getInstance and then reused for the life of the process.
     */
    private static MessagePresenter messagePresenter;
    MediaPlayer mMediaPlayer;
    /**
     * Starts at 0. receiveMessage reads the current value and posts it plus one.
     */
    MutableLiveData<Integer> unReadCount = new MutableLiveData<>(0);
    /**
     * The only list the observers ever get: the same instance is posted after each change, and
     * every change is made while holding its lock.
     */
    ArrayList<ChatMessage> messages = new ArrayList<>();
    MutableLiveData<ArrayList<ChatMessage>> messageData = new MutableLiveData<>();
    ChatMessageDao chatMessageDao;
    /**
     * True between startChating and endChating()/startUnread. While false, incoming messages play
     * a sound and count as unread.
     */
    boolean chating = false;
    /**
     * The local driver. It is reloaded when null before receiving or sending text, and reloaded
     * every time for images and voice.
     */
    User dirver;
    /**
     * Openid of the current peer, or "" when no chat is open. Incoming messages from anyone else
     * are dropped.
     */
    String to = "";

    private MessagePresenter(Context context) {
        this.context = context.getApplicationContext();
        messageData.setValue(messages);
        chatMessageDao = new DaoFactoryImpl(context).getChatMessageDao(context);
        dirver = Factory.getFactory().getUserVm(context).getLocalDriver();
        mMediaPlayer = new MediaPlayer();
    }

    /**
     * Double-checked locking. Only the first caller's context is used, and later calls ignore
     * their argument.
     */
    public static MessagePresenter getInstance(Context context) {
        if (messagePresenter == null) {
            synchronized (MessagePresenter.class) {
                if (messagePresenter == null) {
                    messagePresenter = new MessagePresenter(context);
                }
            }
        }
        return messagePresenter;
    }

    @Override
    public void receiveMessage(Message message) {
        // Messages from other senders are neither stored nor counted.
        if (to.equals(message.peopleId)) {
            LogUtils.d("MessagePresenter", "get message :" + message.content);
            if (dirver == null) {
                dirver = Factory.getFactory().getUserVm(context).getLocalDriver();
            }
            // A message whose sender id is the driver's own openid is dropped before it is stored.
            if(dirver.openid.equals(message.peopleId)){
                return;
            }
            ChatMessage cm = ChatMessage.from(message, dirver.openid);

            // Saved on the calling thread before the in-memory list is touched.
            chatMessageDao.add(cm);

            synchronized (messages) {
                messages.add(cm);
            }
            // postValue rather than setValue, so this method may run off the main thread.
            messageData.postValue(messages);

            // Example: with the chat screen in the background and the count at 2, a sound plays
            // and 3 is posted.
            if (!chating) {
                playaudio("message.mp3");
                int un = unReadCount.getValue();
                un = un + 1;
                unReadCount.postValue(un);
            }
        }
    }

    /**
     * Resets the shared player so it takes a new source, opens the named file from the app assets
     * by descriptor, offset and length, prepares it synchronously, then starts it.
     */
    private void playaudio(String f) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
        try {
            AssetFileDescriptor fileDescriptor = context.getAssets().openFd(f);
            mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The descriptor is closed once setDataSource has returned.
            fileDescriptor.close();
            mMediaPlayer.prepare();

        } catch (IOException e) {
            e.printStackTrace();
        }
        mMediaPlayer.start();
    }

    @Override
    public LiveData<ArrayList<ChatMessage>> getChatMessages() {
        return messageData;
    }

    @Override
    public void clearRead() {
        unReadCount.postValue(0);
    }

    /**
     * Has the same effect as endChating(): later messages sound and count as unread.
     */
    @Override
    public void startUnread() {
        chating = false;
    }

    @Override
    public void startChatWith(String openId) {
        // A different peer replaces the current one. The same peer keeps the loaded list and the
        // unread count as they are.
        if (to != null && to.equals(openId)) {
            //只是重新打开页面
            return;
        }
        // Set before the reload is scheduled, so getRoomId on the io thread builds the new peer's
        // room id.
        this.to = openId;
        Single.just(0)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        //若聊天对象不一致，则清空消息
                        // The list is held while it is refilled, as every thread that changes it
                        // does. An empty history is posted too, so the previous peer's messages go.
                        synchronized (messages) {
                            messages.clear();
                            // Loads at most 300 stored messages and adds them in reverse of the
                            // array's order, so the last element comes first.
                            ChatMessage[] cms = chatMessageDao.getGroupChat(getRoomId(), 300);
                            if (cms != null && cms.length > 0) {
                                for (int i = cms.length - 1; i >= 0; i--) {
                                    messages.add(cms[i]);
                                }
                            }
                            messageData.postValue(messages);
                        }
                    }
                });
        // Posted at once, without waiting for the history reload.
        unReadCount.postValue(0);
    }

    private String getRoomId() {
        // Peer openid followed by the driver openid: peer "a1" and driver "d9" give "a1d9".
        return to + dirver.openid;
    }

    @Override
    public void sendTextMessage(String content) {

        // Builds the local copy, sends the JSON first, then saves on io and appends at once. The
        // setValue at the end means callers must be on the main thread.
        ChatMessage message = new ChatMessage();
        message.content = content;
        if (dirver == null) {
            dirver = Factory.getFactory().getUserVm(context).getLocalDriver();
        }
        // The driver's name plus a fixed suffix. A null name leaves only the suffix.
        message.name = dirver.name != null ? dirver.name + "(轿子出租车)" : "(轿子出租车)";
        message.avatar = dirver.headavitor;
        message.type = Message.TEXT;
        message.owner = dirver.openid;
        message.peopleId = dirver.openid;
        message.roomId = getRoomId();
        // content, roomId, avatar, name and peopleId go through JSONObject.quote. receiverJSON is a
        // JSON array carried as a string value, hence the escaped quotes.
        String json = "{\"cmd\":\"MESSAGE\",\"content\":" + JSONObject.quote(content) + ",\"roomId\":" + JSONObject.quote(message.roomId) + ",\"avatar\":" + JSONObject.quote(dirver.headavitor) + ",\"name\":" + JSONObject.quote(message.name) + ",\"peopleId\":" + JSONObject.quote(dirver.openid) + ",\"receiverJSON\":\"[{\\\"peopleId\\\":\\\"" + to + "\\\"},{\\\"peopleId\\\":\\\"" + dirver.openid + "\\\"}]\",\"type\":\"text\"}";

        sendMessage(json);
        // Set after the JSON is built, so it marks only the local copy.
        message.me = true;
        // The save runs on io and the list append does not wait for it.
        Single.just(0)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        chatMessageDao.add(message);
                    }
                });
        synchronized (messages) {
            messages.add(message);
        }
        messageData.setValue(messages);
    }

    /**
     * Hands the finished JSON to the sender that the factory's getio returns.
     */
    private void sendMessage(String json) {
        Factory.getFactory().getio(context).send(json);
    }

    @Override
    public void sendImgMessage(String localPic) {
        ChatMessage message = new ChatMessage();
        // A fresh driver lookup, kept in the field that getRoomId reads.
        dirver = Factory.getFactory().getUserVm(context).getLocalDriver();
        message.name = dirver.name != null ? dirver.name + "(轿子出租车)" : "(轿子出租车)";
        message.avatar = dirver.headavitor;
        message.type = Message.IMAGE;
        message.owner = dirver.openid;
        message.peopleId = dirver.openid;
        message.roomId = getRoomId();
        uploadFile(message, localPic, "image");
    }

    @Override
    public void setVoiceMessage(String voice) {
        ChatMessage message = new ChatMessage();
        dirver = Factory.getFactory().getUserVm(context).getLocalDriver();
        message.name = dirver.name != null ? dirver.name + "(轿子出租车)" : "(轿子出租车)";
        message.avatar = dirver.headavitor;
        message.type = Message.AUDIO;
        message.owner = dirver.openid;
        message.peopleId = dirver.openid;
        message.roomId = getRoomId();
        uploadFile(message, voice, "voice");
    }

    /**
     * Uploads on io: an image through uploadImage as jpg when type equals Message.IMAGE, anything
     * else through upload as aac. A non-empty returned URL is sent in JSON and emitted. An empty
     * result emits "" and sends nothing. On the main thread the message is then saved and appended
     * in either case.
     */
    private void uploadFile(ChatMessage m, String localPath, String type) {
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                String portext = "aac";
                String url = Constant.UPLOAD_FILE_URL;
                String imgurl;

                if (type.equals(Message.IMAGE)) {
                    imgurl = FileUtil.uploadImage(url, localPath, "jpg");
                } else {
                    imgurl = FileUtil.upload(url, localPath, portext);
                }

                LogUtils.d("Chat", "upload file : " + localPath);
                if (!TextUtils.isEmpty(imgurl)) {
                    User user = Factory.getFactory().getUserVm(context).getLocalDriver();
                    // Besides the url, this JSON holds a one-entry messages array, and its roomId
                    // has the same peer-then-driver form as getRoomId.
                    String json = "{\"avatar\":\"" + user.headavitor + "\",\"cmd\":\"MESSAGE\",\"me\":false,\"messages\":[{\"avatar\":\"" + user.headavitor + "\",\"me\":false,\"name\":\"" + m.name + "\",\"peopleId\":\"" + user.openid + "\",\"roomId\":\"" + m.roomId + "\"}],\"name\":\"" + m.name + "\",\"peopleId\":\"" + user.openid + "\",\"receiverJSON\":\"[{\\\"peopleId\\\":\\\"" + to + "\\\"},{\\\"peopleId\\\":\\\"" + user.openid + "\\\"}]\",\"roomId\":\"" + to + user.openid + "\",\"type\":\"" + type + "\",\"url\":\"" + imgurl + "\"}";
                    sendMessage(json);
                    emitter.onSuccess(imgurl);
                } else {
                    // An empty string still succeeds, so the subscriber below runs after a failed
                    // upload too.
                    emitter.onSuccess("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String imgurl) throws Exception {
                        // Keeps the local file path, not the uploaded URL, on the listed copy.
                        m.url = localPath;
                        m.me = true;
                        Single.just(0)
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        chatMessageDao.add(m);
                                    }
                                });
                        synchronized (messages) {
                            messages.add(m);
                        }
                        messageData.setValue(messages);
                    }
                });
    }

    @Override
    public void endChating(String openId) {
        synchronized (messages) {
            messages.clear();
        }
        messageData.postValue(messages);
        unReadCount.postValue(0);
        to = "";
    }

    @Override
    public LiveData<Integer> getUnReadCount() {
        return unReadCount;
    }

    @Override
    public void startChating() {
        chating = true;
        unReadCount.postValue(0);
    }

    @Override
    public void endChating() {
        chating = false;
    }
}
