package com.baidu.platform.comapi.walknavi;

/** Stand-in for the Baidu walking-navigation engine's component base: made ready, then released. */
public abstract class a {
    public abstract boolean ready();

    public abstract void release();
}
