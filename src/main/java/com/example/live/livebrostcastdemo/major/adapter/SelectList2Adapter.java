/*
 * Shows the sub-category filters as a multi-choice checkbox list, with each bean's checkbox flag
 * holding its row's selection. Each click copies the view's new checked state into its bean, so
 * recycled rows rebind to the right state.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.SelectedListBean;

import org.jetbrains.annotations.NotNull;

public class SelectList2Adapter extends BaseQuickAdapter<SelectedListBean.DataBean.SubCtgListBean, BaseViewHolder> {

    public SelectList2Adapter(int layoutItem) {
        super(layoutItem);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SelectedListBean.DataBean.SubCtgListBean s) {
        CheckBox mCheckbox = baseViewHolder.getView(R.id.checkbox);
        // An OnClickListener is used rather than a checked-change listener, so this programmatic
        // setChecked during binding never writes back into a bean.
        mCheckbox.setChecked(s.isCheckbox());
        mCheckbox.setText(s.getName());
        mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s.setCheckbox(mCheckbox.isChecked());
            }
        });

    }
}
