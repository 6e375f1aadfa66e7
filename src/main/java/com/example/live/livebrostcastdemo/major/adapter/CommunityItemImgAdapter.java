/*
 * Shows each post attachment's URL in a Fresco SimpleDraweeView with rounded corners and
 * center-crop scaling. The rounding and the scale type are set on the view's hierarchy on every
 * bind, before the image URI is given.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.CommunityBean;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;

public class CommunityItemImgAdapter extends BaseQuickAdapter<CommunityBean.DataBean.RecordsBean.OpenPostsAnnexResponseListBean, BaseViewHolder> {

    private final Activity mActivity;

    public CommunityItemImgAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CommunityBean.DataBean.RecordsBean.OpenPostsAnnexResponseListBean recordsBean) {

        SimpleDraweeView simpleDraweeView = baseViewHolder.getView(R.id.iv_SimpleDraweeView);

        // New params are built on each bind, so every recycled view gets the same rounding. Fresco
        // takes the radius of 15 in pixels, so the corners look smaller on denser screens.
        RoundingParams params = new RoundingParams();
        //设置四个圆角的半径值
        params.setCornersRadius(15);
        simpleDraweeView.getHierarchy().setRoundingParams(params);
        simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // The URL string goes straight to Fresco, which fetches and caches the image.
        simpleDraweeView.setImageURI(recordsBean.getUrl());
    }
}
