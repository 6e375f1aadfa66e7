/*
 * Binds one cart line in an order list: SKU picture, title, price, spec text and the quantity
 * shown as "x" plus the count. Text fields and the picture are filled only when non-empty.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.GoodsCarListBean;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class OrderListAdapter extends BaseQuickAdapter<GoodsCarListBean.DataBean.CartListBean, BaseViewHolder> {
    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, GoodsCarListBean.DataBean.CartListBean item) {
        ImageView ivPhoto = baseViewHolder.findView(R.id.iv_photo);
        // Each field is set only when it is non-empty. An empty value resets the view so that
        // nothing from an earlier bind remains.
        if (!TextUtils.isEmpty(item.getGoodsSkuPic())) {
            // A CornerTransform built from 5dp in pixels is added after the placeholder and error
            // drawables.
            CornerTransform corner = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
            corner.setExceptCorner(false, false, false, false);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.iv_placeholder)
                    .error(R.drawable.iv_error)
                    .transform(corner);
            Glide.with(getContext()).load(item.getGoodsSkuPic()).apply(options).into(ivPhoto);
        } else {
            // Clearing cancels any pending Glide load into this view first, so a slow load from an
            // earlier bind cannot replace the placeholder afterwards.
            Glide.with(getContext()).clear(ivPhoto);
            ivPhoto.setImageResource(R.drawable.iv_placeholder);
        }
        if (!TextUtils.isEmpty(item.getGoodsTitle())) {
            baseViewHolder.setText(R.id.tv_content, item.getGoodsTitle());
        } else {
            baseViewHolder.setText(R.id.tv_content, "");
        }
        if (!TextUtils.isEmpty(item.getGoodsSkuPrice())) {
            baseViewHolder.setText(R.id.tv_price, item.getGoodsSkuPrice());
        } else {
            baseViewHolder.setText(R.id.tv_price, "");
        }
        if (!TextUtils.isEmpty(item.getGoodsSpecValList())) {
            baseViewHolder.setText(R.id.tv_attribute, item.getGoodsSpecValList());
        } else {
            baseViewHolder.setText(R.id.tv_attribute, "");
        }
        // Set on every bind, e.g. goodsNum 3 shows "x3".
        baseViewHolder.setText(R.id.tv_count, "x" + item.getGoodsNum());
    }
}
