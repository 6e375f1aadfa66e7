/*
 * Tells a listener after each layout whether the text is cut off by maxLines, either because it
 * has more lines than allowed or because its last line ends in an ellipsis.
 */
package com.example.live.livebrostcastdemo.utils.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that tells its listener, after each layout, whether its text runs past maxLines
 * (cut off or ellipsized).
 */
public class OverLineTextView extends AppCompatTextView {
    private OnOverLineChangerListener mOnOverLineChangerListener;

    public interface OnOverLineChangerListener {
        void onOverLine(boolean isOver);
    }

    public OverLineTextView(Context context) {
        super(context);
    }

    public OverLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnOverLineChangerListener(OnOverLineChangerListener listener) {
        mOnOverLineChangerListener = listener;
        // A listener set after layout gets an answer at once; if a layout is pending, onLayout
        // will report instead.
        if (getLayout() != null && !isLayoutRequested()) {
            notifyOverLine();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after every layout, so the listener may hear the same value many times.
        notifyOverLine();
    }

    private void notifyOverLine() {
        if (mOnOverLineChangerListener == null) {
            return;
        }
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        int lineCount = layout.getLineCount();
        // The line-count test applies only when getMaxLines is zero or more; the ellipsis test
        // catches text cut on its last line.
        boolean isOver = getMaxLines() >= 0 && lineCount > getMaxLines()
                || lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0;
        mOnOverLineChangerListener.onOverLine(isOver);
    }
}
