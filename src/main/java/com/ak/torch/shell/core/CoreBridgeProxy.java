/*
 * Wraps the bridge object loaded from the core and turns its numbered invoke calls into typed ad
 * requests. Each method passes the caller's arguments along with an AdLoadBridge built around the
 * listener. That bridge's convertAd wraps each BridgeObject the core hands back into the matching
 * shell ad type before the listener sees it.
 */
package com.ak.torch.shell.core;

import android.content.Context;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.common.bridge.BridgeObjectProxy;
import com.ak.torch.shell.base.AdLoadBridge;
import com.ak.torch.shell.base.TorchAdLoaderListener;
import com.ak.torch.shell.nati.TorchNativeAd;
import com.ak.torch.shell.nati.TorchNativeAdLoader;
import com.ak.torch.shell.splash.TorchNativeSplashAd;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * CoreBridge的代理类
 */
public class CoreBridgeProxy extends BridgeObjectProxy {
    public CoreBridgeProxy(BridgeObject bridgeObject) {
        super(bridgeObject);
    }

    /**
     * 加载原生广告
     */
    public final TorchNativeAdLoader loadNativeAd(Context context, TorchAdLoaderListener<TorchNativeAd> listener,
                                            ArrayList<JSONObject> jsons) {
        // The value returned by the 71003 invoke is cast to BridgeObject and wrapped as the loader
        // the caller drives. The ads themselves reach the listener later, wrapped as
        // TorchNativeAd.
        return new TorchNativeAdLoader((BridgeObject) invoke(71003, context,
                new AdLoadBridge(listener) {
                    @Override
                    protected final Object convertAd(BridgeObject bridgeObject) {
                        return new TorchNativeAd(bridgeObject);
                    }
                }, jsons));
    }

    /**
     * 加载开屏广告
     */
    public final void loadSplashAd(Context context, String containerId, int timeOut, TorchAdLoaderListener<TorchNativeSplashAd> listener) {
        // Nothing is returned here; splash results arrive only through the listener, each wrapped
        // as TorchNativeSplashAd.
        invoke(71006, context, containerId, timeOut,
                new AdLoadBridge(listener) {
                    @Override
                    protected final Object convertAd(BridgeObject bridgeObject) {
                        return new TorchNativeSplashAd(bridgeObject);
                    }
                });
    }
}
