/*
 * Drives the recharge screen. It starts a payment for an amount and pay type, queries a trade's
 * status, loads the recharge panel and fetches balance information. Each request either sends its
 * parameters as a UTF-8 JSON body or sends none, is registered with addDisposable, and has its
 * reply parsed by fastjson into a bean for the view. Only the recharge and the status query show a
 * loading indicator, and each hides it in both its success and error callbacks. Nothing is stored
 * between calls, so the caller must supply the trade number for a query.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.BanlanceInfoBean;
import com.example.live.livebrostcastdemo.bean.RechargeBean;
import com.example.live.livebrostcastdemo.bean.RechargePanelBean;
import com.example.live.livebrostcastdemo.bean.RechargeQueryBean;
import com.example.live.livebrostcastdemo.major.contract.RechargeContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Description 充值
 */
public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Presenter {


    public RechargePresenter(RechargeContract.View view) {
        super(view);
    }

    @Override
    public void RechargeBalance(String payType, String money) {

        // Loading is shown before the request is built, and both observer paths hide it again.
        mBaseView.showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // Concatenating with "" makes each value a string, so a null money is sent as "null". For
        // example, money "6" with payType "1" produces a body holding money "6" and payType "1".
        hashMap.put("money", "" + money);
        hashMap.put("payType", "" + payType);

        String strEntity = new Gson().toJson(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(mApiServer.RechargeBalance(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String tringBean) {
                RechargeBean data = JSON.parseObject(tringBean, RechargeBean.class);
                // On success the view receives the result before loading is hidden. On error the
                // order is reversed: loading is hidden first, then the message is reported.
                mBaseView.onRechcarge(data);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String message) {
                mBaseView.hideLoading();
                mBaseView.onError(message);

            }
        });
    }

    @Override
    public void RechargeQuery(String payType, String tradeNo) {
        mBaseView.showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // This follows the same pattern as the recharge request but is keyed by rechargeTradeNo. A
        // null tradeNo is sent as the text "null" rather than being left out.
        hashMap.put("rechargeTradeNo", "" + tradeNo);
        hashMap.put("payType", "" + payType);

        String strEntity = new Gson().toJson(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        addDisposable(mApiServer.getRechargeQuery(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String tringBean) {
                RechargeQueryBean rechargeQueryBean = JSON.parseObject(tringBean, RechargeQueryBean.class);
                mBaseView.onRechargeQuery(rechargeQueryBean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String message) {
                mBaseView.hideLoading();
                mBaseView.onError(message);
            }
        });
    }

    @Override
    public void getRechargePanel() {

     // The panel request carries no body and shows no loading indicator, so the view only hears
     // back through onSuccessPanel or onError.
     addDisposable(mApiServer.getRechargePanel(), new BaseObserver() {
         @Override
         public void onSuccess(String tringBean) {
             RechargePanelBean bean = JSON.parseObject(tringBean, RechargePanelBean.class);
             mBaseView.onSuccessPanel(bean);
         }

         @Override
         public void onError(String message) {
             mBaseView.onError(message);

         }
     });

    }

    @Override
    public void getBanlanceInfo(HashMap<String, String> hashMap) {
        // Unlike the two calls above, the caller builds this map, and it is sent exactly as given,
        // with no loading indicator.
        String strEntity = new Gson().toJson(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(mApiServer.getBanlanceInfo(requestBody), new BaseObserver() {
            @Override
            public void onSuccess(String tringBean) {
                BanlanceInfoBean info = JSON.parseObject(tringBean, BanlanceInfoBean.class);
                mBaseView.onBanlanceInfo(info);
            }
            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });

    }
}
