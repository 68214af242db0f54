package com.ak.threadpool.kernel;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each runnable on the Android main thread. It is always posted to the main looper, even
 * when execute is called on the main thread.
 */
public class MainExecutor implements Executor {

    /**
     * Bound to the main looper, not the caller's, so an instance can be built on any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
