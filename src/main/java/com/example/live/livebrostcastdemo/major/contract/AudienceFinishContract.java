/*
 * Pairs a presenter that asks for recommended live rooms with a string parameter map and a view
 * that gets them as one LiveListBean.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.LiveListBean;

import java.util.HashMap;

/**
 *   观众端 结束弹窗
 */
public interface AudienceFinishContract {

    public interface Presenter {
        void getRecommend(HashMap<String, String> map);

    }

    public interface View extends BaseView {

        void onRecommend(LiveListBean liveListBean);


    }

}
