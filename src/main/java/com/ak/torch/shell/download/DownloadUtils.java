/*
 * Routes app download commands to the loaded core through a single bridge action, 71004. The first
 * parameter picks the command: 21 starts, 22 pauses, 23 cancels, and 100 sets the status listener.
 */
package com.ak.torch.shell.download;

import android.content.Context;

import com.ak.torch.common.presenter.ApkListener;
import com.ak.torch.shell.core.CoreBridgeProxy;
import com.ak.torch.shell.core.ShellLoader;
import com.lucan.ajtools.library.annotation.AJDelete;

@AJDelete
public class DownloadUtils {

    /**
     * Initialises the core through ShellLoader on every call. If that yields no proxy or anything
     * throws, the result is null and the error is only printed, so the public methods fail
     * silently.
     */
    private static Object invokeDownloader(Context context, String appKey, Object... params) {
        Object result = null;
        try {
            CoreBridgeProxy coreBridgeProxy = ShellLoader.getInstance().init(context, appKey);
            if (coreBridgeProxy != null) {
                result = coreBridgeProxy.invoke(71004, params);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

        return result;
    }

    /**
     * 下载apk
     */
    public static void startDownload(Context context, String appKey, String url) {
        invokeDownloader(context, appKey, 21, 10000, url);
    }

    /**
     * 取消点击下载
     */
    public static void cancelDownload(Context context, String appKey, String url) {
        invokeDownloader(context, appKey, 23, url);
    }

    /**
     * 暂停下载
     */
    public static void pauseDownload(Context context, String appKey, String url) {
        invokeDownloader(context, appKey, 22, url);
    }

    /**
     * 设置apk状态检测器
     */
    public static void setAPKListener(Context context, String appKey, ApkListener apkListener) {
        // The listener is wrapped for the bridge; null is passed through as null instead of being
        // wrapped.
        ApkListenerBridge listener = (apkListener == null) ? null : new ApkListenerBridge(apkListener);
        invokeDownloader(context, appKey, 100, listener);
    }


}
