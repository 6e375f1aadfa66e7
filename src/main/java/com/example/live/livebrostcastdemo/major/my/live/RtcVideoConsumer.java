package com.example.live.livebrostcastdemo.major.my.live;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;

/**
 * The custom video source given to the engine: the processed camera frames go out through the
 * consumer the engine hands over, while the engine has it started.
 */
public class RtcVideoConsumer implements IVideoSource {

    private volatile IVideoFrameConsumer mConsumer;
    private volatile boolean mStarted;

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        mConsumer = consumer;
        return true;
    }

    @Override
    public boolean onStart() {
        mStarted = true;
        return true;
    }

    @Override
    public void onStop() {
        mStarted = false;
    }

    @Override
    public void onDispose() {
        mStarted = false;
        mConsumer = null;
    }

    @Override
    public int getBufferType() {
        return MediaIO.BufferType.TEXTURE.intValue();
    }
}
