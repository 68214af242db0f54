/* Stand-in for the web runtime's page handle (the runtime is a whole host program that no registry serves). */
package io.dcloud.common.DHInterface;

import android.app.Activity;
import android.webkit.WebView;

public interface IWebview {
    Activity getActivity();

    /** The view that shows the page and runs its scripts. */
    WebView getWebView();
}
