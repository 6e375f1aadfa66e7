/*
 * Detects the soft keyboard by registering a global-layout callback on the activity's content
 * view. On each layout pass it measures how much of the root view lies below the visible window
 * frame, and calls the listener only when the shown-or-hidden answer flips. The content view and
 * callback are kept in fields so removeKeyboardListener can unregister the same callback later.
 */
package com.example.live.livebrostcastdemo.major.my.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes in an activity, judged from how much
 * of the window's content the keyboard covers.
 */
public class KeyBoardShowListener {
    private final Context mContext;
    /**
     * Remembered together with mLayoutListener so removal targets the view the callback was added
     * to.
     */
    private View mParentView;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public KeyBoardShowListener(Context context) {
        mContext = context;
    }

    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        final View parentView = activity.findViewById(android.R.id.content);
        // A covered height above this is taken for the keyboard rather than a bar.
        final int minKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                mContext.getResources().getDisplayMetrics());
        mParentView = parentView;
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a layout pass while the keyboard is closed reports nothing, and
            // only the first pass with it open reports true.
            private boolean alreadyOpen;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                parentView.getWindowVisibleDisplayFrame(rect);
                // Root height 2000 px and visible bottom 1200 px give 800 px covered; at density 3
                // the threshold is 300 px, so this counts as shown.
                int covered = parentView.getRootView().getHeight() - rect.bottom;
                boolean isShown = covered >= minKeyboardHeight;
                if (isShown == alreadyOpen) {
                    return;
                }
                alreadyOpen = isShown;
                listener.onVisibilityChanged(isShown);
            }
        };
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    /**
     * After a removal the field is null, so a second call does nothing.
     */
    public void removeKeyboardListener() {
        if (mLayoutListener != null) {
            mParentView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            mLayoutListener = null;
        }
    }
}
