/*
 * Holds one Order reference given at construction, in a public mutable field.
 */
package weldevo.cn.event;

import weldevo.cn.model.Order;

public class ProcessPendingEvent {

    public Order order;

    public ProcessPendingEvent(Order order) {
        this.order = order;
    }
}
