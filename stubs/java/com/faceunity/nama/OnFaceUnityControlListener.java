// Stand-in for FaceUnity's OnFaceUnityControlListener: what the beauty panel (BeautyControlView)
// tells the renderer when a beauty level is chosen (each from 0 to 1).
package com.faceunity.nama;

public interface OnFaceUnityControlListener {
    void onBlurLevelSelected(float level);

    void onColorLevelSelected(float level);

    void onRedLevelSelected(float level);

    void onEyeEnlargeSelected(float level);

    void onCheekThinningSelected(float level);
}
