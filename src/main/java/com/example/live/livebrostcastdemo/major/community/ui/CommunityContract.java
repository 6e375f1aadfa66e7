/*
 * Pairs a View callback interface with a Presenter request interface for the community screen. By
 * name, each request (feed page, like, follow, report load) matches one View method that receives
 * its outcome.
 */
package com.example.live.livebrostcastdemo.major.community.ui;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.CommunityBean;
import com.example.live.livebrostcastdemo.bean.loadReportBean;

import java.util.HashMap;

/**
 * 描述：CommunityContract 契约类
 */
public interface CommunityContract {

    interface View extends BaseView{
        void getCommunityData(CommunityBean bean);
        void GiveStatus();
        void addFollowStatus();
        void getLoadReport(loadReportBean loadReport);
    }

    interface Presenter{
        /**
         * pageIndex and pageSize pick which slice of community data to request.
         */
        void getCommunityData(int pageIndex,int pageSize);
        void ClickGive(int type, int objId, int objType);
        void addFollow(HashMap<String,String> map);
        void getLoadReport(String url);
    }

}
