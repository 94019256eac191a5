package weldevo.cn;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import cn.jalnotra.car.R;

import com.google.gson.Gson;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;

import websocket.bean.Command;
import websocket.bean.Message;
import websocket.bean.RunningFeeOrder;

import weldevo.cn.dialog.AlertDialog;
import weldevo.cn.event.CreatePendingOrderEvent;
import weldevo.cn.event.OptionClickEvent;
import weldevo.cn.event.ProcessPendingEvent;
import weldevo.cn.event.ShowChatEvent;
import weldevo.cn.event.ShowGroupChatEvent;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.fragment.ChatFragment;
import weldevo.cn.fragment.GroupChatFragment;
import weldevo.cn.fragment.MainFragment;
import weldevo.cn.fragment.order.OrderManager;
import weldevo.cn.fragment.order.ProcessPendingOrderFragment;
import weldevo.cn.message.ChatMessage;
import weldevo.cn.message.IGroupMessagePresenter;
import weldevo.cn.model.Order;
import weldevo.cn.popuwindow.SelfCreateOrderPopupWindow;
import weldevo.cn.utils.AlertUtils;
import weldevo.cn.utils.FeeInit;
import weldevo.cn.utils.FeeUtil;
import weldevo.cn.utils.LogUtils;
import weldevo.cn.utils.SharedPreferencesUtils;

public class MainActivity extends BaseActivity implements OrderManager.OrderAction, View.OnClickListener{
    FrameLayout fragmentContainerView;
    MainFragment mainFragment;
    Intent intent;
    Command command = null;
    MediaPlayer mMediaPlayer ;
    FragmentManager fragmentManager;
    public static ChatFragment chatFragment;
    public static GroupChatFragment groupChatFragment;
    SelfCreateOrderPopupWindow selfCreateOrderPopupWindow;
    FragmentContainerView processPendingOrderFramelayout;
    View orderPopuWindow;
    public static FragmentContainerView groupChatFragmentView;
    public static FragmentContainerView chatFragmentView;
    Bundle savedInstanceState;

