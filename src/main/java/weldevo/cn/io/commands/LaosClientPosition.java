/*
 * Empty class with no fields or methods.
 */
package weldevo.cn.io.commands;

public class LaosClientPosition {
}
