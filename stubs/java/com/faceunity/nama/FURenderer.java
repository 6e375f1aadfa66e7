// Stand-in for FaceUnity's FURenderer (a native face-beauty renderer that can't run here; no licence
// key is made): it keeps the beauty levels the panel sets and gives them back as one parameter
// string, "name=value;..." (blur_level, color_level, red_level, eye_enlarging, cheek_thinning), which
// BeautyControlView.setFuRendpParameter takes back. It renders no frame.
package com.faceunity.nama;

import android.content.Context;

public class FURenderer implements OnFaceUnityControlListener {
    private float mBlurLevel = 0.7f;
    private float mColorLevel = 0.3f;
    private float mRedLevel = 0.3f;
    private float mEyeEnlarging = 0.4f;
    private float mCheekThinning = 0.4f;

    public FURenderer(Context context) {
    }

    @Override
    public void onBlurLevelSelected(float level) {
        mBlurLevel = level;
    }

    @Override
    public void onColorLevelSelected(float level) {
        mColorLevel = level;
    }

    @Override
    public void onRedLevelSelected(float level) {
        mRedLevel = level;
    }

    @Override
    public void onEyeEnlargeSelected(float level) {
        mEyeEnlarging = level;
    }

    @Override
    public void onCheekThinningSelected(float level) {
        mCheekThinning = level;
    }

    public String getFuRendpParameter() {
        return "blur_level=" + mBlurLevel + ";color_level=" + mColorLevel + ";red_level=" + mRedLevel
                + ";eye_enlarging=" + mEyeEnlarging + ";cheek_thinning=" + mCheekThinning;
    }
}
