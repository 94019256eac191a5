/*
 * Shows the service agreement. onCreateView sets the title, requests the text with type "1"
 * through ApiServicesImpl and puts the decoded reply into the binding's content.
 */
package weldevo.cn.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.FragmentLicenseBinding;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import weldevo.cn.fragment.BaseFragment;
import weldevo.cn.http.ApiServicesImpl;
import weldevo.cn.http.Http;

/**
 * Shows the service agreement, fetched from the server as WelComeActivity fetches it.
 */
public class LicenseFragment extends BaseFragment {
    FragmentLicenseBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLicenseBinding.inflate(inflater);
        binding.navigationBar.setTitle(getString(R.string.services_license_txt));
        // Http subscribes on the io scheduler; observeOn brings the reply back to the main thread,
        // where the binding may be changed. Each onCreateView sends a new request.
        new ApiServicesImpl(new Http())
                .laos_request_user_auth("1").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The body is a JSON string literal, as on the welcome screen.
                        binding.setContent(new Gson().fromJson(s, String.class));
                    }
                });
        return binding.getRoot();
    }
}
