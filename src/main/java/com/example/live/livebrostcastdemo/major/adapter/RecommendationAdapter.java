/*
 * Binds recommended-goods entries into a list, one row per entry built from the layout id given to
 * the constructor. For each row, convert loads the picture URL through Glide with a
 * CornerTransform, then fills in the title and price text. Glide shows the placeholder while the
 * image loads and the error drawable if the load fails. The constructor passes no data, so entries
 * reach the base adapter later.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.GoodsRecommendedBean;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class RecommendationAdapter extends BaseQuickAdapter<GoodsRecommendedBean.DataBean.RecommendedGoodsPageBean, BaseViewHolder> {

    public RecommendationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GoodsRecommendedBean.DataBean.RecommendedGoodsPageBean item) {
        //实现圆角图片
        CornerTransform transformation = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5f));
        // All four corner flags are false. A new transform is built on every bind, with a radius
        // of 5 run through Utils.dip2px.
        transformation.setExceptCorner(false, false, false, false);

        ImageView picUrl = helper.getView(R.id.iv_picUrl);
        Glide.with(getContext()).load(item.getPicUrl())
                .transform(transformation)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error).into(picUrl);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_price, item.getPrice());
    }
}
