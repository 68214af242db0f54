/*
 * Holds one shared ExecutorSupplier for the process, registers a background pool in it, and sends
 * work either to that pool or to the supplier's main executor. The constructor fills the supplier
 * before getSupplier can hand it out, so other users such as TaskExecutor add their pools to the
 * same name map. Throwables escaping wrapped tasks go to the catch callback, or are printed when
 * none is set.
 */
package com.ak.threadpool;

import com.ak.threadpool.kernel.CatchCallBack;
import com.ak.threadpool.kernel.ExecutorSupplier;
import com.ak.threadpool.kernel.NamedThreadFactory;
import com.ak.threadpool.kernel.PoolConfig;
import com.ak.threadpool.kernel.PriorityRunnable;
import com.ak.threadpool.kernel.ThreadPoolSupplier;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;

/**
 * 异步执行的统一入口
 */
public class DefaultExecutorManager {

    private ExecutorSupplier supplier;
    private DefaultThreadFactory threadFactory;

    //后台执行的线程池名称
    private final String backgroundExecutorName = "executor_background_lib";

    private CatchCallBack catchCallBack;

    public CatchCallBack getCatchCallBack() {
        return catchCallBack;
    }

    public void setCatchCallBack(CatchCallBack catchCallBack) {
        this.catchCallBack = catchCallBack;
    }

    /**
     * 线程池管理者的单例
     */
    private static volatile DefaultExecutorManager instance;

    /**
     * Cpu信息
     */
    private CpuInfo cpuInfo;

    /**
     * The second null check inside the lock stops two racing first callers from each building a
     * manager.
     */
    public static DefaultExecutorManager getInstance() {
        if (instance == null) {
            synchronized (DefaultExecutorManager.class) {
                if (instance == null) {
                    instance = new DefaultExecutorManager();
                }
            }
        }
        return instance;
    }

    /**
    * 初始化各种线程信息
     */
    private DefaultExecutorManager() {
        supplier = new ThreadPoolSupplier();
        threadFactory = new DefaultThreadFactory();
        cpuInfo = new CpuInfo();

        //初始化各种线程池
        try {
            //后台线程池
            PoolConfig poolConfig_back = new PoolConfig();
            poolConfig_back.setName(backgroundExecutorName);
            // Zero core threads, an unbounded maximum and a SynchronousQueue mean each task is
            // handed straight to an idle thread or to a new one, and idle threads exit after the
            // one-minute keep-alive.
            poolConfig_back.setCoreSize(0);
            poolConfig_back.setMaxSize(Integer.MAX_VALUE);
            poolConfig_back.useMinuteKeepAlive();
            poolConfig_back.setThreadFactory(new NamedThreadFactory());
            poolConfig_back.setQueue(new SynchronousQueue<Runnable>());
            supplier.addPool(poolConfig_back);

        }catch (Throwable e){

        }
    }

    /**
     * 后台线程
     * */
    public void forBackground(PriorityRunnable runnable){
        supplier.getExecutor(backgroundExecutorName).execute(runnable);
    }

    /**
    * 主线程
    * */
    public void forMain(Runnable runnable){
        // The task is wrapped in a Thread object but passed as a plain Runnable, so its overridden
        // run executes on the main executor's thread and reports any throwable to the catch
        // callback.
        supplier.getMainExecutor().execute(threadFactory.newThread(runnable));
    }

    private final class DefaultThreadFactory implements ThreadFactory{
        @Override
        public final Thread newThread(final Runnable runnable) {
            return new Thread(runnable){
                @Override
                public final void run() {
                    try {
                        super.run();
                    }catch (Throwable e) {
                        if (getCatchCallBack() != null){
                            getCatchCallBack().onExceptionCatched(e);
                        }else {
                            e.printStackTrace();
                        }
                    }
                }
            };
        }
    }

    /**
     * 用于计算可用cpu数量
     */
    private final class CpuInfo {
        private final int processorCount = Runtime.getRuntime().availableProcessors();
    }

    public ExecutorSupplier getSupplier() {
        return supplier;
    }

}