    /**
     * Identifies the CALL_PHONE request when its result comes back in onRequestPermissionsResult.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mMediaPlayer = new MediaPlayer();
        this.savedInstanceState = savedInstanceState;
        fragmentContainerView = findViewById(R.id.fragment_second);
        chatFragmentView = findViewById(R.id.fragent_chat);
        groupChatFragmentView = findViewById(R.id.fragment_group_chat);


        fragmentManager = getSupportFragmentManager();
        mainFragment = (MainFragment) fragmentManager.findFragmentById(R.id.fragment_main);
        // A recreated activity gets its chat fragments back from the fragment manager; a new one
        // has none yet.
        chatFragment = (ChatFragment) fragmentManager.findFragmentById(R.id.fragent_chat);
        groupChatFragment = (GroupChatFragment) fragmentManager.findFragmentById(R.id.fragment_group_chat);
        processPendingOrderFramelayout = findViewById(R.id.pending_order_layout);
        //执行页面跳转--从 MainFragment 跳入 CommonActivity
       RxBus.getDefault()
                .toObservable(OptionClickEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<OptionClickEvent>() {
                    @Override
                    public void accept(OptionClickEvent o) throws Exception {
                        LogUtils.d("OptionClickEvent", " accept OptionClickEvent ");
                        //执行单击效应
                        mainOnClick(o.v);
                    }
                });
        // Registers this activity for OrderManager callbacks such as show, hidden, onFail and
        // showMessagerToolbar.
        Factory.getFactory().getOrderManager(this).addOrderAction(this);
        //更新未读消息数目
        Factory.getFactory().getMessagePresenter(this).getChatMessages().observe(this, new Observer<ArrayList<ChatMessage>>() {
            @Override
            public void onChanged(ArrayList<ChatMessage> chatMessages) {
            }
        });
        Factory.getFactory().getMessagePresenter(this).getUnReadCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer size) {
                    updateUnReadMessage(size);
            }
        });

        Factory.getFactory().getGroupMessagePresenter(this).getUnReadCount().observe(this, new Observer<IGroupMessagePresenter.UnreadMessage>() {
            @Override
            public void onChanged(IGroupMessagePresenter.UnreadMessage unreadMessage) {
                // Room "2" drives the driver group red point and room "1" the customer group one;
                // any other room id is ignored. getRoomId() must not return null here.
                if (unreadMessage.getRoomId().equals("2")) {
                    LogUtils.d("Message", "updateDriverGroupUnReadMessage with count=" + unreadMessage.getCounter());
                    mainFragment.showDriverGroupRedPoint(unreadMessage.getCounter());
                } else if (unreadMessage.getRoomId().equals("1")) {
                    LogUtils.d("Message", "updateCustomerGroupUnReadMessage with count=" + unreadMessage.getCounter());
                    mainFragment.showCustomerGroupRedPoint(unreadMessage.getCounter());
                }
            }
        });

  //显示聊天
        RxBus.getDefault().toObservable(ShowChatEvent.class)
                  .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ShowChatEvent>() {
                    @Override
                    public void accept(ShowChatEvent showChatEvent) throws Exception {
                      showChat();
                    }
                });

        RxBus.getDefault().toObservable(ShowGroupChatEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ShowGroupChatEvent>() {
                    @Override
                    public void accept(ShowGroupChatEvent showChatEvent) throws Exception {
                        showGroupChat(showChatEvent.getRoomId());
                    }
                });

        //候补订单处理
        RxBus.getDefault().toObservable(ProcessPendingEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ProcessPendingEvent>() {
                    @Override
                    public void accept(ProcessPendingEvent  o) throws Exception {
                        processPendingOrderFramelayout.setVisibility(View.VISIBLE);
                        ProcessPendingOrderFragment processPendingOrderFragment  = (ProcessPendingOrderFragment) getSupportFragmentManager().findFragmentById(R.id.pending_order_layout);
                        if(processPendingOrderFragment == null){
                            return;
                        }
                        // Each event installs a fresh Action on the same fragment before handing
                        // it the order.
                        processPendingOrderFragment.setAction(new ProcessPendingOrderFragment.Action() {
                            @Override
                            public void close() {
                                processPendingOrderFramelayout.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void delete( Order order) {
                                // The status update runs on the io scheduler.
                                // CreatePendingOrderEvent is posted only after the update returns,
                                // while the panel below is hidden at once without waiting for it.
                                Single.create(new SingleOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(SingleEmitter<String> singleEmitter) throws Exception {
                                            order.status = 1;
                                            Factory.getFactory().getDaoFactory(MainActivity.this).getOrderDao(MainActivity.this).update(order);
                                            singleEmitter.onSuccess("");
                                    }
                                }).subscribeOn(Schedulers.io()).subscribe(s-> RxBus.getDefault().post(new CreatePendingOrderEvent()));

                                processPendingOrderFramelayout.setVisibility(View.INVISIBLE);
                                mainFragment.showMessagerToolbar(false); //没有在处理订单
                            }

                            @Override
                            public void process(Order order) {
                                // delete() also hides the pending-order panel and turns the
                                // message toolbar off before the running order is built.
                                delete(order); //标记已经处理完

                                RunningFeeOrder runningFeeOrder = new RunningFeeOrder();
                                runningFeeOrder.status = 1;
                                runningFeeOrder.peoples = order.peoples;
                                runningFeeOrder.detectionId = order.detectionId;
                                runningFeeOrder.distance = 0;
                                // customer_openid is taken from the local driver's openid, not
                                // from the pending order.
                                runningFeeOrder.customer_openid = Factory.getFactory().getUserVm(MainActivity.this).getLocalDriver().openid;
                                Factory.getFactory().getBusiness(MainActivity.this).updateOrderStatus(runningFeeOrder).subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        // The returned id arrives wrapped in quotes and they are
                                        // stripped, e.g. "\"42\"" becomes "42". orderId is set on
                                        // the same object that resume() receives, but only when
                                        // this reply arrives, which can be after resume() has
                                        // already run.
                                        runningFeeOrder.orderId = s.replace("\"", "");
                                    }
                                }, Throwable::printStackTrace);
                                Factory.getFactory().getOrderManager(MainActivity.this).resume(runningFeeOrder);
                            }
                        });
                        processPendingOrderFragment.setOrder(o.order);
                    }

                });
        
        //获取老挝计费标准
      get_laos_price_init_from_SharedPreference();

    // The cached fee table is loaded first so FeeUtil.feeInit has a value at once; the network
    // reply, when it arrives, replaces it and rewrites the cache.
    get_laos_price_init();

    }

    /**
     * The result is kept in FeeUtil.feeInit and also saved as JSON under "feeinit", which
     * get_laos_price_init_from_SharedPreference reads on the next start. A failed request keeps
     * the cached table.
     */
    public void get_laos_price_init(){
        Factory.getFactory().getBusiness(this).get_laos_price_init("").subscribe(new Consumer<FeeInit>() {
            @Override
            public void accept(FeeInit feeInit) throws Exception {
                FeeUtil.feeInit = feeInit;
                Gson gson = new Gson();
                SharedPreferencesUtils.getInstance(getApplicationContext()).setStr("feeinit",gson.toJson(feeInit, FeeInit.class));
                LogUtils.e("feeinit",gson.toJson(feeInit, FeeInit.class));
            }
        }, Throwable::printStackTrace);
    }

