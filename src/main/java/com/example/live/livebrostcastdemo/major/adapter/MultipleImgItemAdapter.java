/*
 * Shows one banner config image per row by loading its URL with Glide into iv_img. No placeholder
 * is set, so the view shows nothing new until the load finishes, and the error drawable appears if
 * the load fails.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.ShopGetBannerBean;

import org.jetbrains.annotations.NotNull;

public class MultipleImgItemAdapter extends BaseQuickAdapter<ShopGetBannerBean.DataBean.ConfigBean, BaseViewHolder> {

    public MultipleImgItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ShopGetBannerBean.DataBean.ConfigBean bean) {
        ImageView  iv_img = helper.getView(R.id.iv_img);
        Glide.with(getContext())
                .load(bean.getUrl())
                .error(R.drawable.iv_error)
                .into(iv_img);
    }

}
