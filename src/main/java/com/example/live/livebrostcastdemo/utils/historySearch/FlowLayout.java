/*
 * onMeasure and onLayout walk the visible children with the same wrapping rule, so each child
 * lands on the line that was measured for it. Measuring sums only the heights of lines within the
 * limit and records whether more lines exist; layout places the lines within the limit and gives
 * the rest zero size. Children need margin layout params, which the overrides at the end supply.
 */
package com.example.live.livebrostcastdemo.utils.historySearch;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.example.live.livebrostcastdemo.R;

/**
 * Lays its children out left to right, starting a new line when one does not fit. With the limit
 * on, only the first limit_line_count lines show; isOverFlow tells whether more lines exist.
 */
public class FlowLayout extends ViewGroup {
    private boolean mIsLimit;
    private int mLimitLineCount;
    /**
     * Set by each measure pass and unchanged until the next one.
     */
    private boolean mIsOverFlow;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without these attributes the limit is off and the line count is 3.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mIsLimit = ta.getBoolean(R.styleable.TagFlowLayout_is_limit, false);
        mLimitLineCount = ta.getInt(R.styleable.TagFlowLayout_limit_line_count, 3);
        ta.recycle();
    }

    public boolean isLimit() {
        return mIsLimit;
    }

    public void setLimit(boolean limit) {
        if (mIsLimit != limit) {
            mIsLimit = limit;
            // Only a change asks for layout, since the measured height depends on it.
            requestLayout();
        }
    }

    public boolean isOverFlow() {
        return mIsOverFlow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width sets no line limit, so children go on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int shownHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No space is counted as used when measuring a child; line breaks are decided only
            // below.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lines == 0 || lineWidth + childWidth > maxLineWidth && lineWidth > 0) {
                // Adds the height of the line just closed when it is within the limit.
                if (lines > 0 && (!mIsLimit || lines <= mLimitLineCount)) {
                    shownHeight += lineHeight;
                }
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            if (!mIsLimit || lines <= mLimitLineCount) {
                usedWidth = Math.max(usedWidth, lineWidth);
            }
        }
        // The last line is added the same way, as no later child closes it.
        if (lines > 0 && (!mIsLimit || lines <= mLimitLineCount)) {
            shownHeight += lineHeight;
        }
        // Computed even when the limit is off, so with 4 lines and the default count of 3 it
        // reports true either way.
        mIsOverFlow = lines > mLimitLineCount;

        // An exact width is kept; otherwise it is the widest shown line plus padding, capped by an
        // at-most size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lines = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same rule as onMeasure: left past the padding means the line is not empty.
            if (lines == 0 || left + childWidth > maxRight && left > getPaddingLeft()) {
                if (lines > 0) {
                    top += lineHeight;
                }
                lines++;
                left = getPaddingLeft();
                lineHeight = 0;
            }
            if (mIsLimit && lines > mLimitLineCount) {
                // Lines past the limit get no room.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Other params are replaced through generateLayoutParams, so the casts in onMeasure and
        // onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
