/*
 * Binds one recommended product card. It loads the picture with rounded corners through Glide and
 * fills in the title, the price string and a sales line built from the sale count.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.RecommendListBean;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class ShoppingListAdapter extends BaseQuickAdapter<RecommendListBean.DataBean.RecordsBean, BaseViewHolder> {

    public ShoppingListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, RecommendListBean.DataBean.RecordsBean records) {
        //实例化圆角转换类
        CornerTransform transform = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
        //只左右上有圆角效果
        transform.setExceptCorner(false, false, true, true);
        ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
        // The placeholder shows while the image loads and the error drawable shows if the load
        // fails. dontAnimate turns off the default transition, so recycled cards switch images at
        // once.
        Glide.with(getContext())
                .load(records.getPicUrl())
                .transform(transform) //添加上面的设置
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .dontAnimate()
                .into(iv_img);
        baseViewHolder.setText(R.id.tv_content,records.getTitle());
        baseViewHolder.setText(R.id.tv_money,records.getPrice());
        // The sale count is appended after the fixed label, so a count of 120 shows as "销量: 120".
        baseViewHolder.setText(R.id.tv_volume,"销量: "+records.getSaleNum());

    }

}
