/*
 * Typed wrapper over a bridge object that configures and triggers native ad loading. The setters
 * send keywords, extras, recommendation tags and a recommended app, and loadAds and destroy start
 * or end loading. Each call goes out as one fixed action code.
 */
package com.ak.torch.shell.nati;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.common.bridge.BridgeObjectProxy;

import java.util.HashMap;
import java.util.HashSet;

public class TorchNativeAdLoader extends BridgeObjectProxy {
    public static int REFRESH_FIRST = 0;
    public static int REFRESH_UP = 1;
    public static int REFRESH_DOWN = 2;

    public TorchNativeAdLoader(){}

    public TorchNativeAdLoader(BridgeObject bridgeObject) {
        super(bridgeObject);
    }

    public void setKeyWords(HashSet<String> keyWords) {
        invoke(73003, keyWords);
    }

    public void setExtras(HashMap<String, String> extras) {
        invoke(73004, extras);
    }

    public void setRecomTagIds(HashSet<String> tagIds) {
        invoke(73005, tagIds);
    }

    public void setRecomApp(@NonNull String packageName,
                            @Nullable String url) {
        invoke(73006, packageName, url);
    }

    public void loadAds() {
        invoke(73001);
    }

    public void destroy() {
        invoke(73002);
    }

    /**
     * Uses action 73007 instead of the 73001 used by the plain loadAds, and passes the int type
     * through unchecked.
     */
    public void loadAds(int type) {
        invoke(73007, type);
    }
}
