// Stand-in for Tencent IM SDK's V2TIMManager: initialises the SDK, logs one user in or out, sets its
// profile, joins and quits groups and sends one-to-one and group text and custom messages, all
// through the chat server kept in this process (InProcessIMServer), as the real chat server can't be
// had. It takes any non-empty user signature (the real server checks it with the app's secret key). Results are posted
// to the main looper, as the real SDK does.
package com.tencent.imsdk.v2;

import android.content.Context;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    private final InProcessIMServer server = InProcessIMServer.getInstance();
    private volatile boolean initialized;
    private volatile String loginUser;
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (context == null || sdkAppID <= 0) {
            return false;
        }
        initialized = true;
        if (listener != null) {
            InProcessIMServer.post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            InProcessIMServer.answer(callback, InProcessIMServer.ERR_SDK_NOT_INITIALIZED);
            return;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            InProcessIMServer.answer(callback, InProcessIMServer.ERR_INVALID_PARAMETERS);
            return;
        }
        synchronized (this) {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGINING;
        }
        InProcessIMServer.post(() -> {
            synchronized (this) {
                loginUser = userID;
                loginStatus = V2TIM_STATUS_LOGINED;
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
        }
        InProcessIMServer.answer(callback, 0);
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /** Sets the nick name and face URL (those given) of the logged-in user's profile. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String user = requireLogin(callback);
        if (user == null) {
            return;
        }
        if (info == null) {
            InProcessIMServer.answer(callback, InProcessIMServer.ERR_INVALID_PARAMETERS);
            return;
        }
        server.setProfile(user, info);
        InProcessIMServer.answer(callback, 0);
    }

    /** The logged-in user's id, or null after answering the callback with "not logged in". */
    String requireLogin(V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            InProcessIMServer.answer(callback, InProcessIMServer.ERR_SDK_NOT_LOGGED_IN);
        }
        return user;
    }

    <T> String requireLogin(V2TIMValueCallback<T> callback) {
        String user = loginUser;
        if (user == null) {
            InProcessIMServer.answer(callback, InProcessIMServer.ERR_SDK_NOT_LOGGED_IN, null);
        }
        return user;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = requireLogin(callback);
        if (user == null) {
            return;
        }
        if (groupID == null || groupID.isEmpty()) {
            InProcessIMServer.answer(callback, InProcessIMServer.ERR_INVALID_PARAMETERS);
            return;
        }
        // The join message is ignored in this stub, unlike the real SDK, which passes it on as the
        // request text when a group needs approval to join.
        InProcessIMServer.answer(callback, server.joinGroup(groupID, user));
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = requireLogin(callback);
        if (user == null) {
            return;
        }
        if (groupID == null || groupID.isEmpty()) {
            InProcessIMServer.answer(callback, InProcessIMServer.ERR_INVALID_PARAMETERS);
            return;
        }
        InProcessIMServer.answer(callback, server.quitGroup(groupID, user));
    }

    /** The listener belongs to the user logged in now, or, if nobody is, to whoever is when a message comes. */
    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        server.addListener(listener, loginUser);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        server.removeListener(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return sendC2C(text, null, userID, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return sendC2C(null, customData, userID, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        // The priority is ignored in this stub, unlike the real SDK, which uses it to decide which
        // group messages get dropped first when a group sends too fast.
        return sendGroup(text, null, groupID, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return sendGroup(null, customData, groupID, callback);
    }

    private String sendC2C(String text, byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        String user = requireLogin(callback);
        if (user == null) {
            return null;
        }
        if (userID == null || userID.isEmpty() || (text == null && customData == null)) {
            InProcessIMServer.answer(callback, InProcessIMServer.ERR_INVALID_PARAMETERS, null);
            return null;
        }
        V2TIMMessage message = server.send(user, null, userID, text, customData);
        InProcessIMServer.answer(callback, 0, message);
        return message.getMsgID();
    }

    private String sendGroup(String text, byte[] customData, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        String user = requireLogin(callback);
        if (user == null) {
            return null;
        }
        if (groupID == null || groupID.isEmpty() || (text == null && customData == null)) {
            InProcessIMServer.answer(callback, InProcessIMServer.ERR_INVALID_PARAMETERS, null);
            return null;
        }
        V2TIMMessage message;
        synchronized (server) {
            int code = server.checkGroupSender(groupID, user);
            if (code != 0) {
                InProcessIMServer.answer(callback, code, null);
                return null;
            }
            message = server.send(user, groupID, null, text, customData);
        }
        InProcessIMServer.answer(callback, 0, message);
        return message.getMsgID();
    }
}
