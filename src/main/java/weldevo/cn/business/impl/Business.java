/*
 * Singleton implementation of IBusiness that combines remote calls through ApiServices with a
 * local UserDao. The user's identity starts in getOpenid, which reads the first stored user or
 * else the "openId" preference. It then passes into getUserByOpenId, which finds or creates a
 * local user and refreshes an existing one from the server. The openId field is shared state,
 * written when login or getUser emits and read by uploadPosion and updateOrderStatus, so those two
 * depend on an earlier login or getUser. Some methods subscribe on the io scheduler and deliver on
 * the Android main thread; the rest leave threading to the caller or to ApiServices.
 */
package weldevo.cn.business.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Publisher;

import websocket.bean.RunningFeeOrder;

import weldevo.cn.business.IBusiness;
import weldevo.cn.data.dao.UserDao;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.http.ApiServices;
import weldevo.cn.http.ApiServicesImpl;
import weldevo.cn.http.Http;
import weldevo.cn.model.Feedback;
import weldevo.cn.model.Order;
import weldevo.cn.model.User;
import weldevo.cn.utils.FeeInit;
import weldevo.cn.utils.LogUtils;
import weldevo.cn.utils.SharedPreferencesUtils;

public class Business implements IBusiness {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile Business business;
    Context context;
    UserDao userDao;
    /**
     * Shared empty array that getLiftOrder emits when the reply is empty, is not a JSON array, or
     * fails to parse, so subscribers get an empty list instead of an error.
     */
    Order[] NULL_ORDER = new Order[]{};
    ApiServices apiServices;
    /**
     * Openid of the current user, written inside stream operators on whatever thread runs them;
     * null until login or getUser has emitted a user.
     */
    String openId;

    private Business(Context context) {
        this.context = context;
        apiServices = new ApiServicesImpl(new Http());
        userDao = Factory.getFactory().getDaoFactory(context).getUserDao(context);
    }

    /**
     * Only the context given on the first call is used; later calls return the same instance
     * whatever context they pass.
     */
    public static Business getInstance(Context context) {
        if (null == business) {
            synchronized (Business.class) {
                if (null == business) {
                    business = new Business(context);
                }
            }
        }
        return business;
    }

    @Override
    public Flowable<String> auth() {
        return null;
    }

