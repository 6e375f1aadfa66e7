/*
 * Binds a product category list whose items take one of two layouts, chosen by each item's view
 * type. Type 1 shows a single goods card with title, sales count, price and a picture that has
 * rounded top corners; tapping it opens the goods detail screen. Type 2 builds a two-column grid
 * of category tags, and tapping a tag opens the tag's goods list with the tag id and name. Both
 * tap paths start a screen only when Utils.isFastClick() returns true.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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

import java.util.List;

import org.jetbrains.annotations.NotNull;

//商品分类列表Adapter
public class CommodityClassificationAdapter extends BaseMultiItemQuickAdapter<SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean, BaseViewHolder> {
    /**
     * No data list is passed here, so items are supplied later; each item must report view type 1
     * or 2 to get one of these two layouts.
     */
    public CommodityClassificationAdapter() {
        super();
        addItemType(1 , R.layout.commoditylist_classification_item);
        addItemType(2, R.layout.commoditylist_classification_item2);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean data) {
        // A view type other than 1 or 2 reaches neither branch, and the row stays as inflated.
        switch (holder.getItemViewType()){
            case 1:
                initItem(holder,data);
                break;
            case 2:
                initItem2(holder,data);
                break;
        }
    }

    private void initItem(BaseViewHolder holder, SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean data){
        holder.setText(R.id.tv_title , data.getGoods().getTitle());
        holder.setText(R.id.tv_saleNum , "销量:"+data.getGoods().getSaleNum());
        holder.setText(R.id.tv_price , "¥ "+data.getGoods().getPrice());

        ImageView iv_picUrl = holder.getView(R.id.iv_picUrl);
        // The 5 dp corner radius is converted to pixels for the current context before the
        // transform is built.
        CornerTransform transformation = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        // skipMemoryCache(true) keeps Glide from reusing the in-memory copy, so each bind loads
        // the picture again through Glide's other caches or the network.
        Glide.with(getContext()).load(data.getGoods().getPicUrl()).skipMemoryCache(true)
                .transform(transformation)//圆角处理
                .placeholder(R.drawable.iv_placeholder) // 加载中图片
                .error(R.drawable.iv_error) // 加载失败图片
                .into(iv_picUrl);
        // Setting the listener on every bind replaces the one left by a recycled row, so the click
        // always uses this bind's data.
        holder.getView(R.id.rl_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()){
                    Intent intent = new Intent(getContext(),ShopDetailsActivity.class);
                    // The id is passed as a String by concatenation, e.g. id 42 becomes "42".
                    intent.putExtra("id",""+data.getGoods().getId());
                    getContext().startActivity(intent);
                }
            }
        });
    }

    private void initItem2(BaseViewHolder holder, SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean data){
        List<SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean.TagListBean> tagList = data.getTagList();

        // A new layout manager and tag adapter are created on each bind, and they replace whatever
        // a recycled row held before.
        RecyclerView rc_tag = holder.getView(R.id.rc_tag);
        rc_tag.setLayoutManager(new GridLayoutManager(getContext(),2));
        ClassificationTagAdapter classificationTagAdapter = new ClassificationTagAdapter(R.layout.classificastion_item);
        rc_tag.setAdapter(classificationTagAdapter);
        classificationTagAdapter.setList(tagList);

        classificationTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Utils.isFastClick()){
                    Intent intent = new Intent(getContext(), CommodityClassificationListActivity.class);
                    // position indexes the same tagList that was handed to the nested adapter, so
                    // the tapped cell and the extras refer to the same tag.
                    intent.putExtra("id", ""+tagList.get(position).getId());
                    intent.putExtra("title",tagList.get(position).getName());
                    getContext().startActivity(intent);
                }
            }
        });
    }
}
