// Stand-in for Tencent IM SDK's V2TIMUserInfo: the sender of a one-to-one message. The in-process
// chat server keeps no user profiles, so nick name and face URL are empty.
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    private final String userID;

    V2TIMUserInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return "";
    }

    public String getFaceUrl() {
        return "";
    }

    @Override
    public String toString() {
        return "V2TIMUserInfo{userID=" + userID + "}";
    }
}
