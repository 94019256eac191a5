/*
 * Declares an empty public utility class with no fields or methods.
 */
package weldevo.cn.utils;

public class DevicesUtils {
}
