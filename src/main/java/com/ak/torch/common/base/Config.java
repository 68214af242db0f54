package com.ak.torch.common.base;

import android.content.Context;

/**
 * SDK-wide settings, set by TorchAd.initSdk and ShellLoader.init.
 */
public final class Config {

    public static boolean DEBUG;

    public static boolean ADTEST;

    /**
     * Static, so this context is kept for the life of the process.
     */
    public static Context CONTEXT;

    public static String APPKEY;
}
