package com.ak.torch.shell.base;

import java.util.List;

/**
 * Hears the result of an ad load, on the main thread.
 */
public interface TorchAdLoaderListener<T> {

    void onAdLoadSuccess(List<T> ads);

    /**
     * An empty list of ad spaces gives code 0 here.
     */
    void onAdLoadFailed(int code, String message);
}
