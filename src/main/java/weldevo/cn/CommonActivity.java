/*
 * Single-screen host that picks one fragment by the integer extra stored under INDEX and adds it
 * to the fragment_main container. Callers start it with that extra; the TITLE key is declared
 * alongside it for them.
 */
package weldevo.cn;

import android.os.Bundle;
import android.view.View;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.ActivityCommonBinding;

import weldevo.cn.fragment.order.CreateOrderFragment;
import weldevo.cn.fragment.order.CreatePendingOrderFragment;
import weldevo.cn.fragment.order.FeedbackFragment;
import weldevo.cn.fragment.order.LicenseFragment;
import weldevo.cn.fragment.order.LiftOrderFragment;
import weldevo.cn.fragment.order.TimelyOrderListFragment;
import weldevo.cn.fragment.register.RegistFragment;

public class CommonActivity extends BaseActivity {


    public static String INDEX = "index";
    public static String TITLE = "title";
    ActivityCommonBinding activityCommonBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCommonBinding=ActivityCommonBinding.inflate(getLayoutInflater());
        setContentView(activityCommonBinding.getRoot());
        // A missing extra defaults to 1, so RegistFragment is shown. The mapped values are 1 to 5,
        // 8 and 9.
        int index = getIntent().getIntExtra(INDEX, 1);
        Class clazz = null;
        switch (index) {
            case 1:
                clazz = RegistFragment.class;
                break;
            case 2:
                clazz = CreateOrderFragment.class;
                break;
            case 3:
                clazz = TimelyOrderListFragment.class;
                break;
            case 4:
                clazz = CreatePendingOrderFragment.class;
                break;
            case 5:
                clazz = LiftOrderFragment.class;
                break;
            case 8:
                clazz = FeedbackFragment.class;
                break;
            case 9:
                clazz = LicenseFragment.class;
                break;
        }

        // Adding by class lets the fragment manager instantiate the fragment with no arguments,
        // and allowing reordering lets it optimise the operations within this transaction.
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).
                add(R.id.fragment_main, clazz, null)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Finishes this activity, which returns to whatever screen lies beneath it in the task.
     */
    public void goBack(View view) {
        finish();
    }
}
