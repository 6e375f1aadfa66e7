/*
 * Lets an EditText scroll its own text inside a scrolling parent by asking the parent not to
 * intercept touches while the text can scroll. The request is made on each down and move and
 * withdrawn on up or cancel, and the event then goes on to the normal EditText handling.
 */
package com.example.live.livebrostcastdemo.utils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that scrolls its own text when placed inside a ScrollView: while its text can
 * scroll, the parent is kept from taking the touch.
 */
public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // If the text fits, this is false and the parent keeps its normal scrolling.
                    boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
                    getParent().requestDisallowInterceptTouchEvent(canScroll);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releases the parent so the next gesture starts fresh.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // The event is still passed on, so cursor placement, selection and the text's own
        // scrolling work.
        return super.onTouchEvent(event);
    }
}
