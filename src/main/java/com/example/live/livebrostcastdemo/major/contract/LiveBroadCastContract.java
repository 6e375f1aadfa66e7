/*
 * Declares the live room contract: fifteen presenter requests, some taking string ids and others
 * parameter maps, and a view with loading and error hooks plus fifteen result callbacks, each
 * typed by the bean of its result.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.AnchorBeginLiveBean;
import com.example.live.livebrostcastdemo.bean.AnchordataBean;
import com.example.live.livebrostcastdemo.bean.AudienceLiveListBean;
import com.example.live.livebrostcastdemo.bean.BananerListBean;
import com.example.live.livebrostcastdemo.bean.CompeteBean;
import com.example.live.livebrostcastdemo.bean.FinishLiveBean;
import com.example.live.livebrostcastdemo.bean.GifTitleListBean;
import com.example.live.livebrostcastdemo.bean.GiftRecordBean;
import com.example.live.livebrostcastdemo.bean.LiveChanneBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.MessageDataStringBean;
import com.example.live.livebrostcastdemo.bean.MyTaskBean;
import com.example.live.livebrostcastdemo.bean.RecordListBean;

import java.util.HashMap;

/**
 * 直播间
 */
public interface LiveBroadCastContract {

    public interface Presenter {
        void getAnchorPersonal(String userId);

        void getGiftTitleList();

        void getGiftRecord(HashMap<String, String> map);

        void getLiveChanneList();

        void setFinishLive();

        /**
         * The only request here whose map values are Objects rather than Strings, so callers may
         * put values that are not strings into it.
         */
        void getForward(HashMap<String, Object> map);

        void AddFollow(HashMap<String, String> map);

        void getAudienceList(String liveId);

        void getCompete(String userId);

        /**
         * Takes the room id and the user id as two separate strings rather than as a map.
         */
        void outLive(String liveRoomId, String userId);

        void getBananerList(String location);

        void getRecordList(String id);

        void upDataToken();

        /**
         * Shares its name and map form with the request of the same name in BroadCastContract.
         */
        void setOpenLivew(HashMap<String, String> map);

        void getMyTask();
    }

    public interface View extends BaseView {
        /**
         * showLoading and hideLoading are already reachable through BaseView, so redeclaring them
         * changes nothing for implementers.
         */
        void showLoading();

        void hideLoading();

        void onError(String data);

        void onAnchorPersonal(AnchordataBean bean);

        void onGiftTitleList(GifTitleListBean bean);

        void onGiftRecord(GiftRecordBean bean);

        void onLiveChanneList(LiveChanneBean liveChanne);


        void onFinishLive(FinishLiveBean bean);

        /**
         * onForward, FollowMessage and outFinsih all take a MessageBean, so each of these results
         * is known only by which callback fires.
         */
        void onForward(MessageBean messageBean);

        void FollowMessage(MessageBean messageBean);

        void onAudienceList(AudienceLiveListBean audienceLiveListBean);

        void onCompete(CompeteBean compete);

        void outFinsih(MessageBean messageBean);

        void onBananerList(BananerListBean bananerListBean);

        void onRecordList(RecordListBean bean);

        void onupDataTokenSuccess(MessageDataStringBean bean);

        void onSuccessOpen(AnchorBeginLiveBean liveChanne);

        void onTask(MyTaskBean bean);
    }

}
