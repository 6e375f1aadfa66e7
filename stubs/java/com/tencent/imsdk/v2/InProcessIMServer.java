// Part of the stand-in for the Tencent IM SDK (not a class of the real SDK): the chat server, which
// can't be had here, replaced by one kept in this process. V2TIMManager and V2TIMGroupManager call it
// for the logged-in user; the UI kit stand-in (com.tencent.qcloud.tim.uikit) reads conversations and
// history from it.
// Profiles: the nick name and face URL each user set with setSelfInfo go with what it sends.
// Groups: the real backend creates a live room's group for its anchor. Here a group that does not
// exist yet comes into being when a user first joins it or sets its receive option; that user owns
// it and may mute its members.
// reset() gives a fresh server (the state is static, as the real SDK's is per process).
// Listeners: a listener belongs to the user logged in when it was added (or, if nobody was, to
// whoever is logged in when a message arrives), so users who log in one after another in one process
// reach each other. A message goes to the listeners of the group's other members (unless they chose
// not to receive it) or of the peer. Callbacks and messages are posted to the main looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InProcessIMServer {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;
    static final int ERR_SVR_GROUP_NOT_FOUND = 10010;
    static final int ERR_SVR_GROUP_SHUTUP_DENY = 10017;

    private static final InProcessIMServer INSTANCE = new InProcessIMServer();

    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, List<V2TIMMessage>> c2cHistory = new HashMap<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final Map<V2TIMSimpleMsgListener, String> listeners = new LinkedHashMap<>();
    private long nextMessageSeq = 1;

    private InProcessIMServer() {
    }

    public static InProcessIMServer getInstance() {
        return INSTANCE;
    }

    /** Forgets every group, message, profile and listener and logs the user out (a fresh server, e.g. for each test). */
    public synchronized void reset() {
        groups.clear();
        c2cHistory.clear();
        profiles.clear();
        listeners.clear();
        nextMessageSeq = 1;
        V2TIMManager.getInstance().logout(null);
    }

    /** A conversation of one user: a peer or a group, with its title and last message. */
    public static final class Conversation {
        private final String id;
        private final String title;
        private final boolean group;
        private final V2TIMMessage lastMessage;

        Conversation(String id, String title, boolean group, V2TIMMessage lastMessage) {
            this.id = id;
            this.title = title;
            this.group = group;
            this.lastMessage = lastMessage;
        }

        /** The peer's user id, or the group id. */
        public String getId() {
            return id;
        }

        /** The peer's nick name (its id when it set none), or the group id. */
        public String getTitle() {
            return title;
        }

        public boolean isGroup() {
            return group;
        }

        public V2TIMMessage getLastMessage() {
            return lastMessage;
        }
    }

    private static final class Member {
        long muteUntil;
        int receiveOpt = V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
    }

    private static final class Group {
        final String owner;
        final Map<String, Member> members = new LinkedHashMap<>();
        final List<V2TIMMessage> history = new ArrayList<>();

        Group(String owner) {
            this.owner = owner;
        }
    }

    static String describe(int code) {
        switch (code) {
            case ERR_SDK_NOT_INITIALIZED:
                return "sdk not initialized";
            case ERR_SDK_NOT_LOGGED_IN:
                return "not logged in";
            case ERR_INVALID_PARAMETERS:
                return "invalid parameters";
            case ERR_SVR_GROUP_PERMISSION_DENY:
                return "permission denied or not a group member";
            case ERR_SVR_GROUP_NOT_FOUND:
                return "group not found";
            case ERR_SVR_GROUP_SHUTUP_DENY:
                return "you have been muted in this group";
            default:
                return "error " + code;
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void answer(V2TIMCallback callback, int code) {
        if (callback == null) {
            return;
        }
        post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, describe(code));
            }
        });
    }

    static <T> void answer(V2TIMValueCallback<T> callback, int code, T value) {
        if (callback == null) {
            return;
        }
        post(() -> {
            if (code == 0) {
                callback.onSuccess(value);
            } else {
                callback.onError(code, describe(code));
            }
        });
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    private static String c2cKey(String a, String b) {
        return a.compareTo(b) < 0 ? a + "\n" + b : b + "\n" + a;
    }

    private Group groupTouchedBy(String groupID, String userID) {
        Group group = groups.get(groupID);
        if (group == null) {
            group = new Group(userID);
            group.members.put(userID, new Member());
            groups.put(groupID, group);
        }
        return group;
    }

    synchronized void setProfile(String userID, V2TIMUserFullInfo info) {
        V2TIMUserFullInfo profile = profile(userID);
        if (info.nickName != null) {
            profile.nickName = info.nickName;
        }
        if (info.faceUrl != null) {
            profile.faceUrl = info.faceUrl;
        }
    }

    private V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo profile = profiles.get(userID);
        if (profile == null) {
            profile = new V2TIMUserFullInfo();
            profile.userID = userID;
            profiles.put(userID, profile);
        }
        return profile;
    }

    synchronized int joinGroup(String groupID, String userID) {
        Group group = groupTouchedBy(groupID, userID);
        if (!group.members.containsKey(userID)) {
            group.members.put(userID, new Member());
        }
        return 0;
    }

    synchronized int quitGroup(String groupID, String userID) {
        Group group = groups.get(groupID);
        if (group == null) {
            return ERR_SVR_GROUP_NOT_FOUND;
        }
        return group.members.remove(userID) == null ? ERR_SVR_GROUP_PERMISSION_DENY : 0;
    }

    synchronized int setReceiveMessageOpt(String groupID, String userID, int opt) {
        if (opt != V2TIMMessage.V2TIM_RECEIVE_MESSAGE && opt != V2TIMMessage.V2TIM_NOT_RECEIVE_MESSAGE
                && opt != V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE) {
            return ERR_INVALID_PARAMETERS;
        }
        Member member = groupTouchedBy(groupID, userID).members.get(userID);
        if (member == null) {
            return ERR_SVR_GROUP_PERMISSION_DENY;
        }
        member.receiveOpt = opt;
        return 0;
    }

    synchronized int muteGroupMember(String groupID, String operatorID, String userID, int seconds) {
        Group group = groups.get(groupID);
        if (group == null) {
            return ERR_SVR_GROUP_NOT_FOUND;
        }
        Member member = group.members.get(userID);
        if (!operatorID.equals(group.owner) || member == null || seconds < 0) {
            return ERR_SVR_GROUP_PERMISSION_DENY;
        }
        member.muteUntil = seconds == 0 ? 0 : nowSeconds() + seconds;
        return 0;
    }

    /** Returns null when the group does not exist, the asker is not a member or none of userIDs is. */
    synchronized List<V2TIMGroupMemberFullInfo> getGroupMembersInfo(String groupID, String askerID, List<String> userIDs) {
        Group group = groups.get(groupID);
        if (group == null || !group.members.containsKey(askerID)) {
            return null;
        }
        List<V2TIMGroupMemberFullInfo> infos = new ArrayList<>();
        for (String userID : userIDs) {
            Member member = group.members.get(userID);
            if (member != null) {
                V2TIMUserFullInfo profile = profile(userID);
                infos.add(new V2TIMGroupMemberFullInfo(userID, profile.nickName, profile.faceUrl, member.muteUntil));
            }
        }
        return infos.isEmpty() ? null : infos;
    }

    /** Checks whether userID may send to the group: 0 or an error code. */
    synchronized int checkGroupSender(String groupID, String userID) {
        Group group = groups.get(groupID);
        if (group == null) {
            return ERR_SVR_GROUP_NOT_FOUND;
        }
        Member member = group.members.get(userID);
        if (member == null) {
            return ERR_SVR_GROUP_PERMISSION_DENY;
        }
        return member.muteUntil > nowSeconds() ? ERR_SVR_GROUP_SHUTUP_DENY : 0;
    }

    /** Stores a message (group when groupID is set, else one-to-one to userID) and delivers it. */
    synchronized V2TIMMessage send(String sender, String groupID, String userID, String text, byte[] customData) {
        V2TIMMessage message = new V2TIMMessage(sender + "-" + (nextMessageSeq++), sender, groupID, userID,
                text, customData == null ? null : customData.clone(), System.currentTimeMillis());
        if (groupID != null) {
            groups.get(groupID).history.add(message);
        } else {
            String key = c2cKey(sender, userID);
            List<V2TIMMessage> history = c2cHistory.get(key);
            if (history == null) {
                history = new ArrayList<>();
                c2cHistory.put(key, history);
            }
            history.add(message);
        }
        deliver(message);
        return message;
    }

    private void deliver(V2TIMMessage message) {
        V2TIMUserFullInfo profile = profile(message.getSender());
        String current = V2TIMManager.getInstance().getLoginUser();
        for (Map.Entry<V2TIMSimpleMsgListener, String> entry : listeners.entrySet()) {
            V2TIMSimpleMsgListener listener = entry.getKey();
            String receiver = entry.getValue() != null ? entry.getValue() : current;
            if (receiver == null || receiver.equals(message.getSender())) {
                continue;
            }
            String groupID = message.getGroupID();
            if (groupID != null) {
                Member member = groups.get(groupID).members.get(receiver);
                if (member == null || member.receiveOpt == V2TIMMessage.V2TIM_NOT_RECEIVE_MESSAGE) {
                    continue;
                }
                V2TIMGroupMemberInfo senderInfo = new V2TIMGroupMemberInfo(message.getSender(), profile.nickName, profile.faceUrl);
                if (message.getText() != null) {
                    post(() -> listener.onRecvGroupTextMessage(message.getMsgID(), groupID, senderInfo, message.getText()));
                } else {
                    post(() -> listener.onRecvGroupCustomMessage(message.getMsgID(), groupID, senderInfo, message.getCustomData()));
                }
            } else if (receiver.equals(message.getUserID())) {
                V2TIMUserInfo senderInfo = new V2TIMUserInfo(message.getSender(), profile.nickName, profile.faceUrl);
                if (message.getText() != null) {
                    post(() -> listener.onRecvC2CTextMessage(message.getMsgID(), senderInfo, message.getText()));
                } else {
                    post(() -> listener.onRecvC2CCustomMessage(message.getMsgID(), senderInfo, message.getCustomData()));
                }
            }
        }
    }

    synchronized void addListener(V2TIMSimpleMsgListener listener, String owner) {
        if (listener != null && !listeners.containsKey(listener)) {
            listeners.put(listener, owner);
        }
    }

    synchronized void removeListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * The messages of one conversation of userID, oldest first: with the peer, or of the group while
     * userID is one of its members (else none).
     */
    public synchronized List<V2TIMMessage> getHistory(String userID, String id, boolean group) {
        if (userID == null || id == null) {
            return Collections.emptyList();
        }
        if (group) {
            Group g = groups.get(id);
            return g == null || !g.members.containsKey(userID) ? Collections.emptyList() : new ArrayList<>(g.history);
        }
        List<V2TIMMessage> history = c2cHistory.get(c2cKey(userID, id));
        return history == null ? Collections.emptyList() : new ArrayList<>(history);
    }

    /** The conversations of userID that have messages (groups while a member), newest first. */
    public synchronized List<Conversation> getConversations(String userID) {
        List<Conversation> conversations = new ArrayList<>();
        if (userID == null) {
            return conversations;
        }
        for (List<V2TIMMessage> history : c2cHistory.values()) {
            V2TIMMessage last = history.get(history.size() - 1);
            String peer = userID.equals(last.getSender()) ? last.getUserID() : userID.equals(last.getUserID()) ? last.getSender() : null;
            if (peer != null) {
                String nickName = profile(peer).getNickName();
                conversations.add(new Conversation(peer, nickName.isEmpty() ? peer : nickName, false, last));
            }
        }
        for (Map.Entry<String, Group> entry : groups.entrySet()) {
            Group group = entry.getValue();
            if (group.members.containsKey(userID) && !group.history.isEmpty()) {
                conversations.add(new Conversation(entry.getKey(), entry.getKey(), true, group.history.get(group.history.size() - 1)));
            }
        }
        Collections.sort(conversations, (a, b) -> Long.compare(b.getLastMessage().getTimeMillis(), a.getLastMessage().getTimeMillis()));
        return conversations;
    }
}
