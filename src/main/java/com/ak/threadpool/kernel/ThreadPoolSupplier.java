/*
 * Keeps named ThreadPoolExecutors in a concurrent map plus one main executor; addPool registers
 * pools and getExecutor looks them up, both under a lock on the class object that every instance
 * shares.
 */
package com.ak.threadpool.kernel;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolSupplier implements ExecutorSupplier {

    /**
     * 用来存储线程池的map
     */
    private Map<String, ThreadPoolExecutor> executors;
    private final Executor mainExecutor;

    public ThreadPoolSupplier() {
        this.executors = new ConcurrentHashMap<>();
        this.mainExecutor = new MainExecutor();
    }

    @Override
    public final Executor getMainExecutor() {
        return this.mainExecutor;
    }

    @Override
    public final ExecutorService getExecutor(String name) throws IllegalArgumentException {
        ThreadPoolExecutor executorService;
        synchronized (ThreadPoolSupplier.class) {
            if (TextUtils.isEmpty(name)) {
                throw new IllegalArgumentException("线程池名字为空");
            }
            executorService = this.executors.get(name);
            if (executorService == null) {
                throw new IllegalArgumentException("线程池：" + name + ",不存在");
            }
        }
        return executorService;
    }

    @Override
    public final boolean addPool(PoolConfig poolConfig) {
        synchronized (ThreadPoolSupplier.class) {
            boolean added = false;
            try {
                // The first registration of a name wins; a repeat returns false and its config is
                // ignored. A null name makes containsKey throw, and that or any failure while
                // building the executor is caught and turned into false.
                if (!this.executors.containsKey(poolConfig.getName())) {
                    ManagedThreadPoolExecutor executor = new ManagedThreadPoolExecutor(poolConfig.getCoreSize(), poolConfig.getMaxSize(), poolConfig.getKeepAliveMs(), TimeUnit.MILLISECONDS, poolConfig.getQueue(), poolConfig.getThreadFactory());

                    // Core threads also die after keep-alive, so an idle pool shrinks to zero
                    // threads.
                    executor.allowCoreThreadTimeOut(true);

                    this.executors.put(poolConfig.getName(), executor);
                    added = true;
                }
            }catch (Throwable ee){
            }
            return added;
        }
    }

}
