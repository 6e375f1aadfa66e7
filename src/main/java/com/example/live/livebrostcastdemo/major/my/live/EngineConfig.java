/*
 * Mutable holder of uid, channel, video profile and client role; reset() clears only mChannel.
 */
package com.example.live.livebrostcastdemo.major.my.live;

public class EngineConfig {

    public int mUid;
    public String mChannel;
    public int mVideoProfile;
    public int mClientRole;

    EngineConfig() {
    }

    public void reset()
    {
        mChannel = null;
    }
}
