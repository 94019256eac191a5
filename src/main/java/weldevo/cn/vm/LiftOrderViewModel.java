/*
 * Bridges IBusiness's Flowables to LiveData for the lift-order screens. getLiftOrder fills one
 * shared LiveData, and create gives each call its own result. start and cancel send their request
 * without reporting back.
 */
package weldevo.cn.vm;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import weldevo.cn.business.IBusiness;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.Order;

/**
 * Lift orders of the current driver, read from and written to the server through IBusiness.
 */
public class LiftOrderViewModel implements ILiftOrderViewModel {
    Context context;
    IBusiness iBusiness;
    MutableLiveData<Order[]> liftOrders = new MutableLiveData<>();

    public LiftOrderViewModel(Context context) {
        // Keeps the application context rather than the caller's; the factory still receives the
        // context as it was passed.
        this.context = context.getApplicationContext();
        iBusiness = Factory.getFactory().getBusiness(context);
    }

    @Override
    public LiveData<Order[]> getLiftOrder() {
        // Each call starts a new fetch and returns the same LiveData, so observers see the
        // previous list until the new one arrives on the main thread.
        iBusiness.getLiftOrder().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Order[]>() {
                    @Override
                    public void accept(Order[] orders) throws Exception {
                        liftOrders.setValue(orders);
                    }
                });
        return liftOrders;
    }

    @Override
    public LiveData<Boolean> create(Order order) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        iBusiness.createLiftOrder(order).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // true for any non-empty reply and false for an empty one; the reply is not
                // otherwise checked.
                result.setValue(!TextUtils.isEmpty(s));
            }
        });
        return result;
    }

    @Override
    public void start(Order order) {
        // Subscribing is what sends the request; the reply is ignored.
        iBusiness.start(order).subscribe();
    }

    @Override
    public void cancel(Order order) {
        iBusiness.cancel(order).subscribe();
    }

    @Override
    public void Share(Order order) {
    }
}
