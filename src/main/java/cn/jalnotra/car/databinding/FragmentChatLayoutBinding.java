/*
 * Declares the typed view references of the fragment_chat_layout resource on top of the data
 * binding runtime. These include a ListView, an EditText with several buttons, LinearLayout and
 * RelativeLayout panels, a ViewPager, ImageViews, a ScaleView inside a FrameLayout, and the nested
 * binding of an included title layout. The class is abstract; its static inflate and bind methods
 * ask ViewDataBinding to build the concrete binding for this layout id. That concrete binding
 * supplies every field through the protected constructor. Overloads without a component argument
 * use DataBindingUtil's default component, and the ones taking a component are deprecated.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.jalnotra.car.R;

import weldevo.cn.utils.ScaleView;

public abstract class FragmentChatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout barBottom;

  @NonNull
  public final ScaleView bigImg;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSetModeKeyboard;

  @NonNull
  public final Button btnSetModeVoice;

  @NonNull
  public final EditText etTextMsg;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final ImageView ivChatPhotoAlbum;

  @NonNull
  public final ImageView ivChatShoot;

  @NonNull
  public final ImageView ivVoiceRecordingAnim;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llEmojiContainer;

  @NonNull
  public final LinearLayout llImageAlbum;

  @NonNull
  public final LinearLayout llImageCamera;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPressToSpeak;

  @NonNull
  public final ListView lvMessage;

  /**
   * Unlike the other fields, this is a binding rather than a view: the included title layout gets
   * its own binding object, and its views are reached through it.
   */
  @NonNull
  public final TitleLayoutBinding navigationBar;

  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTextMsg;

  @NonNull
  public final RelativeLayout rlVoiceRecordingContainer;

  @NonNull
  public final TextView tvVoiceRecordingHint;

  @NonNull
  public final ViewPager vpEmoji;

  /**
   * _localFieldCount tells the runtime how many observable slots this binding tracks. The concrete
   * subclass passes that number along with the views it has already mapped.
   */
  protected FragmentChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout barBottom, ScaleView bigImg, Button btnMore, Button btnSend,
      Button btnSetModeKeyboard, Button btnSetModeVoice, EditText etTextMsg, ImageView imgBack,
      FrameLayout imgContainer, ImageView ivChatPhotoAlbum, ImageView ivChatShoot,
      ImageView ivVoiceRecordingAnim, LinearLayout llBtnContainer, LinearLayout llEmojiContainer,
      LinearLayout llImageAlbum, LinearLayout llImageCamera, LinearLayout llMore,
      LinearLayout llPressToSpeak, ListView lvMessage, TitleLayoutBinding navigationBar,
      ConstraintLayout rlBottom, RelativeLayout rlTextMsg, RelativeLayout rlVoiceRecordingContainer,
      TextView tvVoiceRecordingHint, ViewPager vpEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barBottom = barBottom;
    this.bigImg = bigImg;
    this.btnMore = btnMore;
    this.btnSend = btnSend;
    this.btnSetModeKeyboard = btnSetModeKeyboard;
    this.btnSetModeVoice = btnSetModeVoice;
    this.etTextMsg = etTextMsg;
    this.imgBack = imgBack;
    this.imgContainer = imgContainer;
    this.ivChatPhotoAlbum = ivChatPhotoAlbum;
    this.ivChatShoot = ivChatShoot;
    this.ivVoiceRecordingAnim = ivVoiceRecordingAnim;
    this.llBtnContainer = llBtnContainer;
    this.llEmojiContainer = llEmojiContainer;
    this.llImageAlbum = llImageAlbum;
    this.llImageCamera = llImageCamera;
    this.llMore = llMore;
    this.llPressToSpeak = llPressToSpeak;
    this.lvMessage = lvMessage;
    this.navigationBar = navigationBar;
    this.rlBottom = rlBottom;
    this.rlTextMsg = rlTextMsg;
    this.rlVoiceRecordingContainer = rlVoiceRecordingContainer;
    this.tvVoiceRecordingHint = tvVoiceRecordingHint;
    this.vpEmoji = vpEmoji;
  }

  @NonNull
  public static FragmentChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one. root supplies layout
    // parameters and receives the view when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and turns the resulting view into the binding registered
    // for this layout id. The type argument only fixes the return type.
    return ViewDataBinding.<FragmentChatLayoutBinding>inflateInternal(inflater, R.layout.fragment_chat_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the view comes back detached
    // and is not sized against any container.
    return ViewDataBinding.<FragmentChatLayoutBinding>inflateInternal(inflater, R.layout.fragment_chat_layout, null, false, component);
  }

  @NonNull
  public static FragmentChatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the view to the binding class registered for this layout id, and
    // the cast narrows that result to this abstract type.
    return (FragmentChatLayoutBinding)bind(component, view, R.layout.fragment_chat_layout);
  }
}
