/*
 * Carries one int action; the default of 1 is always overwritten, because the only constructor
 * assigns it.
 */
package weldevo.cn.event;

public class PosistionTestEvent {
    public int action = 1;
    public PosistionTestEvent(int action) {
        this.action = action;
    }
}
