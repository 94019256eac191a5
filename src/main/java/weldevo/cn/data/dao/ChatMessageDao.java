/*
 * Room DAO over the ChatMessage table: add inserts one row, and getGroupChat returns at most limit
 * rows for one roomId, by descending id.
 */
package weldevo.cn.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import weldevo.cn.message.ChatMessage;

/**
 * One-to-one chat history, newest first.
 */
@Dao
public interface ChatMessageDao {
    @Insert
    void add(ChatMessage message);

    @Query("select * from ChatMessage where roomId=:roomId order by id desc limit :limit")
    ChatMessage[] getGroupChat(String roomId, int limit);
}
