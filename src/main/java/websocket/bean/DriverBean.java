/*
 * Plain public-field holder with no behavior and no serialization support.
 */
package websocket.bean;

public class DriverBean {
    public String timeStr;
    public String distanceStr;
    public String dName;
    public int dId;
    public String headavitor;
}
