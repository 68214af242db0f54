/*
 * Stand-in for the channel SDK's extension queries (the real SDK is a sign-in and billing
 * service, not served by any registry). Its channel code is "local": the local guest channel.
 */
package com.datasdk;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public String getChannelType() {
        return "local";
    }
}
