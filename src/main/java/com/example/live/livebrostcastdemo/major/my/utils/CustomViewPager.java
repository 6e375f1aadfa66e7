/*
 * Lets code stop user swiping on a ViewPager. The flag set by setNoScroll is read on every touch
 * in both touch methods.
 */
package com.example.live.livebrostcastdemo.major.my.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off with setNoScroll(true); pages still change in code.
 */
public class CustomViewPager extends ViewPager {
    /**
     * Swiping is on until setNoScroll(true) is called.
     */
    private boolean mNoScroll = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When blocked, the pager neither handles the touch nor intercepts it from its children;
        // setCurrentItem still works.
        return !mNoScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }
}
