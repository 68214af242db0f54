package net.brirodex.data.game;

import android.app.Activity;
import android.view.ViewGroup;

import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.internal.sdk.SDK;

/**
 * Shows the web app in WEBVIEW mode: once the runtime is ready, the start page's web view fills
 * the frame that MainActivity sets as its content.
 */
public class WebviewModeListener implements EntryProxy.Listener {
    static final String START_PAGE = "file:///android_asset/www/index.html";

    private final Activity activity;
    private final ViewGroup frame;

    public WebviewModeListener(Activity activity, ViewGroup frame) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public void onReady() {
        IWebview page = SDK.createWebview(activity, START_PAGE);
        // MATCH_PARENT both ways makes the page fill the frame.
        frame.addView(page.getWebView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
