/*
 * SoftKeyBoardListener.setListener creates an instance on the activity's decor view and stores the
 * listener in it. Each global layout pass compares the visible frame height with the last recorded
 * height: the first pass only records it. A drop of more than 200 px reports a show, and a rise of
 * more than 200 px reports a hide, each with the difference, and then becomes the new baseline.
 */
package com.example.live.livebrostcastdemo.major.my.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing in an activity, with its height in px, by
 * watching how the visible part of the window shrinks and grows.
 */
public class SoftKeyBoardListener {
    private final View mRootView;
    /**
     * 0 means no height has been recorded yet.
     */
    private int mRootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener mListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * Private so the only way in is setListener, which attaches the listener right after
     * construction.
     */
    private SoftKeyBoardListener(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mRootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first pass only sets the baseline, so a keyboard already open at that moment
                // is not reported.
                if (mRootViewVisibleHeight == 0) {
                    mRootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (mRootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // A change of more than 200 px is the keyboard; smaller ones are bars.
                if (mRootViewVisibleHeight - visibleHeight > 200) {
                    if (mListener != null) {
                        mListener.keyBoardShow(mRootViewVisibleHeight - visibleHeight);
                    }
                    mRootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - mRootViewVisibleHeight > 200) {
                    if (mListener != null) {
                        mListener.keyBoardHide(visibleHeight - mRootViewVisibleHeight);
                    }
                    mRootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Each call adds another layout callback to the decor view.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.mListener = listener;
    }
}
