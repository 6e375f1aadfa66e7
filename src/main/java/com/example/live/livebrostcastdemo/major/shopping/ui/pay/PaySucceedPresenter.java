/*
 * Requests one page of recommended goods for the given goods ids through the shared API server and
 * parses the JSON reply with fastjson into a PaySucceedRecommendedBean for the view. addDisposable
 * ties the request to this presenter's lifetime. The view's loading indicator is shown before the
 * call and hidden on both success and error.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.pay;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.PaySucceedRecommendedBean;

import java.util.ArrayList;

public class PaySucceedPresenter extends BasePresenter<PaySucceedContract.View> implements PaySucceedContract.Presenter {

    public PaySucceedPresenter(PaySucceedContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getGoodsRecommended(ArrayList<String> goodsIdList, int page, int pageSize) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getPaySucceedRecommended(goodsIdList, page, pageSize),
                new BaseObserver(mBaseView) {
                    @Override
                    public void onSuccess(String msg) {
                        // The reply is passed to the view before hideLoading, so the list is
                        // updated while the indicator is still showing.
                        PaySucceedRecommendedBean paySucceedRecommendedBean = JSON.parseObject(msg, PaySucceedRecommendedBean.class);
                        mBaseView.setGoodsRecommended(paySucceedRecommendedBean);
                        mBaseView.hideLoading();
                    }

                    @Override
                    public void onError(String errMsg) {
                        mBaseView.hideLoading();
                        // The error text is passed on so the view can roll back its page counter.
                        mBaseView.onError(errMsg);
                    }
                });
    }
}
