/*
 * Fetches the remaining pay time for an order and reports it to the pay screen's view interface.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.pay;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.PayTimeEnd;

public class PayPresenter extends BasePresenter<PayContract.View> implements PayContract.Presenter {
    public PayPresenter(PayContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getPayTimeEnd(int id) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getPayTimeEnd(id), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String data) {
                PayTimeEnd payTimeEnd = JSON.parseObject(data, PayTimeEnd.class);
                mBaseView.setPayTimeEnd(payTimeEnd);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String message) {
                mBaseView.hideLoading();
                mBaseView.onError(message);
            }
        });

    }
}
