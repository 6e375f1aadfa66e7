/*
 * Lists goods of an order that have not been delivered, one row each, with title, SKU spec text
 * and a picture whose corner rounding is set by CornerTransform, using Utils.dip2px applied to 5
 * as the radius.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.DeliveryGoodsList;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class CloseOrderItemAdapter extends BaseQuickAdapter<DeliveryGoodsList.DataBean.OpenNoDeliveryGoodsListBean, BaseViewHolder> {

    public CloseOrderItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DeliveryGoodsList.DataBean.OpenNoDeliveryGoodsListBean bean) {
        holder.setText(R.id.tv_title,bean.getGoodsTitle());
        // The spec value from the bean is shown as it is returned, with no formatting added here.
        holder.setText(R.id.tv_sku,bean.getGoodsSkuSpecValList());
        ImageView img = holder.getView(R.id.iv_img);
        CornerTransform transformation = new CornerTransform(getContext(), Utils.dip2px(getContext(),5));
        transformation.setExceptCorner(false, false, false, false);
        // Unlike the other goods lists, no placeholder is set, so a recycled row may show the old
        // image until the new one loads.
        Glide.with(getContext()).load(bean.getGoodsSkuPic()).transform(transformation).error(R.drawable.commodityimg).into(img);
    }
}
