/*
 * Stand-in for the channel SDK's account service (the real SDK is a sign-in and billing service,
 * not served by any registry). It signs in one local guest account, made once per run, with no
 * network; a guest session holds nothing to end, so logout always succeeds. It logs the roles it
 * is given.
 */
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.UserInfo;
import com.datasdk.notifier.LoginNotifier;
import com.datasdk.notifier.LogoutNotifier;

import java.util.UUID;

public class User {
    private static final User INSTANCE = new User();
    private static final String GUEST_UID = UUID.randomUUID().toString().replace("-", "");
    private static final UserInfo GUEST = new UserInfo(GUEST_UID, "guest_" + GUEST_UID.substring(0, 8),
            UUID.randomUUID().toString());

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        LoginNotifier notifier = DataSdk.getInstance().getLoginNotifier();
        if (notifier != null) {
            notifier.onSuccess(GUEST);
        }
    }

    public void logout(Activity activity) {
        LogoutNotifier notifier = DataSdk.getInstance().getLogoutNotifier();
        if (notifier != null) {
            notifier.onSuccess();
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean createRole, boolean levelUp) {
        Log.i("datasdk", String.format("role %s (%s) level %s on server %s, createRole=%b, levelUp=%b",
                role.getGameRoleName(), role.getGameRoleID(), role.getGameRoleLevel(),
                role.getServerID(), createRole, levelUp));
    }
}
