/*
 * Feeds the live-hall list with two row kinds, chosen by each item's view type. Type 0 shows one
 * live room's cover, audience count, nickname and title. Type 1 shows a rounded banner built from
 * the item's banner list. Tapping a room row hands the room id, the whole data list and the row
 * position to the listener set by onSetOpenBroadCastListener. Tapping a banner page opens
 * BaseWebViewActivity with that page's url and title.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.HallLiveListBean;
import com.example.live.livebrostcastdemo.bean.ImageBean;
import com.example.live.livebrostcastdemo.major.shopping.ui.web.BaseWebViewActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BroadCastHallListAdapter extends BaseMultiItemQuickAdapter<HallLiveListBean.DataBean, BaseViewHolder> {
    /**
     * Assigned by onSetOpenBroadCastListener.
     */
    private BroadCastLister lister;
    /**
     * Given to each ImageUrlAdapter that fills a banner.
     */
    private Activity activity;
    //新建构造函数 传入data 并且初始化
    public BroadCastHallListAdapter(@Nullable List<HallLiveListBean.DataBean> data, Activity activity) {
        super(data);
        this.activity=activity;
        // Items report type 0 or 1, and the type number picks the layout to inflate. Adding a new
        // kind needs both an addItemType call and a matching case in convert.
        addItemType(0, R.layout.broadcastpersonal_item);
        addItemType(1, R.layout.item_banner);
    }




    @Override
    protected void convert(@NotNull BaseViewHolder helper, HallLiveListBean.DataBean item) {
        //多布局写法
        switch (helper.getItemViewType()) {
            case 0://视频主界面
                SimpleDraweeView view= helper.getView(R.id.mImgCover);
                // The empty-string prefix turns the audience number into text.
                helper.setText(R.id.mText_hot,""+item.getLiveRoom().getAudienceNum());
                // An empty cover URL skips setImageURI, so the view keeps whatever image it had.
                if (!item.getLiveRoom().getCoverUrl().equals("")){
                    view.setImageURI(item.getLiveRoom().getCoverUrl());
                }
                helper.setText(R.id.mText_name,item.getLiveRoom().getNickname())
                        .setText(R.id.mText_desc,item.getLiveRoom().getTitle());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<HallLiveListBean.DataBean> mData = getData();
                        // Reads the adapter position when the click happens and passes it along
                        // with the whole current list.
                        lister.mBroadCastPersonal(item.getLiveRoom().getLiveRoomId(),mData,helper.getAdapterPosition());
                    }
                });
                break;
            case 1://广告模块的实现
                Banner mbroadcansack = helper.getView(R.id.mBananer);
                // Builds one ImageBean per banner entry from its picture URL, its title, the
                // constant 1 and its advertising URL. The list keeps banner order, so page index i
                // matches DtImg index i.
                List<ImageBean> DtImg = new ArrayList<>();
                for(int i = 0;i <item.getBannerList().size();i++){
                   ImageBean iamgeBean =new ImageBean(item.getBannerList().get(i).getPicUrl(),item.getBannerList().get(i).getTitle(),1,item.getBannerList().get(i).getAdvertisingUrl());
                    DtImg.add(iamgeBean);
                }
                mbroadcansack.setAdapter(new ImageUrlAdapter(DtImg,activity));
                mbroadcansack.setIndicator(new CircleIndicator(getContext()));
                mbroadcansack.setBannerRound(BannerUtils.dp2px(5));
                mbroadcansack.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object o, int i) {
                        Intent intent = new Intent(getContext(), BaseWebViewActivity.class);

                        // Concatenating with an empty string turns a null field into the text
                        // "null" rather than a null extra.
                        intent.putExtra("url",""+DtImg.get(i).coverUrl);
                        intent.putExtra("title",""+DtImg.get(i).title);
                        getContext().startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    public void onSetOpenBroadCastListener(BroadCastLister broadCastLister) {
        this.lister = broadCastLister;
    }

    //创建回调函数 在上面要去广播 广播点击事件 那么就需要创建回调函数
    public interface BroadCastLister{
        public void mBroadCastPersonal(String id, List<HallLiveListBean.DataBean> mData, int postion);

    }
}
