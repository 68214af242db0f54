package com.ak.torch.common.base;

/**
 * Handed to the core with an ad click (TorchNativeAd.onAdClick); the shell calls nothing on it.
 */
public interface ActionCallBack {
}
