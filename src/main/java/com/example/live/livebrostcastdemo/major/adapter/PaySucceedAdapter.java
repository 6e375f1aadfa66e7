/*
 * Binds one recommended product on the payment-success screen: its picture through Glide, its
 * title and its price.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.PaySucceedRecommendedBean;

import org.jetbrains.annotations.NotNull;

public class PaySucceedAdapter extends BaseQuickAdapter<PaySucceedRecommendedBean.DataBean.RecordsBean, BaseViewHolder> {
    public PaySucceedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, PaySucceedRecommendedBean.DataBean.RecordsBean item) {
        ImageView ivPicUrl = baseViewHolder.getView(R.id.iv_picUrl);
        // Only an error drawable is set, so nothing is shown while loading, and commodityimg
        // appears when the load fails.
        RequestOptions options = new RequestOptions().error(R.drawable.commodityimg);
        Glide.with(getContext()).load(item.getPicUrl()).apply(options).into(ivPicUrl);
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
        baseViewHolder.setText(R.id.tv_price, item.getPrice());
    }
}
