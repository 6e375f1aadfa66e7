/*
 * Binds each search result record to a list row, showing its title, its sales count after a "销量:"
 * label, and its price after a "¥ " sign. The product picture is loaded with Glide through a
 * corner transform, and a fallback drawable is shown if the load fails.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.SearchListBean;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class SearchStatusAdapter extends BaseQuickAdapter<SearchListBean.DataBean.RecordsBean, BaseViewHolder> {


    public SearchStatusAdapter(int layoutItem) {
        super(layoutItem);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SearchListBean.DataBean.RecordsBean s) {
        baseViewHolder.setText(R.id.tv_title, s.getTitle());
        baseViewHolder.setText(R.id.tv_saleNum, "销量:" + s.getSaleNum());
        baseViewHolder.setText(R.id.tv_price, "¥ " + s.getPrice());
        ImageView iv_img = baseViewHolder.getView(R.id.iv_picUrl);
        // The corner radius of 5 dp is converted to pixels for the current screen. A new transform
        // is built on every bind.
        CornerTransform transformation = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5.0F));
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        // If the picture URL fails to load, the commodityimg drawable is shown instead, so the row
        // never stays blank.
        Glide.with(getContext()).load(s.getPicUrl()).transform(transformation).error(R.drawable.commodityimg).into(iv_img);

    }
}
