/*
 * Shows a list of live channels, one row per channel. The row layout id and the list, which may be
 * null, come from the constructor, and each row's mTextChannel text is set to the channel name.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.LiveChanneBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecyclerViewChooseChannelAdapter extends BaseQuickAdapter<LiveChanneBean.DataBean, BaseViewHolder> {
    public RecyclerViewChooseChannelAdapter(int layoutResId, @Nullable List<LiveChanneBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LiveChanneBean.DataBean item) {
        helper.setText(R.id.mTextChannel, item.getChannelName());
    }
}
