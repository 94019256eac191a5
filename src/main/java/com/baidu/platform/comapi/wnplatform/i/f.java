/*
 * Registers one g handler for a fixed set of MessageCenter ids in ready() and unregisters them in
 * release(), so messages arrive only between those calls. g routes most ids by building a payload
 * and passing it to every non-null entry of listeners, the list kept by a(a) and b(a). Id 4098
 * comes back to a(Message), which chooses by msg.arg1 and notifies the separate guideListeners
 * list kept by a(b) and b(b). ready() also hands f and e to other navigation components, and
 * release() passes f to S().b before nulling the fields.
 */
package com.baidu.platform.comapi.wnplatform.i;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapsdkplatform.comapi.map.MessageCenter;
import com.baidu.platform.comapi.walknavi.d.j;

import java.util.LinkedList;
import java.util.List;

/** 注册导航消息，并将收到的消息分发给各监听器 **/
public class f extends com.baidu.platform.comapi.walknavi.a {

    /**
     * Package-visible because g iterates it directly for ids 4100, 4101, 4102, 4105, 4106, 4107
     * and 4108. It stays null until a(a) first adds, and while it is null g skips building those
     * payloads.
     */
    List<a> listeners;
    /**
     * Listeners for message 4098, reached through a(Message). While this is null, 4098 messages
     * reach no listener.
     */
    private List<b> guideListeners;
    /**
     * Receives every id registered in ready(); g keeps this f and calls back into a(Message) and
     * c().
     */
    private Handler handler = new g(this);
    private com.baidu.platform.comapi.wnplatform.k.b e = new h(this);
    /**
     * Passed to S().a when the switch value in ready() is 1, or to V().a when it is 3, and to
     * S().b in release(), which then sets it to null.
     */
    private com.baidu.platform.comapi.wnplatform.c.b f = new i(this);
    static int d = 0;

    @Override
    public boolean ready() {

        // Each id added here needs a matching unregistMessage in release() and a case in g;
        // without a case, g's default branch does nothing with it.
        MessageCenter.registMessage(65301, handler);
        MessageCenter.registMessage(4098, handler);
        MessageCenter.registMessage(4100, handler);
        MessageCenter.registMessage(4101, handler);
        MessageCenter.registMessage(4102, handler);
        MessageCenter.registMessage(4105, handler);
        MessageCenter.registMessage(4106, handler);
        MessageCenter.registMessage(4107, handler);
        MessageCenter.registMessage(4111, handler);
        MessageCenter.registMessage(4110, handler);
        MessageCenter.registMessage(4108, handler);

        // Only values 1, 2 and 3 reach G().d with that same value; 1 and 3 also hand f to S() or
        // V(), and any other value skips both.
        switch (com.baidu.platform.comapi.walknavi.g.b.b.a){
            case 1:
                com.baidu.platform.comapi.walknavi.b.a().S().a(f);
                com.baidu.platform.comapi.walknavi.b.a().G().d(1);
                break;
            case 2:
                com.baidu.platform.comapi.walknavi.b.a().G().d(2);
                break;
            case 3:
                com.baidu.platform.comapi.walknavi.b.a().V().a(f);
                com.baidu.platform.comapi.walknavi.b.a().G().d(3);
                break;
            default:
                break;
        }


        // e is registered whatever the mode value is.
        com.baidu.platform.comapi.walknavi.b.a().R().a(e);

        return true;
    }

    @Override
    public void release() {
        MessageCenter.unregistMessage(65301, handler);
        MessageCenter.unregistMessage(4098, handler);
        MessageCenter.unregistMessage(4100, handler);
        MessageCenter.unregistMessage(4101, handler);
        MessageCenter.unregistMessage(4102, handler);
        MessageCenter.unregistMessage(4105, handler);
        MessageCenter.unregistMessage(4106, handler);
        MessageCenter.unregistMessage(4107, handler);
        MessageCenter.unregistMessage(4111, handler);
        MessageCenter.unregistMessage(4110, handler);
        MessageCenter.unregistMessage(4108, handler);

        // The ids are unregistered above while handler still holds it. The lists are dropped
        // rather than cleared, so a later add starts a new list.
        handler = null;
        listeners = null;
        guideListeners = null;
        com.baidu.platform.comapi.walknavi.b.a().S().b(f);
        f = null;
    }

