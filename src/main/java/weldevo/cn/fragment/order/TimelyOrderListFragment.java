/*
 * Lists the current user's locally stored orders. onCreateView starts a one-shot read from the
 * order DAO on the io scheduler. When the read returns a non-empty array, the fragment stores it
 * in orders, swaps the empty text for the list and attaches the adapter. The adapter reads the
 * orders field directly, and MyHolder turns each order into a row showing route, time, price,
 * distance, status and type.
 */
package weldevo.cn.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.FragmentTimelyOrderBinding;
import cn.jalnotra.car.databinding.ItemOrderBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import weldevo.cn.data.dao.OrderDao;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.fragment.BaseFragment;
import weldevo.cn.model.Order;
import weldevo.cn.utils.StringUtil;

public class TimelyOrderListFragment extends BaseFragment{
    FragmentTimelyOrderBinding timelyOrderBinding;
    RecyclerView.Adapter adapter;
    OrderDao orderDao;
    /**
     * Null until the read delivers, and the adapter treats null as zero rows.
     */
    Order[] orders;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getIntent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        timelyOrderBinding = FragmentTimelyOrderBinding.inflate(inflater);
        timelyOrderBinding.navigationBar.setTitle(getString(R.string.option_timely_order));
        orderDao = Factory.getFactory().getDaoFactory(getContext()).getOrderDao(getContext());
        // The read runs on the io scheduler and emits at most once. An empty or null result only
        // completes, and a failed read is only printed, so the empty text stays visible. A result
        // after this screen is destroyed is dropped.
        Observable.create(new ObservableOnSubscribe<Order[]>() {
            @Override
            public void subscribe(ObservableEmitter<Order[]> emitter) throws Exception {
                // The read is filtered by the uid of the current user.
                Order[] all = orderDao.getAll(Factory.getFactory().getUserVm(getContext()).getUid());
                if (all != null && all.length > 0){
                    emitter.onNext(all);
                }
                else {
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<Order[]>bindUntilEvent(Lifecycle.State.DESTROYED)).subscribe(new Consumer<Order[]>() {
            @Override
            public void accept(Order[] orders) throws Exception {
                timelyOrderBinding.orderList.setVisibility(View.VISIBLE);
                timelyOrderBinding.emptyText.setVisibility(View.GONE);
                TimelyOrderListFragment.this.orders  = orders;
                // observeOn posts this to the main looper, so it runs after onCreateView has
                // returned and the adapter below has been assigned.
                timelyOrderBinding.orderList.setAdapter(adapter);
            }
        }, Throwable::printStackTrace);
        adapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemOrderBinding binding = ItemOrderBinding.inflate(LayoutInflater.from(getContext()));
                return new MyHolder(binding);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // A position past the end of the array leaves its row unbound.
                if (orders == null || orders.length <= position)
                    return;
                ((MyHolder) holder).bind(orders[position]);
            }

            @Override
            public int getItemCount() {
                return orders == null ? 0 : orders.length;
            }
        };
        timelyOrderBinding.orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        return timelyOrderBinding.getRoot();
    }
    /**
     * Declared as an inner class so bind can reach the fragment's getContext() for strings and
     * colours.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        ItemOrderBinding itemOrderBinding;

        public MyHolder(ItemOrderBinding itemOrderBinding) {
            super(itemOrderBinding.getRoot());
            this.itemOrderBinding = itemOrderBinding;
        }

        public void bind(Order order) {
            // The row reads pickup ~ dropoff, with the unknown string in place of either address
            // when it is empty or null.
            itemOrderBinding.adress.setText((TextUtils.isEmpty(order.upcar_address)?getContext().getString(R.string.unknown):order.upcar_address)
                    +" ~ "+ (TextUtils.isEmpty(order.downcar_address)?getContext().getString(R.string.unknown):order.downcar_address));
            itemOrderBinding.orderTime.setText(StringUtil.getTimeString(order.time));
            // Price gets a ¥ prefix and distance an m suffix, so a distance of 1200 shows as
            // "1200m".
            itemOrderBinding.orderPrice.setText("¥"+order.price);
            itemOrderBinding.orderDistance.setText(order.distance+"m");
            // Statuses 0 and 1 both show accepted in blue, 2 shows started, 3 ending and 4 payed.
            // Any other value leaves the status text and colour as they already were on this view.
            if (order.status == 0){
                itemOrderBinding.orderStatus.setTextColor(getContext().getColor(R.color.wsdk_color_common_blue));
                itemOrderBinding.orderStatus.setText(R.string.accepted_order);
            } else if (order.status == 1){
                itemOrderBinding.orderStatus.setTextColor(getContext().getColor(R.color.wsdk_color_common_blue));
                itemOrderBinding.orderStatus.setText(R.string.accepted_order);

            } else if (order.status == 2){
                itemOrderBinding.orderStatus.setTextColor(getContext().getColor(R.color.motor_yellow_plate_text_color));
                itemOrderBinding.orderStatus.setText(R.string.started_order);
            } else if (order.status == 3){
                itemOrderBinding.orderStatus.setTextColor(getContext().getColor(R.color.btn_red_pressed));
                itemOrderBinding.orderStatus.setText(R.string.ending_order);
            }
            else if (order.status == 4){
                itemOrderBinding.orderStatus.setTextColor(getContext().getColor(R.color.btn_green_noraml));
                itemOrderBinding.orderStatus.setText(R.string.payed);
            }
            // Type 2, which CreateOrderFragment sets for pending orders, shows pending, and every
            // other type shows timely.
            itemOrderBinding.orderType.setText(order.order_type == 2 ? R.string.pending:R.string.timely);
        }
    }
}
