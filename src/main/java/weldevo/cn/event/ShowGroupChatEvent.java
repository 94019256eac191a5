package weldevo.cn.event;

/**
 * Asks for the group chat of the given room.
 */
public class ShowGroupChatEvent {
    private String roomId;

    public ShowGroupChatEvent(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
