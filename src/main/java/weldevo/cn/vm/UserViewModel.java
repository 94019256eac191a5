/*
 * A single shared user view model that keeps the current user in one LiveData, driver. Login, user
 * fetch and successful saves all update driver. getLocalDriver and getUid read its latest value
 * synchronously. Every business result is observed on the main thread before any LiveData is set.
 * Login failures store IBusiness.NULL_USER, while a failed user fetch is only logged.
 */
package weldevo.cn.vm;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import weldevo.cn.business.IBusiness;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.io.IWeldevoIO;
import weldevo.cn.model.User;
import weldevo.cn.utils.LogUtils;

public class UserViewModel implements IUserVm {
    public static final String TAG = "UserViewModel";

    private volatile static UserViewModel userViewModel;

    Context context;

    /**
     * One LiveData is shared by login(), getDriver and save, and set by each login too. Whichever
     * result arrives last wins.
     */
    MutableLiveData<User> driver = new MutableLiveData<User>();
    /**
     * One holder serves every save call, so an observer from an earlier call also receives later
     * save results.
     */
    MutableLiveData<Boolean> saveRs = new MutableLiveData<Boolean>();
    IWeldevoIO iWeldevoIO;
    IBusiness iBusiness;

    /**
     * Only the application context is kept. The factories receive the caller's context exactly as
     * passed.
     */
    private UserViewModel(Context context) {
        this.context = context.getApplicationContext();
        iBusiness = Factory.getFactory().getBusiness(context);
        iWeldevoIO = Factory.getFactory().getio(context);
    }

    /**
     * Double-checked locking on a volatile field creates one instance, built with the first
     * caller's context.
     */
    public static UserViewModel getInstance(Context context) {
        if (userViewModel == null) {
            synchronized (UserViewModel.class) {
                if (userViewModel == null) {
                    userViewModel = new UserViewModel(context);
                }
            }
        }
        return userViewModel;
    }

    @Override
    public User getLocalDriver() {
        // This returns whatever driver last held, without a request. It is null until some value
        // has been posted.
        return driver.getValue();
    }

    @Override
    public LiveData save(final User user) {
        // No subscribeOn is applied, so the request runs on whatever thread saveUser's stream
        // chooses. Only the results are moved to the main thread for setValue.
        iBusiness.saveUser(user).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Only the replies "1" or "2" count as success. Any other reply, or a failed
                // request, posts false and leaves driver unchanged.
                if ("1".equals(s) || "2".equals(s)) {
                    saveRs.setValue(true);
                    driver.setValue(user);
                } else {
                    saveRs.setValue(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                saveRs.setValue(false);
            }
        });
        return saveRs;
    }

    @Override
    public String getUid() {
        final User value = driver.getValue();
        // If no user has been set yet, the result is "", otherwise it is that user's openid.
        return value == null ? "" : value.openid;
    }


    /**
     * 使用用户名和密码登录
     */
    @Override
    public LiveData<User> login(String username, String password) {
        // A fresh holder per call lets the caller observe only this attempt, while driver is
        // updated as well for other observers.
        final MutableLiveData<User> result = new MutableLiveData<User>();
        iBusiness.login(username, password).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<User>() {
            @Override
            public void onSubscribe(Subscription s) {

                // Requesting Long.MAX_VALUE takes every item without backpressure limits.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(User user) {
                driver.setValue(user);
                result.setValue(user);
                LogUtils.v(TAG, "user onNext = " + user.name);
            }

            @Override
            public void onError(Throwable t) {
                // On failure both holders get the NULL_USER sentinel, so observers receive a value
                // instead of waiting forever.
                driver.setValue(IBusiness.NULL_USER);
                result.setValue(IBusiness.NULL_USER);
            }

            @Override
            public void onComplete() {

            }
        });
        return result;

    }

    @Override
    public LiveData<User> login() {
        // Unlike the credential login, this returns the shared driver holder, so it also reflects
        // later getDriver or save updates.
        iBusiness.login().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<User>() {
            @Override
            public void onSubscribe(Subscription s) {

                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(User user) {
                driver.setValue(user);
                LogUtils.v(TAG, "user onNext = " + user.name);
            }

            @Override
            public void onError(Throwable t) {
                driver.setValue(IBusiness.NULL_USER);
            }

            @Override
            public void onComplete() {

            }
        });
        return driver;
    }

    @Override
    public LiveData<User> getDriver() {
        iBusiness.getUser().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<User>() {
            @Override
            public void onSubscribe(Subscription s) {

                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(User user) {
                // Each fetched user replaces the shared driver value that login and save also
                // write.
                driver.setValue(user);
                if (user != null) {
                    LogUtils.e("VM", user.name);
                }
            }

            @Override
            public void onError(Throwable t) {
                // An error is only logged, and driver keeps its previous value.
                LogUtils.e("VM", t.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
        return driver;
    }


}
