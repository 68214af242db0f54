/* Stand-in for the channel SDK's payment callback (the real SDK is a sign-in and billing service, not served by any registry). */
package com.datasdk.notifier;

public interface PayNotifier {
    void onSuccess(String code, String message, String cpOrderID);

    void onFailed(String code, String message, String cpOrderID);

    void onCancel(String cpOrderID);
}
