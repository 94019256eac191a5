/*
 * Mutable bean with package-private fields, each read and written through its public get/set pair,
 * with no checks on the values. Unlike Command, it does not implement Serializable.
 */
package websocket.bean;

public class Do {

    int hascar;
    int detectionId;
    String peopleId;
    String cmd;
    float price;

    int man;
    int women;

    public int getHascar() {
        return hascar;
    }

    public void setHascar(int hascar) {
        this.hascar = hascar;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getRenshu() {
        return renshu;
    }

    public void setRenshu(int renshu) {
        this.renshu = renshu;
    }

    /**
     * Declared after its accessors; field order does not matter in Java.
     */
    int renshu;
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

    public int getDetectionId() {
        return detectionId;
    }

    public void setDetectionId(int detectionId) {
        this.detectionId = detectionId;
    }

    public int getMan() {
        return man;
    }

    public void setMan(int man) {
        this.man = man;
    }

    public int getWomen() {
        return women;
    }

    public void setWomen(int women) {
        this.women = women;
    }
}
