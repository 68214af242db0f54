/*
 * Adds two named pools to the supplier shared with DefaultExecutorManager: a one-thread pool for
 * callables and a fixed-size background pool whose waiting tasks are ordered by priority.
 * Background work runs at once only when a listener allows it; otherwise it waits in a separate
 * priority queue until drainQueue pushes it to the pool. Worker threads set their priority and
 * route escaping throwables to DefaultExecutorManager's catch callback.
 */
package com.ak.torch.common.executor;

import android.os.Process;

import com.ak.threadpool.DefaultExecutorManager;
import com.ak.threadpool.kernel.ExecutorSupplier;
import com.ak.threadpool.kernel.PoolConfig;
import com.ak.threadpool.kernel.PriorityCallable;
import com.ak.threadpool.kernel.PriorityRunnable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;

/**
 * 异步固定线程池总入口
 */
public class TaskExecutor {

    private ExecutorSupplier supplier;
    /**
     * Example: on 4 cores the background pool gets 8 threads as both core and maximum.
     */
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
    //单例初始化的线程池名称
    private final String singleExecutorName = "executor_single";
    //后台执行的线程池名称
    private final String backgroundExecutorName = "executor_background";

    private BlockingQueue<PriorityRunnable> backgroundQueue;

    private ExecutorStateListener listener;

    /**
     * 线程池管理者的单例
     */
    private static volatile TaskExecutor instance;

    private UtilityHolder utilityHolder;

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
        supplier = DefaultExecutorManager.getInstance().getSupplier();
        utilityHolder = new UtilityHolder();
        //初始化各种线程池
        try {
            //单例线程池
            PoolConfig poolConfig_single = new PoolConfig();
            poolConfig_single.setName(singleExecutorName);
            // Core and maximum of 1 with an unbounded FIFO queue run callables one at a time in
            // submission order; the single thread exits after a minute idle and is recreated by
            // the next task.
            poolConfig_single.setCoreSize(1);
            poolConfig_single.setMaxSize(1);
            poolConfig_single.useMinuteKeepAlive();
            poolConfig_single.setThreadFactory(new PriorityThreadFactory());
            poolConfig_single.setQueue(new LinkedBlockingQueue<Runnable>());
            supplier.addPool(poolConfig_single);
            //后台线程池
            PoolConfig poolConfig_back = new PoolConfig();
            poolConfig_back.setName(backgroundExecutorName);
            poolConfig_back.setCoreSize(processorCount * 2);
            poolConfig_back.setMaxSize(processorCount * 2);
            poolConfig_back.useMinuteKeepAlive();
            poolConfig_back.setThreadFactory(new PriorityThreadFactory());
            // Once every core thread is busy, executed tasks wait here with the lowest priority
            // number taken first; executeBackground only passes PriorityRunnables, so every queued
            // element is Comparable.
            poolConfig_back.setQueue(new PriorityBlockingQueue<Runnable>());
            supplier.addPool(poolConfig_back);
        }catch (Throwable e){
            e.printStackTrace();
        }
        backgroundQueue = new PriorityBlockingQueue<PriorityRunnable>();
    }

    /**
     * 线程池名称为：executor_single
     * 单例唯一线程
     */
    public final <T> Future<T> submitSingle(PriorityCallable<T> callable) {
        // submit wraps the callable in a FutureTask, so an exception from call surfaces through
        // Future.get rather than the thread factory's callback.
        return supplier.getExecutor(singleExecutorName).submit(callable);
    }

    /**
     * 线程池名称为：executor_background
     * 后台任务线程池
     */
    public final void executeBackground(PriorityRunnable runnable){
        // With no listener, or one whose canExecute is false, the task is held back; with no
        // listener nobody is notified and it waits for drainQueue.
        if (listener != null && listener.canExecute()){
            supplier.getExecutor(backgroundExecutorName).execute(runnable);
        }else {
            //先存入优先级队列中，等待之后统一执行
            backgroundQueue.offer(runnable);
            if (listener != null) {
                listener.onTaskPending();
            }
        }
    }

    public final void setListener(ExecutorStateListener listener) {
        this.listener = listener;
    }

    /**
     * 线程优先级
     * */
    private final class PriorityThreadFactory  implements ThreadFactory {

        private final int priority;
        public PriorityThreadFactory() {
            priority = 0;
        }

        @Override
        public final Thread newThread(final Runnable runnable) {
            return new Thread(runnable){
                @Override
                public final void run() {
                    try {
                        // Called inside run, so the priority applies to the worker thread itself;
                        // 0 is Android's default thread priority.
                        Process.setThreadPriority(priority);
                        super.run();
                    }catch (Throwable e){
                        if (DefaultExecutorManager.getInstance().getCatchCallBack() != null){
                            DefaultExecutorManager.getInstance().getCatchCallBack().onExceptionCatched(e);
                        }else {
                            e.printStackTrace();
                        }
                    }
                }
            };
        }

    }

    /**
     * 将堆积的queue都刷出去
     */
    public final synchronized void drainQueue() {
        while (!backgroundQueue.isEmpty()) {
            // Tasks leave lowest priority number first; synchronized keeps two drains from polling
            // the queue at once.
            supplier.getExecutor(backgroundExecutorName).execute(backgroundQueue.poll());
        }
    }

    private final class UtilityHolder {

    }

}
