/*
 * Empty interface with no members.
 */
package weldevo.cn.io.commands;

public interface ICommandPresenter {
}
