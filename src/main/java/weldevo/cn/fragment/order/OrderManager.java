/*
 * Declares the operations for managing a running fee order: incoming commands, customer position,
 * start, waiting, payment, end, cancel and local storage. Payment and the stored order are
 * returned as Single results. Nested listener types let callers react to order actions and to fee
 * value changes.
 */
package weldevo.cn.fragment.order;

import android.view.View;

import io.reactivex.Single;

import websocket.bean.Command;
import websocket.bean.Laos_Point;
import websocket.bean.RunningFeeOrder;

import weldevo.cn.map.IMap;

public interface OrderManager {
    void onCustomerPosition(Laos_Point point);
    void addOrderAction(OrderAction orderAction);
     void removeOrderAction(OrderAction orderAction);
    void onOrder(Command command);
    void acceptOrderRes(Command command);
    void startOrder(Command command);
    Single<Boolean> payOrder(int type);
    void endOrder();
    RunningFeeOrder getCurrentOrder();
    void clearLocalOrder();
    void deleteOrder();
    IMap.Position getCustomerCurrentPostion();
    void resume(RunningFeeOrder order);
    void startWaiting();
    void endWaiting();
    void feeOrder();
    Single<RunningFeeOrder> getLocalOrder();
    void cancelOrder(Command command);
    void addFeeValueObserver(OnFeeValueChange feeValueChange);
    /**
     * Callbacks registered through addOrderAction and removed through removeOrderAction.
     */
    interface OrderAction{
         void showMessagerToolbar(boolean show);
         void onOrderCancel();
         void onFail(String msg);
         void show(View container);
         void hidden();

    }
    interface OnFeeValueChange{
        void onFeeValueChange(RunningFeeOrder order);
    }

    boolean isWaiting();

}
