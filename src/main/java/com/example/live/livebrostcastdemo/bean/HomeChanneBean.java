/*
 * Holds a channel name and an int channel id; the name is null and the id zero until the setters
 * run.
 */
package com.example.live.livebrostcastdemo.bean;

public class HomeChanneBean {

    private String channelName;
    private int liveChannelId;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getLiveChannelId() {
        return liveChannelId;
    }

    public void setLiveChannelId(int liveChannelId) {
        this.liveChannelId = liveChannelId;
    }
}
