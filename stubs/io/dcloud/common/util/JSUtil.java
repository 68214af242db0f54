/*
 * Stand-in for the web runtime's script utility (the runtime is a whole host program that no
 * registry serves). A plug-in's result reaches the page as a call of the page's
 * callbackFromNative(callbackId, message, status, keepCallback), run in the page's web view on
 * the main thread.
 */
package io.dcloud.common.util;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONObject;

public class JSUtil {
    public static final int OK = 1;
    public static final int ERROR = 0;

    public static void execCallback(IWebview webview, String callbackId, String message, int status, boolean keepCallback) {
        deliver(webview, callbackId, JSONObject.quote(message), status, keepCallback);
    }

    public static void execCallback(IWebview webview, String callbackId, JSONObject message, int status, boolean keepCallback) {
        deliver(webview, callbackId, message.toString(), status, keepCallback);
    }

    private static void deliver(final IWebview webview, String callbackId, String message, int status, boolean keepCallback) {
        final String script = "callbackFromNative(" + JSONObject.quote(callbackId) + "," + message + ","
                + status + "," + keepCallback + ")";
        webview.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webview.getWebView().evaluateJavascript(script, null);
            }
        });
    }
}
