/*
 * Shows audience members of a live room as round avatars, each optionally with a head frame.
 * convert loads the avatar URL with a circle crop into mIVicontop. For members whose nobility
 * detail reports nobility, it loads the head frame image into mIVHeadImg; for everyone else it
 * clears that view.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.AudienceLiveListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecyclerViewVipAdapter extends BaseQuickAdapter<AudienceLiveListBean.DataBean.AudienceDetailResponsesBean, BaseViewHolder> {
    public RecyclerViewVipAdapter(int layoutResId, @Nullable List<AudienceLiveListBean.DataBean.AudienceDetailResponsesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AudienceLiveListBean.DataBean.AudienceDetailResponsesBean item) {
        ImageView mIVicontop = helper.getView(R.id.mIVicontop);
        ImageView mIVHeadImg = helper.getView(R.id.mIVHeadImg);
        Glide.with(getContext()).load(item.getAvatarUrl())
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIVicontop);
        // The frame URL is read through the nested regime and nobility details of the member.
        if (item.getUserRegimeDetail().getUserNobilityDetail().isNobility()) {
            Glide.with(getContext()).load(item.getUserRegimeDetail().getUserNobilityDetail().getHeadFrame()).into(mIVHeadImg);

        } else {
            // Rows are recycled, so clearing stops a non-noble member from showing the frame left
            // by the previous item, and it also cancels any load still pending into the view.
            Glide.with(getContext()).clear(mIVHeadImg);
        }
    }
}
