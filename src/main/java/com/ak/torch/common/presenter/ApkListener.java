package com.ak.torch.common.presenter;

/**
 * Hears the state of an apk download, as the core reports it.
 */
public interface ApkListener {

    /**
     * @param status the download action the core carried out: 21 start, 22 pause, 23 cancel
     */
    void onApkStatusChanged(String url, int status);
}
