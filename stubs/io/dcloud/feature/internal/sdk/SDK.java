/* Stand-in for the web runtime's integration entry (the runtime is a whole host program that no registry serves): its mode and the page it makes from an activity and a URL. */
package io.dcloud.feature.internal.sdk;

import android.app.Activity;
import android.webkit.WebView;

import io.dcloud.common.DHInterface.IWebview;

public class SDK {
    public enum IntegratedMode {
        WEBVIEW
    }

    public static IWebview createWebview(final Activity activity, String url) {
        final WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        return new IWebview() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }
}
