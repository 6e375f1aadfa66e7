/*
 * Declares both sides of the post details screen. The Presenter methods start requests, and the
 * View methods receive the loaded beans or plain completion signals.
 */
package com.example.live.livebrostcastdemo.major.community.ui.details;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.CommunityCommentListBean;
import com.example.live.livebrostcastdemo.bean.CommunityDetailsBean;
import com.example.live.livebrostcastdemo.bean.CommunityGiveListBean;
import com.example.live.livebrostcastdemo.bean.loadReportBean;

import java.util.HashMap;

public interface CommunityDetailsContract {

    interface View extends BaseView {

        void setCommentData(CommunityCommentListBean result);

        void setGiveData(CommunityGiveListBean result);

        /**
         * Takes no argument, so the view learns only that posting a comment succeeded.
         */
        void getCommentStatus();

        void GiveStatus();

        void getLoadReport(loadReportBean result);

        void setDetailsData(CommunityDetailsBean result);
    }

    interface Presenter {
        /**
         * pageNo and pageSize pick one page of the comments on the post identified by postsId.
         */
        void getCommentData(int pageNo, int pageSize, int postsId);

        void getGiveData(int pageNo, int pageSize, int postsId);

        void putComment(String Content,int PostsId);

        void ClickGive(int IsClickGoods,int PostsId,int model);

        /**
         * Unlike the other methods, this one takes the post id as a String.
         */
        void getLoadReport(String PostsId);

        void getDetailsData(int id);

        void addFollow(HashMap<String, String> map);
    }
}
