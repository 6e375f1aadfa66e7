package com.example.live.livebrostcastdemo.major.my.live;

/**
 * The engine events a live screen listens to. A screen registers itself with
 * RTCBaseActivity.eventHandler().addEventHandler and removes itself in deInitUIAndEvent.
 */
public interface RtcEngineEventHandler {

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onTokenPrivilegeWillExpire(String token);

    void onConnectionStateChanged(int state, int reason);
}
