/*
 * Wraps the item_sent_text layout and binds its seven named children, one of which is the
 * tv_chat_content text view, to public final fields. Both inflate overloads inflate the layout and
 * then call bind, which finds each child by ID and passes them to the private constructor. A
 * missing child stops bind with a NullPointerException carrying that view's resource name, and the
 * root must be a LinearLayout.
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

public final class ItemSentTextBinding implements ViewBinding {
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
  public final TextView speakerName;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvTimestamp;

  private ItemSentTextBinding(@NonNull LinearLayout rootView, @NonNull ChatView cvChatContent,
      @NonNull ImageView ivMsgStatus, @NonNull ProgressBar pbSending, @NonNull ImageView sdvAvatar,
      @NonNull TextView speakerName, @NonNull TextView tvChatContent,
      @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.cvChatContent = cvChatContent;
    this.ivMsgStatus = ivMsgStatus;
    this.pbSending = pbSending;
    this.sdvAvatar = sdvAvatar;
    this.speakerName = speakerName;
    this.tvChatContent = tvChatContent;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, the manual addView does
    // it, and a null parent then raises a NullPointerException.
    View root = inflater.inflate(R.layout.item_sent_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentTextBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and update id first, so the first absent view, for example
    // tv_chat_content, is the one reported. A break skips the constructor entirely.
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

      id = R.id.speaker_name;
      TextView speakerName = rootView.findViewById(R.id.speaker_name);
      if (speakerName == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = rootView.findViewById(R.id.tv_chat_content);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = rootView.findViewById(R.id.tv_timestamp);
      if (tvTimestamp == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. The cast requires the layout root to be
      // a LinearLayout.
      return new ItemSentTextBinding((LinearLayout) rootView, cvChatContent, ivMsgStatus,
          pbSending, sdvAvatar, speakerName, tvChatContent, tvTimestamp);
    }
    // Converts the failing ID into its resource name, so the exception says which view is missing
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
