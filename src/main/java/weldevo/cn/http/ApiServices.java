/*
 * Declares one call per server endpoint, implemented by ApiServicesImpl over Http.post. Arguments
 * are strings or numbers that become form fields, and the String param variants take a form the
 * caller has already built. Replies are not parsed here; callers decode the text.
 */
package weldevo.cn.http;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * The ride service's HTTP calls. Each Flowable posts its form when subscribed and emits the reply
 * body as text.
 */
public interface ApiServices {
    Flowable<String> login(String account, String password);

    Flowable<String> getUserInfo(String openid);

    Flowable<String> saveUserInfo(String param);

    Flowable<String> laos_unregist(String openid);

    Flowable<String> laos_feedback(String param);

    Flowable<String> uploadPosion(String openid, double lon, double lat);

    Flowable<String> getLiftOrder(String openid, String from);

    Flowable<String> createOrder(String param);

    Flowable<String> cancelLiftOrder(Integer id, String from);

    Flowable<String> startLiftOrder(Integer id, String from);

    Flowable<String> laoCashNotify(int total_fee, String out_trade_no);

    Flowable<String> updateOrderStatus(Map<String, String> params);

    Flowable<String> get_laos_price_init(String openid);

    Flowable<String> joinGroup(String openid, String groupId);

    Flowable<String> laos_request_user_auth(String type);
}
