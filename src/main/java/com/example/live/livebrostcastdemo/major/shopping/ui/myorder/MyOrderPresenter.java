/*
 * Drives the order list screen with the same request pattern as the order details presenter. Each
 * request method shows loading, sends one call through mApiServer via addDisposable and a
 * BaseObserver, then reports to the view. Success is followed by hideLoading, and on error
 * hideLoading comes first and then the view's onError. Besides fetching a page of orders, it can
 * delete, pay again for, or confirm an order, with the same request bodies the details screen
 * uses.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.myorder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.GetOrderStutasBean;
import com.example.live.livebrostcastdemo.bean.MyOrderListBean;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * <p>
 * 我的订单shopping
 */

public class MyOrderPresenter extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter {
    public MyOrderPresenter(MyOrderContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getMyOrderList(String orderStatus, int pageNo, String pageSize) {
        // Loading is shown for every page fetch, including later pages.
        mBaseView.showLoading();
        // orderStatus, pageNo and pageSize go to the server as given; pageSize is a string and is
        // not checked here.
        addDisposable(mApiServer.getMyOrderList(orderStatus, pageNo, pageSize), new BaseObserver
                (mBaseView) {
            @Override
            public void onSuccess(String result) {
                // One page of orders is parsed into MyOrderListBean; whether to append or replace
                // is up to the view.
                MyOrderListBean myOrderListBean = JSON.parseObject(result, MyOrderListBean.class);
                mBaseView.setMyOrderList(myOrderListBean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }

    @Override
    public void DeleteOrder(int orderId) {
        mBaseView.showLoading();
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        // Body is {"orderId":<id>}, e.g. 7 gives {"orderId":7}.
        map.put("orderId", orderId);
        String toJson = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        addDisposable(mApiServer.deleteOrder(body), new BaseObserver
                (mBaseView) {
            @Override
            public void onSuccess(String result) {

                // Success is signalled with no data, so the view has to refresh or remove the row
                // itself.
                mBaseView.DeleteStatus();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);

            }
        });
    }


    @Override
    public void payAgain(String orderSn) {
        mBaseView.showLoading();
        JSONObject pams = new JSONObject();
        // Body is {"orderSn":<value>}, built with fastjson rather than Gson.
        pams.put("orderSn", orderSn);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pams
                .toJSONString());
        addDisposable(mApiServer.payAgain(body), new BaseObserver
                (mBaseView) {
            @Override
            public void onSuccess(String result) {
                // The pay-again result is parsed into GetOrderStutasBean before the view sees it.
                GetOrderStutasBean getOrderStutasBean= JSON.parseObject(result,GetOrderStutasBean.class);
                mBaseView.PayStatus(getOrderStutasBean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }

    @Override
    public void confirmOrder(String orderSn) {
        mBaseView.showLoading();
        JSONObject pams = new JSONObject();
        pams.put("orderSn", orderSn);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pams
                .toJSONString());
        addDisposable(mApiServer.consent(body), new BaseObserver
                (mBaseView) {
            @Override
            public void onSuccess(String result) {
                // The consent endpoint's answer is not read; the view only learns that the call
                // succeeded.
                mBaseView.getConfirmStatus();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }
}
