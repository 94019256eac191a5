/*
 * Drives a one-to-one chat screen whose messages and sends go through an IMessagePresenter from
 * the factory. onCreate obtains the presenter. onCreateView wires the buttons and feeds the
 * presenter's message LiveData into a MessageAdapter. Clicks, the hold-to-talk touch and picker
 * results all end in the send hooks. Those hooks, getChatMessages and chatInFront are
 * package-private so GroupChatFragment can route the same screen to a room. The screen is shown
 * and hidden through its parent view, and onResume, onPause and the back button report that state
 * to the presenter.
 */
package weldevo.cn.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import cn.jalnotra.car.databinding.FragmentChatLayoutBinding;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import weldevo.cn.Constant;
import weldevo.cn.adapter.MessageAdapter;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.message.ChatMessage;
import weldevo.cn.message.IMessagePresenter;
import weldevo.cn.utils.FileUtil;
import weldevo.cn.utils.LogUtils;

/**
 * Chat with the passenger of the current order: text, images from the album or the camera, and
 * voice clips recorded while "press to speak" is held.
 */
public class ChatFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request codes that tell onActivityResult whether the album picker or the camera returned.
     */
    static final int REQUEST_ALBUM = 1;
    static final int REQUEST_CAMERA = 2;
    FragmentChatLayoutBinding binding;
    MessageAdapter adapter;
    /**
     * Non-null only between a successful startRecording and the next stopRecording, which checks
     * for null.
     */
    MediaRecorder recorder;
    /**
     * Target file of the clip being recorded; startRecording sets a new one each time.
     */
    String voicePath;
    IMessagePresenter messagePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onCreateView observes it and before setCustomer can be
        // called.
        messagePresenter = Factory.getFactory().getMessagePresenter(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChatLayoutBinding.inflate(inflater, container, false);
        adapter = new MessageAdapter(getContext(), new ArrayList<>());
        // A tapped image opens in the full-screen overlay; bringToFront keeps it above the list,
        // and imgBack hides it again.
        adapter.onImageClick = url -> {
            Glide.with(this).load(url).into(binding.bigImg);
            binding.imgContainer.setVisibility(View.VISIBLE);
            binding.imgContainer.bringToFront();
        };
        binding.lvMessage.setAdapter(adapter);
        binding.btnSend.setOnClickListener(this);
        binding.btnMore.setOnClickListener(this);
        binding.btnSetModeVoice.setOnClickListener(this);
        binding.btnSetModeKeyboard.setOnClickListener(this);
        binding.llImageAlbum.setOnClickListener(this);
        binding.llImageCamera.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.navigationBar.back.setOnClickListener(this);
        // Returning true takes the DOWN event; without it the view would not be sent the UP or
        // CANCEL that stops the recording.
        binding.llPressToSpeak.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecording();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecording();
            }
            return true;
        });
        // getChatMessages is overridable, so in GroupChatFragment the room's list is what gets
        // observed here.
        getChatMessages().observe(getViewLifecycleOwner(), chatMessages -> {
            // a copy, made under the list's lock: the presenter adds to its list off the main thread
            synchronized (chatMessages) {
                adapter.setData(new ArrayList<>(chatMessages));
            }
            adapter.notifyDataSetChanged();
            // Scrolls to the last row after every change, e.g. with 12 messages to position 11.
            binding.lvMessage.setSelection(adapter.getCount() - 1);
        });
        return binding.getRoot();
    }

    /**
     * Opens the chat with this customer; it is in front from now on.
     */
    public void setCustomer(String openid) {
        // Needs onCreate to have run, as messagePresenter is null before it.
        messagePresenter.startChatWith(openid);
        messagePresenter.startChating();
        messagePresenter.clearRead();
    }

    LiveData<ArrayList<ChatMessage>> getChatMessages() {
        return messagePresenter.getChatMessages();
    }

    void sendText(String text) {
        messagePresenter.sendTextMessage(text);
    }

    void sendImage(String path) {
        messagePresenter.sendImgMessage(path);
    }

    void sendVoice(String path) {
        messagePresenter.setVoiceMessage(path);
    }

    /**
     * Overridden in GroupChatFragment, so the in-front state goes to whichever presenter the
     * screen uses.
     */
    void chatInFront(boolean front) {
        if (front) {
            messagePresenter.startChating();
        } else {
            messagePresenter.endChating();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chat counts as in front only when its parent container is VISIBLE; after the back
        // button has left it INVISIBLE, resuming reports not in front.
        chatInFront(((View) binding.getRoot().getParent()).getVisibility() == View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        chatInFront(false);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnSend) {
            String text = binding.etTextMsg.getText().toString();
            // Empty input sends nothing and leaves the field as it is; otherwise the field is
            // cleared after the send.
            if (!TextUtils.isEmpty(text)) {
                sendText(text);
                binding.etTextMsg.getText().clear();
            }
        } else if (v == binding.btnMore) {
            binding.llMore.setVisibility(binding.llMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == binding.btnSetModeVoice || v == binding.btnSetModeKeyboard) {
            // The four views swap so that exactly one of the text row and the speak button, and
            // exactly one of the two mode buttons, is visible.
            boolean voice = v == binding.btnSetModeVoice;
            binding.rlTextMsg.setVisibility(voice ? View.GONE : View.VISIBLE);
            binding.btnSetModeVoice.setVisibility(voice ? View.GONE : View.VISIBLE);
            binding.llPressToSpeak.setVisibility(voice ? View.VISIBLE : View.GONE);
            binding.btnSetModeKeyboard.setVisibility(voice ? View.VISIBLE : View.GONE);
        } else if (v == binding.llImageAlbum) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
        } else if (v == binding.llImageCamera) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else if (v == binding.imgBack) {
            binding.imgContainer.setVisibility(View.GONE);
        } else if (v == binding.navigationBar.back) {
            ((View) binding.getRoot().getParent()).setVisibility(View.INVISIBLE);
            // Hides the screen through its parent, the same view onResume checks, and tells the
            // presenter the chat has left the front.
            chatInFront(false);
        }
    }

    private void startRecording() {
        // Names the clip by the current millisecond, AUDIO_DIR + "/" + millis + ".aac", so each
        // recording gets its own file.
        voicePath = Constant.AUDIO_DIR + "/" + System.currentTimeMillis() + ".aac";
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then encoder and output
        // file, all before prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(voicePath);
        try {
            recorder.prepare();
            recorder.start();
            // The recording overlay appears only after start succeeded.
            binding.rlVoiceRecordingContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogUtils.e("ChatFragment", "record: " + e);
            // On failure the recorder is released and nulled, so the following stopRecording only
            // hides the overlay and sends nothing.
            recorder.release();
            recorder = null;
        }
    }

    private void stopRecording() {
        // Hidden first, so the overlay goes away even when no recording is running.
        binding.rlVoiceRecordingContainer.setVisibility(View.GONE);
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
            // The clip is sent only when stop returned normally.
            sendVoice(voicePath);
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded, as on a short tap
            LogUtils.e("ChatFragment", "record: " + e);
        }
        // Runs whether or not stop threw, so every started recorder is released exactly once.
        recorder.release();
        recorder = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, changes nothing, and the more panel
        // stays open.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        binding.llMore.setVisibility(View.GONE);
        if (requestCode == REQUEST_ALBUM) {
            // The album returns a content Uri, which FileUtil turns into a file path for the
            // presenter.
            sendImage(FileUtil.getFilePathByUri(getContext(), data.getData()));
        } else if (requestCode == REQUEST_CAMERA) {
            // Without EXTRA_OUTPUT the camera hands back its picture in "data".
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // The thumbnail is written as a JPEG at quality 90 into the app's external cache dir,
            // named by the current millisecond.
            File file = new File(getContext().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // Sent only after compress returned without throwing; the try block closes the
                // stream either way.
                sendImage(file.getPath());
            } catch (Exception e) {
                LogUtils.e("ChatFragment", "camera: " + e);
            }
        }
    }
}
