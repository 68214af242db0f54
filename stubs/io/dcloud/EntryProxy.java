/*
 * Stand-in for the web runtime's entry proxy (the runtime is a whole host program that no
 * registry serves). onCreate starts the runtime at once and tells the listener that it is ready;
 * every other event is logged, and with no page script running here none is consumed.
 */
package io.dcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.feature.internal.sdk.SDK;

public class EntryProxy {
    private static final String TAG = "EntryProxy";

    /** Told when the runtime is ready to show pages. */
    public interface Listener {
        void onReady();
    }

    private final Activity activity;
    private final Listener listener;

    private EntryProxy(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static EntryProxy init(Activity activity, Listener listener) {
        return new EntryProxy(activity, listener);
    }

    public void onCreate(Bundle savedInstanceState, SDK.IntegratedMode mode, Object extra) {
        Log.i(TAG, "onCreate " + mode + " in " + activity);
        listener.onReady();
    }

    public boolean onActivityExecute(Activity activity, ISysEventListener.SysEventType type, Object args) {
        Log.i(TAG, "onActivityExecute " + type);
        return false;
    }

    public void onConfigurationChanged(Activity activity, int orientation) {
        Log.i(TAG, "onConfigurationChanged " + orientation);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }
}
