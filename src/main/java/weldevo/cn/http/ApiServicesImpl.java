/*
 * Implements ApiServices by building a form string for each call and passing it, with a
 * Constant.PATH endpoint, to Http.post. Http.post returns a Flowable that sends the form when
 * subscribed. Only login URL-encodes its values. Elsewhere values go in as their plain string
 * form, so they must not contain '&', '=' or other reserved characters.
 */
package weldevo.cn.http;

import io.reactivex.Flowable;

import java.net.URLEncoder;
import java.util.Map;

import weldevo.cn.Constant;

public class ApiServicesImpl implements ApiServices {
    Http http;

    public ApiServicesImpl(Http http) {
        this.http = http;
    }

    @Override
    public Flowable<String> login(String account, String password) {
        // URLEncoder.encode turns, for example, a space into '+' and '&' into "%26", so the
        // account or password cannot split the form.
        return http.post(Constant.PATH.login, "account=" + URLEncoder.encode(account) + "&password=" + URLEncoder.encode(password));
    }

    @Override
    public Flowable<String> getUserInfo(String openid) {
        return http.post(Constant.PATH.GetUserInfo, "openid=" + openid);
    }

    @Override
    public Flowable<String> saveUserInfo(String param) {
        return http.post(Constant.PATH.saveUserInfo, param);
    }

    @Override
    public Flowable<String> laos_unregist(String openid) {
        return http.post(Constant.PATH.laos_unregist, "openid=" + openid);
    }

    @Override
    public Flowable<String> laos_feedback(String param) {
        return http.post(Constant.PATH.laos_feedback, param);
    }

    @Override
    public Flowable<String> uploadPosion(String openid, double lon, double lat) {
        // Doubles use Java's default string form, e.g. lon 102.6 and lat 17.97 give
        // "lon=102.6&lat=17.97".
        return http.post(Constant.PATH.UPDATE_POSITION, "openid=" + openid + "&lon=" + lon + "&lat=" + lat);
    }

    @Override
    public Flowable<String> getLiftOrder(String openid, String from) {
        return http.post(Constant.PATH.GET_LIFT_ORDER, "openid=" + openid + "&from=" + from);
    }

    @Override
    public Flowable<String> createOrder(String param) {
        return http.post(Constant.PATH.CREATE_ORDER, param);
    }

    @Override
    public Flowable<String> cancelLiftOrder(Integer id, String from) {
        // A null id is concatenated as the text "null", giving "id=null&from=...".
        return http.post(Constant.PATH.CANCEL_LIFT_ORDER, "id=" + id + "&from=" + from);
    }

    @Override
    public Flowable<String> startLiftOrder(Integer id, String from) {
        return http.post(Constant.PATH.START_LIFT_ORDER, "id=" + id + "&from=" + from);
    }

    @Override
    public Flowable<String> laoCashNotify(int total_fee, String out_trade_no) {
        // total_fee goes out as plain decimal digits, e.g. 1500 gives "total_fee=1500".
        return http.post(Constant.PATH.LAOCASHNOTIFY, "total_fee=" + total_fee + "&out_trade_no=" + out_trade_no);
    }

    /**
     * The values go on the wire as given; the caller encodes the ones that need it.
     */
    @Override
    public Flowable<String> updateOrderStatus(Map<String, String> params) {
        // Entries are joined in the map's iteration order, e.g. id=5 then status=2 give
        // "id=5&status=2". The first entry gets no leading '&', and an empty map posts an empty
        // body.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.append(form.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return http.post(Constant.PATH.UPDATE_ORDER_STATUS, form.toString());
    }

    @Override
    public Flowable<String> get_laos_price_init(String openid) {
        return http.post(Constant.PATH.get_laos_price_init, "openid=" + openid);
    }

    @Override
    public Flowable<String> joinGroup(String openid, String groupId) {
        // The form field is group_id, while the parameter is named groupId.
        return http.post(Constant.PATH.joinGroup, "openid=" + openid + "&group_id=" + groupId);
    }

    @Override
    public Flowable<String> laos_request_user_auth(String type) {
        return http.post(Constant.PATH.laos_request_user_auth, "type=" + type);
    }
}
