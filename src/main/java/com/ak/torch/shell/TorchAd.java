/*
 * Static entry points that hand ad requests and settings to a core reached through ShellLoader and
 * CoreBridgeProxy. Calls that need the core run as priority-99 tasks on TaskExecutor's background
 * path, so they start only when its listener allows or its pending queue is drained. Splash
 * failures are reported back on the main executor.
 */
package com.ak.torch.shell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ak.threadpool.DefaultExecutorManager;
import com.ak.threadpool.kernel.PriorityRunnable;
import com.ak.torch.common.base.Config;
import com.ak.torch.common.executor.TaskExecutor;
import com.ak.torch.shell.base.TorchAdLoaderListener;
import com.ak.torch.shell.base.TorchAdSpace;
import com.ak.torch.shell.base.ShellUtils;
import com.ak.torch.shell.core.CoreBridgeProxy;
import com.ak.torch.shell.core.ShellLoader;
import com.ak.torch.shell.nati.TorchNativeAd;
import com.ak.torch.shell.nati.TorchNativeAdLoader;
import com.ak.torch.shell.nativeloader.DelegatingNativeAdLoader;
import com.ak.torch.shell.splash.TorchNativeSplashAd;
import com.lucan.ajtools.library.annotation.AJDelete;
import com.lucan.ajtools.library.tag.Indate;

/**
 * 公共入口静态
 */
@AJDelete
public final class TorchAd {

    /**加载类型：所有方式加载，含网络获取广告和离线获取广告*/
    public static final int LOAD_TYPE_ALL = 0;
    /**加载类型：仅网络获取离线广告*/
    public static final int LOAD_TYPE_OFFLINE = 1;

    public static final int TYPE_INNER = 1;
    public static final int TYPE_ERROR = -1;

    private TorchAd(){}

    /**
     * 获取原生广告加载器
     */
    @Nullable
    public static TorchNativeAdLoader getNativeAdLoader(Context context, TorchAdLoaderListener<TorchNativeAd> listener, TorchAdSpace... adSpaces){
        return new DelegatingNativeAdLoader(context, listener, adSpaces);
    }


    /**
     * 通过开屏广告位id获取广告
     * @param adSpaceId 开屏广告位id String
     * @param loadType  加载类型：int：0为所有方式加载，含网络获取广告和离线获取广告；1为仅网络获取离线广告
     * @param listener  TorchAdLoaderListener 广告获取回调监听器
     */
    public static void getNativeSplashAd(final Context context, final String adSpaceId, final int loadType, final TorchAdLoaderListener<TorchNativeSplashAd> listener){
        // Priority 99 is a large number, so this task waits behind lower-numbered tasks both in
        // the pending queue and in the pool queue.
        TaskExecutor.getInstance().executeBackground(new PriorityRunnable("native_splash", 99) {
            @Override
            public void run() {
                try {
                    // init may return null or throw; both cases lead to the same failure callback
                    // with code 0.
                    CoreBridgeProxy coreBridgeProxy = ShellLoader.getInstance().init(context);
                    if (coreBridgeProxy != null){
                        coreBridgeProxy.loadSplashAd(context, adSpaceId, loadType, listener);
                    }else {
                        forFail(listener, 0, "未与内核建立连接");
                    }
                }catch (Throwable e){
                    forFail(listener, 0, "未与内核建立连接");
                }
            }
        });
    }

    /**
     * 回调错误
     */
    private static void forFail(final TorchAdLoaderListener<TorchNativeSplashAd> listener, final int errorCode, final String msg) {
        // Posted to the main executor so the listener always hears of failures there; the listener
        // null check happens when the task runs.
        DefaultExecutorManager.getInstance().forMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null){
                    listener.onAdLoadFailed(errorCode, msg);
                }
            }
        });
    }

    /**
     * 初始化SDK
     */
    @AJDelete(indate = Indate.INNER)
    public static void initSdk(@NonNull Context context,boolean debug, boolean adTest){
        initSdkReal(context, debug, adTest);
    }

    private static void initSdkReal(@NonNull Context context,boolean debug, boolean adTest){
        // A null context only logs and returns, leaving Config untouched and the loader not
        // started.
        if (context == null){
            ShellUtils.logError("初始化失败，context为空");
            return;
        }
        // The Config fields are set before load(), so the loader sees them when it starts.
        Config.DEBUG = debug;
        Config.ADTEST = adTest;
        Config.CONTEXT = context;
        ShellLoader.getInstance().load();
    }

    /**
     * 设置渠道
     */
    public static void setChannel(final Context context, final String channel){
        // Same background path as splash loading, but a null proxy or a throwable is dropped
        // without any callback.
        TaskExecutor.getInstance().executeBackground(new PriorityRunnable("setChannel", 99) {
            @Override
            public void run() {
                try {
                    CoreBridgeProxy coreBridgeProxy = ShellLoader.getInstance().init(context);
                    if (coreBridgeProxy != null){
                        coreBridgeProxy.invoke(71012, context, channel);
                    }
                }catch (Throwable e){
                }
            }
        });
    }
}
