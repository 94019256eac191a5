/*
 * Declares the business-layer operations as RxJava Flowable streams. They cover resolving and
 * saving the signed-in user, listing, creating, starting and cancelling orders, feedback,
 * unregistering, payment notification, fee setup, group joining and position upload.
 */
package weldevo.cn.business;

import io.reactivex.Flowable;

import websocket.bean.RunningFeeOrder;

import weldevo.cn.model.Feedback;
import weldevo.cn.model.Order;
import weldevo.cn.model.User;
import weldevo.cn.utils.FeeInit;

public interface IBusiness {
    Flowable<String> getOpenid();

    Flowable<String> saveUser(User user);

    Flowable<User> login();

    Flowable<User> getUser();

    Flowable<String> auth();

    /**
     * Shared placeholder user that implementations can emit to mean "no user", so callers can test
     * for it with ==.
     */
    User NULL_USER=new User();

    Flowable<Order[]> getLiftOrder();

    Flowable<String> createLiftOrder(Order order);

    Flowable<String> laos_unregist(String openid);

    Flowable<String> laos_feedback(Feedback feedback);

    Flowable<String> cancel(Order order);

    Flowable<String> start(Order order);

    Flowable<String> laoCashNotify(int total_fee, String out_trade_no);

    void uploadPosion(double posion_x, double posion_y);

    Flowable<String> updateOrderStatus(RunningFeeOrder order);

    Flowable<FeeInit> get_laos_price_init(String openid);

    Flowable<User> login(String name, String password);

    Flowable<String> joinGroup(String groupId,String phone);
}
