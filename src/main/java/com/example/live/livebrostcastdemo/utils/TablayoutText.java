package com.example.live.livebrostcastdemo.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Gives the selected tab of a TabLayout a centred label of its own size and colour; an unselected
 * tab goes back to the TabLayout's look.
 */
public class TablayoutText {
    private final Context mContext;
    private final TabLayout mTabLayout;

    public TablayoutText(Context context, TabLayout tabLayout) {
        mContext = context;
        mTabLayout = tabLayout;
    }

    /**
     * @param textSize size in sp of the selected tab's label
     * @param colorRes colour resource of the selected tab's label
     */
    public void setTablayoutText(final int textSize, final int colorRes) {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setCustomView(createLabel(tab, textSize, colorRes));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        int selected = mTabLayout.getSelectedTabPosition();
        if (selected >= 0) {
            TabLayout.Tab tab = mTabLayout.getTabAt(selected);
            if (tab != null) {
                tab.setCustomView(createLabel(tab, textSize, colorRes));
            }
        }
    }

    private TextView createLabel(TabLayout.Tab tab, int textSize, int colorRes) {
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(mContext.getResources().getColor(colorRes));
        textView.setText(tab.getText());
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
