/*
 * Contract for lift orders: observe the order list, create an order with an observable success
 * flag, and start, cancel or share one.
 */
package weldevo.cn.vm;

import androidx.lifecycle.LiveData;

import weldevo.cn.model.Order;

public interface ILiftOrderViewModel {
    LiveData<Order[]> getLiftOrder();

    LiveData<Boolean>  create(Order order);

    void start(Order order);

    void cancel(Order order);

    /**
     * 分享行程
     */
    void Share(Order order);
}
