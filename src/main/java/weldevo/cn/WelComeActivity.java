/*
 * Shows the welcome screen and gets the user's agreement to the service terms. It then opens
 * MainActivity or LoginActivity, depending on whether the login result is a real user. onCreate
 * fetches the agreement text, and each onResume reads the stored agreement flag. With no flag
 * stored, tapping the license text opens a dialog whose accept button starts the login observation
 * and the permission request. With "1" stored, only the login observation runs. The counter
 * loginStat gates realNext: on first agreement, navigation waits for both the login result and the
 * delayed next(); once agreement is stored, it waits for the login result alone.
 */
package weldevo.cn;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.ActivityWelcomeBinding;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

import weldevo.cn.business.IBusiness;
import weldevo.cn.dialog.AlertAuthDialog;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.http.ApiServicesImpl;
import weldevo.cn.http.Http;
import weldevo.cn.login.LoginActivity;
import weldevo.cn.model.User;
import weldevo.cn.utils.AlertUtils;
import weldevo.cn.utils.ContextUtils;
import weldevo.cn.utils.LogUtils;
import weldevo.cn.utils.SharedPreferencesUtils;

public class WelComeActivity extends BaseActivity {

    ActivityWelcomeBinding welcomeBinding;
    /**
     * Stays 0 until this screen reads "1" from preferences or the user accepts; any non-zero value
     * keeps onResume from parsing the stored flag again.
     */
    int agree = 0;
    /**
     * Agreement text handed to the dialog; it is null until the response in requestUserAuthFile
     * has parsed, so a dialog opened earlier gets null.
     */
    String authString;
    /**
     * Delay in milliseconds before next() calls realNext: 3 * 1000 = 3000, about three seconds.
     */
    int time = 3 * 1000;

    /**
     * Number of events still needed before realNext navigates. It is 2 on the accept path (login
     * result plus delayed next()) and is set to 1 when agreement is already stored.
     * decrementAndGet makes the decrement and the read one step.
     */
    AtomicInteger loginStat = new AtomicInteger(2);
    /**
     * Written by each login emission and read only when loginStat reaches zero.
     */
    boolean logined = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        welcomeBinding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(welcomeBinding.getRoot());
        // Started before onResume runs, so the text can arrive before the user taps the license.
        requestUserAuthFile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the agreement state in preferences is checked again whenever
        // this screen returns; once this screen has gone on with an agreement, a later resume
        // leaves it as it is.
        get_auth_from_SharedPreference();
    }

    //下面的逻辑判断app协议用户是否同意
    public void get_auth_from_SharedPreference() {
        String agreeStr = SharedPreferencesUtils.getInstance(getApplicationContext()).getStr("agree");
        //若空，则为协议按钮添加监听，弹出协议提示框
        if (TextUtils.isEmpty(agreeStr)) {
            TextView tv = findViewById(R.id.services_license);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertUtils.showAuthAlert(WelComeActivity.this, authString, new AlertAuthDialog.IAlertDialogListener() {
                        @Override
                        public void onLeftClicked(View view) {
                            finish();
                        }

                        @Override
                        public void onRightClicked(View view) {
                            getLogin().observe(WelComeActivity.this, new Observer<User>() {
                                @Override
                                public void onChanged(User user) {
                                    // NULL_USER is compared by identity, so only that exact object
                                    // means not logged in.
                                    if(user == IBusiness.NULL_USER){
                                        logined = false;
                                    }else{
                                        logined = true;
                                    }
                                    realNext();
                                }
                            });
                            // Storing "1" makes later launches take the agreed branch below;
                            // agree = 1 keeps this screen's later resumes out of it.
                            SharedPreferencesUtils.getInstance(getApplicationContext()).setStr("agree","1");
                            agree = 1;
                            requestPermissons();
                        }
                    }, "不同意", "同意");
                }
            });
        } else if (agree == 0) {
            // Only a stored 1 continues; any other number closes the screen.
            agree = Integer.parseInt(agreeStr);
            if(agree == 1){
                welcomeBinding.servicesLicense.setVisibility(View.GONE);
                // No permission request or delay runs on this path, so the login result alone
                // brings the count from 1 to 0.
                loginStat.set(1);
                getLogin().observe(this, new Observer<User>() {
                    @Override
                    public void onChanged(User user) {
                        if(user == IBusiness.NULL_USER){
                            logined = false;
                        }else{
                            logined = true;
                        }
                        realNext();
                    }
                });
            }else{
                finish();
            }
        }

    }

    private LiveData<User> getLogin() {
        return Factory.getFactory().getUserVm(this).login();
    }

    public void requestUserAuthFile() {
        new ApiServicesImpl(new Http())
                .laos_request_user_auth("1").subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Gson gson = new Gson();
                try {
                    // The body is read as a JSON string value, so a quoted JSON string yields its
                    // text without quotes. If parsing throws, authString keeps its previous value.
                    authString = gson.fromJson(s, String.class);
                    LogUtils.e("authString", s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestPermissons() {
        // When ContextUtils.requestPermission returns true, next() runs at once; otherwise next()
        // is left to onRequestPermissionsResult.
        if (ContextUtils.requestPermission(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
                Manifest.permission.CALL_PHONE,
        })) {
            next();
        }
    }

    private void next() {
        // Posting on the welcome view delays the second loginStat decrement by time, 3000 ms.
        findViewById(R.id.welcome).postDelayed(new Runnable() {
            @Override
            public void run() {
                realNext();
            }
        }, time);
    }

    private void realNext() {
        // Example on the accept path: the count starts at 2, one event makes it 1 and the other
        // makes it 0 and navigates, in either order. Later calls take it below zero and do
        // nothing.
        int i = loginStat.decrementAndGet();
        if(i == 0){
            // logined holds the value from the most recent login emission.
            Intent intent = logined ? new Intent(this, MainActivity.class) : new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = true;
        // A 0 result is PERMISSION_GRANTED. A non-zero result clears granted only when
        // permissions[0] is neither ACCESS_LOCATION_EXTRA_COMMANDS nor SYSTEM_ALERT_WINDOW. An
        // empty grantResults skips the loop and counts as granted.
        for (int g : grantResults) {
            if (!permissions[0].equals("android.permission.ACCESS_LOCATION_EXTRA_COMMANDS") && !permissions[0].equals(Manifest.permission.SYSTEM_ALERT_WINDOW) && g != 0) {
                granted = false;
            }
        }
        if (granted) {
            next();
        } else {
            Toast.makeText(this,
                    getResources().getString(R.string.permition),
                    Toast.LENGTH_LONG).show();
            // Asks again after a denial that Android may still ask about, so the screen cannot
            // advance until the permissions are granted. A permission denied for good is not asked
            // again.
            boolean canAsk = false;
            for (String permission : permissions) {
                canAsk |= shouldShowRequestPermissionRationale(permission);
            }
            if (canAsk) {
                requestPermissons();
            }
        }
    }
}
