/*
 * Gives callers a TorchNativeAdLoader they can create and configure at once. It forwards every
 * setting, load and destroy call to an AdLoaderDelegate, which builds the core's real loader on
 * the first load and holds the settings until then.
 */
package com.ak.torch.shell.nativeloader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ak.torch.shell.base.TorchAdLoaderListener;
import com.ak.torch.shell.base.TorchAdSpace;
import com.ak.torch.shell.nati.TorchNativeAd;
import com.ak.torch.shell.nati.TorchNativeAdLoader;

import java.util.HashMap;
import java.util.HashSet;

/**
 * TorchNativeAdLoader的代理类
 */
public final class DelegatingNativeAdLoader extends TorchNativeAdLoader {

    private final AdLoaderDelegate<DelegatingNativeAdLoader> delegate;

    public DelegatingNativeAdLoader(Context context,
                                    TorchAdLoaderListener<TorchNativeAd> listener,
                                    TorchAdSpace[] spaces) {
        // The delegate only keeps the context, listener and spaces; nothing reaches the core until
        // loadAds.
        delegate = new AdLoaderDelegate<DelegatingNativeAdLoader>(context, listener, spaces) {
        };
    }

    /**
     * 设置关键词
     */
    @Override
    public final void setKeyWords(HashSet<String> keyWords) {
        delegate.setKeyWords(keyWords);
    }

    /**
     * 设置额外文本信息
     */
    @Override
    public final void setExtras(HashMap<String, String> extras) {
        delegate.setExtras(extras);
    }

    /**
     * 指定广告
     */
    @Override
    public final void setRecomApp(@NonNull String appName, @Nullable String extra) {
        delegate.setRecomApp(appName, extra);
    }

    /**
     * 设置广告标签
     */
    @Override
    public final void setRecomTagIds(HashSet<String> tagIds) {
        delegate.setRecomTagIds(tagIds);
    }

    @Override
    public final void loadAds() {
        delegate.loadAds();
    }

    @Override
    public final void loadAds(int type) {
        delegate.loadAds(type);
    }

    @Override
    public final void destroy() {
        // After destroy, a first load still pending in the background creates no loader.
        delegate.destroy();
    }
}
