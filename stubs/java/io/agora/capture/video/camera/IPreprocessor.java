// Stand-in for the preprocessor interface of Agora's capture module: what works on the camera's
// frames before they go out. CameraVideoManager initialises it when capture first starts and turns
// it on while capturing.
package io.agora.capture.video.camera;

public interface IPreprocessor {
    void initPreprocessor();

    void enablePreProcess(boolean enabled);
}
