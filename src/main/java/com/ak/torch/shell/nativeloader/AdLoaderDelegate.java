/*
 * Lets a native ad loader be configured and used before the core is connected. Settings given
 * early are held in fields. The first loadAds runs a background task that connects to the core,
 * turns the non-null ad spaces into JSON, obtains the real loader, applies the held settings and
 * starts the load. Once the real loader exists, setters and loadAds go straight to it. Failures
 * reach the listener on the main thread, and destroy shares the instance lock with loader
 * creation.
 */
package com.ak.torch.shell.nativeloader;

import android.content.Context;

import com.ak.threadpool.DefaultExecutorManager;
import com.ak.threadpool.kernel.PriorityRunnable;
import com.ak.torch.common.executor.TaskExecutor;
import com.ak.torch.shell.base.TorchAdLoaderListener;
import com.ak.torch.shell.base.TorchAdSpace;
import com.ak.torch.shell.core.CoreBridgeProxy;
import com.ak.torch.shell.core.ShellLoader;
import com.ak.torch.shell.nati.TorchNativeAd;
import com.ak.torch.shell.nati.TorchNativeAdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

public class AdLoaderDelegate<T extends TorchNativeAdLoader> {

    private Context context;

    private TorchAdLoaderListener<? extends TorchNativeAd> listener;

    private TorchAdSpace[] spaces;

    /**
     * Real loader from the core; null until the background task creates it.
     */
    private T loader;

    /**
     * These settings are held only while loader is null, then copied onto it when it is created.
     */
    private HashMap<String, String> extras;

    private HashSet<String> keyWords;

    private HashSet<String> recomTagIds;

    private String recomAppName;

    private String recomAppExtra;

    /**
     * Once true, no loader is created and destroy does nothing further.
     */
    private boolean destroyed = false;

    public AdLoaderDelegate(Context context,
                            TorchAdLoaderListener<? extends TorchNativeAd> listener,
                            TorchAdSpace[] spaces) {
        this.context = context;
        this.listener = listener;
        this.spaces = spaces;
    }

    // posts a failure notice to the main thread, with code 0 as TorchAd.forFail gives
    private void notifyLoadFailed(final String message) {
        DefaultExecutorManager.getInstance().forMain(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoadFailed(0, message);
            }
        });
    }

    public final void loadAds() {
        // Integer.MIN_VALUE marks "no type" and selects the loader's parameterless loadAds.
        loadAds(Integer.MIN_VALUE);
    }

    public final void loadAds(final int type) {
        if (loader != null) {
            if (type == Integer.MIN_VALUE) {
                loader.loadAds();
            } else {
                loader.loadAds(type);
            }
        } else {
            //线程来进行核心初始化等操作
            TaskExecutor.getInstance().executeBackground(new PriorityRunnable("load_ads_proxy", 99) {
                @Override
                public final void run() {
                    CoreBridgeProxy cb;
                    try {
                        //尝试与内核建立连接
                        cb = ShellLoader.getInstance().init(context);
                        if (cb == null) {
                            notifyLoadFailed("\u672a\u4e0e\u5185\u6838\u5efa\u7acb\u8fde\u63a5");
                            return;
                        }
                        //构建广告位参数json
                        ArrayList<JSONObject> ads = null;
                        // Null entries are skipped: spaces {a, null, b} give two JSON objects,
                        // while an array holding only nulls gives an empty list that fails below.
                        if (spaces != null && spaces.length > 0) {
                            ads = new ArrayList<>();
                            for (int i = 0; i < spaces.length; i++) {
                                if (spaces[i] == null) {
                                    continue;
                                }
                                ads.add(spaces[i].toJson());
                            }
                        }
                        if (ads == null || ads.size() <= 0) {
                            notifyLoadFailed("AdSpace \u6570\u7ec4\u4e3a\u7a7a");
                            return;
                        }
                        // Under destroy()'s lock, so that no loader is made after destroy() and left
                        // undestroyed.
                        synchronized (AdLoaderDelegate.this) {
                            if (destroyed) {
                                return;
                            }
                            // A second loadAds() before the first made the loader reuses it.
                            if (loader == null) {
                                loader = (T) cb.loadNativeAd(context, (TorchAdLoaderListener<TorchNativeAd>) listener, ads);
                            }
                            if (loader != null) {
                                //设置参数等
                                loader.setExtras(extras);
                                loader.setKeyWords(keyWords);
                                loader.setRecomTagIds(recomTagIds);
                                loader.setRecomApp(recomAppName, recomAppExtra);
                                //真正加载广告
                                if (type == Integer.MIN_VALUE) {
                                    loader.loadAds();
                                } else {
                                    loader.loadAds(type);
                                }
                            } else {
                                notifyLoadFailed("\u5185\u6838Loader\u521b\u5efa\u5931\u8d25");
                                return;
                            }
                        }
                    } catch (Throwable e) {
                        // Any exception during connection or setup is reported with the same
                        // message as a failed connection.
                        notifyLoadFailed("\u672a\u4e0e\u5185\u6838\u5efa\u7acb\u8fde\u63a5");
                    }
                }
            });
        }
    }

    /**
     * Before the loader exists, each call overwrites the held values, so the latest one wins.
     */
    public final void setRecomApp(String appName, String query) {
        if (loader != null) {
            loader.setRecomApp(appName, query);
        } else {
            recomAppName = appName;
            recomAppExtra = query;
        }
    }

    public final void setExtras(HashMap<String, String> extras) {
        if (loader != null) {
            loader.setExtras(extras);
        } else {
            this.extras = extras;
        }
    }

    public final void setKeyWords(HashSet<String> keyWords) {
        if (loader != null) {
            loader.setKeyWords(keyWords);
        } else {
            this.keyWords = keyWords;
        }
    }

    /**
     * Clears the held settings and destroys the real loader if there is one; repeated calls do
     * nothing.
     */
    public final synchronized void destroy() {
        if (!destroyed) {
            destroyed = true;

            extras = null;
            keyWords = null;
            recomTagIds = null;
            recomAppName = null;
            recomAppExtra = null;
            if (loader != null) {
                loader.destroy();
            }
        }
    }

    public final void setRecomTagIds(HashSet<String> tagIds) {
        if (loader != null) {
            loader.setRecomTagIds(tagIds);
        } else {
            recomTagIds = tagIds;
        }
    }
}
