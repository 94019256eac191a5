/*
 * A single shared order view model that loads a user's orders from the DAO and creates orders
 * through the business layer. Each query method reads the current uid from the factory's user view
 * model, runs the DAO lookup on an IO thread, and posts the result on the main thread into one of
 * three held LiveData objects. The method returns that LiveData at once, so the result arrives
 * later. createOrder wraps the business call in a stream that turns the server reply into true or
 * false. On true, the id taken from the reply has already been written into the order.
 */
package weldevo.cn.vm;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DefaultSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import weldevo.cn.business.IBusiness;
import weldevo.cn.data.dao.OrderDao;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.Order;

public class OrderViewModel implements IOrderVm {
    Order order;
    private volatile static OrderViewModel orderViewModel;
    Context context;
    /**
     * Each query method always returns its own one of these three holders, so repeated calls hand
     * back the same LiveData and its observers receive every reload.
     */
    MutableLiveData<Order[]> orders = new MutableLiveData<Order[]>();
    MutableLiveData<Order[]> pendingorders = new MutableLiveData<Order[]>();
    MutableLiveData<Order[]> unStartPendingorders = new MutableLiveData<Order[]>();
    OrderDao orderDao;
    IBusiness iBusiness;

    /**
     * The instance keeps only the application context, because the singleton outlives any screen.
     * The factories below are given the caller's context exactly as passed.
     */
    private OrderViewModel(Context context) {
        this.context = context.getApplicationContext();
        iBusiness = Factory.getFactory().getBusiness(context);
        orderDao = Factory.getFactory().getDaoFactory(context).getOrderDao(context);
    }

    /**
     * Double-checked locking on a volatile field builds one instance. Only the first caller's
     * context is used, and later contexts are ignored.
     */
    public static OrderViewModel getInstance(Context context) {
        if (orderViewModel == null) {
            synchronized (OrderViewModel.class) {
                if (orderViewModel == null) {
                    orderViewModel = new OrderViewModel(context);
                }
            }
        }
        return orderViewModel;
    }

    @Override
    public LiveData<Order[]> getOrders() {
        Flowable.create(new FlowableOnSubscribe<Order[]>() {
            @Override
            public void subscribe(FlowableEmitter<Order[]> emitter) throws Exception {
                // The uid is read when the query runs on the IO thread, not when getOrders is
                // called, so it reflects whoever is the current user at that moment.
                String uid = Factory.getFactory().getUserVm(context).getUid();
                Order[] orders = orderDao.getAll(uid);
                // Exactly one array is emitted and the stream is never completed. Each call
                // therefore produces a single update.
                emitter.onNext(orders);
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Order[]>() {
                    @Override
                    public void accept(Order[] os) throws Exception {
                        // The value is set here, after observeOn switches to the main thread,
                        // because LiveData.setValue must be called on the main thread.
                        orders.setValue(os);
                    }
                });
        // This is returned before the lookup finishes. Until then it holds the previous result, or
        // null on the first call.
        return orders;
    }

    /**
     * 查找所有带等待的订单
     *
     * @return Order[]
     */
    @Override
    public LiveData<Order[]> getPendingOrders() {
        Flowable.create(new FlowableOnSubscribe<Order[]>() {
            @Override
            public void subscribe(FlowableEmitter<Order[]> emitter) throws Exception {
                String uid = Factory.getFactory().getUserVm(context).getUid();
                // The query is the same as getOrders, using the DAO's pending-order lookup and
                // feeding pendingorders instead.
                Order[] orders = orderDao.getPendingOrder(uid);
                emitter.onNext(orders);
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Order[]>() {
                    @Override
                    public void accept(Order[] os) throws Exception {
                        pendingorders.setValue(os);
                    }
                });
        return pendingorders;
    }

    /**
     * 查找所有未开始的订单
     *
     * @return Order[]
     */
    @Override
    public LiveData<Order[]> getUnStartPendingOrders() {
        Flowable.create(new FlowableOnSubscribe<Order[]>() {
            @Override
            public void subscribe(FlowableEmitter<Order[]> emitter) throws Exception {
                String uid = Factory.getFactory().getUserVm(context).getUid();
                // The query is the same again, using the unstarted pending-order lookup and
                // feeding unStartPendingorders.
                Order[] orders = orderDao.getUnStartPendingOrder(uid);
                emitter.onNext(orders);
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Order[]>() {
                    @Override
                    public void accept(Order[] os) throws Exception {
                        unStartPendingorders.setValue(os);
                    }
                });
        return unStartPendingorders;
    }

    /**
     * This returns the field named order. The parameter of createOrder shadows that field, so
     * createOrder does not change this value.
     */
    @Override
    public Order getTempOrder() {
        return order;
    }

    /**
     * 创建订单
     *
     * @param order 订单
     * @return Flowable<Boolean>
     */
    @Override
    public Flowable<Boolean> createOrder(final Order order) {

        // Nothing is sent until the caller subscribes. Each subscription triggers a new business
        // request, and the resulting flag is delivered on the main thread.
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final FlowableEmitter<Boolean> emitter) throws Exception {

                Factory.getFactory().getBusiness(context).createLiftOrder(order)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new DefaultSubscriber<String>() {
                            @Override
                            public void onNext(String s) {

                                // 拿出ID
                                try {
                                    // The reply is parsed as JSON. For example, {"id":"42"} sets
                                    // detectionId to 42 and emits true. {"id":"abc"} fails
                                    // parseInt, and a missing or empty id or non-JSON text emits
                                    // false.
                                    JSONObject jsonObject = new JSONObject(s);
                                    boolean hasId = jsonObject.has("id");
                                    if (hasId) {
                                        // The org.json getString method also turns a numeric value
                                        // into text, so {"id":42} succeeds the same way.
                                        String id = jsonObject.getString("id");
                                        if (!TextUtils.isEmpty(id)) {
                                            try {
                                                // This writes into the caller's Order object, so the
                                                // caller sees the new id after a true result.
                                                order.detectionId = Integer.parseInt(id);
                                                emitter.onNext(true);
                                                // The early return skips the false emission below,
                                                // which is reached on every failure path.
                                                return;
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                emitter.onNext(false);
                            }

                            @Override
                            public void onError(Throwable t) {
                                // A failed request becomes a false value instead of an error
                                // signal, so subscribers never see onError from this request.
                                emitter.onNext(false);
                            }

                            // The outer emitter is not completed here, so subscribers receive the
                            // flag but no completion.
                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
