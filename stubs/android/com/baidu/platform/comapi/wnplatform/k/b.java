package com.baidu.platform.comapi.wnplatform.k;

/** Stand-in for the Baidu navigation engine's callback type of R() (the engine calls nothing on it here). */
public interface b {
}
