/*
 * Shows failed-payment groups. Each row shows its status text and hosts a nested vertical list of
 * that group's SKUs. The nested list is rendered by ShoppingCloseItemAdapter using the
 * shopping-close item layout.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.PayGoodsDefeatedInfoBean;

import org.jetbrains.annotations.NotNull;

public class ShoppingCloseAdapter extends BaseQuickAdapter<PayGoodsDefeatedInfoBean.DataBean, BaseViewHolder> {

    public ShoppingCloseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, PayGoodsDefeatedInfoBean.DataBean data) {
        baseViewHolder.setText(R.id.tv_name,data.getSkuStatusDetail());
        RecyclerView rc_list = baseViewHolder.findView(R.id.rc_list);
        // Each bind builds a new layout manager and a new child adapter. A recycled row therefore
        // never carries over the previous group's nested list, at the cost of one allocation per
        // bind.
        rc_list.setLayoutManager(new LinearLayoutManager(getContext()));
        ShoppingCloseItemAdapter shoppingCloseAdapter = new ShoppingCloseItemAdapter(R.layout.adapter_shopping_close_item);
        rc_list.setAdapter(shoppingCloseAdapter);
        // The SKU list is handed over only after the adapter is attached, and the child adapter
        // draws its rows from that list.
        shoppingCloseAdapter.setList(data.getSkuList());
    }
}
