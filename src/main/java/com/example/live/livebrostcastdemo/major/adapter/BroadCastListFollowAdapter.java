/*
 * Binds one followed live room per row, showing its cover, nickname, title and audience count,
 * with load-more paging from LoadMoreModule. It registers no click handling.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.HomeFollowBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BroadCastListFollowAdapter extends BaseQuickAdapter<HomeFollowBean.DataBean.AttentionListBean, BaseViewHolder> implements LoadMoreModule {

    public BroadCastListFollowAdapter(int layoutResId, @Nullable List<HomeFollowBean.DataBean.AttentionListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, HomeFollowBean.DataBean.AttentionListBean item) {
        SimpleDraweeView view= helper.getView(R.id.mImgCover);

        // setImageURI runs only for a non-empty cover URL, so an empty one leaves the recycled
        // view's old image.
        if (!item.getCoverUrl().equals("")){
            view.setImageURI(item.getCoverUrl());
        }
        // The audience count becomes text through the empty-string prefix.
        helper.setText(R.id.mText_name,item.getNickname())
                .setText(R.id.mText_desc,item.getTitle())
                .setText(R.id.mText_hot,""+item.getAudienceNum());

    }
}
