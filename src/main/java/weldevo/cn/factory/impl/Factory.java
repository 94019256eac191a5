/*
 * Implements IFactory as a lazily built singleton that maps each interface to one concrete class
 * and passes the caller's Context straight through. Most getters delegate to the target class's
 * own getInstance. getLiftOrderVm and getDaoFactory instead construct a new object on every call,
 * and getSetting goes through Setting.newInstance. Apart from its singleton reference, the factory
 * keeps no state of its own.
 */
package weldevo.cn.factory.impl;

import android.content.Context;

import weldevo.cn.business.IBusiness;
import weldevo.cn.business.ISetting;
import weldevo.cn.business.impl.Business;
import weldevo.cn.business.impl.Setting;
import weldevo.cn.data.dao.DaoFactory;
import weldevo.cn.data.dao.DaoFactoryImpl;
import weldevo.cn.factory.IFactory;
import weldevo.cn.fragment.order.OrderManager;
import weldevo.cn.fragment.order.OrderManagerImpl;
import weldevo.cn.io.IWebSocketViewModel;
import weldevo.cn.io.IWeldevoIO;
import weldevo.cn.io.impl.WebSocketIo;
import weldevo.cn.io.impl.WebSocketViewModel;
import weldevo.cn.map.BaiduMap;
import weldevo.cn.map.IMap;
import weldevo.cn.message.GroupMessagePresenter;
import weldevo.cn.message.IGroupMessagePresenter;
import weldevo.cn.message.IMessagePresenter;
import weldevo.cn.message.MessagePresenter;
import weldevo.cn.vm.ILiftOrderViewModel;
import weldevo.cn.vm.IOrderVm;
import weldevo.cn.vm.IUserVm;
import weldevo.cn.vm.LiftOrderViewModel;
import weldevo.cn.vm.OrderViewModel;
import weldevo.cn.vm.UserViewModel;

public class Factory implements IFactory {

    /**
     * volatile makes the fully constructed Factory visible to other threads once the reference is
     * published, which the unlocked first check in getFactory relies on.
     */
    private static volatile Factory factory = null;
    public static Factory getFactory() {
        // Double-checked locking: the outer test skips the lock after the first creation, and the
        // inner test stops two threads that both saw null from each building a Factory.
        if (factory == null) {
            synchronized (Factory.class) {
                if (factory == null) {
                    factory = new Factory();
                }
            }
        }
        return factory;
    }

    /**
     * Private, so outside code has to go through getFactory.
     */
    private Factory() {
    }

    @Override
    public IWebSocketViewModel getCommondVm(Context context) {
        return WebSocketViewModel.getInstance(context);
    }

    @Override
    public IWeldevoIO getio(Context context) {
        return WebSocketIo.getInstance(context);
    }

    @Override
    public IMap getmap(Context context) {
        return BaiduMap.getInstance(context);
    }

    @Override
    public IBusiness getBusiness(Context context) {
        return Business.getInstance(context);
    }

    @Override
    public ILiftOrderViewModel getLiftOrderVm(Context context) {
        // Builds a new LiftOrderViewModel on each call, so two calls give separate objects.
        return new LiftOrderViewModel(context);
    }

    @Override
    public IUserVm getUserVm(Context context) {
        return UserViewModel.getInstance(context);
    }

    /**
     * Not declared in IFactory, so it is reachable only through the concrete Factory type, not
     * through the IFactory that IAFactory returns.
     */
    public IOrderVm getOrderVm(Context context) {
        return OrderViewModel.getInstance(context);
    }

    @Override
    public DaoFactory getDaoFactory(Context context) {
        // A new DaoFactoryImpl is created per call.
        return new DaoFactoryImpl(context);
    }

    @Override
    public ISetting getSetting(Context context) {
        return Setting.newInstance(context);
    }

    @Override
    public OrderManager getOrderManager(Context context) {
        return OrderManagerImpl.getInstance(context);
    }

    @Override
    public IMessagePresenter getMessagePresenter(Context context) {
        return MessagePresenter.getInstance(context);
    }

    @Override
    public IGroupMessagePresenter getGroupMessagePresenter(Context context) {
        return GroupMessagePresenter.getInstance(context);
    }
}
