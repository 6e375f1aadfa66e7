/*
 * Handles the bank-card form. getBankList loads the selectable banks into a BankListBean for
 * onBankList. BindBank posts the entered card details as JSON and reports the server's MessageBean
 * through onSuccess. Failures from either request reach the view as text through onError.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.BankListBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.contract.BindBankCardContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindBankCardPresenter extends BasePresenter<BindBankCardContract.View> implements BindBankCardContract.Presenter {
    public BindBankCardPresenter(BindBankCardContract.View baseView) {
        super(baseView);
    }

    @Override
    public void BindBank(HashMap<String, String> map) {
        // The loading indicator shown here is hidden in both callbacks, each time after the view
        // has received the result or the error message.
        mBaseView.showLoading();
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The map is serialized by Gson, e.g. {bank=x} into {"bank":"x"}, and sent with a UTF-8
        // JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.AddBindBank(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                MessageBean bean = JSON.parseObject(result, MessageBean.class);
                mBaseView.onSuccess(bean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
                mBaseView.hideLoading();
            }
        });
    }

    @Override
    public void getBankList() {
        // This list request takes no body, shows no loading indicator and, unlike BindBank, builds
        // its BaseObserver without the view.
        addDisposable(mApiServer.getBankList(), new BaseObserver() {
            @Override
            public void onSuccess(String result) {
                BankListBean bean = JSON.parseObject(result, BankListBean.class);
                mBaseView.onBankList(bean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });
    }
}
