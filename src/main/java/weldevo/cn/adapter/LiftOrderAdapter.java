/*
 * Binds a list of Order objects to RecyclerView rows, each showing the start and end address, a
 * formatted time and the owner name.
 */
package weldevo.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalnotra.car.databinding.ListLiftOrderItemBinding;

import java.util.ArrayList;

import weldevo.cn.model.Order;
import weldevo.cn.utils.StringUtil;

public class LiftOrderAdapter extends RecyclerView.Adapter {

    /**
     * May be null, in which case getItemCount reports 0 and no rows are bound.
     */
    ArrayList<Order> orders;
    Context context;

    public LiftOrderAdapter(Context context){
        this.context = context;
    }

    public LiftOrderAdapter(ArrayList<Order> orders,Context context){
        this.orders = orders;
        this.context = context;
    }

    /**
     * Replaces only the list reference and notifies nothing, so the caller has to call a
     * RecyclerView notify method before rows redraw.
     */
    public void setOrders(ArrayList<Order> orders) {
        this.orders = orders;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListLiftOrderItemBinding binding = ListLiftOrderItemBinding.inflate(LayoutInflater.from(context), parent, false);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        // The binding is kept on the holder so bind can reach the row's views directly.
        viewHolder.itemBinding = binding;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ListLiftOrderItemBinding itemBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(int posistion){
            // A position at or past the list end leaves the row's views as they were.
            if(orders != null && orders.size() > posistion){
                Order order = orders.get(posistion);
                // Example: address A and end_address B show as "A ~ B".
                itemBinding.dress.setText(order.address + " ~ " + order.end_address);
                itemBinding.leaveTime.setText(StringUtil.getTimeString(order.time));
                itemBinding.userName.setText(order.ownername);
            }
        }
    }
}
