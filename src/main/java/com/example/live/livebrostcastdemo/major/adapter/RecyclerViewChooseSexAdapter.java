/*
 * Shows ListTestbean items as a one-line pick list. It reuses the mTextChannel view id and fills
 * it from each item's public name field, with the list, which may be null, supplied through the
 * constructor.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.ListTestbean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecyclerViewChooseSexAdapter extends BaseQuickAdapter<ListTestbean, BaseViewHolder> {

    public RecyclerViewChooseSexAdapter(int layoutResId, @Nullable List<ListTestbean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ListTestbean item) {
        helper.setText(R.id.mTextChannel, item.name);
    }
}
