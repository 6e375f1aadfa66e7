/*
 * Turns a one-finger vertical drag on its first child into a translation plus a fading background.
 * onInterceptTouchEvent decides when to take the gesture away from the children. onTouchEvent
 * tracks the drag, applies the offset through setDragOffset, and on release either asks the
 * listener to finish or animates back through springBack. The drag state and the last offset are
 * shared fields, and intercepting a new drag cancels a spring-back still running.
 */
package com.example.live.livebrostcastdemo.utils.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Image-preview container that follows a vertical drag with one finger: the content moves with
 * the finger and the background fades. Let go past a fifth of the height and the listener is
 * asked to finish; otherwise the content springs back.
 */
public class FingerViewGroup extends FrameLayout {
    private onAlphaChangedListener mOnAlphaChangedListener;
    private int mTouchSlop;
    /**
     * Where the gesture started. mDownY is reset when a drag begins, so the offset starts at zero
     * rather than at the slop distance.
     */
    private float mDownX, mDownY;
    private boolean mDragging;
    /**
     * Last applied offset, read on release to choose between finishing and springing back.
     */
    private float mTranslationY;
    /**
     * Kept so a new drag can cancel a spring-back that is still running.
     */
    private ValueAnimator mAnimator;

    public interface onAlphaChangedListener {
        void onAlphaChanged(float alpha);

        void onTranslationYChanged(float translationY);

        void onFinishAction();
    }

    public FingerViewGroup(Context context) {
        super(context);
        init(context);
    }

    public FingerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FingerViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnAlphaChangeListener(onAlphaChangedListener listener) {
        mOnAlphaChangedListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves with more than one pointer are never intercepted.
                if (ev.getPointerCount() == 1) {
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    // The drag must pass the slop and be more than twice as vertical as
                    // horizontal. With a slop of 16px, dy 25 and dx 10 intercept; dy 25 and dx 15
                    // do not, since 25 is not above 30.
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) * 2) {
                        mDragging = true;
                        mDownY = ev.getY();
                        if (mAnimator != null) {
                            mAnimator.cancel();
                        }
                        // From here on, events go to onTouchEvent instead of the child.
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Returning true on down keeps move events coming when no child took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Reached when no child handled the down; this slop check ignores horizontal
                // movement.
                if (!mDragging) {
                    float dy = event.getY() - mDownY;
                    if (Math.abs(dy) > mTouchSlop) {
                        mDragging = true;
                        mDownY = event.getY();
                    }
                    return true;
                }
                setDragOffset(event.getY() - mDownY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Finishing needs an offset beyond a fifth of the height in either direction,
                    // e.g. 400px on a 2000px view, and a listener; otherwise the content springs
                    // back.
                    if (Math.abs(mTranslationY) > getHeight() / 5f && mOnAlphaChangedListener != null) {
                        mOnAlphaChangedListener.onFinishAction();
                    } else {
                        springBack();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void setDragOffset(float translationY) {
        mTranslationY = translationY;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            content.setTranslationY(translationY);
        }
        // Avoids dividing by zero before the first layout.
        int height = getHeight() > 0 ? getHeight() : 1;
        // Alpha falls linearly with distance and reaches 0 at a full height. An offset of 500 on a
        // 2000px view gives 0.75, which is 191 of 255 for the background.
        float alpha = Math.max(0f, 1f - Math.abs(translationY) / height);
        Drawable background = getBackground();
        if (background != null) {
            // mutate keeps the alpha change from reaching other users of the same drawable state.
            background.mutate().setAlpha((int) (alpha * 255));
        }
        if (mOnAlphaChangedListener != null) {
            mOnAlphaChangedListener.onAlphaChanged(alpha);
            mOnAlphaChangedListener.onTranslationYChanged(translationY);
        }
    }

    private void springBack() {
        // Each animation frame goes through setDragOffset, so alpha and listener calls follow the
        // return to 0 over 200ms.
        mAnimator = ValueAnimator.ofFloat(mTranslationY, 0f);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setDragOffset((float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
