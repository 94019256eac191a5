/*
 * Logging contract with debug, verbose and error methods, each taking message and detail.
 */
package weldevo.cn.utils;

/**
 * Log日志专接口
 * 
 */
public interface Log {
    void d(String Message,String Detail);
    void v(String Message,String Detail);
    void e(String Message,String Detail);
}
