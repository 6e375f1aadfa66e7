/*
 * Wraps a single live room id string, reachable both directly and through its accessors.
 */
package com.example.live.livebrostcastdemo.bean;

public class LiveOneBean {

    public String liveRoomId;

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }
}
