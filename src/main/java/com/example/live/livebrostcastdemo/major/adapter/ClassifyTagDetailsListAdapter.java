/*
 * Binds goods records with title, sales count, price and a corner-rounded picture. It uses the
 * same fields and image styling as ClassifyTagDetailsList2Adapter but without a subtitle.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.GoodsTagBean;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class ClassifyTagDetailsListAdapter extends BaseQuickAdapter<GoodsTagBean.DataBean.RecordsBean, BaseViewHolder> {

    public ClassifyTagDetailsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GoodsTagBean.DataBean.RecordsBean bean) {
        holder.setText(R.id.tv_title,bean.getTitle());
        holder.setText(R.id.tv_saleNum,"销量:"+bean.getSaleNum());
        holder.setText(R.id.tv_price,"¥ "+bean.getPrice());
        ImageView img =  holder.getView(R.id.iv_picUrl);
        // Built per bind from a radius that Utils.dip2px derives from 5, so it follows the screen
        // density.
        CornerTransform transformation = new CornerTransform(getContext(), Utils.dip2px(getContext(),5));
        transformation.setExceptCorner(false, false, true, true);
        // The placeholder covers the load time and the error drawable replaces a failed or null
        // picture URL.
        Glide.with(getContext()).load(bean.getPicUrl()).transform(transformation).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).into(img);
    }
}
