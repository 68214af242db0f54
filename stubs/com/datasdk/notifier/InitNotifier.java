/* Stand-in for the channel SDK's init callback (the real SDK is a sign-in and billing service, not served by any registry). */
package com.datasdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
