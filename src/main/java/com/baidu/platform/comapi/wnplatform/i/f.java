package com.baidu.platform.comapi.wnplatform.i;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapsdkplatform.comapi.map.MessageCenter;
import com.baidu.platform.comapi.walknavi.a_2;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.walknavi.d.j;

import java.util.LinkedList;
import java.util.List;

/** 注册导航消息，并将收到的消息分发给各监听器 **/
public class f extends a_2  {

    /**
     * Listeners for the message ids g handles itself. Package-visible because g reads it directly.
     * It stays null until the first a(a) call, and is null again after any removal or release().
     */
    List<a> a;
    /**
     * Listeners for message 4098, reached through a(Message). While this is null, 4098 messages
     * reach no listener.
     */
    private List<b> b_3;
    /**
     * The one handler registered for every id in ready(). release() leaves it null, so calling
     * ready() again would register null.
     */
    private Handler c = new g(this);
    private com.baidu.platform.comapi.wnplatform.k.b e_3 = new h(this);
    private com.baidu.platform.comapi.wnplatform.c.b f = new i(this);
    static int d = 0;

    // 供 g 调用私有的消息分发方法
    static void access$5100(f dispatcher, Message msg) {
        dispatcher.a(msg);
    }

    @Override
    public boolean ready() {

        // An id added here has no effect unless g.handleMessage has a case for it.
        MessageCenter.registMessage(65301, c);
        MessageCenter.registMessage(4098, c);
        MessageCenter.registMessage(4100, c);
        MessageCenter.registMessage(4101, c);
        MessageCenter.registMessage(4102, c);
        MessageCenter.registMessage(4105, c);
        MessageCenter.registMessage(4106, c);
        MessageCenter.registMessage(4107, c);
        MessageCenter.registMessage(4111, c);
        MessageCenter.registMessage(4110, c);
        MessageCenter.registMessage(4108, c);

        // Only modes 1 and 3 register f with a component. Mode 2 only calls d(2), and any other
        // value skips both.
        switch (com.baidu.platform.comapi.walknavi.g.b.b.a){
            case 1:
                b_2.a().S().a(f);
                b_2.a().G().d(1);
                break;
            case 2:
                b_2.a().G().d(2);
                break;
            case 3:
                b_2.a().V().a(f);
                b_2.a().G().d(3);
                break;
            default:
                break;
        }


        // e_3 is registered whatever the mode value is.
        b_2.a().R().a(e_3);

        return true;
    }

    @Override
    public void release() {
        MessageCenter.unregistMessage(65301, c);
        MessageCenter.unregistMessage(4098, c);
        MessageCenter.unregistMessage(4100, c);
        MessageCenter.unregistMessage(4101, c);
        MessageCenter.unregistMessage(4102, c);
        MessageCenter.unregistMessage(4105, c);
        MessageCenter.unregistMessage(4106, c);
        MessageCenter.unregistMessage(4107, c);
        MessageCenter.unregistMessage(4111, c);
        MessageCenter.unregistMessage(4110, c);
        MessageCenter.unregistMessage(4108, c);

        // The ids are unregistered above while c still holds the handler. The lists are dropped
        // rather than cleared, so a later add starts a new list.
        c = null;
        a = null;
        b_3 = null;
        // f must be passed before the next line nulls it.
        b_2.a().S().b(f);
        f = null;
    }

    // 添加监听器
    public void a(a listener) {
        // The list is created lazily and recreated after b(...) or release(). Duplicates are kept,
        // and each copy is notified.
        if (a == null) {
            a = new LinkedList<a>();
        }
        a.add(listener);
    }

    // 移除监听器后清空整个监听列表
    public void b(a listener) {
        // A null listener leaves the list untouched.
        if ((a != null) && (listener != null)) {
            a.remove(listener);
            a = null;
        }
    }

    /**
     * Same lazy rule as a(a). A null listener is stored but skipped on dispatch.
     */
    public void a(b guideListener) {
        if (b_3 == null) {
            b_3 = new LinkedList<b>();
        }
        b_3.add(guideListener);
    }

    /**
     * A null argument is ignored. Any other call drops the whole list, other listeners included.
     */
    public void b(b guideListener) {
        if ((b_3 != null) && (guideListener != null)) {
            b_3.remove(guideListener);
            b_3 = null;
        }
    }
    
    /**
     * Package-visible so g can call it on 4107. It does nothing while T() is null. A value of
     * exactly 0.2 takes the b() branch.
     */
    final void c() {
        if (b_2.a().T() != null) {
            if (b_2.a().T().r() > 0.2) {
                j.a().a();
            } else {
                j.a().b();
            }
        }
    }

    /**
     * Dispatch for 4098, chosen by msg.arg1. With no b listeners, the j calls of cases 2, 3 and 7
     * and the U() update of case 4 still run.
     */
    private void a(android.os.Message msg) {
        switch (msg.arg1) {
            case 2:
                if (b_3 != null) {
                    for (b guideListener : b_3) {
                        if (guideListener != null) {
                            guideListener.b(msg);
                        }
                    }
                }
                j.a().f();
                break;
            case 3:
                if (b_3 != null) {
                    for (b guideListener : b_3) {
                        if (guideListener != null) {
                            guideListener.c(msg);
                        }
                    }
                }
                j.a().g();
                break;
            case 4:
                // Route type 1 data goes to U() before any listener sees the message.
                Bundle data = a(1);
                b_2.a().U().a(data, 1);
                if (b_3 != null) {
                    for (b guideListener : b_3) {
                        if (guideListener != null) {
                            guideListener.d(msg);
                        }
                    }
                }
                break;
            case 5:
                if (b_3 != null) {
                    for (b guideListener : b_3) {
                        if (guideListener != null) {
                            guideListener.e(msg);
                        }
                    }
                }
                break;
            case 6:
                if (b_3 != null) {
                    for (b guideListener : b_3) {
                        if (guideListener != null) {
                            guideListener.f(msg);
                        }
                    }
                }
                break;
            case 7:
                // When d() is true, listeners are not notified.
                if (com.baidu.platform.comapi.walknavi.d.e.c().d()) {
                    j.a().e();
                } else {
                    if (b_3 != null) {
                        for (b guideListener : b_3) {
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

    private Bundle a(int routeType) {
        return b_2.a().G().b(routeType);
    }
}
