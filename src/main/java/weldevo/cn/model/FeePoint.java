/*
 * Declares an empty model class with no fields or methods.
 */
package weldevo.cn.model;

public class FeePoint {

}
