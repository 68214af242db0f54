/* Stand-in for the channel SDK's login callback (the real SDK is a sign-in and billing service, not served by any registry). */
package com.datasdk.notifier;

import com.datasdk.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String code, String message);
}
