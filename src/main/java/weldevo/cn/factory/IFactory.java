/*
 * Declares one accessor per application service (web-socket view model, IO, map, business,
 * lift-order and user view models, DAO factory, settings, order manager and two message
 * presenters), each taking an Android Context. The interface fixes no object lifetime. Factory
 * returns getInstance results for some accessors and builds fresh objects for others, so callers
 * should not assume either. Callers obtain it through IAFactory.getFactory().
 */
package weldevo.cn.factory;

import android.content.Context;

import weldevo.cn.business.IBusiness;
import weldevo.cn.business.ISetting;
import weldevo.cn.data.dao.DaoFactory;
import weldevo.cn.fragment.order.OrderManager;
import weldevo.cn.io.IWebSocketViewModel;
import weldevo.cn.io.IWeldevoIO;
import weldevo.cn.map.IMap;
import weldevo.cn.message.IGroupMessagePresenter;
import weldevo.cn.message.IMessagePresenter;
import weldevo.cn.vm.ILiftOrderViewModel;
import weldevo.cn.vm.IUserVm;

public interface IFactory {

    IWebSocketViewModel getCommondVm(Context context);

    IWeldevoIO getio(Context context);

    IMap getmap(Context context);

    IBusiness getBusiness(Context context);

    ILiftOrderViewModel getLiftOrderVm(Context context);

    IUserVm getUserVm(Context context);

    DaoFactory getDaoFactory(Context context);

    ISetting getSetting(Context context);

    OrderManager getOrderManager(Context context);

    IMessagePresenter getMessagePresenter(Context context);

    IGroupMessagePresenter getGroupMessagePresenter(Context context);
}
