/*
 * Inflates or wraps the item_sent_image layout and holds direct references to its seven child
 * views, so callers can skip repeated lookups. Both inflate overloads end in bind(), which finds
 * each child by ID and hands them all to the private constructor. The root must be a LinearLayout,
 * because bind casts it. If any child is missing, bind throws a NullPointerException that names
 * the missing view's resource, and no partial binding is ever returned.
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

public final class ItemSentImageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the container by the
   * ViewBinding contract rather than by field access.
   */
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

  private ItemSentImageBinding(@NonNull LinearLayout rootView, @NonNull ChatView cvChatContent,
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
  public static ItemSentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent, so its own layout
    // attributes are interpreted without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false: the parent still supplies layout params, and the
    // explicit addView below does the attaching. If attachToParent is true while parent is null,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_sent_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so when a lookup fails and breaks out, id
    // still names the view that was not found. The block is left normally only through the return
    // at its end.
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

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSentImageBinding((LinearLayout) rootView, cvChatContent, ivMsgStatus,
          pbSending, sdvAvatar, sdvImageContent, speakerName, tvTimestamp);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
