/*
 * Declares one method for each Activity lifecycle and input callback that TorchActivity forwards,
 * plus onInit, so the core can run the landing page without being an Activity.
 */
package com.ak.torch.common.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The core's side of TorchActivity (action 76001): TorchActivity forwards these calls to it.
 */
public interface ActivityBridge {

    /**
     * This method has no same-named Activity callback; it passes in the hosting Activity itself.
     */
    void onInit(Activity activity);

    void onCreate(Bundle savedInstanceState);

    boolean dispatchKeyEvent(KeyEvent event);

    void onConfigurationChanged(Configuration newConfig);

    void onDestroy();

    void onLowMemory();

    void onNewIntent(Intent intent);

    void onPause();

    void onRestart();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();

    void onTrimMemory(int level);
}
