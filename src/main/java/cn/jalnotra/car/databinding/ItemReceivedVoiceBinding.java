/*
 * Holds typed references to the views of item_received_voice: a LinearLayout root containing a
 * ChatView bubble, the avatar and an image content view, the speaker name and a timestamp. inflate
 * inflates without attaching, optionally adds the view to the parent, and calls bind. bind
 * resolves the five views by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws with the name of the first missing id.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

import com.cxd.chatview.moudle.ChatView;

public final class ItemReceivedVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bubble view from com.cxd.chatview; bind casts the view found under cv_chat_content to this
   * type.
   */
  @NonNull
  public final ChatView cvChatContent;

  @NonNull
  public final ImageView sdvAvatar;

  /**
   * Uses the same id, sdv_image_content, as the received-image row; each binding searches only
   * within its own root.
   */
  @NonNull
  public final ImageView sdvImageContent;

  @NonNull
  public final TextView speakerName;

  @NonNull
  public final TextView tvTimestamp;

  private ItemReceivedVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ChatView cvChatContent, @NonNull ImageView sdvAvatar,
      @NonNull ImageView sdvImageContent, @NonNull TextView speakerName,
      @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.cvChatContent = cvChatContent;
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
  public static ItemReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself comes back and can be passed to bind.
    View root = inflater.inflate(R.layout.item_received_voice, parent, false);
    if (attachToParent) {
      // Adding to parent is done here, before bind, and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedVoiceBinding bind(@NonNull View rootView) {
    int id;
    // On a miss the block is left with id naming the missing view; views after it are not looked
    // up.
    missingId: {
      id = R.id.cv_chat_content;
      ChatView cvChatContent = (ChatView) rootView.findViewById(id);
      if (cvChatContent == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      ImageView sdvAvatar = (ImageView) rootView.findViewById(id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.sdv_image_content;
      ImageView sdvImageContent = (ImageView) rootView.findViewById(id);
      if (sdvImageContent == null) {
        break missingId;
      }

      id = R.id.speaker_name;
      TextView speakerName = (TextView) rootView.findViewById(id);
      if (speakerName == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = (TextView) rootView.findViewById(id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout or the cast throws.
      return new ItemReceivedVoiceBinding((LinearLayout) rootView, cvChatContent, sdvAvatar,
          sdvImageContent, speakerName, tvTimestamp);
    }
    // For example, if speaker_name is absent, the first three lookups pass and the message names
    // R.id.speaker_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
