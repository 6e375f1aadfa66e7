// Stand-in for Agora capture module's CameraVideoManager (a camera device that can't be had here):
// it keeps the capture settings, the local preview view and the preprocessor, and starts and stops
// capturing (initialising the preprocessor on the first start and turning it on while capturing).
// There is no camera, so no frame is captured and the state listener is never called.
package io.agora.capture.video.camera;

import android.content.Context;
import android.view.SurfaceView;

public class CameraVideoManager {
    private final IPreprocessor mPreprocessor;
    private VideoCapture.VideoCaptureStateListener mStateListener;
    private int mPictureWidth = 640;
    private int mPictureHeight = 480;
    private int mFrameRate = 24;
    private int mFacing;
    private SurfaceView mLocalPreview;
    private int mLocalPreviewMirror;
    private boolean mPreprocessorInitialized;
    private boolean mCapturing;

    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
        mPreprocessor = preprocessor;
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        mStateListener = listener;
    }

    public IPreprocessor getPreprocessor() {
        return mPreprocessor;
    }

    public void setPictureSize(int width, int height) {
        mPictureWidth = width;
        mPictureHeight = height;
    }

    public void setFrameRate(int frameRate) {
        mFrameRate = frameRate;
    }

    public void setFacing(int facing) {
        mFacing = facing;
    }

    public void setLocalPreview(SurfaceView surfaceView) {
        mLocalPreview = surfaceView;
    }

    public void setLocalPreviewMirror(int mode) {
        mLocalPreviewMirror = mode;
    }

    public void startCapture() {
        if (mCapturing) {
            return;
        }
        mCapturing = true;
        if (mPreprocessor != null) {
            if (!mPreprocessorInitialized) {
                mPreprocessorInitialized = true;
                mPreprocessor.initPreprocessor();
            }
            mPreprocessor.enablePreProcess(true);
        }
    }

    public void stopCapture() {
        if (!mCapturing) {
            return;
        }
        mCapturing = false;
        if (mPreprocessor != null) {
            mPreprocessor.enablePreProcess(false);
        }
    }
}
