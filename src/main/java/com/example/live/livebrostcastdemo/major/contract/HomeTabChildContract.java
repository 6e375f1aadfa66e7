/*
 * Pairs the home tab presenter, which fetches several live lists, banners for a location and
 * follow data, with a view that gets each result through its own callback.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.BananerListBean;
import com.example.live.livebrostcastdemo.bean.HallLiveListBean;
import com.example.live.livebrostcastdemo.bean.HomeFollowBean;
import com.example.live.livebrostcastdemo.bean.LiveListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * HomeFragment
 */
public interface HomeTabChildContract {

    public interface Presenter {

        void getCurrency(HashMap<String, String> map);
        //推荐接口
        void getRecommend(HashMap<String, String> map);
        //同城接口
        void getNearbyList(Map<String, String> map);
        void getBananerList(String location);

        void getHalllower(HashMap<String, String> map);

        /**
         * Takes no parameters, unlike the other list requests in this contract.
         */
        void getHomeFollow();

        void getFollowrecommend(HashMap<String, String> map);
    }

    public interface View extends BaseView {
        //返回数据列表数据
        void onCurrencyLiveList(LiveListBean liveListBean);
        //推荐接口返回
        void onRecommendList(LiveListBean liveListBean);
        //同城接口返回
        void onNearbyLiveList(LiveListBean liveListBean);
        //banner接口返回
        void onBananerList(BananerListBean bananerListBean);

        void onHallLiveList(HallLiveListBean hallLiveListBean);

        void onHomeFollow(HomeFollowBean followBean);

        /**
         * This is the fourth callback that takes a LiveListBean, so shared code for those lists
         * cannot tell them apart by type alone.
         */
        void onHomeFollowrecommend(LiveListBean liveListBean);
    }

}
