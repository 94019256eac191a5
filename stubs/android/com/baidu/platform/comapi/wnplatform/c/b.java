package com.baidu.platform.comapi.wnplatform.c;

/** Stand-in for the Baidu navigation engine's callback type of S() and V() (the engine calls nothing on it here). */
public interface b {
}
