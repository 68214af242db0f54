/*
 * An empty host Activity whose behaviour comes from an ActivityBridge, fetched from the core
 * bridge with action 76001 in onCreate. Every lifecycle, configuration, memory and key callback
 * first runs the framework's own handling and then forwards to the bridge. When the core cannot be
 * loaded, the bridge stays null and the activity stays an ordinary empty one.
 */
package com.ak.torch.shell.landingpage;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ak.torch.common.bridge.ActivityBridge;
import com.ak.torch.shell.core.CoreBridgeProxy;
import com.ak.torch.shell.core.CoreLoader;

public class TorchActivity extends Activity {
    private ActivityBridge bridge;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When a bridge exists, its answer fully replaces the default key dispatch, and super is
        // not called at all.
        return bridge != null ?
                bridge.dispatchKeyEvent(event) : super.dispatchKeyEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (bridge != null) bridge.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bridge is fetched here, before any other callback fires. All the other callbacks
        // check it for null and skip forwarding without it.
        CoreBridgeProxy cb = CoreLoader.getCoreBridge(this);
        if (cb != null)
            bridge = (ActivityBridge) cb.invoke(76001, "");

        // onInit hands the bridge this activity before onCreate, so the bridge has its host before
        // it receives the saved state.
        if (bridge != null) bridge.onInit(this);
        if (bridge != null) bridge.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bridge != null) bridge.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (bridge != null) bridge.onLowMemory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (bridge != null) bridge.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bridge != null) bridge.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (bridge != null) bridge.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (bridge != null) bridge.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bridge != null) bridge.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (bridge != null) bridge.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (bridge != null) bridge.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bridge != null) bridge.onStop();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (bridge != null) bridge.onTrimMemory(level);
    }
}
