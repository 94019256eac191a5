/*
 * Builds one Order from a form and submits it through the order view model. onCreate creates the
 * order with the current user as sender, and onCreateView binds it to the layout, so onCreate must
 * run first. The boarding-time picker writes the chosen time into the same order. On OK, save()
 * sets the passenger count and type. On success it either closes the screen and posts
 * CreateOrderEvent or, when isPending is set, first stores the order locally and then posts
 * CreatePendingOrderEvent. On failure it shows a retry toast.
 */
package weldevo.cn.fragment.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.FragmentCreateOrderBinding;

import com.bigkoo.pickerview.TimePickerView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;

import weldevo.cn.RxBus;
import weldevo.cn.data.dao.OrderDao;
import weldevo.cn.event.CreateOrderEvent;
import weldevo.cn.event.CreatePendingOrderEvent;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.fragment.BaseFragment;
import weldevo.cn.model.Order;
import weldevo.cn.utils.StringUtil;
import weldevo.cn.vm.IOrderVm;
import weldevo.cn.vm.IUserVm;

public class CreateOrderFragment extends BaseFragment implements View.OnClickListener {
    FragmentCreateOrderBinding fragmentCreateOrderBinding;
    IOrderVm orderVm;
    IUserVm userVm;
    /**
     * Shared by the layout binding, the time picker callback and save(), so what gets submitted is
     * the same object the form has been filling.
     */
    Order order;
    long arrive_time;
    String arrive_time_str;
    /**
     * True selects order_type 2 and the local-save path in save(), while false gives order_type 1.
     * CreatePendingOrderFragment sets it in its constructor, so it is already true when onCreate
     * runs.
     */
    protected boolean isPending= false;
    public boolean isFuture;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderVm = Factory.getFactory().getOrderVm(getContext());
        userVm = Factory.getFactory().getUserVm(getContext());
        order = new Order();
        order.from = userVm.getUid();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentCreateOrderBinding = FragmentCreateOrderBinding.inflate(inflater);
        fragmentCreateOrderBinding.navigationBar.setTitle(getString(R.string.option_pending_order));
        fragmentCreateOrderBinding.boardingTimeTxt.setOnClickListener(this);
        fragmentCreateOrderBinding.cancel.setOnClickListener(this);
        fragmentCreateOrderBinding.ok.setOnClickListener(this);
        fragmentCreateOrderBinding.setOrder(order);
        return fragmentCreateOrderBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.boarding_time_txt:
                showDatePicker();
                break;
            case R.id.cancel:
                getActivity().finish();
                break;
            case R.id.ok:
                save();
                break;
        }
    }

    private void save() {
        if (isPending)
            order.order_type = 2;
        try {
            // Empty or non-numeric text throws here. The exception is only printed, peoples keeps
            // its earlier value and the order is still submitted. For example "3" gives 3, while
            // "" leaves peoples unchanged.
            order.peoples = Integer.parseInt(fragmentCreateOrderBinding.passengerNum.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no view model nothing is sent and no message is shown.
        if (orderVm != null) {
            if (isPending)
                order.order_type = 2;
            else
                order.order_type = 1;
            orderVm.createOrder(order).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // A false result shows the retry toast and leaves the form open with its
                    // entered values.
                    if (aBoolean){
                        if (!isPending){
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                getActivity().finish();
                            }
                            // The event is posted after finish() is requested and carries the same
                            // order object that was submitted.
                            RxBus.getDefault().post(new CreateOrderEvent(order));
                        }else{
                            // Pending path: the submitted order is stamped with the current time
                            // and written to the local order store on the io scheduler. Only after
                            // that write does the main thread post the event and close the screen.
                            OrderDao orderDao = Factory.getFactory().getDaoFactory(getActivity()).getOrderDao(getActivity());
                            order.order_type = 2;
                            order.time = System.currentTimeMillis();
                            Single.create(new SingleOnSubscribe<Object>() {
                                @Override
                                public void subscribe(SingleEmitter<Object> emitter) throws Exception {
                                    orderDao.add(order);
                                    // The emitted value only signals that the write finished, and
                                    // the subscriber ignores it.
                                    emitter.onSuccess("");
                                }
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(o -> {
                                        RxBus.getDefault().post(new CreatePendingOrderEvent());
                                        if (getActivity() != null && !getActivity().isFinishing()) {
                                            getActivity().finish();
                                        }
                                    });

                        }

                    }

                    else
                        Toast.makeText(getContext(), "创建失败，请重试", Toast.LENGTH_LONG).show();
                }
            });

        }
    }


    /**
     * Built on first use and kept, so later taps reopen the same picker with its last selection.
     */
    TimePickerView pvTime;

    private void showDatePicker() {
        if (pvTime == null) {
            //时间选择器
            Calendar now = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so 0 and 11 mean January and December. The range
            // therefore runs from the first day of the start year to the last day of the end year,
            // with hour and minute taken from the current time.
            startDate.set(2020, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2040, 11, 31);


            pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String timeString = StringUtil.getTimeString(date.getTime());
                    if (order != null) {
                        // The order keeps the time as epoch milliseconds plus a URL-encoded copy
                        // of its display text, while the form shows the unencoded text.
                        order.arrive_time  =  date.getTime();
                        order.arrive_time_str = URLEncoder.encode(timeString);
                    }

                    fragmentCreateOrderBinding.boardingTime.setText(timeString);
                }
            })
                    /*年月日时分秒 的显示与否*/
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel(" 年", "月", "日", "时", "分", "")
                    .isCenterLabel(true)
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(30)
                    .setDate(now)
                    .setRangDate(startDate, endDate)
                    .setDecorView(null)
                    .build();
        }


        pvTime.show(fragmentCreateOrderBinding.boardingTimeTxt);
    }
}
