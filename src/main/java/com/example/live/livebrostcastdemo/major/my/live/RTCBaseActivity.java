package com.example.live.livebrostcastdemo.major.my.live;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.major.contract.BroadCastContract;
import com.example.live.livebrostcastdemo.major.my.presenter.BroadCastPersenter;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.rtc.RtcEngine;

/**
 * Base of the live screens: gives them the app's live engine (worker, engine, event handler,
 * channel settings, camera manager). The engine is ready before BaseActivity lays out the screen
 * and calls initView, where the screens set it up; deInitUIAndEvent runs when the screen goes.
 */
public abstract class RTCBaseActivity extends BaseActivity<BroadCastPersenter> implements BroadCastContract.View {

    private static RtcWorker sWorker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initWorkerThread();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        deInitUIAndEvent();
        super.onDestroy();
    }

    /**
     * Makes the app's worker once; a new application (a new process start) gets a new one.
     */
    protected void initWorkerThread() {
        synchronized (RTCBaseActivity.class) {
            if (sWorker == null || sWorker.getContext() != getApplicationContext()) {
                if (sWorker != null) {
                    sWorker.leaveChannel(null);
                }
                sWorker = new RtcWorker(getApplicationContext());
            }
        }
    }

    protected abstract void initUIAndEvent();

    protected abstract void deInitUIAndEvent();

    protected RtcWorker worker() {
        return sWorker;
    }

    protected RtcEngine rtcEngine() {
        return sWorker.getRtcEngine();
    }

    protected EngineEventHandler eventHandler() {
        return sWorker.eventHandler();
    }

    protected EngineConfig config() {
        return sWorker.getEngineConfig();
    }

    protected CameraVideoManager videoManager() {
        return sWorker.getVideoManager();
    }
}
