/*
 * Fans out the RTC engine's callbacks. Each overridden callback walks the registered listeners in
 * list order and calls the same method on every one with the same arguments. Registration and
 * removal change that shared list. A listener added after an event has started dispatching does
 * not receive that event, because each loop reads the snapshot taken when it began. Removing a
 * listener during dispatch likewise does not stop the loop already in progress from calling it.
 */
package com.example.live.livebrostcastdemo.major.my.live;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one handler the engine is created with. It passes every event on to the screens that have
 * registered, so screens can come and go while the engine stays.
 */
public class EngineEventHandler extends IRtcEngineEventHandler {

    /**
     * Copy-on-write means each add or remove copies the array, while each dispatch loop iterates a
     * fixed snapshot without locking.
     */
    private final CopyOnWriteArrayList<RtcEngineEventHandler> mHandlers = new CopyOnWriteArrayList<>();

    public void addEventHandler(RtcEngineEventHandler handler) {
        // Duplicate guard: registering a handler that equals one already present keeps a single
        // entry, so it is called once per event.
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    /**
     * Removing a handler that was never added changes nothing.
     */
    public void removeEventHandler(RtcEngineEventHandler handler) {
        mHandlers.remove(handler);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // If a handler throws, the handlers after it in the list miss this event, since the
        // exception leaves the loop.
        for (RtcEngineEventHandler handler : mHandlers) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (RtcEngineEventHandler handler : mHandlers) {
            handler.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (RtcEngineEventHandler handler : mHandlers) {
            handler.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (RtcEngineEventHandler handler : mHandlers) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        for (RtcEngineEventHandler handler : mHandlers) {
            handler.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (RtcEngineEventHandler handler : mHandlers) {
            handler.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        for (RtcEngineEventHandler handler : mHandlers) {
            handler.onTokenPrivilegeWillExpire(token);
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        for (RtcEngineEventHandler handler : mHandlers) {
            handler.onConnectionStateChanged(state, reason);
        }
    }
}
