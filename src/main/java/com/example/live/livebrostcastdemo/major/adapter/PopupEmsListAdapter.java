/*
 * Shows each EmsList entry's name and marks the entry whose isCheckbox() is true with black text
 * and a visible iv_img.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.EmsList;

import org.jetbrains.annotations.NotNull;

public class PopupEmsListAdapter extends BaseQuickAdapter<EmsList, BaseViewHolder> {

    public PopupEmsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, EmsList item) {
        baseViewHolder.setText(R.id.tv_name, item.getEmsName());
        // Both branches set the color and the icon, so a recycled row never keeps the other
        // state's look.
        if (item.isCheckbox()) {
            baseViewHolder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.text_black_color));
            baseViewHolder.setVisible(R.id.iv_img, true);
        } else {
            baseViewHolder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.text_gray));
            baseViewHolder.setVisible(R.id.iv_img, false);
        }
    }
}
