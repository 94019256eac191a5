/*
 * Holds one Order reference, stored as given by the constructor, in a public mutable field.
 */
package weldevo.cn.event;

import weldevo.cn.model.Order;

public class CreateOrderEvent {

    public Order order;

    public CreateOrderEvent(Order order) {
        this.order = order;
    }
}
