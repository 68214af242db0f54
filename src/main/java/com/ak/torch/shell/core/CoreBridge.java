package com.ak.torch.shell.core;

/**
 * Core actions sent by the shell outside CoreBridgeProxy.
 */
public final class CoreBridge {

    /**
     * Sent by ShellLoader's "init" task once the core is loaded, to start its business.
     */
    public static final int ISINITBUSINESS = 71001;
}
