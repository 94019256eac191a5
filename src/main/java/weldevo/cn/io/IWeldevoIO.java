/*
 * Transport contract: queued string sends, joining, lifecycle calls, and listeners that are given
 * each incoming command when their filter returns true.
 */
package weldevo.cn.io;

import weldevo.cn.model.User;

public interface IWeldevoIO {

    void send(String str);

    void join(User u);

    void release();

    void stop();

    void start();

    void addReceiveListener(OnReceive receive);

    void removeListender(OnReceive recevive);


    interface OnReceive {
        void onReceive(websocket.bean.Command command);

        boolean filter(websocket.bean.Command command);

    }


}
