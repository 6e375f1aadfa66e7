// Stand-in for Agora RTC SDK's IRtcEngineEventHandler: the engine's events (the RtcEngine stand-in
// sends those of joining, leaving, other users and their video). Each does nothing unless
// overridden. The engine here has no network, so it reports no network quality and, as it cannot
// read a token's expiry, no token expiry.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class ClientRole {
        public static final int CLIENT_ROLE_BROADCASTER = 1;
        public static final int CLIENT_ROLE_AUDIENCE = 2;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }
}
