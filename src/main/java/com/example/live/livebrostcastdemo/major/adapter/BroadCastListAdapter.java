/*
 * Binds one live room per row with its cover, audience count, nickname and title, and supports
 * load-more paging through LoadMoreModule. Tapping a row sends the room id, the adapter's whole
 * data list and the row position to the listener registered with onSetOpenBroadCastListener.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.LiveListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BroadCastListAdapter extends BaseQuickAdapter<LiveListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
   /**
    * Assigned by onSetOpenBroadCastListener and called from each row's click.
    */
   private BroadCastLister lister;
    public BroadCastListAdapter(int layoutResId, @Nullable List<LiveListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public void onSetOpenBroadCastListener(BroadCastLister broadCastLister) {
        this.lister = broadCastLister;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, LiveListBean.DataBean item) {
        SimpleDraweeView view=helper.getView(R.id.mImgCover);
        helper.setText(R.id.mText_hot,""+item.getAudienceNum());
        // The cover loads only for a non-empty URL. Otherwise the recycled view keeps its previous
        // image.
        if (!item.getCoverUrl().equals("")){
            view.setImageURI(item.getCoverUrl());
        }
        helper.setText(R.id.mText_name,item.getNickname())
                .setText(R.id.mText_desc,item.getTitle());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LiveListBean.DataBean> mData = getData();
                // The position is read when the click happens, so it matches the row's current
                // place after inserts or removals.
                lister.mBroadCastPersonal(item.getLiveRoomId(),mData,helper.getAdapterPosition());
            }
        });

    }
    //创建回调函数 在上面要去广播 广播点击事件 那么就需要创建回调函数
    public interface BroadCastLister{
        public void mBroadCastPersonal(String id,List<LiveListBean.DataBean> mData,int postion);

    }
}
