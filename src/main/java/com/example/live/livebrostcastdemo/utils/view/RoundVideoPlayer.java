/*
 * Clips the player to a rectangle with corners rounded by 6 dp. Each constructor runs the same
 * setup after the parent player is built. The outline provider reads the view's size each time the
 * outline is asked for, so a resized player stays rounded.
 */
package com.example.live.livebrostcastdemo.utils.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The list video player with its picture clipped to rounded corners.
 */
public class RoundVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * In dp, not pixels: at a density of 3.0 it becomes 18 px.
     */
    private static final float CORNER_RADIUS_DP = 6;

    public RoundVideoPlayer(Context context) {
        super(context);
        init();
    }

    public RoundVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Converted to pixels once per instance from the display metrics, then captured by the
        // provider below.
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP,
                getResources().getDisplayMetrics());
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline only shapes the shadow; with it the picture drawn inside is cut
        // to the rounded corners.
        setClipToOutline(true);
    }
}