    @Override
    public Flowable<String> saveUser(User user) {
        // The local copy is updated inside map, so it changes only after the server has replied
        // without error; the reply string itself is passed on unchanged.
        return apiServices.saveUserInfo(user.getSaveParam()).
                map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        userDao.update(user);
                        return s;
                    }
                });
    }

    @Override
    public Flowable<User> login(String userName, String pass) {
        // A reply is treated as an openid only when it has at least 16 characters, checked before
        // the quotes are stripped. For example, a 16-character reply that includes two quotes is
        // stored as 14 characters and is then mapped to NULL_USER by getUserByOpenId. Shorter or
        // empty replies are not stored and pass through unchanged.
        return getUserByOpenId(apiServices.login(userName, pass).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                if (TextUtils.isEmpty(s) || s.length() < 16) {
                } else {
                    // the server returns the openid wrapped in quotes
                    s = s.replaceAll("\"", "");
                    // Storing the id here lets getOpenid find it later when the UserDao holds no
                    // user.
                    SharedPreferencesUtils.getInstance(context).setStr("openId", s);
                }
                return s;
            }
        }));
    }

    /**
     * Runs in two stages. The map stage rejects short ids, records openId, and takes the first
     * local match marked as not new, or else builds a new user. The flatMap stage passes the
     * sentinel through and inserts a new user locally without any server call. For an existing
     * user it asks the server, and the first element of the JSON array reply replaces and updates
     * the local record. An empty reply, an empty array or a parse failure falls back to the local
     * copy.
     */
    private Flowable<User> getUserByOpenId(Flowable<String> flowable) {
        LogUtils.d("MainFragment", "getUserByOpenId=" + flowable);
        return flowable.map(new Function<String, User>() {
            @Override
            public User apply(String s) throws Exception {
                // Same 16-character minimum as in login, so ids rejected there are also rejected
                // here.
                if (TextUtils.isEmpty(s) || s.length() < 16) {
                    return NULL_USER;
                }
                // Set before the user is resolved, so openId changes even if a later stage fails.
                openId = s;
                User[] users = userDao.getUserByOpenId(s);
                if (users != null && users.length > 0) {
                    users[0].isNew = false;
                    return users[0];
                } else {
                    return createNewUser(s);
                }
            }
        }).flatMap(new Function<User, Flowable<User>>() {
            @Override
            public Flowable<User> apply(final User user) throws Exception {
                // Identity comparison with the shared sentinel; a different User with empty fields
                // would not match.
                if (user == NULL_USER) {
                    return Flowable.just(NULL_USER);
                }
                if (user.isNew) {
                    // Only new users are inserted, and this branch returns without contacting the
                    // server.
                    userDao.add(user);
                    return Flowable.just(user);
                }
                return apiServices.getUserInfo(user.openid).flatMap(new Function<String, Publisher<User>>() {
                    @Override
                    public Publisher<User> apply(String s) throws Exception {
                        if (!TextUtils.isEmpty(s)) {
                            Gson gson = new Gson();
                            try {
                                User[] users = gson.fromJson(s, User[].class);
                                if (users != null && users.length > 0) {
                                    users[0].isNew = false;
                                    userDao.update(users[0]);
                                    return Flowable.just(users[0]);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        return Flowable.just(user);
                    }
                });
            }
        });
    }

    @Override
    public Flowable<String> laos_unregist(String openid) {
        // An empty reply is normalised to the empty string; any other reply is passed on as it is.
        return apiServices.laos_unregist(openid).flatMap(new Function<String, Publisher<String>>() {
            @Override
            public Publisher<String> apply(String s) throws Exception {
                if (!TextUtils.isEmpty(s)) {
                    return Flowable.just(s);
                }
                return Flowable.just("");
            }
        });
    }

    @Override
    public Flowable<String> laos_feedback(Feedback feedback) {
        // Subscribes on the io scheduler and delivers on the main thread, so subscribers can touch
        // views directly.
        return apiServices.laos_feedback(feedback.getParam()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Flowable<User> login() {
        // Performs no network login; it resolves the openid from local storage and fails with "no
        // user login" when none is found.
        return getUserByOpenId(getOpenid());
    }

    /**
     * Fills all four openid fields with the same value and sets isNew, which tells getUserByOpenId
     * to insert the user instead of fetching it from the server.
     */
    private User createNewUser(String openid) {
        LogUtils.d("Business", "createNewUser for " + openid);
        User user = new User();
        user.openid = openid;
        user.owner = openid;
        user.laos_openid = openid;
        user.gongzhonghao_openid = openid;
        user.driver = 2;
        user.isNew = true;
        return user;
    }

    @Override
    public void uploadPosion(double posion_x, double posion_y) {
        // Nothing is sent until login or getUser has set openId. The reply is only logged, and a
        // failed upload only printed.
        if (!TextUtils.isEmpty(openId)) {
            // The returned Disposable is discarded, so the upload cannot be cancelled from here.
            apiServices.uploadPosion(openId, posion_x, posion_y).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    LogUtils.d("Position", " uploadPosition=" + s);
                }
            }, Throwable::printStackTrace);
        }
    }

    @Override
    public Flowable<String> getOpenid() {
        // A stored user takes precedence, and the preference is read only when the UserDao is
        // empty. Emits at most one value, so the ERROR backpressure strategy is never reached. The
        // work runs on io so that database and preference reads stay off the main thread.
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                User[] users = userDao.getAll();
                if (users != null && users.length > 0) {
                    emitter.onNext(users[0].openid);
                } else {
                    String s = SharedPreferencesUtils.getInstance(context).getStr("openId");
                    if (TextUtils.isEmpty(s)) {
                        emitter.onError(new Throwable("no user login"));
                    } else {
                        emitter.onNext(s);
                    }
                }
            }
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<User> getUser() {
        // Asks the server for the user each time an openid is found. An empty reply or an empty
        // array gives NULL_USER and leaves openId unchanged. Unlike getUserByOpenId, a JSON parse
        // failure here is not caught and reaches the subscriber as an error.
        return getOpenid().flatMap(new Function<String, Publisher<User>>() {
            @Override
            public Publisher<User> apply(String openid) throws Exception {
                return apiServices.getUserInfo(openid).map(new Function<String, User>() {
                    @Override
                    public User apply(String s) throws Exception {
                        if (TextUtils.isEmpty(s)) {
                            return NULL_USER;
                        }
                        Gson gson = new Gson();
                        User[] users = gson.fromJson(s, User[].class);
                        if (users == null || users.length < 1) {
                            return NULL_USER;
                        }
                        userDao.update(users[0]);
                        openId = users[0].openid;
                        return users[0];
                    }
                });
            }
        });
    }

    @Override
    public Flowable<Order[]> getLiftOrder() {
        return getOpenid().flatMap(new Function<String, Flowable<String>>() {
            @Override
            public Flowable<String> apply(String s) throws Exception {
                // The same openid is passed for both parameters of the request.
                return apiServices.getLiftOrder(s, s);
            }
        }).flatMap(new Function<String, Flowable<Order[]>>() {
            @Override
            public Flowable<Order[]> apply(String s) throws Exception {
                // Replies that do not start with "[", such as plain error text, are turned into
                // the empty array without being parsed.
                if (TextUtils.isEmpty(s) || !s.startsWith("[")) {
                    return Flowable.just(NULL_ORDER);
                }
                Gson gson = new Gson();
                try {
                    Order[] orders = gson.fromJson(s, Order[].class);
                    return Flowable.just(orders);
                } catch (Exception ex) {
                    return Flowable.just(NULL_ORDER);
                }
            }
        });
    }

    @Override
    public Flowable<String> createLiftOrder(Order order) {
        // The request parameters come from order.getParam(); the result is delivered on the main
        // thread.
        return apiServices.createOrder(order.getParam()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<String> cancel(Order order) {
        // The order is identified to the server by its id and from fields; start uses the same
        // pair.
        return apiServices.cancelLiftOrder(order.id, order.from).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<String> start(Order order) {
        return apiServices.startLiftOrder(order.id, order.from).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<String> laoCashNotify(int total_fee, String out_trade_no) {
        return apiServices.laoCashNotify(total_fee, out_trade_no).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<String> updateOrderStatus(RunningFeeOrder order) {
        // A null order yields the empty string without a request. The non-null branch sets no
        // schedulers here, so its threading is whatever apiServices returns.
        if (order == null) {
            return Flowable.just("").observeOn(AndroidSchedulers.mainThread());
        } else {
            Map<String, String> map = new HashMap<>();
            // Status 4 is sent as "3", and every other status as its own number, for example 2 as
            // "2".
            map.put("status", order.status == 4 ? "3" : order.status + "");
            // Taken from the shared openId field, so the value is null if no login or getUser has
            // emitted yet.
            map.put("driver_openid", openId);
            // Status 2 selects the first fixed label and every other status the second; the label
            // is URL-encoded before it is sent.
            map.put("operate", URLEncoder.encode(order.status == 2 ? "开始行程" : "结束行程"));
            map.put("id", order.detectionId + "");
            map.put("customer_openid", order.customer_openid);
            map.put("out_trade_no", order.orderId);
            map.put("mydistance", order.distance + "");
            map.put("price", order.price + "");
            map.put("wait_time", order.waittime + "");
            return apiServices.updateOrderStatus(map);
        }
    }

    @Override
    public Flowable<FeeInit> get_laos_price_init(String openid) {
        // Emits the first element of the JSON array reply, or a default-constructed FeeInit when
        // the reply is empty, the array is empty or parsing fails.
        return apiServices.get_laos_price_init(openid).flatMap(new Function<String, Publisher<FeeInit>>() {
            @Override
            public Publisher<FeeInit> apply(String s) throws Exception {
                if (!TextUtils.isEmpty(s)) {
                    Gson gson = new Gson();
                    try {
                        FeeInit[] inits = gson.fromJson(s, FeeInit[].class);
                        if (inits != null && inits.length > 0) {
                            return Flowable.just(inits[0]);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return Flowable.just(new FeeInit());
            }
        });
    }


    @Override
    public Flowable<String> joinGroup(String groupId,String phone) {
        // Same normalisation as laos_unregist: an empty reply becomes the empty string.
        return apiServices.joinGroup(groupId,phone).flatMap(new Function<String, Publisher<String>>() {
            @Override
            public Publisher<String> apply(String s) throws Exception {
                if (!TextUtils.isEmpty(s)) {
                    return Flowable.just(s);
                }
                return Flowable.just("");
            }
        });
    }
}
