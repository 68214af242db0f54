package com.ak.torch.shell.download;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.common.presenter.ApkListener;

/**
 * Handed to the core with download action 100; the core reports each download action through it.
 */
public class ApkListenerBridge implements BridgeObject {

    private final ApkListener listener;

    public ApkListenerBridge(ApkListener listener) {
        this.listener = listener;
    }

    /**
     * The action is the download action (21, 22 or 23) and args[0] its url.
     */
    @Override
    public Object invoke(int action, Object... args) {
        // args[0] must be the url as a String; a missing or other argument throws here.
        listener.onApkStatusChanged((String) args[0], action);
        // The core gets nothing back.
        return null;
    }
}
