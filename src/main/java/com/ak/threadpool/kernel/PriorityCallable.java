/*
 * Named Callable base whose call returns null unless overridden; priority is fixed at 1, so any
 * two instances compare equal.
 */
package com.ak.threadpool.kernel;

import android.text.TextUtils;

import java.util.concurrent.Callable;

public class PriorityCallable<T> implements Comparable, Callable<T> {

    private int priority;
    private String name;

    public PriorityCallable(String name) {
        this.name = name;
        this.priority = 1;
    }

    @Override
    public T call() throws Exception {
        //do nothing
        return null;
    }

    @Override
    public int compareTo(Object other) {
        PriorityCallable otherCallable = (PriorityCallable) other;
        return this.priority - otherCallable.priority;
    }

    public final String getName() {
        // A null or empty name falls back to "cr_by_" plus the calling thread's name, recomputed
        // on each call.
        return TextUtils.isEmpty(this.name) ? "cr_by_" + Thread.currentThread().getName() : this.name;
    }
}
