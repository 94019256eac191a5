/*
 * Static entry point that returns the Factory singleton typed as IFactory.
 */
package weldevo.cn.factory;

import weldevo.cn.factory.impl.Factory;

public class IAFactory {

    public static IFactory getFactory() {
        return Factory.getFactory();
    }
}
