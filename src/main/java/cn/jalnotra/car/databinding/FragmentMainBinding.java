/*
 * Turns the fragment_main layout into one holder of 57 typed view references: a MapView, a
 * RecyclerView, nested ConstraintLayout and FrameLayout containers, RoundImageViews and many
 * ImageView and TextView widgets. Callers either call inflate, which builds the tree from
 * R.layout.fragment_main and passes its root to bind, or call bind directly on a tree they already
 * have. bind searches for every required id in a fixed alphabetical order and stops at the first
 * one it cannot find, throwing NullPointerException with that id's resource name. A holder
 * therefore exists only when every view is present. Its fields are final and set once in the
 * private constructor.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

import com.baidu.mapapi.map.MapView;
import com.baidu.navisdk.ui.widget.RoundImageView;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. bind requires it to be a ConstraintLayout, and getRoot
   * hands it out under that narrower type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bmapView is searched before every other id, so a layout that lacks it reports bmapView even
   * when other ids are also missing.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageView callPassengerPoint1;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final ImageView chinaPhone;

  @NonNull
  public final TextView chinaPhoneText;

  /**
   * createOrderIcon and createOrderTxt are one of ten ImageView/TextView pairs that share an id
   * prefix (create_order, join_motorcade, lift_order, my_motorcade, pending_order, regist,
   * report_inspect, services_license, timely_order, user_report). Both members of each pair are
   * required on their own.
   */
  @NonNull
  public final ImageView createOrderIcon;

  @NonNull
  public final TextView createOrderTxt;

  /**
   * customerLayout, kefuLayout, optionLayout and titleLayout are nested ConstraintLayouts found by
   * id, separate from the root ConstraintLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout customerLayout;

  /**
   * customerWeizhi, driverGroup, kefu, userIcon and weizhi use the imported RoundImageView class.
   * The layout must declare views of that class under these ids, or the assignment in bind fails.
   */
  @NonNull
  public final RoundImageView customerWeizhi;

  @NonNull
  public final TextView customerWeizhiText;

  @NonNull
  public final RoundImageView driverGroup;

  /**
   * driverGroupBg, kefuBg, laosMessage, userIconLayout and versionLayout are typed as FrameLayout,
   * so views of another class under those ids fail the assignment in bind.
   */
  @NonNull
  public final FrameLayout driverGroupBg;

  @NonNull
  public final ImageView driverGroupPoint;

  @NonNull
  public final TextView driverGroupText;

  @NonNull
  public final ImageView joinMotorcadeIcon;

  @NonNull
  public final TextView joinMotorcadeTxt;

  @NonNull
  public final RoundImageView kefu;

  @NonNull
  public final FrameLayout kefuBg;

  @NonNull
  public final TextView kefuCenter;

  @NonNull
  public final TextView kefuCenterText;

  @NonNull
  public final ConstraintLayout kefuLayout;

  @NonNull
  public final ImageView kefuPoint;

  @NonNull
  public final TextView language;

  @NonNull
  public final FrameLayout laosMessage;

  @NonNull
  public final TextView laosMessageText;

  @NonNull
  public final ImageView laosPhone;

  @NonNull
  public final TextView laosPhoneText;

  @NonNull
  public final ImageView liftOrderIcon;

  @NonNull
  public final TextView liftOrderTxt;

  /**
   * This is the only RecyclerView in the holder. bind only checks that it exists; this class sets
   * no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView myMotorcadeIcon;

  @NonNull
  public final TextView myMotorcadeTxt;

  @NonNull
  public final ConstraintLayout optionLayout;

  @NonNull
  public final ImageView pendingOrderIcon;

  @NonNull
  public final TextView pendingOrderTxt;

  @NonNull
  public final TextView postion;

  @NonNull
  public final ImageView registIcon;

  @NonNull
  public final TextView registTxt;

  @NonNull
  public final ImageView reportInspectIcon;

  @NonNull
  public final TextView reportInspectTxt;

  @NonNull
  public final ImageView servicesLicenseIcon;

  @NonNull
  public final TextView servicesLicenseTxt;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final TextView share;

  @NonNull
  public final ImageView timelyOrderIcon;

  @NonNull
  public final TextView timelyOrderTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView unregistButton;

  @NonNull
  public final RoundImageView userIcon;

  @NonNull
  public final FrameLayout userIconLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userReportIcon;

  @NonNull
  public final TextView userReportTxt;

  @NonNull
  public final TextView version;

  @NonNull
  public final FrameLayout versionLayout;

  @NonNull
  public final RoundImageView weizhi;

  /**
   * The constructor is private, so instances come only from bind, which passes views already
   * checked for null. The arguments map to fields by position, so the argument order in bind must
   * match this parameter list exactly.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull MapView bmapView,
      @NonNull ImageView callPassengerPoint1, @NonNull ImageView chat,
      @NonNull ImageView chinaPhone, @NonNull TextView chinaPhoneText,
      @NonNull ImageView createOrderIcon, @NonNull TextView createOrderTxt,
      @NonNull ConstraintLayout customerLayout, @NonNull RoundImageView customerWeizhi,
      @NonNull TextView customerWeizhiText, @NonNull RoundImageView driverGroup,
      @NonNull FrameLayout driverGroupBg, @NonNull ImageView driverGroupPoint,
      @NonNull TextView driverGroupText, @NonNull ImageView joinMotorcadeIcon,
      @NonNull TextView joinMotorcadeTxt, @NonNull RoundImageView kefu,
      @NonNull FrameLayout kefuBg, @NonNull TextView kefuCenter,
      @NonNull TextView kefuCenterText, @NonNull ConstraintLayout kefuLayout,
      @NonNull ImageView kefuPoint, @NonNull TextView language,
      @NonNull FrameLayout laosMessage, @NonNull TextView laosMessageText,
      @NonNull ImageView laosPhone, @NonNull TextView laosPhoneText,
      @NonNull ImageView liftOrderIcon, @NonNull TextView liftOrderTxt,
      @NonNull RecyclerView list, @NonNull ImageView myMotorcadeIcon,
      @NonNull TextView myMotorcadeTxt, @NonNull ConstraintLayout optionLayout,
      @NonNull ImageView pendingOrderIcon, @NonNull TextView pendingOrderTxt,
      @NonNull TextView postion, @NonNull ImageView registIcon, @NonNull TextView registTxt,
      @NonNull ImageView reportInspectIcon, @NonNull TextView reportInspectTxt,
      @NonNull ImageView servicesLicenseIcon, @NonNull TextView servicesLicenseTxt,
      @NonNull ImageView settingImg, @NonNull TextView share, @NonNull ImageView timelyOrderIcon,
      @NonNull TextView timelyOrderTxt, @NonNull TextView title,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView unregistButton,
      @NonNull RoundImageView userIcon, @NonNull FrameLayout userIconLayout,
      @NonNull TextView userName, @NonNull ImageView userReportIcon,
      @NonNull TextView userReportTxt, @NonNull TextView version,
      @NonNull FrameLayout versionLayout, @NonNull RoundImageView weizhi) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.callPassengerPoint1 = callPassengerPoint1;
    this.chat = chat;
    this.chinaPhone = chinaPhone;
    this.chinaPhoneText = chinaPhoneText;
    this.createOrderIcon = createOrderIcon;
    this.createOrderTxt = createOrderTxt;
    this.customerLayout = customerLayout;
    this.customerWeizhi = customerWeizhi;
    this.customerWeizhiText = customerWeizhiText;
    this.driverGroup = driverGroup;
    this.driverGroupBg = driverGroupBg;
    this.driverGroupPoint = driverGroupPoint;
    this.driverGroupText = driverGroupText;
    this.joinMotorcadeIcon = joinMotorcadeIcon;
    this.joinMotorcadeTxt = joinMotorcadeTxt;
    this.kefu = kefu;
    this.kefuBg = kefuBg;
    this.kefuCenter = kefuCenter;
    this.kefuCenterText = kefuCenterText;
    this.kefuLayout = kefuLayout;
    this.kefuPoint = kefuPoint;
    this.language = language;
    this.laosMessage = laosMessage;
    this.laosMessageText = laosMessageText;
    this.laosPhone = laosPhone;
    this.laosPhoneText = laosPhoneText;
    this.liftOrderIcon = liftOrderIcon;
    this.liftOrderTxt = liftOrderTxt;
    this.list = list;
    this.myMotorcadeIcon = myMotorcadeIcon;
    this.myMotorcadeTxt = myMotorcadeTxt;
    this.optionLayout = optionLayout;
    this.pendingOrderIcon = pendingOrderIcon;
    this.pendingOrderTxt = pendingOrderTxt;
    this.postion = postion;
    this.registIcon = registIcon;
    this.registTxt = registTxt;
    this.reportInspectIcon = reportInspectIcon;
    this.reportInspectTxt = reportInspectTxt;
    this.servicesLicenseIcon = servicesLicenseIcon;
    this.servicesLicenseTxt = servicesLicenseTxt;
    this.settingImg = settingImg;
    this.share = share;
    this.timelyOrderIcon = timelyOrderIcon;
    this.timelyOrderTxt = timelyOrderTxt;
    this.title = title;
    this.titleLayout = titleLayout;
    this.unregistButton = unregistButton;
    this.userIcon = userIcon;
    this.userIconLayout = userIconLayout;
    this.userName = userName;
    this.userReportIcon = userReportIcon;
    this.userReportTxt = userReportTxt;
    this.version = version;
    this.versionLayout = versionLayout;
    this.weizhi = weizhi;
  }

  /**
   * Returns the same ConstraintLayout on every call. The holder keeps no other reference to the
   * tree's top.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent-derived LayoutParams until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than parent. parent, when given, still sets the root's LayoutParams, and the root is handed
    // straight to bind.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Only a non-null parent can receive the root here. A true attachToParent with a null parent
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any tree whose root is a ConstraintLayout and that holds all 57 ids, whether it
   * came from inflate or from elsewhere. Each lookup searches the whole subtree again, so a caller
   * should bind once and keep the holder.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every break leaves this block with id still set to the lookup that failed. Only the
    // successful path returns from inside it; every exit through a break reaches the throw below.
    missingId: {
      // The id is written exactly as bmapView, in camel case unlike most ids here, so the layout
      // must spell it the same way.
      id = R.id.bmapView;
      // findViewById is generic and casts its result to the declared type without a check. A view
      // of another class under this id throws ClassCastException here instead of breaking to the
      // missing-id report.
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.call_passenger_point1;
      ImageView callPassengerPoint1 = rootView.findViewById(id);
      if (callPassengerPoint1 == null) {
        break missingId;
      }

      // If an id appears more than once in the tree, findViewById returns only the first match its
      // traversal reaches; the other copies are never bound.
      id = R.id.chat;
      ImageView chat = rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.china_phone;
      ImageView chinaPhone = rootView.findViewById(id);
      if (chinaPhone == null) {
        break missingId;
      }

      id = R.id.china_phone_text;
      TextView chinaPhoneText = rootView.findViewById(id);
      if (chinaPhoneText == null) {
        break missingId;
      }

      id = R.id.create_order_icon;
      ImageView createOrderIcon = rootView.findViewById(id);
      if (createOrderIcon == null) {
        break missingId;
      }

      id = R.id.create_order_txt;
      TextView createOrderTxt = rootView.findViewById(id);
      if (createOrderTxt == null) {
        break missingId;
      }

      // Finding customer_layout only shows that a view with this id exists somewhere under
      // rootView; it does not check whether customer_weizhi or customer_weizhi_text sit inside it.
      id = R.id.customer_layout;
      ConstraintLayout customerLayout = rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customer_weizhi;
      RoundImageView customerWeizhi = rootView.findViewById(id);
      if (customerWeizhi == null) {
        break missingId;
      }

      id = R.id.customer_weizhi_text;
      TextView customerWeizhiText = rootView.findViewById(id);
      if (customerWeizhiText == null) {
        break missingId;
      }

      id = R.id.driver_group;
      RoundImageView driverGroup = rootView.findViewById(id);
      if (driverGroup == null) {
        break missingId;
      }

      id = R.id.driver_group_bg;
      FrameLayout driverGroupBg = rootView.findViewById(id);
      if (driverGroupBg == null) {
        break missingId;
      }

      id = R.id.driver_group_point;
      ImageView driverGroupPoint = rootView.findViewById(id);
      if (driverGroupPoint == null) {
        break missingId;
      }

      id = R.id.driver_group_text;
      TextView driverGroupText = rootView.findViewById(id);
      if (driverGroupText == null) {
        break missingId;
      }

      id = R.id.join_motorcade_icon;
      ImageView joinMotorcadeIcon = rootView.findViewById(id);
      if (joinMotorcadeIcon == null) {
        break missingId;
      }

      id = R.id.join_motorcade_txt;
      TextView joinMotorcadeTxt = rootView.findViewById(id);
      if (joinMotorcadeTxt == null) {
        break missingId;
      }

      // Each later lookup runs only if every earlier one succeeded. Example: with both kefu and
      // weizhi missing, id holds R.id.kefu at the break, and weizhi is never searched.
      id = R.id.kefu;
      RoundImageView kefu = rootView.findViewById(id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.kefu_bg;
      FrameLayout kefuBg = rootView.findViewById(id);
      if (kefuBg == null) {
        break missingId;
      }

      id = R.id.kefu_center;
      TextView kefuCenter = rootView.findViewById(id);
      if (kefuCenter == null) {
        break missingId;
      }

      id = R.id.kefu_center_text;
      TextView kefuCenterText = rootView.findViewById(id);
      if (kefuCenterText == null) {
        break missingId;
      }

      id = R.id.kefu_layout;
      ConstraintLayout kefuLayout = rootView.findViewById(id);
      if (kefuLayout == null) {
        break missingId;
      }

      id = R.id.kefu_point;
      ImageView kefuPoint = rootView.findViewById(id);
      if (kefuPoint == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.laos_message;
      FrameLayout laosMessage = rootView.findViewById(id);
      if (laosMessage == null) {
        break missingId;
      }

      id = R.id.laos_message_text;
      TextView laosMessageText = rootView.findViewById(id);
      if (laosMessageText == null) {
        break missingId;
      }

      id = R.id.laos_phone;
      ImageView laosPhone = rootView.findViewById(id);
      if (laosPhone == null) {
        break missingId;
      }

      id = R.id.laos_phone_text;
      TextView laosPhoneText = rootView.findViewById(id);
      if (laosPhoneText == null) {
        break missingId;
      }

      id = R.id.lift_order_icon;
      ImageView liftOrderIcon = rootView.findViewById(id);
      if (liftOrderIcon == null) {
        break missingId;
      }

      id = R.id.lift_order_txt;
      TextView liftOrderTxt = rootView.findViewById(id);
      if (liftOrderTxt == null) {
        break missingId;
      }

      // list is searched between lift_order_txt and my_motorcade_icon because of the alphabetical
      // order, not because of where it sits in the layout.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.my_motorcade_icon;
      ImageView myMotorcadeIcon = rootView.findViewById(id);
      if (myMotorcadeIcon == null) {
        break missingId;
      }

      id = R.id.my_motorcade_txt;
      TextView myMotorcadeTxt = rootView.findViewById(id);
      if (myMotorcadeTxt == null) {
        break missingId;
      }

      id = R.id.option_layout;
      ConstraintLayout optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.pending_order_icon;
      ImageView pendingOrderIcon = rootView.findViewById(id);
      if (pendingOrderIcon == null) {
        break missingId;
      }

      id = R.id.pending_order_txt;
      TextView pendingOrderTxt = rootView.findViewById(id);
      if (pendingOrderTxt == null) {
        break missingId;
      }

      id = R.id.postion;
      TextView postion = rootView.findViewById(id);
      if (postion == null) {
        break missingId;
      }

      id = R.id.regist_icon;
      ImageView registIcon = rootView.findViewById(id);
      if (registIcon == null) {
        break missingId;
      }

      id = R.id.regist_txt;
      TextView registTxt = rootView.findViewById(id);
      if (registTxt == null) {
        break missingId;
      }

      id = R.id.report_inspect_icon;
      ImageView reportInspectIcon = rootView.findViewById(id);
      if (reportInspectIcon == null) {
        break missingId;
      }

      id = R.id.report_inspect_txt;
      TextView reportInspectTxt = rootView.findViewById(id);
      if (reportInspectTxt == null) {
        break missingId;
      }

      id = R.id.services_license_icon;
      ImageView servicesLicenseIcon = rootView.findViewById(id);
      if (servicesLicenseIcon == null) {
        break missingId;
      }

      id = R.id.services_license_txt;
      TextView servicesLicenseTxt = rootView.findViewById(id);
      if (servicesLicenseTxt == null) {
        break missingId;
      }

      id = R.id.setting_img;
      ImageView settingImg = rootView.findViewById(id);
      if (settingImg == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.timely_order_icon;
      ImageView timelyOrderIcon = rootView.findViewById(id);
      if (timelyOrderIcon == null) {
        break missingId;
      }

      id = R.id.timely_order_txt;
      TextView timelyOrderTxt = rootView.findViewById(id);
      if (timelyOrderTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.unregist_button;
      TextView unregistButton = rootView.findViewById(id);
      if (unregistButton == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_layout;
      FrameLayout userIconLayout = rootView.findViewById(id);
      if (userIconLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_report_icon;
      ImageView userReportIcon = rootView.findViewById(id);
      if (userReportIcon == null) {
        break missingId;
      }

      id = R.id.user_report_txt;
      TextView userReportTxt = rootView.findViewById(id);
      if (userReportTxt == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // This id uses the camel-case spelling versionLayout, not version_layout, so renaming it in
      // the layout alone breaks this lookup.
      id = R.id.versionLayout;
      FrameLayout versionLayout = rootView.findViewById(id);
      if (versionLayout == null) {
        break missingId;
      }

      // weizhi is the last of the 57 checks, so reaching the return below proves every required
      // view was found.
      id = R.id.weizhi;
      RoundImageView weizhi = rootView.findViewById(id);
      if (weizhi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was called on a root that is not a
      // ConstraintLayout, even though all 57 children were found.
      return new FragmentMainBinding((ConstraintLayout) rootView, bmapView, callPassengerPoint1,
          chat, chinaPhone, chinaPhoneText, createOrderIcon, createOrderTxt, customerLayout,
          customerWeizhi, customerWeizhiText, driverGroup, driverGroupBg, driverGroupPoint,
          driverGroupText, joinMotorcadeIcon, joinMotorcadeTxt, kefu, kefuBg, kefuCenter,
          kefuCenterText, kefuLayout, kefuPoint, language, laosMessage, laosMessageText, laosPhone,
          laosPhoneText, liftOrderIcon, liftOrderTxt, list, myMotorcadeIcon, myMotorcadeTxt,
          optionLayout, pendingOrderIcon, pendingOrderTxt, postion, registIcon, registTxt,
          reportInspectIcon, reportInspectTxt, servicesLicenseIcon, servicesLicenseTxt, settingImg,
          share, timelyOrderIcon, timelyOrderTxt, title, titleLayout, unregistButton, userIcon,
          userIconLayout, userName, userReportIcon, userReportTxt, version, versionLayout, weizhi);
    }
    // getResourceName turns the recorded integer into a package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
