/*
 * Holds typed references to the views of item_received_text: a LinearLayout root containing a
 * ChatView bubble, a ConstraintLayout message block, the avatar, the speaker name, a chat text
 * view, a system message text view and a timestamp. inflate inflates without attaching, optionally
 * adds the view to the parent, and then calls bind. bind looks up the seven views by id in a fixed
 * order and returns a binding only when all are present; otherwise it throws naming the first
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

import com.cxd.chatview.moudle.ChatView;

public final class ItemReceivedTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ChatView from com.cxd.chatview and the tvChatContent text view are separate views with
   * separate ids.
   */
  @NonNull
  public final ChatView cvChatContent;

  /**
   * Message block inside the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout rlMessage;

  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final TextView speakerName;

  @NonNull
  public final TextView tvChatContent;

  /**
   * Bound like the other views; bind requires it to exist even if it is not always shown.
   */
  @NonNull
  public final TextView tvSystemMessage;

  @NonNull
  public final TextView tvTimestamp;

  private ItemReceivedTextBinding(@NonNull LinearLayout rootView, @NonNull ChatView cvChatContent,
      @NonNull ConstraintLayout rlMessage, @NonNull ImageView sdvAvatar,
      @NonNull TextView speakerName, @NonNull TextView tvChatContent,
      @NonNull TextView tvSystemMessage, @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.cvChatContent = cvChatContent;
    this.rlMessage = rlMessage;
    this.sdvAvatar = sdvAvatar;
    this.speakerName = speakerName;
    this.tvChatContent = tvChatContent;
    this.tvSystemMessage = tvSystemMessage;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_received_text, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind, and parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, with id still holding that id.
    missingId: {
      id = R.id.cv_chat_content;
      // The cast requires the view found under cv_chat_content to be a ChatView, or a
      // ClassCastException is thrown.
      ChatView cvChatContent = (ChatView) rootView.findViewById(id);
      if (cvChatContent == null) {
        break missingId;
      }

      id = R.id.rl_message;
      ConstraintLayout rlMessage = (ConstraintLayout) rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      ImageView sdvAvatar = (ImageView) rootView.findViewById(id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.speaker_name;
      TextView speakerName = (TextView) rootView.findViewById(id);
      if (speakerName == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = (TextView) rootView.findViewById(id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_system_message;
      TextView tvSystemMessage = (TextView) rootView.findViewById(id);
      if (tvSystemMessage == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = (TextView) rootView.findViewById(id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout.
      return new ItemReceivedTextBinding((LinearLayout) rootView, cvChatContent, rlMessage,
          sdvAvatar, speakerName, tvChatContent, tvSystemMessage, tvTimestamp);
    }
    // For example, a layout without tv_system_message passes the first five lookups and the
    // exception names R.id.tv_system_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
