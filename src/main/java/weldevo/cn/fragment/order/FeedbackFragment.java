/*
 * Collects feedback text and sends it with the current user's id through the business layer's
 * laos_feedback call. A non-null reply while the fragment is attached clears the text, shows a
 * thank-you toast and closes the activity. Cancel closes the activity without sending anything.
 */
package weldevo.cn.fragment.order;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.FragmentFeedbackBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import weldevo.cn.factory.impl.Factory;
import weldevo.cn.fragment.BaseFragment;
import weldevo.cn.model.Feedback;
import weldevo.cn.vm.IOrderVm;
import weldevo.cn.vm.IUserVm;

public class FeedbackFragment extends BaseFragment implements View.OnClickListener {
    FragmentFeedbackBinding fragmentFeedbackBinding;
    IOrderVm orderVm;
    IUserVm userVm;
    Feedback feedback;
    /**
     * Bound to the looper of the thread that constructs the fragment, and used only to post the
     * closing step.
     */
    Handler handler = new Handler();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderVm = Factory.getFactory().getOrderVm(getContext());
        userVm = Factory.getFactory().getUserVm(getContext());
        // Created once per fragment instance and bound in onCreateView, so the layout and save()
        // share it.
        feedback = new Feedback();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentFeedbackBinding = FragmentFeedbackBinding.inflate(inflater);
        fragmentFeedbackBinding.navigationBar.setTitle(getString(R.string.user_report));
        fragmentFeedbackBinding.cancel.setOnClickListener(this);
        fragmentFeedbackBinding.ok.setOnClickListener(this);
        fragmentFeedbackBinding.setFeedback(feedback);
        return fragmentFeedbackBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                getActivity().finish();
                break;
            case R.id.ok:
                save();
                break;
        }
    }

    private void save() {
        // Each save refills the same Feedback object, so a second tap resends with the latest
        // text.
        feedback.openid = userVm.getUid();
        feedback.content = fragmentFeedbackBinding.content.getText().toString();
        // Only the result is moved to the main thread. Which thread does the request depends on
        // laos_feedback. A null reply or a failed request leaves the text and the screen as they
        // are, and a reply after the screen has gone is dropped.
        Factory.getFactory().getBusiness(getContext()).laos_feedback(feedback).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (s != null && isAdded()){
                    fragmentFeedbackBinding.content.getText().clear();
                    Toast.makeText(getContext(),"谢谢您的意见",Toast.LENGTH_SHORT).show();
                    // Closing is posted rather than called directly, so it runs after this
                    // callback and the toast call have returned.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    });

                }
            }
        }, Throwable::printStackTrace);


    }
}
