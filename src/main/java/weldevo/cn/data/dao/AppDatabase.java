package weldevo.cn.data.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import weldevo.cn.message.ChatMessage;
import weldevo.cn.model.Order;
import weldevo.cn.model.User;

/**
 * Declares only the DAOs that have no hand-kept _Impl; UserDao_Impl and OrderDao_Impl are built
 * over this database by DaoFactoryImpl.
 */
@Database(entities = {User.class, Order.class, ChatMessage.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ChatMessageDao chatMessageDao();

    public abstract GroupChatMessageDao groupChatMessageDao();
}
