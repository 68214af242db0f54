package com.ak.threadpool.kernel;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Hands out the main-thread executor and the named pools registered with addPool.
 */
public interface ExecutorSupplier {

    /**
     * Executor for runnables that must run on the Android main thread.
     */
    Executor getMainExecutor();

    /**
     * Throws IllegalArgumentException for an empty name or a name with no pool.
     */
    ExecutorService getExecutor(String name) throws IllegalArgumentException;

    /**
     * Returns false when the name is already taken or the pool cannot be built.
     */
    boolean addPool(PoolConfig poolConfig);
}
