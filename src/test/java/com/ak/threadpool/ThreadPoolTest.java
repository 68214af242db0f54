/*
 * Checks what callers expect of DefaultExecutorManager and the executor TaskExecutor. Background
 * work runs off the main thread. forMain only posts, and a throwable from the posted work reaches
 * the CatchCallBack. submitSingle runs tasks one at a time in order. Held background tasks wait
 * for drainQueue and then run lowest priority value first. An unknown pool name throws. The
 * manager and executor are shared singletons, so the tests put back the callback and listener they
 * replace.
 */
package com.ak.threadpool;

import android.os.Looper;

import com.ak.threadpool.kernel.CatchCallBack;
import com.ak.threadpool.kernel.PriorityCallable;
import com.ak.threadpool.kernel.PriorityRunnable;
import com.ak.torch.common.executor.ExecutorStateListener;
import com.ak.torch.common.executor.TaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThreadPoolTest {

    private final DefaultExecutorManager manager = DefaultExecutorManager.getInstance();
    /**
     * Synchronized because pool threads add to the list while the test thread reads it.
     */
    private final List<Object> log = Collections.synchronizedList(new ArrayList<Object>());

    @Test
    public void forBackgroundRunsOffTheMainThread() throws Exception {
        final CountDownLatch ran = new CountDownLatch(1);
        manager.forBackground(new PriorityRunnable("bg", 1) {
            @Override
            public void run() {
                log.add(Thread.currentThread());
                ran.countDown();
            }
        });
        assertTrue(ran.await(5, SECONDS));
        // The recorded thread must differ from the main looper's thread.
        assertNotSame(Looper.getMainLooper().getThread(), log.get(0));
    }

    @Test
    public void forMainHandsThrowableToCatchCallBack() {
        final RuntimeException boom = new RuntimeException("boom");
        manager.setCatchCallBack(new CatchCallBack() {
            @Override
            public void onExceptionCatched(Throwable throwable) {
                log.add(throwable);
            }
        });
        try {
            manager.forMain(new Runnable() {
                @Override
                public void run() {
                    log.add(Looper.myLooper() == Looper.getMainLooper());
                    throw boom;
                }
            });
            // Nothing has run yet, because the posted runnable waits for the main looper to be
            // idled.
            assertTrue(log.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset in finally because later tests share the manager.
            manager.setCatchCallBack(null);
        }
        // true shows the runnable ran on the main looper, and boom shows its throwable then
        // reached the callback, in that order.
        assertEquals(Arrays.<Object>asList(true, boom), log);
    }

    @Test
    public void submitSingleRunsOneAtATimeInOrder() throws Exception {
        List<Future<String>> futures = new ArrayList<Future<String>>();
        for (final String name : new String[]{"a", "b", "c"}) {
            futures.add(TaskExecutor.getInstance().submitSingle(new PriorityCallable<String>(name) {
                @Override
                public String call() throws Exception {
                    log.add("start " + name);
                    Thread.sleep(20);
                    log.add("end " + name);
                    return name;
                }
            }));
        }
        // Waiting on the last future is enough, because a pool that runs one task at a time has
        // finished a and b by then.
        assertEquals("c", futures.get(2).get(5, SECONDS));
        // Each start is followed by its own end, which would not hold if two tasks overlapped.
        assertEquals(Arrays.<Object>asList("start a", "end a", "start b", "end b", "start c", "end c"), log);
    }

    @Test
    public void heldTasksWaitForDrainQueueThenRunLowestValueFirst() throws Exception {
        final TaskExecutor executor = TaskExecutor.getInstance();
        final boolean[] allow = {true};
        final int[] pending = {0};
        executor.setListener(new ExecutorStateListener() {
            @Override
            public boolean canExecute() {
                return allow[0];
            }

            @Override
            public void onTaskPending() {
                pending[0]++;
            }
        });
        final Semaphore gate = new Semaphore(0);
        // Twice the processor count is taken as the background pool's thread limit, so the
        // blockers fill every thread.
        int threads = TaskExecutor.processorCount * 2;
        try {
            // Every pool thread waits at the gate, so one released thread runs the rest in turn.
            for (int i = 0; i < threads; i++) {
                executor.executeBackground(new PriorityRunnable("blocker", 0) {
                    @Override
                    public void run() {
                        gate.acquireUninterruptibly();
                    }
                });
            }
            // Switched only after the blockers were accepted, so just the three later tasks are
            // held.
            allow[0] = false;
            final CountDownLatch done = new CountDownLatch(3);
            // The tasks are submitted as 3, 1, 2, so running them as 1, 2, 3 shows ordering by
            // priority value, not by arrival.
            for (int priority : new int[]{3, 1, 2}) {
                executor.executeBackground(new PriorityRunnable("held", priority) {
                    @Override
                    public void run() {
                        log.add(getPriority());
                        done.countDown();
                    }
                });
            }
            // Each held task called onTaskPending once.
            assertEquals(3, pending[0]);
            gate.release();
            // A thread is now free, yet nothing held runs until drainQueue; 200 ms without a
            // countdown shows this.
            assertFalse(done.await(200, MILLISECONDS));
            executor.drainQueue();
            assertTrue(done.await(5, SECONDS));
            assertEquals(Arrays.<Object>asList(1, 2, 3), log);
        } finally {
            // Frees the remaining blockers even if an assertion failed, so later tests get the
            // threads back.
            gate.release(threads);
            // Puts back the shell TaskExecutor, which set itself as the listener in its
            // constructor.
            executor.setListener(com.ak.torch.common.task.TaskExecutor.getInstance());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void getExecutorThrowsForNameWithoutPool() {
        // This name was never added with addPool.
        manager.getSupplier().getExecutor("no_such_pool");
    }
}
