package com.example.live.livebrostcastdemo.major.my.live;

import android.content.Context;

import com.faceunity.nama.FURenderer;

import io.agora.capture.video.camera.IPreprocessor;

/**
 * The camera manager's preprocessor: it owns the FaceUnity renderer the beauty panel drives. The
 * renderer is made at once, because LivingRoomActivity binds the panel to it before the camera
 * first starts.
 */
public class PreprocessorFaceUnity implements IPreprocessor {

    private final FURenderer mFURenderer;
    private boolean mEnabled;

    public PreprocessorFaceUnity(Context context) {
        mFURenderer = new FURenderer(context);
    }

    @Override
    public void initPreprocessor() {
        mEnabled = false;
    }

    @Override
    public void enablePreProcess(boolean enabled) {
        mEnabled = enabled;
    }

    public FURenderer getFURenderer() {
        return mFURenderer;
    }
}
