/*
 * Binds CommunityCommentListBean comment records into one fixed row layout: a circular avatar that
 * opens the commenter's profile, the name, content, like count and relative time, and a like
 * checkbox. Like toggles go to the listener installed with setOnItemGiveClickListener, along with
 * the row's click-time adapter position and the checkbox's new state.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.CommunityCommentListBean;
import com.example.live.livebrostcastdemo.major.my.ui.PersonalinformationActivity;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * des：社区评论
 */
public class CommunityCommentAdapter extends BaseQuickAdapter<CommunityCommentListBean.DataBean.RecordsBean, BaseViewHolder> {
    private final Activity mActivity;
    /**
     * Read when the checkbox is clicked; while it is null, a toggle stays on screen but is
     * reported nowhere.
     */
    private onItemGiveClickListener mItenGiveClickListener;

    public CommunityCommentAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.mActivity = activity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CommunityCommentListBean.DataBean.RecordsBean bean) {
        ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
        Glide.with(mActivity).load(bean.getHead())
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_img);
        baseViewHolder.setText(R.id.tv_name, bean.getName());
        CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
        checkbox.setChecked(bean.getIsClick() == 1);
        // The empty-string append keeps the int count from being taken as a string resource id by
        // setText.
        baseViewHolder.setText(R.id.tv_count, bean.getClickGoodsCount() + "");
        baseViewHolder.setText(R.id.tv_content, bean.getContent());
        baseViewHolder.setText(R.id.tv_time, Utils.getDistanceTime(bean.getCommentTimesStamp(), System.currentTimeMillis()));
        iv_img.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, PersonalinformationActivity.class);
            intent.putExtra("mUserid", bean.getUserId());
            mActivity.startActivity(intent);
        });
        // The CheckBox has already flipped when this runs. If Constants.isLogin returns true, the
        // flip is reversed and nothing is reported.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点赞
                if(Constants.isLogin(mActivity)){
                    checkbox.setChecked(!checkbox.isChecked());
                    return;
                }
                if (mItenGiveClickListener != null) {
                    // The position is taken at click time and is -1 (NO_POSITION) if the row has
                    // been removed.
                    mItenGiveClickListener.OnClick(baseViewHolder.getAdapterPosition(), checkbox.isChecked());
                }
            }
        });
    }

    public interface onItemGiveClickListener {
        void OnClick(int position, boolean isChecke);
    }

    public void setOnItemGiveClickListener(onItemGiveClickListener itenGiveClickListener) {
        this.mItenGiveClickListener = itenGiveClickListener;

    }
}
