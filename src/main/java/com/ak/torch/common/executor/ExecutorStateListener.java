package com.ak.torch.common.executor;

/**
 * Decides whether TaskExecutor.executeBackground runs a task now or holds it for drainQueue.
 */
public interface ExecutorStateListener {

    /**
     * When false, the task is held and onTaskPending follows.
     */
    boolean canExecute();

    /**
     * Called after a task was held.
     */
    void onTaskPending();
}
