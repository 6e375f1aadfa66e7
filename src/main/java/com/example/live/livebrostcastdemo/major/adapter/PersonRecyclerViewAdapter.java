/*
 * Binds each ListTestbean's name and type into two text views; the first list can be passed to the
 * constructor and may be null.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.ListTestbean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PersonRecyclerViewAdapter extends BaseQuickAdapter<ListTestbean, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial items.
     */
    public PersonRecyclerViewAdapter(int layoutResId, @Nullable List<ListTestbean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListTestbean listTestbean) {
        // The empty-string concatenation makes the name a string, so a null name is shown as the
        // text "null".
        holder.setText(R.id.mSex,""+listTestbean.getName())
                .setText(R.id.mValue,listTestbean.getType());

    }
}
