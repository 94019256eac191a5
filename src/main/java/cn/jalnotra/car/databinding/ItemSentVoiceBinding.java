/*
 * Gives typed access to the views of the item_sent_voice layout: its LinearLayout root and seven
 * children, including the sdv_image_content image. inflate creates the view tree and calls bind.
 * bind resolves every child by ID before building the immutable binding through the private
 * constructor. If any child is not found, bind throws a NullPointerException naming it, so a
 * returned binding always has every field filled.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

import com.cxd.chatview.moudle.ChatView;

public final class ItemSentVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatView cvChatContent;

  @NonNull
  public final ImageView ivMsgStatus;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final ImageView sdvImageContent;

  @NonNull
  public final TextView speakerName;

  @NonNull
  public final TextView tvTimestamp;

  private ItemSentVoiceBinding(@NonNull LinearLayout rootView, @NonNull ChatView cvChatContent,
      @NonNull ImageView ivMsgStatus, @NonNull ProgressBar pbSending, @NonNull ImageView sdvAvatar,
      @NonNull ImageView sdvImageContent, @NonNull TextView speakerName,
      @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.cvChatContent = cvChatContent;
    this.ivMsgStatus = ivMsgStatus;
    this.pbSending = pbSending;
    this.sdvAvatar = sdvAvatar;
    this.sdvImageContent = sdvImageContent;
    this.speakerName = speakerName;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent. The root is detached, and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so an attached root is added exactly once by addView. A
    // true attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_sent_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each findViewById means that a break leaves id pointing at the missing
    // view. Only the final return leaves the block without an error.
    missingId: {
      id = R.id.cv_chat_content;
      ChatView cvChatContent = rootView.findViewById(R.id.cv_chat_content);
      if (cvChatContent == null) {
        break missingId;
      }

      id = R.id.iv_msg_status;
      ImageView ivMsgStatus = rootView.findViewById(R.id.iv_msg_status);
      if (ivMsgStatus == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = rootView.findViewById(R.id.pb_sending);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      ImageView sdvAvatar = rootView.findViewById(R.id.sdv_avatar);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.sdv_image_content;
      ImageView sdvImageContent = rootView.findViewById(R.id.sdv_image_content);
      if (sdvImageContent == null) {
        break missingId;
      }

      id = R.id.speaker_name;
      TextView speakerName = rootView.findViewById(R.id.speaker_name);
      if (speakerName == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = rootView.findViewById(R.id.tv_timestamp);
      if (tvTimestamp == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ItemSentVoiceBinding((LinearLayout) rootView, cvChatContent, ivMsgStatus,
          pbSending, sdvAvatar, sdvImageContent, speakerName, tvTimestamp);
    }
    // The resource name of the missing ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
