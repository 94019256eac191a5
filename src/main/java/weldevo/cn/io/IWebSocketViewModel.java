/*
 * Outgoing side of the socket for the app: connection setup, joining with a user, answering orders
 * and reporting the driver's position.
 */
package weldevo.cn.io;

import websocket.bean.RunningFeeOrder;

import weldevo.cn.model.User;

public interface IWebSocketViewModel {
    void init();
    void join(User u);
    void accepOrder(websocket.bean.Command current);
    void sendDriverPosition(User u, RunningFeeOrder runningFeeOrder);
    void canelOrder(websocket.bean.Command current);
}
