package com.ak.threadpool.kernel;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names its threads "ak_thread_1", "ak_thread_2" and so on, counted per factory.
 */
public class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet starts at 1 and keeps names unique when threads are created
        // concurrently.
        return new Thread(runnable, "ak_thread_" + count.incrementAndGet());
    }
}
