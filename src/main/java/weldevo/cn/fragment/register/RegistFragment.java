/*
 * Edits the driver's profile. onCreate takes the local driver from IUserVm, or a blank User when
 * there is none, and onCreateView binds it and copies each field into its input box. The location
 * button writes the current map position into the user. btn_ok copies the form back into the same
 * object and hands it to IUserVm.save, whose LiveData result becomes a toast.
 */
package weldevo.cn.fragment.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.FragmentRegistBinding;

import weldevo.cn.factory.impl.Factory;
import weldevo.cn.fragment.BaseFragment;
import weldevo.cn.map.IMap;
import weldevo.cn.model.User;
import weldevo.cn.vm.IUserVm;

/**
 * The driver's profile: shows the local driver, and saves the edited form once the licence box
 * is ticked.
 */
public class RegistFragment extends BaseFragment implements View.OnClickListener {
    FragmentRegistBinding binding;
    IUserVm userVm;
    /**
     * The one object the form reads from and writes into; never null after onCreate.
     */
    User user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userVm = Factory.getFactory().getUserVm(getContext());
        user = userVm.getLocalDriver();
        if (user == null) {
            user = new User();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRegistBinding.inflate(inflater);
        binding.navigationBar.setTitle(getString(R.string.option_regist_msg));
        binding.setUser(user);
        binding.name.setText(user.name);
        // Numbers are shown through String.valueOf, so a 0 appears as "0" rather than as an empty
        // box.
        binding.age.setText(String.valueOf(user.age));
        binding.yourId.setText(user.usercode);
        binding.yourChinesePhone.setText(user.phone);
        binding.yourLaosPhone.setText(user.laos_phone);
        binding.yourDriverLicense.setText(user.driver_code);
        binding.yourCarId.setText(user.chepai);
        binding.yourCarType.setText(user.car_type);
        binding.yourDriveYears.setText(String.valueOf(user.car_age));
        binding.yourCarLicense.setText(user.car_code);
        binding.location.setText(user.address);
        binding.locationButton.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_button:
                // When no position is known, the null result leaves the user and the field
                // unchanged.
                IMap.Position position = Factory.getFactory().getmap(getContext()).getLocation();
                if (position != null) {
                    user.lat = position.latitude;
                    user.lon = position.longitude;
                    // The address is just the coordinates, e.g. latitude 17.5 and longitude 102.25
                    // give "17.5,102.25".
                    user.address = position.latitude + "," + position.longitude;
                    binding.location.setText(user.address);
                }
                break;
            case R.id.btn_ok:
                save();
                break;
        }
    }

    /**
     * Gives 0 for anything but a non-empty run of digits: "35" gives 35, while "3a" and "" give 0.
     * The length check is needed because isDigitsOnly is true for empty text. A digit string past
     * int range, like "9999999999", makes parseInt throw NumberFormatException.
     */
    private static int toInt(CharSequence text) {
        return TextUtils.isDigitsOnly(text) && text.length() > 0 ? Integer.parseInt(text.toString()) : 0;
    }

    private void save() {
        // Nothing is copied or saved until the licence box is ticked.
        if (!binding.servicesLicense.isChecked()) {
            Toast.makeText(getContext(), R.string.agree_license, Toast.LENGTH_LONG).show();
            return;
        }
        user.name = binding.name.getText().toString();
        user.age = toInt(binding.age.getText());
        user.usercode = binding.yourId.getText().toString();
        user.phone = binding.yourChinesePhone.getText().toString();
        user.laos_phone = binding.yourLaosPhone.getText().toString();
        user.driver_code = binding.yourDriverLicense.getText().toString();
        user.chepai = binding.yourCarId.getText().toString();
        user.car_type = binding.yourCarType.getText().toString();
        user.car_age = toInt(binding.yourDriveYears.getText());
        user.car_code = binding.yourCarLicense.getText().toString();
        // Any state but the male button checked, including no choice at all, stores 2.
        user.sex = binding.sex.getCheckedRadioButtonId() == R.id.male ? 1 : 2;
        // lat, lon and address are not read from the form; they keep what the location button or
        // the loaded driver set. Each save adds its own observer, tied to the view's lifecycle.
        userVm.save(user).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ok) {
                Toast.makeText(getContext(), ok ? R.string.regist_saved : R.string.services_error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
