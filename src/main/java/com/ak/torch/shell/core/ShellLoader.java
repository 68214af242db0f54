/*
 * Loads the core bridge in the background and hands it to callers once it is ready. load() submits
 * a "core" task that builds the bridge from the configured context and reports the load to the
 * executor. It then submits an "init" task that waits on the same future, invokes the bridge and
 * resumes the executor. init() stores the context and key, starts loading, and blocks in
 * awaitShell() until the bridge is cached in the static field.
 */
package com.ak.torch.shell.core;

import android.content.Context;
import android.text.TextUtils;

import com.ak.threadpool.kernel.NamedTask;
import com.ak.torch.common.task.Preloadable;
import com.ak.torch.common.task.TaskExecutor;
import com.ak.torch.common.base.Config;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class ShellLoader implements Preloadable {

    /**
     * Cache shared by all callers, and isLoaded() reports it; once it is non-null, load() submits
     * nothing more.
     */
    private static volatile CoreBridgeProxy shell;
    private static volatile ShellLoader instance;
    /**
     * Pending result of the "core" task, set by load() and cleared by awaitShell() after a
     * successful get().
     */
    private Future<CoreBridgeProxy> shellFuture;

    private ShellLoader() {
        TaskExecutor.getInstance().register(this);
    }

    public static ShellLoader getInstance() {
        if (instance == null) {
            synchronized (ShellLoader.class) {
                if (instance == null)
                    instance = new ShellLoader();
            }
        }
        return instance;
    }

    final CoreBridgeProxy awaitShell() throws ExecutionException, InterruptedException {
        // The class lock makes concurrent callers wait, so only one calls get(); later callers
        // return the cached bridge, and if get() throws, the future is kept and the exception
        // propagates.
        synchronized (ShellLoader.class) {
            if (shell == null) {
                shell = shellFuture.get();
                shellFuture = null;
                return shell;
            }
            return shell;
        }
    }

    public final CoreBridgeProxy init(Context context) throws ExecutionException, InterruptedException {
        return init(context, Config.APPKEY);
    }

    public final CoreBridgeProxy init(Context context,String appKey) throws ExecutionException, InterruptedException {
        // A null context or empty key keeps the current Config value, so the defaults must already
        // be set.
        if (context != null)
            Config.CONTEXT = context;
        if (!TextUtils.isEmpty(appKey))
            Config.APPKEY = appKey;
        this.load();
        return this.awaitShell();
    }

    @Override
    public final boolean isLoaded() {
        return shell != null;
    }

    @Override
    public final void load() {
        if (shellFuture == null && shell == null) {
            shellFuture =
                    TaskExecutor.getInstance().submit(new NamedTask("core") {
                        @Override
                        public final Object call() throws Exception {
                            CoreBridgeProxy coreBridge = CoreLoader.getCoreBridge(Config.CONTEXT);
                            if (coreBridge != null) {
                                coreBridge.invoke(71002);
                                // tell the executor that the core has been loaded
                                TaskExecutor.getInstance().onCoreLoaded();
                            }
                            return coreBridge;
                        }
                    });
            // awaitShell() may clear the field before "init" runs, so the task keeps its own copy.
            final Future<CoreBridgeProxy> core = shellFuture;
            TaskExecutor.getInstance().submit(new NamedTask("init") {
                @Override
                public final Object call() throws Exception {
                    try {
                        CoreBridgeProxy coreBridge = core.get();
                        if (coreBridge != null)
                            coreBridge.invoke(CoreBridge.ISINITBUSINESS);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // The catch means this runs even when the core task fails or yields null.
                    TaskExecutor.getInstance().setResume();
                    return null;
                }

                @Override
                public boolean isImmediately() {
                    // Marks this task as immediate to the executor.
                    return true;
                }
            });
        }
    }
}
