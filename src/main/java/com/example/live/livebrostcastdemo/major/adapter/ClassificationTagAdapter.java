/*
 * Shows each goods tag as a single text label taken from its name, with the tap handling left to
 * the adapter's owner, such as the tag grid built in CommodityClassification2Adapter.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.SelectedGoodsTagBean;

import org.jetbrains.annotations.NotNull;

public class ClassificationTagAdapter extends BaseQuickAdapter<SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean.TagListBean, BaseViewHolder> {

    public ClassificationTagAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean.TagListBean bean) {
        holder.setText(R.id.tv_tag,bean.getName());
    }
}
