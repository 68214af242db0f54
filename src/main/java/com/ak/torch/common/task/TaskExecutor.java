package com.ak.torch.common.task;

import com.ak.threadpool.kernel.NamedTask;
import com.ak.torch.common.executor.ExecutorStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/**
 * ShellLoader's executor. It runs NamedTasks on the executor TaskExecutor's single pool and, as
 * that executor's listener, holds its background tasks until setResume.
 */
public final class TaskExecutor implements ExecutorStateListener {

    /**
     * volatile lets double-checked locking hand out only a fully built instance.
     */
    private static volatile TaskExecutor instance;

    /**
     * Copy-on-write, so onTaskPending can iterate while register adds from another thread.
     */
    private final List<Preloadable> preloadables = new CopyOnWriteArrayList<Preloadable>();

    private volatile boolean resumed;

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    private TaskExecutor() {
        // From now on the executor asks canExecute before each background task.
        executor().setListener(this);
    }

    private static com.ak.torch.common.executor.TaskExecutor executor() {
        return com.ak.torch.common.executor.TaskExecutor.getInstance();
    }

    public final void register(Preloadable preloadable) {
        preloadables.add(preloadable);
    }

    /**
     * The single pool runs tasks one at a time in submission order, so "init" follows "core".
     */
    @SuppressWarnings("unchecked")
    public final <T> Future<T> submit(NamedTask task) {
        // Unchecked: the future really yields Object, so a wrong T fails only where the result is
        // used.
        return (Future<T>) executor().submitSingle(task);
    }

    /**
     * Nothing waits on this: background tasks are let through by setResume, which the "init" task
     * calls after the core's business init.
     */
    public final void onCoreLoaded() {
    }

    /**
     * Lets background tasks run from now on and runs those that were held.
     */
    public final void setResume() {
        // Set before draining, so a task held during the drain sees true and drains again.
        resumed = true;
        executor().drainQueue();
    }

    @Override
    public final boolean canExecute() {
        // False until the first setResume; nothing in this class sets it back.
        return resumed;
    }

    /**
     * A task can be held after canExecute() said no but after setResume drained; whichever of the
     * two reads resumed last then drains it.
     */
    @Override
    public final void onTaskPending() {
        for (Preloadable preloadable : preloadables) {
            if (!preloadable.isLoaded()) {
                preloadable.load();
            }
        }
        if (resumed) {
            executor().drainQueue();
        }
    }
}
