/*
 * Room DAO over laos_order. Add, delete and update take Order entities. The queries return arrays
 * filtered on the from column, order_type, status or an id. The per-driver lists leave out every
 * row with a negative status.
 */
package weldevo.cn.data.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import weldevo.cn.model.Order;

/**
 * Orders in the `laos_order` table, newest `time` first; implemented by OrderDao_Impl.
 */
@Dao
public interface OrderDao {
    /**
     * REPLACE makes an order whose primary key is already stored overwrite that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(Order... orders);

    @Delete
    void delete(Order order);

    @Update
    void update(Order order);

    @Query("select * from `laos_order` where `from`=:driverid and status >= 0 order by time desc")
    Order[] getAll(@Nullable String driverid);

    /**
     * Matches order_type 2 with any non-negative status; getUnStartPendingOrder below narrows this
     * to status 0.
     */
    @Query("select * from `laos_order` where order_type=2 and status >= 0 and `from`=:driverid  order by time desc")
    Order[] getPendingOrder(@Nullable String driverid);

    @Query("select * from `laos_order` where order_type=2 and status = 0  and `from`=:driverid order by time desc")
    Order[] getUnStartPendingOrder(@Nullable String driverid);

    /**
     * Room gives an empty array when no row matches.
     */
    @Query("Select * from `laos_order` where id=:id ")
    Order[] getById(int id);

    @Query("Select * from `laos_order` where detectionId=:detectionId")
    Order[] getBySId(int detectionId);
}
