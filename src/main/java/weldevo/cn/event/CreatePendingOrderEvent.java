/*
 * Field-less marker type: only its class carries meaning, with no data attached.
 */
package weldevo.cn.event;

public class CreatePendingOrderEvent {
}
