/*
 * Room DAO for User rows: insert-or-replace, delete, update, and lookups by id or openid that
 * return arrays, empty when nothing matches.
 */
package weldevo.cn.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import weldevo.cn.model.User;

/**
 * The driver's row in the `User` table; implemented by UserDao_Impl.
 */
@Dao
public interface UserDao {
    /**
     * A user whose primary key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(User... users);

    @Delete
    void delete(User user);

    @Update
    void update(User user);

    @Query("select * from user")
    User[] getAll();

    @Query("Select * from user where id=:id")
    User[] getUserById(int id);

    @Query("Select * from user where openid=:openId")
    User[] getUserByOpenId(String openId);
}
