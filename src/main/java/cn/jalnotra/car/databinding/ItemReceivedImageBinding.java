/*
 * Holds typed references to the views of item_received_image: a LinearLayout root with an avatar
 * image, an image content view, the speaker name and a timestamp. inflate inflates without
 * attaching, optionally adds the view to the parent, and calls bind. bind finds the four views by
 * id in order and throws naming the first one that is missing.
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

public final class ItemReceivedImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Avatar and content images are both plain ImageViews; bind casts whatever view it finds under
   * each id.
   */
  @NonNull
  public final ImageView sdvAvatar;

  @NonNull
  public final ImageView sdvImageContent;

  @NonNull
  public final TextView speakerName;

  @NonNull
  public final TextView tvTimestamp;

  private ItemReceivedImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView sdvAvatar,
      @NonNull ImageView sdvImageContent, @NonNull TextView speakerName,
      @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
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
  public static ItemReceivedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root itself, not parent.
    View root = inflater.inflate(R.layout.item_received_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedImageBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failing lookup; falling through to the return means all four
    // views exist.
    missingId: {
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

      // The root must be a LinearLayout or the cast throws.
      return new ItemReceivedImageBinding((LinearLayout) rootView, sdvAvatar, sdvImageContent,
          speakerName, tvTimestamp);
    }
    // For example, a missing tv_timestamp reaches here with id equal to R.id.tv_timestamp, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
