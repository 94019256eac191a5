/*
 * Adapts a list of ChatMessage objects to ListView rows for a chat, using sent or received layouts
 * for text, image and voice messages. getView inflates a new row on each call, collects the views
 * its type needs into a ViewHolder, fills them in a handle method and attaches the image or voice
 * click listener. Image taps hand the message url to the OnImageClick callback. Voice taps load
 * the url into one shared MediaPlayer, which plays along with the row's animation once prepared
 * and resets when it finishes or fails. stopPlayVoice releases the player, and the next voice tap
 * creates a new one.
 */
package weldevo.cn.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalnotra.car.R;

import com.bumptech.glide.Glide;
import com.cxd.chatview.moudle.ChatView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import websocket.bean.Message;

import weldevo.cn.message.ChatMessage;
import weldevo.cn.utils.LogUtils;

public class MessageAdapter extends BaseAdapter {

    /**
     * Reads the ChatMessage that handleImageMessage stored under the sdv_image_content key and
     * passes its url on; with no callback set, a tap does nothing.
     */
    View.OnClickListener imgClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onImageClick != null) {
                ChatMessage tag = (ChatMessage) v.getTag(R.id.sdv_image_content);
                onImageClick.showImage(tag.url);
            }
        }
    };
    /**
     * The constructor and setData replace this initial list with the reference they are given;
     * getCount and getItem then call it directly, so that list must not be null.
     */
    private List<ChatMessage> messageList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Animation of the voice row tapped last; onPrepared starts it, and completion, error or the
     * next tap stops it.
     */
    AnimationDrawable animatedImageDrawable;
    /**
     * Type ids returned by getItemViewType, kept within 0 to 5 to match getViewTypeCount.
     */
    private final static int MESSAGE_TYPE_SENT_TEXT = 0;
    private final static int MESSAGE_TYPE_RECV_TEXT = 1;
    private final static int MESSAGE_TYPE_SENT_IMAGE = 2;
    private final static int MESSAGE_TYPE_RECV_IMAGE = 3;
    private final static int MESSAGE_TYPE_SENT_LOCATION = 4;
    private final static int MESSAGE_TYPE_RECV_LOCATION = 5;
    private static final int DEFAULT_WIDTH_1 = 300;
    private static final int DEFAULT_WIDTH_2 = 400;
    private static final int DEFAULT_WIDTH_3 = 500;

    public interface OnImageClick {
        void showImage(String url);
    }

    /**
     * Set by the owner to receive the url of a tapped image; it may stay null.
     */
    public OnImageClick onImageClick;



    public MessageAdapter(Context context, List<ChatMessage> messageList) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        // The list reference is kept, not copied, so later changes to it appear once the ListView
        // refreshes.
        this.messageList = messageList;
    }

    /**
     * Created on the first voice tap by initPlayer and shared by every row; null again after
     * stopPlayVoice.
     */
    MediaPlayer mediaPlayer = null;

    /**
     * Stops the player while it is playing or looping, and releases it in any state. After a
     * release, the next voice click builds a new one.
     */
    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isLooping() || mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    View.OnClickListener voiceClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only views whose tag is a ChatMessage go on to play; any other tag returns here.
            if(v.getTag().getClass() != ChatMessage.class)return;
            ChatMessage message = (ChatMessage) v.getTag();
            if (null != message && !TextUtils.isEmpty(message.url)) {
                LogUtils.d("Chat", "play voice " + message.url);
                if (mediaPlayer == null) {
                    initPlayer();
                }
                if (animatedImageDrawable != null) {
                    animatedImageDrawable.stop();
                }

                // Looks up sdv_image_content inside the tapped view and casts its drawable to
                // AnimationDrawable; onPrepared starts this animation.
                animatedImageDrawable = (AnimationDrawable) ((ImageView) v.findViewById(R.id.sdv_image_content)).getDrawable();
                // reset returns the player to the idle state, which setDataSource requires, also
                // from a clip still preparing.
                if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(message.url);
                    // prepareAsync returns at once, and playback begins in the OnPreparedListener
                    // set by initPlayer. An exception from setDataSource or prepareAsync is
                    // printed, and nothing plays.
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Listeners are set once for each new player. They use the field mediaPlayer, which is the
     * same object as mp while this player exists.
     */
    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                if (animatedImageDrawable != null) {
                    animatedImageDrawable.start();
                }

            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                if (animatedImageDrawable != null) {
                    animatedImageDrawable.stop();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mediaPlayer.reset();
                if (animatedImageDrawable != null) {
                    animatedImageDrawable.stop();
                }
                // Returning true keeps MediaPlayer from also calling the completion listener, whose
                // stop() an idle player refuses.
                return true;
            }
        });
    }

    public void setData(List<ChatMessage> messageList) {
        this.messageList = messageList;
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public Object getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the position, not the message, when the list
        // changes.
        return position;
    }

    // 通过不同的条件来设置不同的item的类型。
    @Override
    public int getViewTypeCount() {
        // ListView requires each type from getItemViewType, other than IGNORE_ITEM_VIEW_TYPE, to
        // be below this count, and 6 covers ids 0 to 5.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = messageList.get(position);
        // message.me true selects the sent types; for example, a text message with me true maps to
        // 0 and with me false to 1.
        boolean receive = message.me;
        if (Message.TEXT.equals(message.type)) {
            return receive ? MESSAGE_TYPE_SENT_TEXT : MESSAGE_TYPE_RECV_TEXT;
        } else if (Message.IMAGE.equals(message.type)) {
            return receive ? MESSAGE_TYPE_SENT_IMAGE : MESSAGE_TYPE_RECV_IMAGE;
        } else if (Message.AUDIO.equals(message.type)) {
            // Audio always maps to the received-image type, whoever sent it.
            return MESSAGE_TYPE_RECV_IMAGE;
        } else {
            // ListView does not recycle rows of this type.
            return IGNORE_ITEM_VIEW_TYPE;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChatMessage message = messageList.get(position);
        boolean isSend = message.me;
        // A new row and holder are built on every call and convertView is never reused, so the
        // layout shown comes only from createViewByMessageType.
        ViewHolder viewHolder = new ViewHolder();
        // Any type other than "text" or "image", "eventNotification" included, gets a voice
        // layout.
        View view = createViewByMessageType(message.type, isSend);
        // Each branch looks up only the views its layout is expected to have; findViewById returns
        // null for an id the inflated layout lacks, which null checks below such as mChatContentCv
        // != null allow for.
        if ("text".equals(message.type)) {
            viewHolder.mTimeStampTv = (TextView) view.findViewById(R.id.tv_timestamp);
            viewHolder.mContentTv = (TextView) view.findViewById(R.id.tv_chat_content);
            viewHolder.mAvatarSdv = (ImageView) view.findViewById(R.id.sdv_avatar);
            viewHolder.mSendingPb = (ProgressBar) view.findViewById(R.id.pb_sending);
            viewHolder.mStatusIv = (ImageView) view.findViewById(R.id.iv_msg_status);
            viewHolder.mSpeakerNameTv = (TextView) view.findViewById(R.id.speaker_name);
        } else if ("image".equals(message.type)) {
            viewHolder.mTimeStampTv = (TextView) view.findViewById(R.id.tv_timestamp);
            viewHolder.mAvatarSdv = (ImageView) view.findViewById(R.id.sdv_avatar);
            viewHolder.mImageContentSdv = (ImageView) view.findViewById(R.id.sdv_image_content);
            viewHolder.mSendingPb = (ProgressBar) view.findViewById(R.id.pb_sending);
            viewHolder.mStatusIv = (ImageView) view.findViewById(R.id.iv_msg_status);
            viewHolder.mSpeakerNameTv = (TextView) view.findViewById(R.id.speaker_name);
        } else if ("voice".equals(message.type)) {
            viewHolder.mTimeStampTv = (TextView) view.findViewById(R.id.tv_timestamp);
            viewHolder.mAvatarSdv = (ImageView) view.findViewById(R.id.sdv_avatar);
            viewHolder.mSendingPb = (ProgressBar) view.findViewById(R.id.pb_sending);
            viewHolder.mStatusIv = (ImageView) view.findViewById(R.id.iv_msg_status);
            viewHolder.mChatContentCv = (ChatView) view.findViewById(R.id.cv_chat_content);
            viewHolder.mSpeakerNameTv = (TextView) view.findViewById(R.id.speaker_name);
        } else if ("eventNotification".equals(message.type)) {
            viewHolder.mTimeStampTv = (TextView) view.findViewById(R.id.tv_timestamp);
            viewHolder.mSystemMessageTv = (TextView) view.findViewById(R.id.tv_system_message);
            viewHolder.mMessageRl = (RelativeLayout) view.findViewById(R.id.rl_message);
            viewHolder.mSpeakerNameTv = (TextView) view.findViewById(R.id.speaker_name);
        } else {
            viewHolder.mTimeStampTv = (TextView) view.findViewById(R.id.tv_timestamp);
            viewHolder.mContentTv = (TextView) view.findViewById(R.id.tv_chat_content);
            viewHolder.mAvatarSdv = (ImageView) view.findViewById(R.id.sdv_avatar);
            viewHolder.mSendingPb = (ProgressBar) view.findViewById(R.id.pb_sending);
            viewHolder.mStatusIv = (ImageView) view.findViewById(R.id.iv_msg_status);
            viewHolder.mSpeakerNameTv = (TextView) view.findViewById(R.id.speaker_name);
        }

        view.setTag(viewHolder);

        if ("text".equals(message.type)) {
            handleTextMessage(message, viewHolder, position);
        } else if ("image".equals(message.type)) {
            handleImageMessage(message, viewHolder, position);
        } else if ("voice".equals(message.type)) {
            // Voice rows load only the avatar; the ChatView is tagged with the message so
            // voiceClick can read its url.
            Glide.with(mContext).load(message.avatar).placeholder(R.mipmap.default_user_avatar).into(viewHolder.mAvatarSdv);
            //语音消息
            if (viewHolder.mChatContentCv != null) {
                viewHolder.mChatContentCv.setTag(message);
                viewHolder.mChatContentCv.setOnClickListener(voiceClick);
            }
        } else if ("eventNotification".equals(message.type)) {
            handleEventNotificationMessage(message, viewHolder, position);
        } else {
            // Types not matched above are filled as text messages.
            handleTextMessage(message, viewHolder, position);
        }


        if (!"text".equals(message.type)) {
            if ("image".equals(message.type)) {
                if (null != viewHolder.mImageContentSdv) {
                    viewHolder.mImageContentSdv.setOnClickListener(imgClick);
                }
            } else if ("voice".equals(message.type)) {
                // The whole row also gets voiceClick, but its tag is the ViewHolder set above, so
                // voiceClick returns at its class check; only the ChatView, tagged with the
                // message, plays.
                view.setOnClickListener(voiceClick);
            }
        }

        return view;
    }

    private View createViewByMessageType(String type, boolean isSender) {
        if ("text".equals(type)) {
            // Inflating with a null parent means the root layout_ attributes of the item layout
            // are not applied within the ListView.
            return isSender ? this.inflater.inflate(R.layout.item_sent_text, null) : this.inflater.inflate(R.layout.item_received_text, null);
        } else if ("image".equals(type)) {
            return isSender ? this.inflater.inflate(R.layout.item_sent_image, null) : this.inflater.inflate(R.layout.item_received_image, null);
        } else {
            return isSender ? this.inflater.inflate(R.layout.item_sent_voice, null) : this.inflater.inflate(R.layout.item_received_voice, null);
        }
    }

    private void handleTextMessage(final ChatMessage message, ViewHolder holder, final int position) {
        // The name is set only when the message has one, so a row without a name keeps the
        // layout's default text.
        holder.mContentTv.setText(message.content);
        Glide.with(mContext).load(message.avatar).placeholder(R.mipmap.default_user_avatar).dontAnimate().into(holder.mAvatarSdv);
        if (!TextUtils.isEmpty(message.name)&&holder.mSpeakerNameTv != null) {
            holder.mSpeakerNameTv.setText(message.name);
        }

    }

    private void handleImageMessage(final ChatMessage message, final ViewHolder holder, final int position) {

        Glide.with(mContext).load(message.avatar).placeholder(R.mipmap.default_user_avatar).into(holder.mAvatarSdv);

        if(holder.mImageContentSdv != null) {
            // Stored under an id key so imgClick can get the message back from the image view.
            holder.mImageContentSdv.setTag(R.id.sdv_image_content, message);
        }

        // Glide above loads a web avatar; only another address is set as it is.
        if (!TextUtils.isEmpty(message.avatar) && !message.avatar.startsWith("http")) {
            holder.mAvatarSdv.setImageURI(Uri.parse(message.avatar));
        }

        if (!TextUtils.isEmpty(message.name) && holder.mSpeakerNameTv != null) {
            holder.mSpeakerNameTv.setText(message.name);
        }

        Uri uri = null;
        if (!TextUtils.isEmpty(message.url)) {
            if (message.url.startsWith("http")) {
                uri = Uri.parse(message.url);
            } else {
                File file = new File(message.url);
                uri = Uri.fromFile(file);
            }
            if (holder.mImageContentSdv != null) {
                Glide.with(mContext).load(uri).fitCenter().into(holder.mImageContentSdv);
            }
        }
    }

    private void handleEventNotificationMessage(final ChatMessage message, ViewHolder holder, final int position) {

    }

    /**
     * Per-row view references; a field stays null when the row's type does not look it up.
     */
    class ViewHolder {
        TextView mTimeStampTv;
        TextView mContentTv;
        ProgressBar mSendingPb;
        ImageView mStatusIv;
        ImageView mAvatarSdv;
        TextView mSpeakerNameTv;
        ImageView mImageContentSdv;
        ChatView mChatContentCv;

        TextView mSystemMessageTv;
        RelativeLayout mMessageRl;
        TextView mAddressTv;
        TextView mAddressDetailTv;

    }
}
