/*
 * Binds one SKU inside a failed-payment group. It shows the goods title and the spec detail text,
 * and loads the SKU picture with Glide through a rounded-corner transform.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.PayGoodsDefeatedInfoBean;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class ShoppingCloseItemAdapter extends BaseQuickAdapter<PayGoodsDefeatedInfoBean.DataBean.SkuListBean, BaseViewHolder> {


    public ShoppingCloseItemAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, PayGoodsDefeatedInfoBean.DataBean.SkuListBean data) {
        baseViewHolder.setText(R.id.tv_title,data.getGoodsTitle());
        baseViewHolder.setText(R.id.tv_sku,data.getSpecDetail());
        ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
        // The 5 dp radius is converted to pixels for the current screen density. On a density of
        // 2, for example, the radius becomes about 10 px.
        CornerTransform transform = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
        // All four exception flags are false here. ShoppingListAdapter passes true for the last
        // two flags, which by its own comment leaves only the top corners rounded.
        transform.setExceptCorner(false, false, false, false);
        // If the picture cannot be loaded, Glide shows the commodity image drawable. No
        // placeholder is set, so the view keeps its current content while the load is in progress.
        Glide.with(getContext()).load(data.getGoodsSkuPic()).transform(transform).error(R.drawable.commodityimg).into(iv_img);
    }



}
