/*
 * Lists user records with avatar, nickname, signature, a live badge and a follow checkbox. convert
 * binds each row and wires three click paths to the one FollowItemLister set through
 * onSetDeleteListener. The live badge sends the room id, the row sends the user id, and the
 * checkbox sends the holder's adapter position with a flag. The two ints passed to the constructor
 * decide whether the follow box is hidden.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.RelationBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RelationRecyclerViewAdapter extends BaseQuickAdapter<RelationBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Both flags are fixed at construction and are read only to decide whether mButtonfollow is
     * hidden.
     */
    private int mFans_flag, mPagestate;

    public RelationRecyclerViewAdapter(int layoutResId, @Nullable List<RelationBean.DataBean.RecordsBean> data, int fans_flag, int pagestate) {
        super(layoutResId, data);
        this.mFans_flag = fans_flag;
        this.mPagestate = pagestate;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RelationBean.DataBean.RecordsBean item) {
        helper.setText(R.id.mTextName, item.getNickname())
                .setText(R.id.mTextDesc, item.getSignature() + "");
        ImageView mImgIcon = helper.getView(R.id.mImgIcon);
        ImageView mIVliving = helper.getView(R.id.mIVliving);
        //是否直播
        if (item.isLiving())
            mIVliving.setVisibility(View.VISIBLE);
        else
            mIVliving.setVisibility(View.GONE);
        // Every bind sets a fresh listener that replaces the recycled view's old one, so a tap
        // always carries the current item's room id.
        mIVliving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lister.watichLister(item.getLiveRoomId());
            }
        });
        Glide.with(getContext()).load(item.getAvatarUrl())
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mImgIcon);
        // The box is hidden when mPagestate is nonzero, or when it is 0 and mFans_flag is 0 or 2.
        // In any other case its visibility is left as it was.
        if (mPagestate == 0) {
            if (mFans_flag == 0 || mFans_flag == 2)
                helper.findView(R.id.mButtonfollow).setVisibility(View.GONE);
        } else {
            helper.findView(R.id.mButtonfollow).setVisibility(View.GONE);
        }
        CheckBox mButtonfollow = helper.findView(R.id.mButtonfollow);
        RelativeLayout mRelate_follow_personal = helper.findView(R.id.mRelate_follow_personal);
        mRelate_follow_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the user id, even though the interface names the parameter position.
                lister.mFollowPersonal(item.getUserId());
            }
        });
        //点击监听
        mButtonfollow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isChecked matches b here: a ticked box reads 关注 and an unticked one reads 已关注.
                if (mButtonfollow.isChecked()) {
                    mButtonfollow.setText("关注");
                } else {
                    mButtonfollow.setText("已关注");
                }
                // The flag sent is the opposite of the new checked state. Ticking sends false and
                // unticking sends true, along with the holder's current position.
                if (b)
                    lister.mFollowItem(helper.getAdapterPosition(), false);
                else
                    lister.mFollowItem(helper.getAdapterPosition(), true);
            }
        });

    }

    /**
     * All three click handlers call this directly, so it must be set through onSetDeleteListener
     * before the user can tap a row.
     */
    private FollowItemLister lister;

    public interface FollowItemLister {
        void mFollowItem(int position, boolean isChecked);

        void mFollowPersonal(int position);

        void watichLister(String mLiveRoomId);
    }

    public void onSetDeleteListener(FollowItemLister lister) {
        this.lister = lister;
    }


}
