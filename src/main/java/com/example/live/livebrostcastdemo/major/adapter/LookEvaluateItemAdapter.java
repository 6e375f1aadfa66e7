/*
 * Adapts plain strings with an empty convert method, so each row shows its inflated layout
 * unchanged and no string item is ever displayed.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class LookEvaluateItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LookEvaluateItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String bean) {

    }
}