    /**
     * A missing or empty value, unparsable JSON or a null parse result all leave FeeUtil.feeInit
     * unchanged.
     */
    public void get_laos_price_init_from_SharedPreference(){
        String jsonStr = SharedPreferencesUtils.getInstance(getApplicationContext()).getStr("feeinit");
        if (!TextUtils.isEmpty(jsonStr))
        {
            Gson gson = new Gson();
            try {
                FeeInit feeInit = gson.fromJson(jsonStr, FeeInit.class);
                if (feeInit != null)
                FeeUtil.feeInit = feeInit;
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * @param string_permission 请求的权限
     * @param request_code      请求码
     * @return 返回true表示已经获取权限
     */


    public boolean checkReadPermission(String string_permission, int request_code) {
        // Returns true only when the permission is already granted. Otherwise the system dialog is
        // requested and the answer arrives in onRequestPermissionsResult with request_code.
        boolean flag = false;
        //如果返回true表示已经获取了该权限。

        //如果返回false，则进行权限申请。 比如传入CALL_PHONE。系统会弹出对话框让用户选择“授权”、“拒绝”、“拒绝并不再提示”
        if (ContextCompat.checkSelfPermission(this, string_permission) == PackageManager.PERMISSION_GRANTED) {
            flag = true;
        } else {
            //申请权限，参数分别表示申请权限的Activity、希望申请的权限字符串、权限申请码
            ActivityCompat.requestPermissions(this, new String[]{string_permission}, request_code);
        }
        return flag;
    }

    //权限申请回调。如果权限未获得则提示用户，否则直接拨打。

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
     if (requestCode == REQUEST_CALL_PERMISSION) {
       // An empty result, as from an interrupted request, takes the else branch; call() checks the
       // permission again and asks once more if it is still missing.
       if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
         Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
       } else {
         call(callPhone);
       }
     }
     super.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }
     /**
      * The number of the last call(), which onRequestPermissionsResult dials after a grant.
      */
     String callPhone;

     public void call(String telPhone) {
         // Without the permission nothing is dialled here; onRequestPermissionsResult places the
         // call after a grant.
         callPhone = telPhone;
         if (checkReadPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
             Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(telPhone));
             startActivity(intent);
         }
     }
    private void processIntent(Intent intent, Command command) {
        LogUtils.e("notify", "processIntent");
            if(command != null)
            {
                try {
                    // Only a command whose cmd is "CMD" and whose subCmd is "LAOS_CALLCAR" reaches
                    // the order manager. A null command is ignored, and any exception from onOrder
                    // is printed and swallowed so the delayed task cannot crash the activity.
                    if((!"CMD".equals(command.cmd)) || !"LAOS_CALLCAR".equals(command.subCmd)) return;
                    Factory.getFactory().getOrderManager(this).onOrder(command);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.v("BaseActivity","onConfigurationChanged");
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intent = intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("notify", "onResume");

        intent = getIntent();
        //读取并清除保存的推送命令
        SharedPreferences sharedPreferences = getSharedPreferences("SP", Context.MODE_PRIVATE);
        String message = sharedPreferences.getString("command", null);
        LogUtils.e("notify", "read:" + message);
        // The saved command is cleared with commit() before it is handled, so each stored command
        // is processed at most once, even if the activity resumes again before the delayed task
        // runs.
        SharedPreferences.Editor spEditor = sharedPreferences.edit();
        spEditor.putString("command", null);
        spEditor.commit();
        if(message != null) {
        this.command = new Gson().fromJson(message, Message.class);
        }
        LogUtils.e("notify", command == null? " null " : command.toString());
        if ( command != null) {
            // Handling waits 2000 ms after resume. The task parses the captured message string
            // again rather than using the field, then clears both fields, so a later resume with
            // no saved message posts nothing.
            fragmentContainerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new Gson();
                    processIntent(intent, gson.fromJson(message, Message.class));
                    intent = null;
                    command = null;

                }
            }, 2000);
        }
    }

    private void updateUnReadMessage(int size) {
        LogUtils.d("Message", "updateUnReadMessage with count=" + size);
        mainFragment.showRedPoint(size);
    }



    /**
     * Replaces whatever the container shows with the order view, brings the container above its
     * siblings, and routes clicks on the fee and call-passenger areas to onClick when the view has
     * them. A null view still clears and shows the empty container.
     */
    @Override
    public void show(View view) {
        fragmentContainerView.removeAllViews();
        fragmentContainerView.setVisibility(View.VISIBLE);
        fragmentContainerView.bringToFront();
        if(view != null) {
            // A View can have only one parent; adding it while it is still attached elsewhere
            // throws IllegalStateException, so it is detached first.
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            fragmentContainerView.removeAllViews();
            fragmentContainerView.addView(view);
            orderPopuWindow = view;
            View feeedView = view.findViewById(R.id.feeed_layout);
            if(feeedView != null){
                feeedView.setOnClickListener(this);
            }
            View callHere = view.findViewById(R.id.call_passenger_layout);
            if(callHere != null){
                callHere.setOnClickListener(this);
            }
            view.setVisibility(View.VISIBLE);
            mainFragment.showMessagerToolbar(true);//正在处理订单
        }
    }

    private void showChat() {
        // The unread badge is cleared even when the chat then refuses to open.
        updateUnReadMessage(0);
                // Chat opens only for a current order with a non-empty customer_openid; otherwise
                // a toast is shown and nothing changes.
                if(Factory.getFactory().getOrderManager(MainActivity.this).getCurrentOrder() == null || TextUtils.isEmpty(Factory.getFactory().getOrderManager(MainActivity.this).getCurrentOrder().customer_openid)){
                    Toast.makeText(this, R.string.no_customer_info,Toast.LENGTH_LONG).show();
                    return ;
                }
        if(chatFragment == null) {
            // commitNow() adds the fragment before it returns, so it is found at once and a second
            // call finds it too. The static field keeps the reference, so later calls only change
            // the customer.
            getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.fragent_chat, ChatFragment.class, null).commitNow();
            chatFragment  = (ChatFragment)fragmentManager.findFragmentById(R.id.fragent_chat);
            chatFragment.setCustomer(Factory.getFactory().getOrderManager(MainActivity.this).getCurrentOrder().customer_openid);
        }else{
            chatFragment.setCustomer(Factory.getFactory().getOrderManager(MainActivity.this).getCurrentOrder().customer_openid);
        }
        chatFragmentView.setVisibility(View.VISIBLE);
        chatFragmentView.bringToFront();
    }

    private void showGroupChat(final String roomId) {

        // Same lazy creation as showChat, and later calls only switch the room.
        if(groupChatFragment == null) {
            getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.fragment_group_chat, GroupChatFragment.class, null).commitNow();
            groupChatFragment  = (GroupChatFragment)fragmentManager.findFragmentById(R.id.fragment_group_chat);
            groupChatFragment.setRoomId(roomId);
        }else{
            groupChatFragment.setRoomId(roomId);
        }
        groupChatFragmentView.setVisibility(View.VISIBLE);
        groupChatFragmentView.bringToFront();
    }

    @Override
    public void onClick(View v) {
                switch(v.getId()){
                    //算費
                    case R.id.feeed_layout:
                        break;
                    //呼叫乘客
                    case R.id.call_passenger_layout:
                        break;
                    default:break;
                }
    }

    @Override
    public void hidden() {
        if(orderPopuWindow != null) {
            // Hiding is posted to the view's queue so it runs on the UI thread, and the field is
            // checked again when the task runs.
            orderPopuWindow.post(new Runnable() {
                @Override
                public void run() {
                    if (orderPopuWindow != null)
                        orderPopuWindow.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onOrderCancel() {

    }

    @Override
    public void onFail(String msg) {
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessagerToolbar(boolean show) {
        // Posted with runOnUiThread so OrderManager callbacks from any thread can touch the
        // fragment's views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainFragment.showMessagerToolbar(show);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    public void goBack(View view) {
        fragmentContainerView.setVisibility(View.VISIBLE);
    }
    public void mainOnClick(View v ){
        // The icon and the text of each option send the same index to CommonActivity.INDEX,
        // together with the option's title.
        switch (v.getId()){
            //注冊車輛
            case R.id.regist_icon:
            case R.id.regist_txt:
                goActivity(1,getString(R.string.option_regist_msg));
                break;
            //创建订单
            case R.id.create_order_icon:
            case R.id.create_order_txt:
                goActivity(2,getString(R.string.option_create_order));
                break;
            //预约订单
            case R.id.timely_order_icon:
            case R.id.timely_order_txt:
                goActivity(3,getString(R.string.option_timely_order));
                break;
            //候补订单
            case R.id.pending_order_icon:
            case R.id.pending_order_txt:
                goActivity(4,getString(R.string.option_pending_order));
                break;
            //解除订单
            case R.id.lift_order_icon:
            case R.id.lift_order_txt:
                goActivity(5,getString(R.string.option_lift_order));
                break;
            //用户反馈
            case R.id.user_report_icon:
            case R.id.user_report_txt:
                goActivity(8,getString(R.string.user_report));
                break;

            case R.id.services_license_icon:
            case R.id.services_license_txt:
                goActivity(9,getString(R.string.services_license_txt));

                break;
        }
    }

    @Override
    public void onBackPressed(){
        // Back closes the private chat first, then the pending-order panel. Only when neither is
        // showing does it ask before quitting, and only the left button finishes the activity.
        if(MainActivity.chatFragmentView != null && MainActivity.chatFragmentView.getVisibility() == View.VISIBLE){
            MainActivity.chatFragmentView.setVisibility(View.INVISIBLE);
        }
        else if(processPendingOrderFramelayout !=null && processPendingOrderFramelayout.getVisibility() == View.VISIBLE){
            processPendingOrderFramelayout.setVisibility(View.INVISIBLE);
        }else{
            AlertUtils.showAlert(this,
                    getResources().getString(R.string.dialog_quit_information),
                    new AlertDialog.IAlertDialogListener() {
                        @Override
                        public void onRightClicked(View v) {
                        }

                        @Override
                        public void onLeftClicked(View v) {
                            finish();
                        }
                    });
        }
    }

    private void goActivity(int index, String title) {
        Intent intent = new Intent(this, CommonActivity.class);
        intent.putExtra(CommonActivity.INDEX,index);
        intent.putExtra(CommonActivity.TITLE,title);
        startActivity(intent);
    }

    private void playaudio(String f){
        // reset() returns the player to the idle state that setDataSource requires. prepare() is
        // synchronous and blocks until the player is ready.
        if(mMediaPlayer != null)
            mMediaPlayer.reset();
            AssetFileDescriptor assetFileDescriptor;
        try {
            assetFileDescriptor = getApplicationContext().getAssets().openFd(f);
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mMediaPlayer.start();
    }
}
