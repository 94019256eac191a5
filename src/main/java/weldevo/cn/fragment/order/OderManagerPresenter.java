/*
 * Declares an empty class with no fields or methods.
 */
package weldevo.cn.fragment.order;

public class OderManagerPresenter{
}