    // 添加监听器
    public void a(a listener) {
        // The list is created lazily, so adding after release() or b(a) starts a fresh one.
        // Duplicates are kept, so a listener added twice is notified twice.
        if (listeners == null) {
            listeners = new LinkedList<a>();
        }
        listeners.add(listener);
    }

    // 移除监听器后清空整个监听列表
    public void b(a listener) {
        // Nothing happens when either the list or the argument is null. remove takes out only the
        // first equal entry, but the whole list is discarded next anyway.
        if ((listeners != null) && (listener != null)) {
            listeners.remove(listener);
            listeners = null;
        }
    }

    public void a(b guideListener) {
        if (guideListeners == null) {
            guideListeners = new LinkedList<b>();
        }
        guideListeners.add(guideListener);
    }

    /**
     * Like b(a): after the remove the list is set to null, so every other b listener also stops
     * getting 4098 sub-events until it is added again.
     */
    public void b(b guideListener) {
        if ((guideListeners != null) && (guideListener != null)) {
            guideListeners.remove(guideListener);
            guideListeners = null;
        }
    }
    
    final void c() {
        if (com.baidu.platform.comapi.walknavi.b.a().T() != null) {
            // Above 0.2 calls j.a().a(), otherwise j.a().b(); for example 0.25 picks a(), while
            // exactly 0.2 picks b(). Nothing runs when T() is null.
            if (com.baidu.platform.comapi.walknavi.b.a().T().r() > 0.2) {
                j.a().a();
            } else {
                j.a().b();
            }
        }
    }

    /**
     * Dispatch for 4098, chosen by msg.arg1. With no b listeners, the j calls of cases 2, 3 and 7
     * and the U() update of case 4 still run. Package-visible so g can call it on 4098.
     */
    void a(Message msg) {
        switch (msg.arg1) {
            case 2:
                if (guideListeners != null) {
                    for (b guideListener : guideListeners) {
                        if (guideListener != null) {
                            guideListener.b(msg);
                        }
                    }
                }
                j.a().f();
                break;
            case 3:
                if (guideListeners != null) {
                    for (b guideListener : guideListeners) {
                        if (guideListener != null) {
                            guideListener.c(msg);
                        }
                    }
                }
                j.a().g();
                break;
            case 4:
                // a(int) fetches G().b(1); U().a(data, 1) returns before any listener is told.
                Bundle data = a(1);
                com.baidu.platform.comapi.walknavi.b.a().U().a(data, 1);
                if (guideListeners != null) {
                    for (b guideListener : guideListeners) {
                        if (guideListener != null) {
                            guideListener.d(msg);
                        }
                    }
                }
                break;
            case 5:
                if (guideListeners != null) {
                    for (b guideListener : guideListeners) {
                        if (guideListener != null) {
                            guideListener.e(msg);
                        }
                    }
                }
                break;
            case 6:
                if (guideListeners != null) {
                    for (b guideListener : guideListeners) {
                        if (guideListener != null) {
                            guideListener.f(msg);
                        }
                    }
                }
                break;
            case 7:
                // When this is true only j.a().e() runs and no listener hears the message;
                // otherwise only the listeners run.
                if (com.baidu.platform.comapi.walknavi.d.e.c().d()) {
                    j.a().e();
                } else {
                    if (guideListeners != null) {
                        for (b guideListener : guideListeners) {
                            if (guideListener != null) {
                                guideListener.g(msg);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wrapper over G().b; its only caller passes 1.
     */
    private Bundle a(int routeType) {
        return com.baidu.platform.comapi.walknavi.b.a().G().b(routeType);
    }
}
