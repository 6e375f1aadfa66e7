package com.example.live.livebrostcastdemo.major.my.live;

import android.content.Context;

import com.example.live.livebrostcastdemo.R;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Holds the live engine for the whole app: the RtcEngine (live-broadcasting profile, video on),
 * its event handler, the channel settings and the camera manager. The engine's calls return at
 * once and its events arrive on the main looper, so the work is done on the caller's thread.
 */
public class RtcWorker {

    private final Context mContext;
    private final EngineEventHandler mEventHandler = new EngineEventHandler();
    private final EngineConfig mEngineConfig = new EngineConfig();
    private final RtcEngine mRtcEngine;
    private CameraVideoManager mVideoManager;

    RtcWorker(Context context) {
        mContext = context.getApplicationContext();
        try {
            mRtcEngine = RtcEngine.create(mContext, mContext.getString(R.string.agora_app_id), mEventHandler);
        } catch (Exception e) {
            throw new RuntimeException("RtcEngine could not be created", e);
        }
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mRtcEngine.enableVideo();
    }

    Context getContext() {
        return mContext;
    }

    /**
     * Sets the client role and the published video for the next channel.
     */
    public void configEngine(int cRole, VideoEncoderConfiguration configuration) {
        mEngineConfig.mClientRole = cRole;
        mRtcEngine.setVideoEncoderConfiguration(configuration);
        mRtcEngine.setClientRole(cRole);
    }

    public void joinChannel(String channel, int uid, String token) {
        mRtcEngine.joinChannel(token, channel, "", uid);
        mEngineConfig.mChannel = channel;
        mEngineConfig.mUid = uid;
    }

    /**
     * Leaves whatever channel the engine is in, also one joined on the engine directly.
     */
    public void leaveChannel(String channel) {
        mRtcEngine.leaveChannel();
        mEngineConfig.reset();
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    public EngineEventHandler eventHandler() {
        return mEventHandler;
    }

    public EngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    public CameraVideoManager getVideoManager() {
        if (mVideoManager == null) {
            mVideoManager = new CameraVideoManager(mContext, new PreprocessorFaceUnity(mContext));
        }
        return mVideoManager;
    }
}
