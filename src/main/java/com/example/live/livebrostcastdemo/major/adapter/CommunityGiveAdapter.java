/*
 * Fills one row per CommunityGiveListBean record with the record's name, a circle-cropped avatar
 * loaded by Glide, and a relative time text built from the record's click timestamp and the
 * current clock. Tapping the avatar opens PersonalinformationActivity for that record's user. The
 * activity given to the constructor is both the Glide context and the starter of that screen.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.CommunityGiveListBean;
import com.example.live.livebrostcastdemo.major.my.ui.PersonalinformationActivity;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class CommunityGiveAdapter extends BaseQuickAdapter<CommunityGiveListBean.DataBean.RecordsBean, BaseViewHolder> {

    private final Activity mActivity;

    public CommunityGiveAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CommunityGiveListBean.DataBean.RecordsBean recordsBean) {
        baseViewHolder.setText(R.id.tv_name, recordsBean.getName());
        ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
        // The placeholder shows while the head URL loads, and the error drawable shows if it
        // fails. CircleCrop makes the bitmap round before it is set.
        Glide.with(mActivity).load(recordsBean.getHead())
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_img);
        // The text is computed at bind time from the record's timestamp and the current clock, so
        // it changes only when the row is bound again.
        baseViewHolder.setText(R.id.tv_time, Utils.getDistanceTime(recordsBean.getClickTimesStamp(), System.currentTimeMillis()));
        // A new listener is set on every bind, so a recycled avatar opens the user of the record
        // it shows now.
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mActivity, PersonalinformationActivity.class);
                // The user id goes under the extra key "mUserid", which the opened screen must
                // read under that same key.
                mIntent.putExtra("mUserid",recordsBean.getUserId());
                mActivity.startActivity(mIntent);
            }
        });
    }
}
