/*
 * Binds each shop service tag to a row showing its name and logo. The logo is loaded with Glide,
 * and the iv_safeguard drawable is shown if that load fails.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.ShopDetailsInfoBean;

import org.jetbrains.annotations.NotNull;

public class ServiceTagAdapter extends BaseQuickAdapter<ShopDetailsInfoBean.DataBean.ServerTagsBean, BaseViewHolder> {

    public ServiceTagAdapter(int layoutItem) {
        super(layoutItem);

    }

    @Override

    protected void convert(@NotNull BaseViewHolder baseViewHolder, ShopDetailsInfoBean.DataBean.ServerTagsBean s) {
        baseViewHolder.setText(R.id.tv_server, s.getName());
        ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
        // If the logo URL is null or fails to load, the row still shows the default safeguard
        // icon.
        Glide.with(getContext()).load(s.getLogoUrl()).error(R.drawable.iv_safeguard).into(iv_img);
    }


}
