/*
 * Loads the personal page behind MyFragmentContract.View: profile details, a shop count and anchor
 * info, each from its own request on the inherited mApiServer. Each reply is parsed with fastjson
 * into its bean and handed to a view callback, and failures go to mBaseView.onError. The profile
 * and shop-count calls show a loading indicator first and hide it on both outcomes; the
 * anchor-info call shows none.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.MyAnchorInfoBean;
import com.example.live.livebrostcastdemo.bean.MyPersonalBean;
import com.example.live.livebrostcastdemo.bean.MyShopCountBean;
import com.example.live.livebrostcastdemo.major.contract.MyFragmentContract;

public class MyFragmentPresenter extends BasePresenter<MyFragmentContract.View> implements MyFragmentContract.Presenter {
    public MyFragmentPresenter(MyFragmentContract.View baseView) {
        super(baseView);

    }

    @Override
    public void getMyPersonal() {
        mBaseView.showLoading();
        addDisposable(mApiServer.getMyPersonal(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {

                MyPersonalBean myPersonalBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, MyPersonalBean.class);
                mBaseView.onMyPersonal(myPersonalBean);
                // The indicator is hidden only after onMyPersonal returns, whereas onError hides
                // it before reporting.
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String error) {
                mBaseView.hideLoading();
                mBaseView.onError(error);

            }
        });
    }

    @Override
    public void getShopCount() {
        mBaseView.showLoading();
        addDisposable(mApiServer.setMyshopCount(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
                // JSONObject.parseObject is the static parse inherited from fastjson's JSON class,
                // so this parses the same way as JSON.parseObject elsewhere.
                MyShopCountBean myShopCountBean = JSONObject.parseObject(jsonObject, MyShopCountBean.class);
                mBaseView.getMyShopCount(myShopCountBean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String error) {
                mBaseView.hideLoading();
                mBaseView.onError(error);

            }
        });
    }

    @Override
    public void getAnchorIofo() {
        // Shows no loading indicator and uses the no-argument BaseObserver, so the view is not
        // passed to this observer.
        addDisposable(mApiServer.getAnchorInfo(), new BaseObserver() {
            @Override
            public void onSuccess(String jsonObject) {

                MyAnchorInfoBean myAnchorInfoBean = JSON.parseObject(jsonObject, MyAnchorInfoBean.class);
                mBaseView.onAnchorInfo(myAnchorInfoBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });


    }


}
