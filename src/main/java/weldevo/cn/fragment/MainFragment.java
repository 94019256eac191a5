/*
 * Shows the main map screen: a Baidu map view with the driver's location, a customer marker, route
 * polylines and a horizontal list of unstarted pending orders, plus a menu whose taps become RxBus
 * events. onCreate gets the IO, map, user and websocket models from the factories and subscribes
 * to order-creation events. onCreateView rebuilds the binding, wires the listeners, observes
 * location and pending-order LiveData, and calls init with the stored driver. The overlay lists,
 * the route point buffer and the order list are fields shared by these callbacks and by the public
 * update methods, which dereference the binding and so need a created view. The map view's
 * lifecycle is passed on in onResume, onPause and onDestroy.
 */
package weldevo.cn.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.FragmentMainBinding;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import websocket.bean.RunningFeeOrder;

import weldevo.cn.KApplication;
import weldevo.cn.RxBus;
import weldevo.cn.dialog.AlertDialog;
import weldevo.cn.dialog.LanguageDialog;
import weldevo.cn.event.CreateOrderEvent;
import weldevo.cn.event.CreatePendingOrderEvent;
import weldevo.cn.event.LanguageEvent;
import weldevo.cn.event.OptionClickEvent;
import weldevo.cn.event.ProcessPendingEvent;
import weldevo.cn.event.ShowChatEvent;
import weldevo.cn.event.ShowGroupChatEvent;
import weldevo.cn.factory.IAFactory;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.io.IWebSocketViewModel;
import weldevo.cn.io.IWeldevoIO;
import weldevo.cn.map.IMap;
import weldevo.cn.model.Order;
import weldevo.cn.model.User;
import weldevo.cn.utils.AlertUtils;
import weldevo.cn.utils.LogUtils;
import weldevo.cn.utils.SharedPreferencesUtils;
import weldevo.cn.vm.IUserVm;

