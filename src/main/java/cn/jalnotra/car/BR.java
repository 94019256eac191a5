/*
 * Fixed integer ids for bindable names, 0 through 5, matching DataBinderMapperImpl's reverse
 * table.
 */
package cn.jalnotra.car;

public class BR {
    public static final int _all = 0;
    public static final int content = 1;
    public static final int feedback = 2;
    public static final int order = 3;
    public static final int title = 4;
    public static final int user = 5;
}
