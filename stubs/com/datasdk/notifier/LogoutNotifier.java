/* Stand-in for the channel SDK's logout callback (the real SDK is a sign-in and billing service, not served by any registry). */
package com.datasdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
