/*
 * Slides all registered views sideways together by setting the same translationX on each,
 * following a horizontal drag across the layout. A drag starts either by taking moves away from
 * children in onInterceptTouchEvent or from touches that land on no child. onTouchEvent then
 * tracks the finger and settles the result with a short animation. The mCleared flag records which
 * side the views rest on, and it chooses both the accepted drag direction and the base offset of
 * each move. Nothing moves until addClearViews has registered at least one view.
 */
package com.example.live.livebrostcastdemo.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout whose added views can be swiped off to the right to clear the screen, and swiped back
 * in from the right to bring them back. A swipe of a quarter of the width or more completes the
 * move; a shorter one springs back.
 */
public class ClearScreenLayout extends FrameLayout {
    /**
     * Views that follow the drag; nulls and duplicates are skipped when added.
     */
    private final List<View> mClearViews = new ArrayList<>();
    private int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mDragging;
    private boolean mCleared;
    private float mOffset;
    private ValueAnimator mAnimator;

    public ClearScreenLayout(Context context) {
        super(context);
        init(context);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addClearViews(View... views) {
        for (View view : views) {
            if (view != null && !mClearViews.contains(view)) {
                mClearViews.add(view);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Each new gesture starts undragged; the offset and cleared state carry over.
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDragIfSwiped(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragging) {
            // A touch on no child comes here directly; it may still become a swipe.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownY = event.getY();
                    // Claims the gesture only when there is something to move, so later moves of
                    // the same touch reach this method.
                    return !mClearViews.isEmpty();
                case MotionEvent.ACTION_MOVE:
                    startDragIfSwiped(event);
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
        int width = getWidth();
        float base = mCleared ? width : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from where the drag began and added to 0 when shown or to
                // the full width when cleared, then clamped to 0..width. Example: width 1000,
                // cleared, finger moved 300 left gives 700.
                float offset = base + (event.getX() - mDownX);
                setOffset(Math.max(0, Math.min(width, offset)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Flips the state when the finger has moved at least a quarter of the width from
                // the resting side. With width 1000, a move of 250 or more flips it and 249
                // springs back.
                boolean toggle = Math.abs(mOffset - base) >= width / 4f;
                mCleared = toggle != mCleared;
                animateTo(mCleared ? width : 0);
                break;
        }
        return true;
    }

    /**
     * Starts a drag on a mostly horizontal swipe in the direction that changes the state.
     */
    private boolean startDragIfSwiped(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        boolean rightWay = mCleared ? dx < 0 : dx > 0;
        if (!mClearViews.isEmpty() && rightWay && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            // Resetting the start point to the current x keeps the views from jumping by the slop
            // distance already travelled. A running settle animation is stopped, and ancestors are
            // told not to take the gesture.
            mDownX = ev.getX();
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        for (View view : mClearViews) {
            view.setTranslationX(offset);
        }
    }

    private void animateTo(float target) {
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
