// Stand-in for the QuickSDK channel SDK (sign-in and billing; not served): the signed-in account
// that a test or the start example hands to User.setAccount.
package com.quicksdk.entity;

public class UserInfo {
    private final String uid, userName, token;

    public UserInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getUID() { return uid; }
    public String getUserName() { return userName; }
    public String getToken() { return token; }
}
