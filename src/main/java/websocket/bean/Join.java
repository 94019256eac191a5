/*
 * Carries a peopleId and cmd pair, set together by the constructor and changeable later through
 * the setters.
 */
package websocket.bean;

public class Join {

    public Join(String peopleId, String cmd) {
        this.peopleId = peopleId;
        this.cmd = cmd;
    }

    String peopleId;
    String cmd;

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }
}
