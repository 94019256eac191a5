/*
 * Contract for order queries returned as observable arrays, order creation as a boolean stream,
 * and a held temporary order.
 */
package weldevo.cn.vm;

import androidx.lifecycle.LiveData;

import io.reactivex.Flowable;

import weldevo.cn.model.Order;

public interface IOrderVm {
    LiveData<Order[]> getOrders();

    LiveData<Order[]> getPendingOrders();

    LiveData<Order[]> getUnStartPendingOrders();

    Flowable<Boolean> createOrder(Order order);

    Order getTempOrder();
}
