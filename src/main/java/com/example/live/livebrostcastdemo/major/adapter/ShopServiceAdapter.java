/*
 * Fills one service-tag row with the tag's name and description, and uses Glide to load the tag's
 * logo into the row's image view.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.ShopDetailsInfoBean;

import org.jetbrains.annotations.NotNull;

public class ShopServiceAdapter extends BaseQuickAdapter<ShopDetailsInfoBean.DataBean.ServerTagsBean,BaseViewHolder> {


    public ShopServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ShopDetailsInfoBean.DataBean.ServerTagsBean bean) {
        holder.setText(R.id.tv_server,bean.getName());
        holder.setText(R.id.tv_description,bean.getDescription());
        ImageView imageView =  holder.getView(R.id.iv_img);
        // If loading the logo fails, Glide shows the bundled safeguard drawable in the image view.
        // Glide is bound to the adapter's context, so the request follows that context's
        // lifecycle.
        Glide.with(getContext()).load(bean.getLogoUrl()).error(R.drawable.iv_safeguard).into(imageView);
    }
}
