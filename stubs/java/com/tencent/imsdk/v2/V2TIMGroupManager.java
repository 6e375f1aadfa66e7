// Stand-in for Tencent IM SDK's V2TIMGroupManager: a member's receive option, muting and members'
// info, kept by the in-process chat server (InProcessIMServer). Only a group's owner may mute; a
// muted member's sends fail with 10017 until the time runs out (0 seconds lifts it).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    private final InProcessIMServer server = InProcessIMServer.getInstance();

    V2TIMGroupManager() {
    }

    public void setReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().requireLogin(callback);
        if (user == null) {
            return;
        }
        if (groupID == null || groupID.isEmpty()) {
            InProcessIMServer.answer(callback, InProcessIMServer.ERR_INVALID_PARAMETERS);
            return;
        }
        InProcessIMServer.answer(callback, server.setReceiveMessageOpt(groupID, user, opt));
    }

    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().requireLogin(callback);
        if (user == null) {
            return;
        }
        if (groupID == null || groupID.isEmpty() || userID == null || userID.isEmpty()) {
            InProcessIMServer.answer(callback, InProcessIMServer.ERR_INVALID_PARAMETERS);
            return;
        }
        InProcessIMServer.answer(callback, server.muteGroupMember(groupID, user, userID, seconds));
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        String user = V2TIMManager.getInstance().requireLogin(callback);
        if (user == null) {
            return;
        }
        if (groupID == null || groupID.isEmpty() || memberList == null || memberList.isEmpty()) {
            InProcessIMServer.answer(callback, InProcessIMServer.ERR_INVALID_PARAMETERS, null);
            return;
        }
        List<V2TIMGroupMemberFullInfo> infos = server.getGroupMembersInfo(groupID, user, memberList);
        if (infos == null) {
            InProcessIMServer.answer(callback, InProcessIMServer.ERR_SVR_GROUP_PERMISSION_DENY, null);
        } else {
            InProcessIMServer.answer(callback, 0, infos);
        }
    }
}
