/*
 * Binds one goods item of a multi-goods order to a thumbnail cell: the image loaded through Glide
 * and, when present, the item's after-sale detail text. MyOrderAdapter creates a new instance for
 * each multi-goods row and handles its item clicks itself.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.MyOrderListBean;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class MyOrderImgAdapter extends BaseQuickAdapter<MyOrderListBean.DataBean.RecordsBean.OrderItemListBean, BaseViewHolder> {
    public MyOrderImgAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, MyOrderListBean.DataBean.RecordsBean.OrderItemListBean bean) {
        CornerTransform transform = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
        transform.setExceptCorner(false, false, false, false);
        ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
        TextView tv_name=baseViewHolder.findView(R.id.tv_name);
        Glide.with(getContext()).load(bean.getGoodsPicUrl())
                .transform(transform)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error).into(iv_img);
        // TextUtils.isEmpty treats null and "" alike, so either hides the detail; any other text
        // shows it again, so recycled cells don't keep old text.
        if (!TextUtils.isEmpty(bean.getPostsaleStatusDetail())) {
            tv_name.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_name, bean.getPostsaleStatusDetail());
        } else {
            tv_name.setVisibility(View.GONE);
        }

    }
}
