/*
 * Runs the group chat for the local driver as one shared instance. Incoming messages are stored
 * through the DAO, appended to the in-memory list when they belong to the open room, and counted
 * as unread per room, with a sound, while no chat screen is active. startChatWith joins the room
 * on the server, records it as the open room and reloads the list from the database on an io
 * thread. Outgoing text is saved, sent as a GROUP_MESSAGE command and shown at once; images and
 * voice are uploaded first and then sent and shown. Screens read the list and unread counts
 * through LiveData, and every update posts the same ArrayList instance.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import websocket.bean.Message;

import weldevo.cn.Constant;
import weldevo.cn.data.dao.DaoFactoryImpl;
import weldevo.cn.data.dao.GroupChatMessageDao;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.User;
import weldevo.cn.utils.FileUtil;
import weldevo.cn.utils.LogUtils;
import weldevo.cn.utils.SharedPreferencesUtils;

public class GroupMessagePresenter implements IGroupMessagePresenter{

    Context context;
    private static GroupMessagePresenter messagePresenter;
    /**
     * Unread count per room id, changed only by receiveMessage, clearRead, startChatWith and
     * endChating(String).
     */
    Map<String, Integer> unReadMessages=new HashMap<>();
    MutableLiveData<UnreadMessage> unReadCount=new MutableLiveData();
    /**
     * The one list that every LiveData update carries; code that changes it synchronizes on the
     * list itself, because updates come from both the io and main threads.
     */
    ArrayList<ChatMessage> messages=new ArrayList<>();
    MutableLiveData<ArrayList<ChatMessage>> messageData=new MutableLiveData();
    /**
     * True while a chat screen is shown. startChating sets it, and endChating and startUnread
     * clear it; while it is true, incoming messages add no unread count and play no sound.
     */
    boolean chating=false;
    /**
     * Written as the first receiver peopleId in each outgoing command's receiverJSON; starts as an
     * empty string.
     */
    String to="";
    /**
     * The room last opened by startChatWith, whose messages the list holds.
     */
    String roomId;
    /**
     * Local driver, loaded in the constructor and fetched again by the methods that use it when it
     * is still null.
     */
    User dirver;
    GroupChatMessageDao chatMessageDao;
    MediaPlayer mMediaPlayer;
    private GroupMessagePresenter(Context c){
        this.context=c.getApplicationContext();
        // The LiveData holds the list from the start, so an observer gets an empty list rather
        // than no value.
        messageData. setValue(messages);
        chatMessageDao= new DaoFactoryImpl(c).getGroupChatMessageDao(c);
        dirver=Factory.getFactory().getUserVm(c).getLocalDriver();
        mMediaPlayer = new MediaPlayer();
    }
    /**
     * The first caller's context builds the instance; contexts passed to later calls are ignored.
     */
    public static GroupMessagePresenter getInstance(Context c){
        if(messagePresenter==null){
            synchronized(GroupMessagePresenter.class){
                if(messagePresenter==null){
                    messagePresenter=new GroupMessagePresenter(c);
                }
            }
        }
        return messagePresenter;
    }
    public void get_unread_from_SharedPreference(String from) {
        String value = SharedPreferencesUtils.getInstance(context).getStr(from);
        if (TextUtils.isEmpty(value)) {
            return ;
        }

        return ;
    }

    @Override
    public void receiveMessage(Message m) {
        LogUtils.d("GroupMessagePresenter","get message :"+m.content);
        if(dirver==null){
            dirver=Factory.getFactory().getUserVm(context).getLocalDriver();
        }
        // Messages sent by the local driver are dropped, because the send paths already store and
        // show their own copy.
        if(dirver.openid.equals(m.peopleId)){
            return;
        }
        ChatMessage chatMessage = ChatMessage.from(m, dirver.openid);
        chatMessageDao.add(chatMessage);
        // Only a message of the room the list holds joins it; every message is stored.
        if (m.roomId != null && m.roomId.equals(roomId)) {
            synchronized (messages) {
                messages.add(chatMessage);
            }
            messageData.postValue(messages);
        }
        if(!chating){
            playaudio("message.mp3");
            // Example: two messages for room A while no chat is open raise A's count from absent
            // to 1 and then to 2, posting UnreadMessage(A, 1) and UnreadMessage(A, 2).
            Integer c= unReadMessages.get(m.roomId);
            if(c==null){
                 c=new Integer(0);
            }
            c=c+1;
            unReadMessages.put(m.roomId,c);
            unReadCount.postValue(new UnreadMessage(m.roomId,c));
        }
    }
    private void playaudio(String audio){
        if(mMediaPlayer!=null){


            // The one player is reused: each sound resets it, sets the asset's descriptor range as
            // the source, prepares synchronously and then starts.
            mMediaPlayer.reset();
            AssetFileDescriptor fileDescriptor =null;
            try {
                fileDescriptor = context.getAssets().openFd(audio);
                mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(),fileDescriptor.getLength());
                // MediaPlayer allows the descriptor to be closed as soon as setDataSource returns.
                fileDescriptor.close();
                mMediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        mMediaPlayer.start();
    }
    @Override
    public LiveData<ArrayList<ChatMessage>> getChatMessages() {
        return messageData;
    }

    @Override
    public void clearRead(String from) {
        unReadMessages.remove(from);
        // Posting a zero count lets observers clear the badge for that room.
        unReadCount.postValue(new UnreadMessage(from,0));
    }

    @Override
    public void startUnread() {
        chating=false;
    }

    @Override
    public void startChatWith( final String roomId) {
        joinGroup(roomId);
        // Once roomId is set, receiveMessage appends this room's new messages to the list.
        this.roomId = roomId;

        Single.just(0).subscribeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // The list is held while it is refilled, as every thread that changes it does.
                synchronized (messages) {
                    messages.clear();
                    // Up to 300 stored messages of the room are read and copied in reverse, from
                    // the last array element to the first; for example, data [m3, m2, m1] becomes
                    // the list [m1, m2, m3].
                    ChatMessage[] data = chatMessageDao.getGroupChat(roomId, 300);
                    if(data!=null&& data.length>0){
                         for(int i=data.length-1;i>=0;i--) {
                             messages.add(data[i]);
                         }
                        messageData.postValue(messages);
                    }else{
                        // A null or empty result still posts the cleared list, so the screen drops
                        // the previous room's messages.
                        messageData.postValue(messages);
                    }
                }

            }
        });
        // The unread count is cleared at once, without waiting for the reload.
        unReadMessages.remove(roomId);
        unReadCount.postValue(new UnreadMessage(roomId,0));
    }
    public void joinGroup(String roomId){
        if(dirver==null){
            dirver=Factory.getFactory().getUserVm(context).getLocalDriver();
        }

        Factory.getFactory().getBusiness(context).joinGroup(dirver.openid,roomId).subscribe(new Consumer<String>() {
            @Override
            public void accept(String res) throws Exception {
                // The result "-1" is logged as already being a member, anything else as newly
                // joined; errors are only printed.
                LogUtils.e("joinGroup",res.equals("-1")?"本来就是群组成员":"已加入到群组");

            }
        }, Throwable::printStackTrace);
    }
    @Override
    public void sendTextMessage(String content,  final String roomId) {

        ChatMessage chatMessage=new ChatMessage();
        chatMessage.content =content;
        if(dirver==null){
            dirver=Factory.getFactory().getUserVm(context).getLocalDriver();
        }
        // The display name is the driver's name followed by a fixed suffix in parentheses, or the
        // suffix alone when the name is null.
        chatMessage.name=dirver.name!=null?dirver.name+"(示例车队)":"(示例车队)";
        chatMessage.avatar=dirver.headavitor;
        chatMessage.type= Message.TEXT;
        chatMessage.owner=dirver.openid;
        chatMessage.peopleId=dirver.openid;
        chatMessage.roomId=roomId;
        // The DAO insert runs on an io thread, not on the calling thread.
        Single.just(0).subscribeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                chatMessageDao.add(chatMessage);
            }
        });
       // content, roomId, avatar, name and peopleId are escaped with JSONObject.quote. receiverJSON
       // is a JSON array carried as a string.
       String command="{" +
                "\"cmd\":\"GROUP_MESSAGE\"," +
                "\"content\":"+JSONObject.quote(content)+"," +
                "\"roomId\":"+JSONObject.quote(roomId)+"," +
                "\"avatar\":"+JSONObject.quote(dirver.headavitor)+"," +
                "\"name\":"+ JSONObject.quote(chatMessage.name) +"," +
                "\"peopleId\":"+JSONObject.quote(dirver.openid)+"," +
                "\"receiverJSON\":\"[{\\\"peopleId\\\":\\\""+to+"\\\"},{\\\"peopleId\\\":\\\""+dirver.openid+"\\\"}]\"," +
                "\"type\":\"text\"" +
                "}";

        // The command is sent before the local copy is added. The list update uses setValue, so
        // this method must be called on the main thread.
        sendMessage(command);
        chatMessage.me=true;
        synchronized (messages) {
            messages.add(chatMessage);
        }
        messageData.setValue(messages);

    }
    private void sendMessage(String command){
        // Every command goes as finished JSON text to the factory's io object.
        Factory.getFactory().getio(context).send(command);
    }
    @Override
    public void sendImgMessage(String localPic,  String roomId) {

        // Built like the text message, except that the driver is read from the view model on each
        // call; the type string passed to uploadFile chooses the upload call there and is also
        // written into the command.
        ChatMessage chatMessage=new ChatMessage();
        User localDriver=Factory.getFactory().getUserVm(context).getLocalDriver();
        chatMessage.name=localDriver.name!=null?localDriver.name+"(示例车队)":"(示例车队)";
        chatMessage.avatar=localDriver.headavitor;
        chatMessage.type= Message.IMAGE;
        chatMessage.owner=localDriver.openid;
        chatMessage.peopleId=localDriver.openid;
        chatMessage.roomId=roomId;
        this.uploadFile( chatMessage,localPic,"image", roomId);
    }

    @Override
    public void setVoiceMessage(String localPic,  String roomId) {

        ChatMessage chatMessage=new ChatMessage();
        User localDriver=Factory.getFactory().getUserVm(context).getLocalDriver();
        chatMessage.name=localDriver.name!=null?localDriver.name+"(示例车队)":"(示例车队)";
        chatMessage.avatar=localDriver.headavitor;
        chatMessage.type= Message.AUDIO;
        chatMessage.owner=localDriver.openid;
        chatMessage.peopleId=localDriver.openid;
        chatMessage.roomId=roomId;
        this.uploadFile( chatMessage,localPic,"voice", roomId);
    }

    /**
     * Upload and sending run on an io thread, and the local store and list update follow on the
     * main thread. If the upload gives an empty URL, "" is emitted and no command is sent, but the
     * message is still stored and shown. The stored url is always the local path, not the uploaded
     * one.
     */
    private void uploadFile(final ChatMessage m, final String localPath, final String type, final String roomId) {
        Single<String> single= Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                String fileurl="";
                // Message.IMAGE is uploaded as jpg through uploadImage; any other type is uploaded
                // as aac through upload.
                if(type.equals(Message.IMAGE)){
                   fileurl= FileUtil.uploadImage(Constant.UPLOAD_FILE_URL,localPath,"jpg");
                }else{
                    fileurl=FileUtil.upload(Constant.UPLOAD_FILE_URL,localPath,"aac");
                }
                LogUtils.d("Chat","upload file : "+localPath);
                if (!TextUtils.isEmpty(fileurl)) {
                    User localDriver=Factory.getFactory().getUserVm(context).getLocalDriver();
                    String command="{\"avatar\":\""+localDriver.headavitor+"\",\"cmd\":\"GROUP_MESSAGE\",\"me\":false,\"messages\":[{\"avatar\":\""+localDriver.headavitor+"\",\"me\":false,\"name\":\""+ m.name +"\",\"peopleId\":\""+localDriver.openid+"\",\"roomId\":\""+roomId+"\"}],\"name\":\""+ m.name +"\",\"peopleId\":\""+localDriver.openid+"\",\"receiverJSON\":\"[{\\\"peopleId\\\":\\\""+to+"\\\"},{\\\"peopleId\\\":\\\""+localDriver.openid+"\\\"}]\",\"roomId\":\""+roomId+"\",\"type\":\""+type+"\",\"url\":\""+fileurl+"\"}";
                    sendMessage(command);
                    emitter.onSuccess(fileurl);
                }else{
                    emitter.onSuccess("");
                }
            }
        });
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String imgurl) throws Exception {
                m.url=localPath;
                m.me = true;
                Single.just(0).subscribeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        chatMessageDao.add(m);
                    }
                });
                 synchronized (messages) {
                     messages.add(m);
                 }
                 // setValue works here because observeOn has moved this consumer onto the main
                 // thread.
                 messageData.setValue(messages);
            }
        });

    }
    @Override
    public void endChating(String from) {
        // Empties the shared list and clears the given room's unread count, then posts both so
        // observers update.
        synchronized (messages) {
            messages.clear();
        }
        unReadMessages.remove(from);
        messageData.postValue(messages);
        unReadCount.postValue(new UnreadMessage(from,0));
    }

    @Override
    public LiveData<UnreadMessage> getUnReadCount() {
        return unReadCount;
    }

    @Override
    public void startChating() {
        chating=true;

    }

    @Override
    public void endChating() {
        chating=false;
    }



}
