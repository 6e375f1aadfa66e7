// Stand-in for Tencent IM SDK's V2TIMGroupMemberFullInfo: a group member with the time (seconds since
// the epoch) its muting ends, 0 when it was never muted.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    private final long muteUntil;

    V2TIMGroupMemberFullInfo(String userID, String nickName, String faceUrl, long muteUntil) {
        super(userID, nickName, faceUrl);
        this.muteUntil = muteUntil;
    }

    public long getMuteUntil() {
        return muteUntil;
    }

    @Override
    public String toString() {
        return "V2TIMGroupMemberFullInfo{userID=" + getUserID() + ", nickName=" + getNickName() + ", muteUntil=" + muteUntil + "}";
    }
}
