/*
 * Declares an empty public class with no fields or methods.
 */
package cn.jalnotra.car;

public class DataBindingTriggerClass {
}
