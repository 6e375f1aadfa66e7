/*
 * Shows a list of image URL strings, loading each one through Glide into iv_img with rounded
 * corners. The Activity given to the constructor is used for both Glide and the CornerTransform,
 * while the 5 radius is converted to pixels with the adapter context.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class RefundItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Activity mActivity;

    public RefundItemAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.mActivity = activity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        ImageView mImageView = helper.findView(R.id.iv_img);
        CornerTransform transformation =new CornerTransform(mActivity,Utils.dip2px(getContext(),5f));
        transformation.setExceptCorner(false,false,false,false);
        // The URL is trimmed first, so leading or trailing spaces in the string do not reach the
        // loader. dontAnimate makes each image appear without a fade.
        Glide.with(mActivity).load(item.trim())
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .dontAnimate()
                .transform(transformation)
                .into(mImageView);

    }
}
