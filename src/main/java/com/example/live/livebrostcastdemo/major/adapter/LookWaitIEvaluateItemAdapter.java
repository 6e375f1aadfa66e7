/*
 * Draws one item of an order that is waiting for review: goods image, title, price after a yen
 * sign, bought quantity, and spec values joined by slashes. The image goes through Glide with
 * CornerTransform at a 5 dp radius converted to pixels. A placeholder shows while it loads and an
 * error drawable replaces it on failure. Every text view is set on each bind, so recycled rows
 * carry no old values.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.MyOrderListBean;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LookWaitIEvaluateItemAdapter extends BaseQuickAdapter<MyOrderListBean.DataBean.RecordsBean.OrderItemListBean, BaseViewHolder> {

    public LookWaitIEvaluateItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyOrderListBean.DataBean.RecordsBean.OrderItemListBean bean) {
        ImageView imageView = helper.getView(R.id.iv_img);
        CornerTransform transformation = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
        transformation.setExceptCorner(false,false,false,false);
        Glide.with(getContext())
                .load(bean.getGoodsPicUrl())
                .transform(transformation)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .dontAnimate()
                .into(imageView);
        helper.setText(R.id.tv_title,bean.getGoodsTitle());
        helper.setText(R.id.tv_price,"\u00A5 " + bean.getSkuPriceAmount());
        // The quantity is prefixed, e.g. a buy count of 3 shows "x 3".
        helper.setText(R.id.tv_count,"x "+ bean.getBuyCount());
        List<MyOrderListBean.DataBean.RecordsBean.OrderItemListBean.SpecListBean> specList = bean.getSpecList();
        if (specList.size() == 1){
            helper.setText(R.id.tv_sku,specList.get(0).getSpecValue());
        }else if (specList.size() == 2){
            helper.setText(R.id.tv_sku,specList.get(0).getSpecValue()+"/"+specList.get(1).getSpecValue());
        }else {
            // This branch covers an empty list or three or more specs. A slash goes only before
            // the second and later values, so "Red", "XL", "Cotton" gives "Red/XL/Cotton", and an
            // empty list gives an empty label.
            StringBuilder sku = new StringBuilder();
            for (MyOrderListBean.DataBean.RecordsBean.OrderItemListBean.SpecListBean spec : specList) {
                if (sku.length() > 0) {
                    sku.append("/");
                }
                sku.append(spec.getSpecValue());
            }
            helper.setText(R.id.tv_sku, sku.toString());
        }
    }
}
