/*
 * Pairs a presenter that fetches personal data, anchor info and the shop count with a view that
 * receives each result as a bean, next to the redeclared loading and error hooks.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.MyAnchorInfoBean;
import com.example.live.livebrostcastdemo.bean.MyPersonalBean;
import com.example.live.livebrostcastdemo.bean.MyShopCountBean;

public interface MyFragmentContract {
    interface Presenter{
        void getMyPersonal();
        void getAnchorIofo();
        void getShopCount();
    }
    interface View extends BaseView{
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(String msg);
        void onMyPersonal(MyPersonalBean myPersonalBean);
        void onAnchorInfo(MyAnchorInfoBean myAnchorInfoBean);
        /**
         * Despite its get prefix, this is a result callback taking the shop count bean.
         */
        void getMyShopCount(MyShopCountBean myShopCountBean);
    }
}
