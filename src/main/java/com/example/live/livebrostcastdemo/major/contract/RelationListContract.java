/*
 * Contract for a follow list: getFollowList takes no parameters, and the view receives the
 * RelationBean through onSuccess along with the loading and error hooks.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.RelationBean;

public interface RelationListContract {
    interface Presenter{
        void getFollowList();
    }
    interface View extends BaseView{
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(String msg);
        void onSuccess(RelationBean relationBean);
    }
}
