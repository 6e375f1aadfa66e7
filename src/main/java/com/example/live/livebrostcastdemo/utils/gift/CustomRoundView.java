/*
 * Clips an AppCompatImageView's image to the largest circle centred in the view.
 */
package com.example.live.livebrostcastdemo.utils.gift;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn inside a circle, for the sender's avatar on a gift banner.
 */
public class CustomRoundView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public CustomRoundView(Context context) {
        super(context);
    }

    public CustomRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius comes from the shorter side, e.g. a 100×80 view gets a circle of radius 40
        // centred at (50, 40).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // One Path is reused and rebuilt on each draw, so size changes are picked up without
        // allocating during drawing.
        mClipPath.reset();
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore keep the clip off anything drawn after this view's content; the
        // background is drawn before onDraw, so it is not clipped.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
