package com.ak.threadpool.kernel;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each runnable on the Android main thread. It is always posted to the main looper, even
 * when execute is called on the main thread.
 */
public class MainExecutor implements Executor {

    @Override
    public void execute(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
