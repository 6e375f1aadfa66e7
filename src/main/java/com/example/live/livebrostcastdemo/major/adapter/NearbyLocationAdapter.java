/*
 * Shows each Baidu map search PoiInfo as a row with its name and address, read straight from the
 * object's public fields.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;

import org.jetbrains.annotations.NotNull;

public class NearbyLocationAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    public NearbyLocationAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, PoiInfo bean) {
        baseViewHolder.setText(R.id.tv_name,bean.name);
        baseViewHolder.setText(R.id.tv_address,bean.address);
    }
}
