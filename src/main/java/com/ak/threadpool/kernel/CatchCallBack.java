package com.ak.threadpool.kernel;

/**
 * Receives what a task run through DefaultExecutorManager.forMain or a TaskExecutor pool throws.
 */
public interface CatchCallBack {

    /**
     * For forMain this is called on the main thread, with the exact throwable the task threw.
     */
    void onExceptionCatched(Throwable throwable);
}
