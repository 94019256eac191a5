/*
 * Shows the login form and, when the login button is tapped, checks that the user name and then
 * the password are non-empty, showing a toast for the first empty one and stopping there. It then
 * asks the factory's user view model to log in and observes the returned LiveData for as long as
 * this activity lives. A user other than IBusiness.NULL_USER opens MainActivity and finishes this
 * activity, so back does not return to login; NULL_USER shows the password-error toast and leaves
 * the form for another try.
 */
package weldevo.cn.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.FragmentLoginBinding;

import weldevo.cn.BaseActivity;
import weldevo.cn.MainActivity;
import weldevo.cn.business.IBusiness;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.User;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    FragmentLoginBinding activityLoginBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityLoginBinding =  FragmentLoginBinding.inflate(getLayoutInflater());
        setContentView(activityLoginBinding.getRoot());
        activityLoginBinding.login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String username= activityLoginBinding.registUserName.getText().toString();
        String pass=activityLoginBinding.registPass.getText().toString();
        if(TextUtils.isEmpty(username)){
            Toast.makeText(LoginActivity.this,getString(R.string.input_user_name),Toast.LENGTH_LONG).show();
            return ;
        }

        if(TextUtils.isEmpty(pass)){
            Toast.makeText(LoginActivity.this,getString(R.string.input_pass),Toast.LENGTH_LONG).show();
            return ;
        }
        // Each tap makes a new login call with its own observer; every observer is bound to this
        // activity's lifecycle.
        Factory.getFactory().getUserVm(this).login( username,pass).observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if(user!= IBusiness.NULL_USER){
                    Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    Toast.makeText(LoginActivity.this,getString(R.string.pass_error),Toast.LENGTH_LONG).show();
                }
            }
        });

    }
}
