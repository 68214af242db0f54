/*
 * Stand-in for the channel SDK's user entity (the real SDK is a sign-in and billing service, not
 * served by any registry). The stand-in knows only local guest accounts: the platform account is
 * the guest itself, with no password, and role creation is never stopped.
 */
package com.datasdk.entity;

public class UserInfo {
    private final String uid;
    private final String userName;
    private final String token;

    public UserInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getPlatformUsername() {
        return userName;
    }

    public String getPlatformUid() {
        return uid;
    }

    public String getPlatformPassword() {
        return "";
    }

    public int getPlatformStatus() {
        return 0;
    }

    public long getStopCreateTime() {
        return 0;
    }

    public boolean isStopCreateRole() {
        return false;
    }

    public int getIsQGPay() {
        return 0;
    }
}