/**
 * Implements View.OnClickListener so that one onClick handles the menu icons, the map view itself
 * and the pending-order items created by the adapter.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bound to the looper of the thread that constructs the fragment; used to post the activity
     * finish after unregistering and the delayed relaunch after a language change.
     */
    Handler handler = new Handler();
    /**
     * Replaced on every onCreateView; the update and show methods below read it without a null
     * check, so they must not run before the first view exists.
     */
    FragmentMainBinding fragmentMainBinding;
    IWeldevoIO iWeldevoIO;
    //基于百度地图的地图
    IMap iMap;
    //用户视图模型
    IUserVm userVm;
    //与websoket打交道的模型
    IWebSocketViewModel webSocketViewModel;

    /**
     * Built once from R.layout.marker on the first customer marker, then reused for every later
     * marker.
     */
    BitmapDescriptor markerIcon;

    /**
     * Assigned in onCreateView before the pending-order observer is registered, because that
     * observer calls notifyDataSetChanged on it.
     */
    RecyclerView.Adapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The IO layer is started once per fragment instance, not once per view.
        iWeldevoIO = IAFactory.getFactory().getio(getActivity());
        iWeldevoIO.start();
        //初始化地图
        iMap = IAFactory.getFactory().getmap(getActivity());

        userVm = Factory.getFactory().getUserVm(getActivity());

        // Initialised here so that init(user), reached later from onCreateView, can call join on a
        // ready model.
        webSocketViewModel = Factory.getFactory().getCommondVm(getActivity());
        webSocketViewModel.init();

        // A new pending order triggers a reload of unstarted pending orders.
        // Both bus streams end when this fragment is destroyed.
        RxBus.getDefault().toObservable(CreatePendingOrderEvent.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(Lifecycle.State.DESTROYED))
                .subscribe(event -> {

                    // The LiveData returned by getUnStartPendingOrders is dropped here; the list
                    // itself is filled by the observer registered in onCreateView.
                    loadLocalOrder();
                });

        //创建订单事件
        RxBus.getDefault().toObservable(CreateOrderEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(Lifecycle.State.DESTROYED))
                .subscribe(new Consumer<CreateOrderEvent>() {
                    @Override
                    public void accept(CreateOrderEvent o) throws Exception {
                        /*发送待抢单信息到服务器*/
                        RunningFeeOrder order = new RunningFeeOrder();
                        order.peoples = o.order.peoples;
                        order.customer_openid = "";
                        order.status = 1; //创建
                        order.detectionId = o.order.detectionId;
                        // Stamped with the current time in milliseconds; distance starts at zero.
                        order.jiedan_time = System.currentTimeMillis();
                        order.distance = 0;
                        // This value overrides the empty string set a few lines above, so the
                        // final customer_openid is the local driver's openid.
                        order.customer_openid = userVm.getLocalDriver().openid;

                        // The server answers with an id string, and its double quotes are stripped
                        // before it is stored, so a reply of "\"123\"" gives orderId 123.
                        Factory.getFactory().getBusiness(getActivity()).updateOrderStatus(order)
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        order.orderId = s.replace("\"", "");
                                    }
                                }, Throwable::printStackTrace);

                        // The order manager receives the same order object whose orderId the
                        // callback above fills in once the server replies.
                        Factory.getFactory().getOrderManager(getActivity()).resume(order);

                    }
                });
    }

    /**
     * Reads the installed package's integer versionCode and returns it as text, or an empty string
     * if the lookup throws; versionName is only logged. For versionCode 12 it returns "12", which
     * onCreateView puts in the title.
     */
    private String getVersionCode() {
        String versionCode = "";

        try {
            PackageInfo packageInfo = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0);
            String version = packageInfo.versionName;
            int code = packageInfo.versionCode;
            versionCode = String.valueOf(code);

            Log.e("版本名称" + version, "版本号" + code);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Triggers a reload of unstarted pending orders through the order view model.
     */
    private void loadLocalOrder() {

        LogUtils.d("Main", "loadLocalOrder");

        Factory.getFactory().getOrderVm(getContext()).getUnStartPendingOrders();
    }

    /**
     * Replaces the customer marker by removing the overlays held in customerOverlay and adding one
     * new marker at position; a null position leaves the current marker in place.
     */
    public void updateCustomerOverlay(IMap.Position position) {
        if (position == null) return;
        //清除派单点:客户位置
        if (customerOverlay != null && customerOverlay.size() > 0) {
            fragmentMainBinding.bmapView.getMap().removeOverLays(customerOverlay);
        }

        //绘制客户位置
        LatLng point = new LatLng(position.latitude, position.longitude);

        OverlayOptions option = new MarkerOptions().position(point);

        if (markerIcon == null) {

            // The inflated layout has no parent, so getViewBitmap measures and lays it out by
            // itself before taking its picture.
            markerIcon = BitmapDescriptorFactory.fromBitmap(getViewBitmap(LayoutInflater.from(getContext()).inflate(R.layout.marker, null)));
        }
        Bundle bundle = new Bundle();
        // The marker is drawn at z-index 9, can be dragged, and carries an empty bundle as its
        // extra info.
        OverlayOptions ooA = new MarkerOptions().position(point).icon(markerIcon)
                .zIndex(9).draggable(true).extraInfo(bundle);
        customerOverlay.add(fragmentMainBinding.bmapView.getMap().addOverlay(ooA));
    }

    /**
     * Draws a straight dotted polyline, 10 pixels wide, from the driver to the customer after
     * removing the previous one; if either position is null nothing is removed or drawn.
     */
    public void updateDriverToCustomerRoute(IMap.Position driverPostion,
                                            IMap.Position customerPosition) {

        if (driverPostion != null && customerPosition != null) {
            if (fragmentMainBinding.bmapView == null)
                return;

            if (driverToCustomerOverlay != null && driverToCustomerOverlay.size() > 0) {
                fragmentMainBinding.bmapView.getMap().removeOverLays(driverToCustomerOverlay);
            }


            List<LatLng> list = new ArrayList<>();
            LatLng a = new LatLng(driverPostion.latitude, driverPostion.longitude);
            LatLng b = new LatLng(customerPosition.latitude, customerPosition.longitude);

            list.add(a);
            list.add(b);
            OverlayOptions ooPolyline = new PolylineOptions().width(10)
                    .color(0xFFFF0000).dottedLine(true).points(list);

            driverToCustomerOverlay.add(fragmentMainBinding.bmapView.getMap().addOverlay(ooPolyline));
        }
    }

    /**
     * Points of the route segment still being collected by addDriverRoute; the last point of each
     * drawn segment is kept as the first of the next so that segments join.
     */
    CopyOnWriteArrayList<LatLng> newPoint = new CopyOnWriteArrayList<>();

    /**
     * Buffers each non-null position and draws a polyline every RC_SIZE calls. With RC_SIZE 6,
     * calls 1 to 6 buffer six points and call 6 draws them, leaving only point 6 in the buffer;
     * calls 7 to 12 then make a seven-point segment that starts at point 6.
     */
    public void addDriverRoute(IMap.Position position) {

        if (position == null) return;

        LatLng d = new LatLng(position.latitude, position.longitude);

        newPoint.add(d);

        //每RC_SIZE个点记录保存一次作为一个轨迹点集参与绘制
        routeCounter++;

        if (routeCounter % RC_SIZE != 0) return;

        // When the map view is missing at a drawing step the buffer is not reset, so its points
        // carry over into the segment drawn RC_SIZE calls later.
        if (fragmentMainBinding.bmapView != null) {

            OverlayOptions ooPolyline = new PolylineOptions().width(10)
                    .color(0xFF0000FF).points(newPoint);

            routeOverlay.add(fragmentMainBinding.bmapView.getMap().addOverlay(ooPolyline));
            //重置点集合
            newPoint.clear();
            newPoint.add(d);
        }
    }

    /**
     * A running total of all positions passed to addDriverRoute; it is never reset, so the modulo
     * test works on that total.
     */
    int routeCounter = 0;
    int RC_SIZE = 6;

    /**
     * Replaces every route overlay, including the segments drawn by addDriverRoute, with one
     * polyline through the positions in order; with fewer than two positions the old route is
     * still removed and nothing is drawn.
     */
    public void updateDriverRoute(List<IMap.Position> postions) {
        if (postions != null && fragmentMainBinding.bmapView != null) {
            if (routeOverlay != null && routeOverlay.size() > 0) {
                fragmentMainBinding.bmapView.getMap().removeOverLays(routeOverlay);
            }
            if (postions != null && postions.size() > 1) {

                List<LatLng> list = new ArrayList<>();

                for (IMap.Position p : postions) {
                    LatLng d = new LatLng(p.latitude, p.longitude);
                    list.add(d);
                }

                OverlayOptions ooPolyline = new PolylineOptions().width(10)
                        .color(0xFF0000FF).points(list);

                routeOverlay.add(fragmentMainBinding.bmapView.getMap().addOverlay(ooPolyline));
            }
        }
    }

    public void showMessagerToolbar(boolean show) {
        fragmentMainBinding.customerLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A count above zero shows the unread dot and zero or less hides it; the two methods below
     * follow the same rule for their own dots.
     */
    public void showRedPoint(int no) {
        fragmentMainBinding.callPassengerPoint1.setVisibility(no > 0 ? View.VISIBLE : View.GONE);
    }

    public void showDriverGroupRedPoint(int no) {
        fragmentMainBinding.driverGroupPoint.setVisibility(no > 0 ? View.VISIBLE : View.GONE);
    }

    public void showCustomerGroupRedPoint(int no) {
        fragmentMainBinding.kefuPoint.setVisibility(no > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes the join and local-order check in init run once per fragment instance, although init
     * runs on every new view.
     */
    boolean inited = false;
    List<Overlay> customerOverlay = new ArrayList<>();
    List<Overlay> routeOverlay = new ArrayList<>();
    List<Overlay> driverToCustomerOverlay = new ArrayList<>();
    /**
     * Backing list for the pending-order adapter; the observer below clears and refills it.
     */
    ArrayList<Order> orders = new ArrayList<>();
    /**
     * Binds the driver's data to the current view. The name and the unregister listener are set
     * each time because each view is new, while the code after the inited check runs only once.
     */
    private void init(User user) {

        // With no phone number stored, a tap on registIcon is simulated, which reaches the default
        // branch of onClick, posts an OptionClickEvent unless isFastClicked returns true, and
        // toggles the option layout, and a toast is shown.
        if (TextUtils.isEmpty(user.phone)) {
            onClick(fragmentMainBinding.registIcon);
            Toast.makeText(getActivity(), getResources().getString(R.string.dialog_pesonal_information), Toast.LENGTH_LONG).show();
        }

        LogUtils.d("Main", "setName=" + user.name);
        fragmentMainBinding.userName.setText(user.name);

        fragmentMainBinding.unregistButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                AlertUtils.showAlert(getActivity(),

                        getResources().getString(R.string.dialog_unregist_title),
                        getResources().getString(R.string.dialog_unregist_content),
                        new AlertDialog.IAlertDialogListener() {
                            @Override
                            public void onLeftClicked(View v) {
                            }

                            @Override
                            public void onRightClicked(View v) {
                                // On confirmation the server call gets the user's openid; once it
                                // reports success, all shared preferences are cleared, the stored
                                // user is deleted and the activity is finished through the
                                // handler.
                                Factory.getFactory().getBusiness(getContext()).laos_unregist(user.openid)
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String s) throws Exception {
                                                SharedPreferencesUtils.getInstance(getContext()).clear();
                                                Factory.getFactory().getDaoFactory(getContext()).getUserDao(getContext()).delete(user);

                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getActivity().finish();
                                                    }
                                                });

                                            }
                                        });
                            }
                        }, getResources().getString(R.string.dialog_unregist_cancel)
                        , getResources().getString(R.string.dialog_unregist_ok));
            }
        });

        if (inited) return;

        inited = true;
        /*发送用户信息上线*/
        webSocketViewModel.join(user);

        //检测本地是否有订单
        Factory.getFactory().getOrderManager(getContext())
                .getLocalOrder()
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RunningFeeOrder>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RunningFeeOrder order) {

                        // Only statuses 1 to 4 offer a resume, so a stored order with status 0 or
                        // 5 shows no dialog. The left button clears the stored order, and the
                        // right one resumes it, redraws its marker and dotted line and shows the
                        // customer layout.
                        if (order.status >= 1 && order.status < 5) {
                            AlertUtils.showAlert(getActivity(), getResources().getString(R.string.dialog_title),
                                    getResources().getString(R.string.dialog_content), new AlertDialog.IAlertDialogListener() {
                                        @Override
                                        public void onLeftClicked(View v) {

                                            Factory.getFactory().getOrderManager(getContext()).clearLocalOrder();
                                        }

                                        @Override
                                        public void onRightClicked(View v) {

                                            Factory.getFactory().getOrderManager(getContext()).resume(order);
                                            updateCustomerOverlay(order.customerPosition);
                                            updateDriverToCustomerRoute(order.lastPosition, order.customerPosition);
                                            fragmentMainBinding.customerLayout.setVisibility(View.VISIBLE);
                                        }
                                    }, getResources().getString(R.string.dialog_giveup),
                                    getResources().getString(R.string.dialog_do));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The language subscription is disposed of here because onCreateView makes a new one for
        // each view.
        Factory.getFactory().getmap(getContext()).stopLocation();
        languageDisposable.dispose();
    }

    /**
     * The language subscription of the current view, ended with it.
     */
    Disposable languageDisposable;

    /**
     * Renders a view that is not attached to any window into a bitmap and returns a copy of its
     * drawing cache made with Bitmap.createBitmap.
     */
    private Bitmap getViewBitmap(View addViewContent) {

        addViewContent.setDrawingCacheEnabled(true);

        // Measuring with UNSPECIFIED lets the view take its own preferred size; an unattached view
        // that has not been measured and laid out has zero size and nothing to cache.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0,
                addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();

        Bitmap cacheBitmap = addViewContent.getDrawingCache();

        return Bitmap.createBitmap(cacheBitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // A view made again replaces the one before, whose map is destroyed here; onDestroy
        // destroys the last one.
        if (fragmentMainBinding != null) {
            fragmentMainBinding.bmapView.onDestroy();
        }
        // Inflated without a parent; the root is returned at the end of this method for the
        // fragment to attach.
        fragmentMainBinding = FragmentMainBinding.inflate(inflater);
        //最上方标题显示版本号
        fragmentMainBinding.title.setText(getResources().getString(R.string.app_title) + "(" + getResources().getString(R.string.version) + getVersionCode() + ")");

        // Each view registered here is handled by onClick below; a tap on the map view itself
        // toggles the option layout.
        fragmentMainBinding.settingImg.setOnClickListener(this);
        fragmentMainBinding.share.setOnClickListener(this);
        fragmentMainBinding.language.setOnClickListener(this);
        fragmentMainBinding.optionLayout.setOnClickListener(this);
        fragmentMainBinding.bmapView.setOnClickListener(this);
        fragmentMainBinding.registIcon.setOnClickListener(this);
        fragmentMainBinding.registTxt.setOnClickListener(this);
        fragmentMainBinding.createOrderIcon.setOnClickListener(this);
        fragmentMainBinding.createOrderTxt.setOnClickListener(this);
        fragmentMainBinding.timelyOrderIcon.setOnClickListener(this);
        fragmentMainBinding.timelyOrderTxt.setOnClickListener(this);
        fragmentMainBinding.pendingOrderIcon.setOnClickListener(this);
        fragmentMainBinding.pendingOrderTxt.setOnClickListener(this);
        fragmentMainBinding.liftOrderIcon.setOnClickListener(this);
        fragmentMainBinding.liftOrderTxt.setOnClickListener(this);
        fragmentMainBinding.myMotorcadeIcon.setOnClickListener(this);
        fragmentMainBinding.myMotorcadeTxt.setOnClickListener(this);
        fragmentMainBinding.joinMotorcadeIcon.setOnClickListener(this);
        fragmentMainBinding.joinMotorcadeTxt.setOnClickListener(this);

        // On a language change the label is updated after 200 ms, and the app's launch intent is
        // started with FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above the launch
        // activity if it is already in the task.
        languageDisposable = RxBus.getDefault().toObservable(LanguageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LanguageEvent>() {
                    @Override
                    public void accept(LanguageEvent languageEvent) throws Exception {

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                fragmentMainBinding.language.setText(languageEvent.langaugeName);

                                Intent intent = KApplication.getInstance().getPackageManager()
                                       .getLaunchIntentForPackage(getActivity()
                                                .getApplication().getPackageName());
                               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }, 200);
                    }
                });

        // Moves the map, with animation, to the location held by the map module; with no location
        // it shows the car_not_exists toast instead.
        fragmentMainBinding.weizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IMap.Position point = IAFactory.getFactory().getmap(getActivity()).getLocation();
                if (point != null) {

                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.
                            newLatLng(new LatLng(point.latitude, point.longitude));
                    fragmentMainBinding.bmapView.getMap().animateMapStatus(mapStatusUpdate);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.car_not_exists), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Moves the map to the current order's customer position; without a current order nothing
        // happens, and the toast is shown only when the order has no customer position.
        fragmentMainBinding.customerWeizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RunningFeeOrder currentOrder = Factory.getFactory().getOrderManager(getActivity()).getCurrentOrder();

                if (currentOrder != null) {

                    IMap.Position point = currentOrder.customerPosition;

                    if (point != null) {

                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.
                                newLatLng(new LatLng(point.latitude, point.longitude));
                        fragmentMainBinding.bmapView.getMap().animateMapStatus(mapStatusUpdate);
                    } else {

                        Toast.makeText(getActivity(), getResources().getString(R.string.car_not_exists), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // The my-location layer is turned on here, before the location observer below starts
        // passing it data.
        fragmentMainBinding.bmapView.getMap().setMyLocationEnabled(true);
        // 定义地图状态
        LatLng center = new LatLng(17.962769, 102.614429);
        // 定义地图缩放级别
        float level = 15;
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(level).target(center);
        fragmentMainBinding.bmapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //初始化百度地图引擎
        iMap = IAFactory.getFactory().getmap(getActivity());

        Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources()  ,R.drawable.logo);
        //指南针logo
        fragmentMainBinding.bmapView.getMap().setCompassIcon(bmp);

        // When a point is added (nulls are ignored), the customer marker is redrawn, the point
        // becomes the current order's customer position, the dotted line is redrawn and the map
        // moves there. onRemovePoint clears every overlay from the map, while the overlay lists
        // keep their entries.
        iMap.addPositionAction(new IMap.PostionAction() {
            @Override
            public void onAddPoint(IMap.Position point, Bitmap bitmap) {
                if (point == null) return;

                updateCustomerOverlay(point);
                //绘制司机到乘客的虚线连线
                RunningFeeOrder order = Factory.getFactory().getOrderManager(getActivity()).getCurrentOrder();
                if (order != null) {
                    order.customerPosition = point;
                    updateDriverToCustomerRoute(order.lastPosition, order.customerPosition);
                }

                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.
                        newLatLng(new LatLng(point.latitude, point.longitude));
                fragmentMainBinding.bmapView.getMap().animateMapStatus(mapStatusUpdate);
            }

            @Override
            public void onRemovePoint(IMap.Position point) {
                fragmentMainBinding.bmapView.getMap().clear();

            }
        });

        // Bound to the view's lifecycle, so each new view registers its own observer and the old
        // one stops with its view. Orders with status below 3 get their dotted driver-to-customer
        // line redrawn on each fix.
        iMap.getLocationData().observe(getViewLifecycleOwner(), new Observer<IMap.Position>() {
            @Override
            public void onChanged(IMap.Position position) {

                if (position == null || fragmentMainBinding.bmapView == null) return;
                RunningFeeOrder order = Factory.getFactory().getOrderManager(getActivity()).getCurrentOrder();

                if (order != null) {
                    if (order.status < 3) {
                        LogUtils.d("MainFragment", "loadDriverRoute");
                        updateDriverToCustomerRoute(order.lastPosition, order.customerPosition);
                    }
                }

                // testPosint counts fixes for the text label and is incremented after being read,
                // so the first fix shows "[ 0 ]" and leaves it at 1, and only that fix moves the
                // map. Because the field is not reset, a view made again later does not move the
                // map again.
                fragmentMainBinding.postion.setText("[ " + testPosint++ + " ]"
                        + position.longitude + "," + position.latitude);

                // The accuracy circle uses the position's radius.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(position.radius)
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(position.direction).latitude(position.latitude)
                        .longitude(position.longitude).build();
                fragmentMainBinding.bmapView.getMap().setMyLocationData(locData);
                if (testPosint == 1) {
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.
                            newLatLng(new LatLng(position.latitude, position.longitude));
                    fragmentMainBinding.bmapView.getMap().animateMapStatus(mapStatusUpdate);

                }

                // The configuration is applied again on each fix: normal mode, direction shown,
                // the default icon (null), and ARGB colours for the accuracy circle's fill and
                // stroke.
                MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.
                        LocationMode.NORMAL, true, null, 0xAAFFFF88, 0xAA00FF00);
                fragmentMainBinding.bmapView.getMap().setMyLocationConfiguration(config);
            }
        });

        // Without a stored driver, init is skipped, so the name, the unregister button and the
        // one-time join stay unset.
        User user = userVm.getLocalDriver();
        if (user != null) {
            init(user);
        }

        /*进入汽车班组聊天室*/
        fragmentMainBinding.driverGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new ShowGroupChatEvent("2"));
            }
        });

        /*进入客服组聊天室*/
        fragmentMainBinding.kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new ShowGroupChatEvent("1"));
            }
        });

        fragmentMainBinding.chinaPhone.setOnClickListener((view) -> {

            RunningFeeOrder order = Factory.getFactory().getOrderManager(getContext()).getCurrentOrder();

            // The owner phone is read from the first detection only after hasOwnerPhone passes;
            // ACTION_DIAL opens the dialer with the number filled in and places no call.
            if (order != null && order.hasOwnerPhone()) {

                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                phoneIntent.setData(Uri.parse("tel:" + order.command.detections[0].ownerphone));
                getContext().startActivity(phoneIntent);
            }
        });

        fragmentMainBinding.laosPhone.setOnClickListener((view) -> {

            RunningFeeOrder order = Factory.getFactory().getOrderManager(getContext()).getCurrentOrder();

            if (order != null && order.hasLaosPhone()) {

                // ACTION_CALL places the call directly, which Android allows only with the
                // CALL_PHONE permission.
                Intent phoneIntent = new Intent(Intent.ACTION_CALL);
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                phoneIntent.setData(Uri.parse("tel:" + order.command.detections[0].owner_laos_phone));
                getContext().startActivity(phoneIntent);
            }
        });

        fragmentMainBinding.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new ShowChatEvent());
            }
        });


        // A horizontal list with 5 pixels of spacing on the left and right of each item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        fragmentMainBinding.list.setLayoutManager(layoutManager);

        fragmentMainBinding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                outRect.set(5, 0, 5, 0);
            }
        });


        adapter = new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                // The root of R.layout.text is cast to TextView. onClick only posts
                // ProcessPendingEvent when the view's id is R.id.order_name, and the same id is
                // used as the tag key that holds the bound Order.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.text, null);

                textView.setOnClickListener(MainFragment.this::onClick);
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Order o = orders.get(position);
                holder.itemView.setTag(R.id.order_name, o);
                ((TextView) holder.itemView).setText((o.ownername));
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        };
        fragmentMainBinding.list.setAdapter(adapter);
        // Once registered, the observer is also called directly if the LiveData already has a
        // value, so the list is filled at once; if LiveData then delivers the same array again,
        // the observer clears the list first, so nothing is duplicated.
        LiveData<Order[]> liveData = Factory.getFactory().getOrderVm(getContext()).getUnStartPendingOrders();
        liveData.observe(getViewLifecycleOwner(), observer);

        if (observer != null && liveData.getValue() != null) {
            observer.onChanged(liveData.getValue());
        }

        return fragmentMainBinding.getRoot();
    }

    /**
     * Clears the list and refills it from the new array in order, calling notifyDataSetChanged
     * both after the clear and after the refill.
     */
    Observer<Order[]> observer = new Observer<Order[]>() {
        @Override
        public void onChanged(Order[] orders1) {

            orders.clear();
            adapter.notifyDataSetChanged();
            for (Order o : orders1) {
                orders.add(o);

            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Count of location fixes shown in the debug label; it is never reset, so only the very first
     * fix of the fragment moves the map.
     */
    int testPosint = 0;

    @Override
    public void onResume() {
        super.onResume();
        // The map view is resumed with the fragment; the position returned by getLocation is not
        // used here.
        fragmentMainBinding.bmapView.onResume();
        iMap.resume(getActivity());

        iMap.getLocation();

    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentMainBinding.bmapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Runs after onDestroyView, so it acts on the last view's binding, which the field still
        // holds: location is stopped and the my-location layer turned off before the map view is
        // destroyed.
        iMap.stopLocation();
        fragmentMainBinding.bmapView.getMap().setMyLocationEnabled(false);
        fragmentMainBinding.bmapView.onDestroy();
        super.onDestroy();
    }

    static long clickCount = 0;

    @Override
    public void onClick(View v) {

        LogUtils.d("MainFragment", "v.id=" + v.getId());

        switch (v.getId()) {
            case R.id.bmapView:
            case R.id.setting_img:
            case R.id.option_layout: {
                hiddenOrShowOptionLayout();
                break;
            }

            case R.id.order_name: {

                Order order = (Order) v.getTag(R.id.order_name);
                if (order != null) {
                    RxBus.getDefault().post(new ProcessPendingEvent(order));
                }
                hiddenOrShowOptionLayout();
                break;
            }
            case R.id.language: {

                showLanguageSelect();
                hiddenOrShowOptionLayout();
                break;
            }

            case R.id.share: {

                break;
            }

            case R.id.create_order_icon:
            case R.id.create_order_txt: {

                // A new order with type 1 and status 1 is stamped with the current user's uid and
                // the time. When createOrder reports true, a CreateOrderEvent is posted, and the
                // subscriber in onCreate turns it into a RunningFeeOrder and sends it to the
                // server.
                Order order = new Order();
                order.order_type = 1;
                order.from = Factory.getFactory().getUserVm(getContext()).getUid();
                order.status = 1;
                order.time = System.currentTimeMillis();

                Factory.getFactory().getOrderVm(getContext()).createOrder(order)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    RxBus.getDefault().post(new CreateOrderEvent(order));
                                }
                            }
                        });
                hiddenOrShowOptionLayout();
                break;
            }
            default: {
                // Other views post an OptionClickEvent carrying the tapped view, but only when
                // isFastClicked returns false.
                if (!isFastClicked()) {
                    RxBus.getDefault().post(new OptionClickEvent(v));
                }
                hiddenOrShowOptionLayout();
                break;
            }
        }
    }

    private void showLanguageSelect() {

        new LanguageDialog(getContext()).show();
    }

    /**
     * A visible layout is hidden with GONE; a layout that is GONE or INVISIBLE becomes VISIBLE.
     */
    private void hiddenOrShowOptionLayout() {

        if (fragmentMainBinding.optionLayout.getVisibility() == View.VISIBLE) {
            fragmentMainBinding.optionLayout.setVisibility(View.GONE);
        } else {
            fragmentMainBinding.optionLayout.setVisibility(View.VISIBLE);
        }
    }
}
