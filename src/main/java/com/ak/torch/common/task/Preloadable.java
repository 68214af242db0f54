package com.ak.torch.common.task;

/**
 * Something the task TaskExecutor loads when a background task is held before it is loaded.
 */
public interface Preloadable {

    boolean isLoaded();

    /**
     * TaskExecutor calls this only after isLoaded() returned false.
     */
    void load();
}
