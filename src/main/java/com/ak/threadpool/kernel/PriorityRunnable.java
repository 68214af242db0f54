/*
 * Named Runnable base that does nothing unless run is overridden, ordered by its priority number.
 */
package com.ak.threadpool.kernel;

import android.text.TextUtils;

public class PriorityRunnable implements Comparable<PriorityRunnable>, Runnable {

    private int priority;
    private String name;

    public PriorityRunnable(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public void run() {
        //do nothing
    }

    @Override
    public int compareTo(PriorityRunnable other) {
        // Lower numbers sort first: priorities 1 and 99 give -98, so in a priority queue the task
        // with 1 is polled first.
        return getPriority() - other.getPriority();
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "cr_by_" + Thread.currentThread().getName() : name;
    }

    public int getPriority() {
        return priority;
    }
}
