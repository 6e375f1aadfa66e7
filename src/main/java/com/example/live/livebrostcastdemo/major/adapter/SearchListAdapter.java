/*
 * Shows user search results with avatar, nickname, signature, a live badge and a follow checkbox.
 * Each result bean stores its checkbox state, so the state survives recycling. convert detaches
 * the old listener, restores the stored state, then attaches a new listener that writes the state
 * back and reports it. All clicks go to one SearchListItemLister set through onSetDeleteListener.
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
import com.example.live.livebrostcastdemo.bean.SearchResultBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchListAdapter extends BaseQuickAdapter<SearchResultBean.DataBean.RecordsBean, BaseViewHolder> {
    public SearchListAdapter(int layoutResId, @Nullable List<SearchResultBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SearchResultBean.DataBean.RecordsBean item) {
        ImageView mImagIcon = helper.getView(R.id.mImagIcon);

        Glide.with(getContext()).load(item.getAvatarUrl())
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mImagIcon);
        ImageView mIVliving = helper.getView(R.id.mIVliving);
        helper.setText(R.id.mTextName, item.getNickname())
                .setText(R.id.mTextDesc, item.getSignature());
        CheckBox mCheckBoxfollow = helper.getView(R.id.mCheckBoxfollow);
        RelativeLayout mRelate_SearchItem = helper.getView(R.id.mRelate_SearchItem);
        //取消监听事件，防止复用后切换状态时执行回调
        mCheckBoxfollow.setOnCheckedChangeListener(null);
        mCheckBoxfollow.setChecked(item.isCheckbox());
        mCheckBoxfollow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The bean is updated before the callback, so any later rebind of this row shows
                // the state the user chose.
                item.setCheckbox(b);
                lister.mSearchListFollow(item.getUserId(), b);
            }
        });
        // Visibility is set in both directions on every bind, because a recycled view may still
        // carry the previous result's badge.
        if (item.isIsLiving())
            mIVliving.setVisibility(View.VISIBLE);
        else
            mIVliving.setVisibility(View.GONE);
        // The live badge reports the room id, while a tap on the rest of the row reports the user
        // id through mSearchListPersonal.
        mIVliving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lister.mSearchListItem(item.getLiveRoomId());
            }
        });
        mRelate_SearchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lister.mSearchListPersonal(item.getUserId());
            }
        });
    }

    /**
     * Must be set before the user taps a row or toggles a box, since the handlers call it without
     * checking.
     */
    private SearchListItemLister lister;

    /**
     * mSearchListItem receives a live room id. mSearchListPersonal receives a user id.
     * mSearchListFollow receives a user id and whether the box is now ticked.
     */
    public interface SearchListItemLister {
        void mSearchListItem(String mLiveRoomId);

        /**
         * Receives the user id, even though the parameter is named position.
         */
        void mSearchListPersonal(int position);

        void mSearchListFollow(int userId, boolean attention);
    }

    public void onSetDeleteListener(SearchListItemLister lister) {
        this.lister = lister;
    }
}
