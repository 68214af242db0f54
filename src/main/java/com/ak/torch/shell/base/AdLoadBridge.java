/*
 * Adapts load results arriving through the bridge's generic invoke call into typed callbacks on a
 * TorchAdLoaderListener, delivered on the main thread. Action 73051 carries a list of bridge
 * objects, which a subclass turns into ads through convertAd; action 73052 carries an error code
 * and a message.
 */
package com.ak.torch.shell.base;

import com.ak.threadpool.DefaultExecutorManager;
import com.ak.torch.common.bridge.BridgeObject;

import java.util.ArrayList;
import java.util.List;

public abstract class AdLoadBridge<T> implements BridgeObject {
    private TorchAdLoaderListener<T> listener;

    public AdLoadBridge(final TorchAdLoaderListener<T> listener) {
        this.listener = listener;
    }

    protected abstract T convertAd(BridgeObject bridgeObject);

    @Override
    public Object invoke(int action, final Object... params) {
        // Any other action is ignored, and every call returns null. The casts run inside the
        // posted Runnable, so a wrongly typed parameter fails later on the main thread, not in the
        // caller.
        switch (action) {
            case 73051:
                DefaultExecutorManager.getInstance().forMain(new Runnable() {
                    @Override
                    public void run() {
                        List<BridgeObject> objects = (List<BridgeObject>) params[0];
                        List<T> ads = new ArrayList<>();
                        for (BridgeObject object : objects) {
                            ads.add(convertAd(object));
                        }
                        listener.onAdLoadSuccess(ads);
                    }
                });
                break;
            case 73052:
                DefaultExecutorManager.getInstance().forMain(new Runnable() {
                    @Override
                    public void run() {
                        Integer errCode = (Integer) params[0];
                        String errMsg = (String) params[1];

                        listener.onAdLoadFailed(errCode, errMsg);
                    }
                });
                break;
        }

        return null;
    }
}
