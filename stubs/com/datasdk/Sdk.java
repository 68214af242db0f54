/*
 * Stand-in for the channel SDK's entry point (the real SDK is a sign-in and billing service, not
 * served by any registry). It logs the lifecycle it is given, answers init from the app id and
 * key alone, and has no exit dialog of its own.
 */
package com.datasdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.datasdk.notifier.ExitNotifier;
import com.datasdk.notifier.InitNotifier;

public class Sdk {
    private static final String TAG = "datasdk";
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appId, String appKey) {
        InitNotifier notifier = DataSdk.getInstance().getInitNotifier();
        if (notifier == null) {
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            notifier.onFailed("-1", "app id or app key is empty");
        } else {
            notifier.onSuccess();
        }
    }

    public void exit(Activity activity) {
        ExitNotifier notifier = DataSdk.getInstance().getExitNotifier();
        if (notifier != null) {
            notifier.onNoExiterProvide();
        }
    }

    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate " + activity);
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart " + activity);
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop " + activity);
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart " + activity);
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy " + activity);
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
