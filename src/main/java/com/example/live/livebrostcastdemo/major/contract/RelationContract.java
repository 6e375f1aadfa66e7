/*
 * Contract for follow relations: the presenter adds a follow and loads lists, info and dynamics
 * from string parameters. The view gets a RelationBean through onSuccess and a MessageBean through
 * onFollow.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.RelationBean;

import java.util.HashMap;
import java.util.Map;

public interface RelationContract {
    interface Presenter{
        void addFollow(HashMap<String, String> hashMap);
        /**
         * These three accept the Map interface, so any Map implementation works; addFollow
         * requires a HashMap.
         */
        void getList(Map<String, String> map);
        void getInfo(Map<String, String> map);
        void getDynamic(Map<String, String> map);
    }
    interface View extends BaseView{
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(String msg);
        void onSuccess(RelationBean relationBean);
        void onFollow(MessageBean messageBean);
    }
}
