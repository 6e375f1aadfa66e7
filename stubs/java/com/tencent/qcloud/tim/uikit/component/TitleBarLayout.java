// Stand-in for Tencent TUIKit's TitleBarLayout: a plain bar with a left group (an icon), a middle
// title and a right icon.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private LinearLayout mLeftGroup;
    private ImageView mLeftIcon;
    private TextView mMiddleTitle;
    private ImageView mRightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds its views in code with only a left icon, a middle title and a right icon, unlike
     * TUIKit's bar, which inflates a layout that also has left and right title texts.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(size);
        mLeftGroup = new LinearLayout(getContext());
        mLeftGroup.setGravity(Gravity.CENTER);
        mLeftIcon = new ImageView(getContext());
        mLeftGroup.addView(mLeftIcon, new LayoutParams(size, size));
        addView(mLeftGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mMiddleTitle = new TextView(getContext());
        mMiddleTitle.setGravity(Gravity.CENTER);
        mMiddleTitle.setSingleLine(true);
        addView(mMiddleTitle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mRightIcon = new ImageView(getContext());
        addView(mRightIcon, new LayoutParams(size, size));
    }

    public void setLeftIcon(int resId) {
        mLeftIcon.setImageResource(resId);
    }

    public TextView getMiddleTitle() {
        return mMiddleTitle;
    }

    @Override
    public void setTitle(String title, POSITION position) {
        if (position == POSITION.MIDDLE) {
            mMiddleTitle.setText(title);
        }
    }

    public ImageView getRightIcon() {
        return mRightIcon;
    }

    public LinearLayout getLeftGroup() {
        return mLeftGroup;
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        mLeftGroup.setOnClickListener(listener);
    }
}
