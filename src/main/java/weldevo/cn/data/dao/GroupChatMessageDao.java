/*
 * Room DAO that inserts group chat messages and reads at most limit rows of one room, largest id
 * first.
 */
package weldevo.cn.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import weldevo.cn.message.ChatMessage;

/**
 * Group chat history, newest first.
 */
@Dao
public interface GroupChatMessageDao {
    @Insert
    void add(ChatMessage message);

    @Query("select * from ChatMessage where roomId=:roomId order by id desc limit :limit")
    ChatMessage[] getGroupChat(String roomId, int limit);
}
