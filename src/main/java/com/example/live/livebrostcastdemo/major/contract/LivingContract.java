/*
 * Declares a live contract of fifteen presenter requests and fifteen view callbacks that shares
 * most names and bean types with LiveBroadCastContract but differs in a few signatures. It has no
 * channel list or room-opening request and adds SuccessTask and ReceiveAward, both taking string
 * maps.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.AnchordataBean;
import com.example.live.livebrostcastdemo.bean.AudienceLiveListBean;
import com.example.live.livebrostcastdemo.bean.BananerListBean;
import com.example.live.livebrostcastdemo.bean.CompeteBean;
import com.example.live.livebrostcastdemo.bean.FinishLiveBean;
import com.example.live.livebrostcastdemo.bean.GifTitleListBean;
import com.example.live.livebrostcastdemo.bean.GiftRecordBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.MessageDataStringBean;
import com.example.live.livebrostcastdemo.bean.MyTaskBean;
import com.example.live.livebrostcastdemo.bean.RecordListBean;
import com.example.live.livebrostcastdemo.bean.SuccessTaskBean;

import java.util.HashMap;

/**
 * 主播端
 */
public interface LivingContract {

    public interface Presenter {

        void upDataToken();

        void setFinishLive();

        /**
         * As in LiveBroadCastContract, this map holds Object values, and it is the only such map
         * in this contract.
         */
        void getForward(HashMap<String, Object> map);

        void getAnchorPersonal(String user_id);

        void getGiftTitleList();

        void getGiftRecord(HashMap<String, String> map);

        void AddFollow(HashMap<String, String> map);

        void getAudienceList(String liveId);

        void getCompete(String userId);

        void getBananerList(String location);

        /**
         * Takes no id, unlike getRecordList(String) in LiveBroadCastContract, so a caller written
         * against that contract cannot pass its id here.
         */
        void getRecordList();

        void outLive(String liveRoomId, String userId);

        void getMyTask();

        void SuccessTask(HashMap<String, String> map);

        void ReceiveAward(HashMap<String, String> map);

    }

    /**
     * Unlike LiveBroadCastContract.View, no loading or error callbacks are declared here, so only
     * what BaseView declares is available for them.
     */
    public interface View extends BaseView {

        void onAnchorPersonal(AnchordataBean bean);

        void onForward(MessageBean messageBean);

        void onupDataTokenSuccess(MessageDataStringBean bean);

        void onFinishLive(FinishLiveBean bean);

        void onGiftTitleList(GifTitleListBean bean);

        void onGiftRecord(GiftRecordBean bean);

        void FollowMessage(MessageBean messageBean);

        void onAudienceList(AudienceLiveListBean audienceLiveListBean);

        void onCompete(CompeteBean compete);

        void outFinsih(MessageBean messageBean);

        void onBananerList(BananerListBean bananerListBean);

        void onTask(MyTaskBean bean);

        void onRecordList(RecordListBean bean);

        /**
         * onSuccessTask takes its own SuccessTaskBean, while onReceiveAward shares MessageBean
         * with three other callbacks.
         */
        void onSuccessTask(SuccessTaskBean bean);

        void onReceiveAward(MessageBean bean);
    }

}
