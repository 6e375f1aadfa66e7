/*
 * Shows a goods-classification page built from two row kinds chosen by each bean's item type. Type
 * 1 is a goods card that opens ShopDetailsActivity. Type 2 is a 4-column grid of tags whose taps
 * open CommodityClassificationListActivity for that tag. Both clicks pass through
 * Utils.isFastClick, and the ids travel as strings in Intent extras.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.SelectedGoodsTagBean;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopDetailsActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.classifica.CommodityClassificationListActivity;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class CommodityClassification2Adapter extends BaseMultiItemQuickAdapter<SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean, BaseViewHolder> {

    /**
     * Each bean must report item type 1 or 2; the switch in convert has no other case, so any
     * other type is left unbound.
     */
    public CommodityClassification2Adapter() {
        addItemType(1, R.layout.commoditylist_classificastion_scord);
        addItemType(2, R.layout.commoditylist_classification_item2);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean bean) {
        switch (holder.getItemViewType()) {
            case 1:
                initItem(holder, bean);
                break;
            case 2:
                initItem2(holder, bean);
                break;
        }
    }

    /**
     * Requires getGoods() to be non-null, as every field on the card is read through it.
     */
    private void initItem(BaseViewHolder holder, SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean data) {
        holder.setText(R.id.tv_title, data.getGoods().getTitle());
        holder.setText(R.id.tv_saleNum, "销量:" + data.getGoods().getSaleNum());
        holder.setText(R.id.tv_price, "¥ " + data.getGoods().getPrice());
        holder.setText(R.id.tv_subTitle, data.getGoods().getSubTitle());
        ImageView img = holder.getView(R.id.iv_picUrl);
        CornerTransform transformation = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
        transformation.setExceptCorner(false, false, true, true);
        Glide.with(getContext()).load(data.getGoods().getPicUrl()).transform(transformation).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).into(img);
        holder.getView(R.id.rl_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen opens only when Utils.isFastClick returns true, which gates repeated
                // taps.
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(getContext(), ShopDetailsActivity.class);
                    // The numeric id is turned into a String by concatenation, so the detail
                    // screen must read the id extra as a string.
                    intent.putExtra("id", data.getGoods().getId() + "");
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds a nested tag list inside this row, filled from the bean's tag list.
     */
    private void initItem2(BaseViewHolder holder, final SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean data) {
        RecyclerView rc_tag = holder.getView(R.id.rc_tag);
        // A new layout manager and tag adapter are created on every bind; with 4 columns, 6 tags
        // lay out as one row of 4 and one of 2.
        rc_tag.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ClassificationTagAdapter tagAdapter = new ClassificationTagAdapter(R.layout.classificastion_item);
        rc_tag.setAdapter(tagAdapter);
        tagAdapter.setList(data.getTagList());
        tagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(getContext(), CommodityClassificationListActivity.class);
                    // The position indexes data.getTagList(), the list the tag adapter was filled
                    // from, and the tag's id and name go to the list screen as id and title.
                    intent.putExtra("id", data.getTagList().get(position).getId()+"");
                    intent.putExtra("title", data.getTagList().get(position).getName());
                    getContext().startActivity(intent);
                }
            }
        });
    }
}
