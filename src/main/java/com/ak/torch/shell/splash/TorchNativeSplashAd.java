package com.ak.torch.shell.splash;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.shell.nati.TorchNativeAd;

/**
 * A splash ad; it answers the same actions as a native ad.
 */
public class TorchNativeSplashAd extends TorchNativeAd {

    public TorchNativeSplashAd(BridgeObject bridgeObject) {
        // All behaviour comes from TorchNativeAd and the bridge object it wraps.
        super(bridgeObject);
    }
}
