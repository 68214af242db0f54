/*
 * Stand-in for the channel SDK's billing (the real SDK is a sign-in and billing service, not
 * served by any registry). Nothing is ever charged here: every order is answered unpaid.
 */
package com.datasdk;

import android.app.Activity;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;
import com.datasdk.notifier.PayNotifier;

public class Payment {
    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        PayNotifier notifier = DataSdk.getInstance().getPayNotifier();
        if (notifier != null) {
            notifier.onFailed("-1", "unpaid: the stand-in channel has no billing", orderInfo.getCpOrderID());
        }
    }
}
