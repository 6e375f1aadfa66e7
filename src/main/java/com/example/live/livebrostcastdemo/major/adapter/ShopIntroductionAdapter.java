/*
 * Loads each image URL string into a row's ImageView with Glide, which is tied to the given
 * activity. Surrounding whitespace is trimmed from the URL first, and a failed load shows the
 * commodityimg drawable.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;

import org.jetbrains.annotations.NotNull;

public class ShopIntroductionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Activity mActivity;

    public ShopIntroductionAdapter(int layoutItem, Activity activity) {
        super(layoutItem);

        this.mActivity = activity;

    }

    @Override

    protected void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
        ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
        // Because trim is called on each item, every item must be non-null. The error drawable is
        // resolved from the activity's resources on each bind.
        Glide.with(mActivity).load(s.trim()).error(mActivity.getResources().getDrawable(R.drawable.commodityimg)).into(iv_img);
    }
}
