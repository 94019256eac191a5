/*
 * Base Fragment that adds a click-rate guard shared by all instances and a hook for tying RxJava
 * streams to a chosen lifecycle state. An instance initializer registers a lifecycle observer that
 * pushes each target state into a BehaviorSubject. bindUntilEvent wraps a filtered view of that
 * subject in a LifecycleTransformer.
 */
package weldevo.cn.fragment;

import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle3.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import javax.annotation.Nonnull;

import weldevo.cn.LifecycleTransformer;

public class BaseFragment extends Fragment {
    protected InputMethodManager mManager;
    MutableLiveData mutableLiveData;

    /**
     * BehaviorSubject replays the latest state to each new subscriber, so a filter that subscribes
     * after that state was reached still sees it while it is the most recent one.
     */
    private final BehaviorSubject<Lifecycle.State> lifecycleSubject = BehaviorSubject.create();

    {
        // Each lifecycle event hands the state it leads to to the streams bound by bindUntilEvent.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> lifecycleSubject.onNext(event.getTargetState()));
    }

    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * 防止快速点击
     */
    private static final int MIN_DELAY_TIME = 400;  // 两次点击间隔不能少于400ms
    /**
     * Static, so the 400 ms window is shared by every BaseFragment in the process: a click in one
     * fragment can make a click in another count as fast.
     */
    private static long lastClickTime;
    /**
     * Returns true within 400 ms of the last accepted click. For example, with a click accepted at
     * 1000, a call at 1300 returns true and keeps 1000, while a call at 1400 returns false and
     * records 1400. Rejected calls never move the window.
     */
    public boolean isFastClicked(){
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            lastClickTime = curClickTime;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Rejects a null state up front, then wraps the stream that emits once the fragment reaches
     * that state.
     */
    public <T> LifecycleTransformer<T> bindUntilEvent(@Nonnull Lifecycle.State event) {
        Preconditions.checkNotNull(event, "event == null");
        return new LifecycleTransformer<>(takeUtile(event));
    }

    private Observable<?> takeUtile(Lifecycle.State event) {
        // Emits when the fragment reaches the requested state.
        return lifecycleSubject
                .filter(new Predicate<Lifecycle.State>() {
                    @Override
                    public boolean test(Lifecycle.State state) throws Exception {
                        return state == event;
                    }
                });
    }
}
