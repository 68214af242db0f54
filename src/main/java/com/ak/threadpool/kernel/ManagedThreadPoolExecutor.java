package com.ak.threadpool.kernel;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The pool that ThreadPoolSupplier.addPool builds from a PoolConfig. A null queue or factory
 * throws NullPointerException here, which addPool turns into false.
 */
public class ManagedThreadPoolExecutor extends ThreadPoolExecutor {

    public ManagedThreadPoolExecutor(int coreSize, int maxSize, long keepAlive, TimeUnit unit,
                                     BlockingQueue<Runnable> queue, ThreadFactory factory) {
        // ThreadPoolExecutor also throws IllegalArgumentException for coreSize below zero, maxSize
        // below one or below coreSize, or a negative keepAlive.
        super(coreSize, maxSize, keepAlive, unit, queue, factory);
    }
}
