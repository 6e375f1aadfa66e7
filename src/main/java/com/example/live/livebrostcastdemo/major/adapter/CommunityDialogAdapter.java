/*
 * Binds report entries from loadReportBean.DataBean into rows of the given layout, and shows only
 * each entry's report name.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.loadReportBean;

import org.jetbrains.annotations.NotNull;

public class CommunityDialogAdapter extends BaseQuickAdapter<loadReportBean.DataBean, BaseViewHolder> {

    private final Activity mActivity;

    public CommunityDialogAdapter( int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, loadReportBean.DataBean s) {
        // The name is set as it comes, so a null report name leaves the TextView empty and does
        // not fail.
        baseViewHolder.setText(R.id.tv_name,s.getReportName());
    }
}
