package com.ak.threadpool.kernel;

/**
 * A PriorityCallable with the name ShellLoader gives its tasks, so the task TaskExecutor can hand
 * it straight to the executor TaskExecutor's submitSingle.
 */
public class NamedTask extends PriorityCallable<Object> {

    public NamedTask(String name) {
        // Names such as "core" and "init" are how ShellLoader's tasks are told apart.
        super(name);
    }

    /**
     * ShellLoader returns true for its "init" task; nothing reads it yet.
     */
    public boolean isImmediately() {
        // Always false here; subclasses override it.
        return false;
    }
}
