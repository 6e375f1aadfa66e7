// Stand-in for Tencent IM SDK's V2TIMUserFullInfo: profile fields to set with
// V2TIMManager.setSelfInfo; a field left unset (null) keeps its value.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public V2TIMUserFullInfo() {
        super(null, null, null);
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
