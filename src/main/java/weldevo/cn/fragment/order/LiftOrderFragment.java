/*
 * Shows the lift orders exposed by the lift-order view model in a list and opens a dialog for a
 * new trip. The observer and the adapter are both set up in onCreate, with the fragment as
 * lifecycle owner. As a result, onCreateView attaches an adapter that already receives updates.
 */
package weldevo.cn.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.FragmentLiftOrderBinding;

import java.util.ArrayList;
import java.util.Arrays;

import weldevo.cn.adapter.LiftOrderAdapter;
import weldevo.cn.dialog.DialogCreateLiftOrder;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.fragment.BaseFragment;
import weldevo.cn.model.Order;
import weldevo.cn.vm.ILiftOrderViewModel;

public class LiftOrderFragment extends BaseFragment implements View.OnClickListener {
    ILiftOrderViewModel liftOrderViewModel;
    FragmentLiftOrderBinding binding;
    DialogCreateLiftOrder dialog;
    LiftOrderAdapter adapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          liftOrderViewModel = Factory.getFactory().getLiftOrderVm(getContext());
          adapter = new LiftOrderAdapter(getContext());
          // LiveData delivers only while this fragment is at least started, and it removes the
          // observer when the fragment is destroyed.
          liftOrderViewModel.getLiftOrder().observe(this, new Observer<Order[]>() {
              @Override
              public void onChanged(Order[] liftOrders) {
                  // Each update copies the array into a new list for the adapter, then redraws
                  // every row.
                  adapter.setOrders(new ArrayList<>(Arrays.asList(liftOrders)));
                  adapter.notifyDataSetChanged();
              }
          });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding  = FragmentLiftOrderBinding.inflate(inflater);
        binding.navigationBar.setTitle(getString(R.string.option_lift_order));
        binding.newTravel.setOnClickListener(this);
        binding.orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.orderList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.new_travel:

                // The dialog is created on the first tap and reused, so later taps show the same
                // instance again.
                if (dialog == null){
                    dialog = new DialogCreateLiftOrder(getContext());
                }
                dialog.show();
                break;
        }
    }
}
