/*
 * Fetches one order's logistics record through mApiServer.getLookEmsInfo, parses the returned JSON
 * string into LookEmsBean with fastjson, and hands it to the view.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.lookems;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.LookEmsBean;

public class LookEMSPresenter extends BasePresenter<LookEMSContract.View> implements LookEMSContract.Presenter {


    public LookEMSPresenter(LookEMSContract.View view) {
        super(view);
    }

    @Override
    public void getLookEmsData(String orderSn) {
        // Both callbacks below call hideLoading, so this showLoading is paired on success and on
        // failure.
        mBaseView.showLoading();
        addDisposable(mApiServer.getLookEmsInfo(orderSn), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                LookEmsBean lookEmsBean = JSON.parseObject(result, LookEmsBean.class);
                // The view is filled before hideLoading; on error the order is reversed, so the
                // loading state ends before the message is shown.
                LookEMSPresenter.this.mBaseView.setLookEmsData(lookEmsBean);
                LookEMSPresenter.this.mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                LookEMSPresenter.this.mBaseView.hideLoading();
                LookEMSPresenter.this.mBaseView.onError(msg);
            }
        });
    }
}
