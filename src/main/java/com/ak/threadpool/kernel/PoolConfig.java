/*
 * Mutable settings for one named pool, read by ThreadPoolSupplier.addPool when it builds the
 * executor, so only the values present at that call matter. Core 5, maximum 30 and a one-second
 * keep-alive are defaults, while name, queue and factory start null; a null name makes addPool
 * return false.
 */
package com.ak.threadpool.kernel;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;

public final class PoolConfig {
    /**
     * 默认线程池容量
     */
    private int coreSize = 5;

    /**
     * 最大线程池容量
     */
    private int maxSize = 30;
    /**
     * 线程存活毫秒
     */
    private long keepAliveMs = 1000;
    /**
     * 线程池阻塞队列
     */
    private BlockingQueue<Runnable> queue;
    private ThreadFactory threadFactory;
    /**
     * 线程池名称
     */
    private String name;

    /**
     * 获取线程池名称
     *
     * @return 线程池名称
     */
    public final String getName() {
        return this.name;
    }

    /**
     * 设置线程池名称
     *
     * @param name 线程池名称
     */
    public final void setName(String name) {
        this.name = name;
    }

    public final void setCoreSize(int coreSize) {
        // Nothing here compares this value with maxSize; a mismatch shows up only when addPool
        // builds the executor.
        this.coreSize = coreSize;
    }

    /**
     * 获取核心线程池大小
     *
     * @return 核心线程池大小
     */
    public final int getCoreSize() {
        return this.coreSize;
    }

    public final void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * 获取最大线程池大小
     *
     * @return 最大线程池大小
     */
    public final int getMaxSize() {
        return this.maxSize;
    }

    /**
     * 获取线程存活时间
     *
     * @return 线程存活时间
     */
    public final long getKeepAliveMs() {
        return this.keepAliveMs;
    }

    /**
     * 使用分钟级的存活时间
     */
    public final void useMinuteKeepAlive() {
        // The only way to change keep-alive: it becomes 60000 ms, and no setter accepts any other
        // value.
        this.keepAliveMs = 60000L;
    }

    public final void setQueue(BlockingQueue<Runnable> queue) {
        this.queue = queue;
    }

    /**
     * 获取线程池阻塞队列
     *
     * @return 线程池阻塞队列
     */
    public final BlockingQueue<Runnable> getQueue() {
        return this.queue;
    }

    public final void setThreadFactory(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    /**
     * 获取新建线程工厂
     *
     * @return 新建线程工厂
     */
    public final ThreadFactory getThreadFactory() {
        return this.threadFactory;
    }
}
