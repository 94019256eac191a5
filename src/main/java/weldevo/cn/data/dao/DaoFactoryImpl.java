package weldevo.cn.data.dao;

import android.content.Context;

import androidx.room.Room;

/**
 * Callers build a new factory each time; all of them share one database. Every DAO call in the
 * app runs off the main thread, so main-thread queries stay disallowed.
 */
public class DaoFactoryImpl implements DaoFactory {
    private static volatile AppDatabase db;

    public DaoFactoryImpl(Context context) {
        if (db == null) {
            synchronized (DaoFactoryImpl.class) {
                if (db == null) {
                    db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "car.db").build();
                }
            }
        }
    }

    @Override
    public UserDao getUserDao(Context context) {
        return new UserDao_Impl(db);
    }

    @Override
    public OrderDao getOrderDao(Context context) {
        return new OrderDao_Impl(db);
    }

    @Override
    public ChatMessageDao getChatMessageDao(Context context) {
        return db.chatMessageDao();
    }

    @Override
    public GroupChatMessageDao getGroupChatMessageDao(Context context) {
        return db.groupChatMessageDao();
    }
}
