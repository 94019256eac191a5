/*
 * Hands out the four DAOs through Context-taking getters; DaoFactoryImpl serves them from one
 * shared Room database.
 */
package weldevo.cn.data.dao;

import android.content.Context;

public interface DaoFactory {
    UserDao getUserDao(Context context);

    OrderDao getOrderDao(Context context);

    ChatMessageDao getChatMessageDao(Context context);

    GroupChatMessageDao getGroupChatMessageDao(Context context);
}
