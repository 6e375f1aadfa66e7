// Stand-in for Agora capture module's VideoCapture: here only the listener of the camera's state.
package io.agora.capture.video.camera;

public final class VideoCapture {
    private VideoCapture() {
    }

    public interface VideoCaptureStateListener {
        void onFirstCapturedFrame(int width, int height);

        void onCameraCaptureError(int error, String message);
    }
}
