/*
 * Fetches the review screen's two lists through mApiServer and hands the results back to the view.
 * Each request calls showLoading first. On success it parses the response string with fastjson
 * into the matching bean, passes the bean to the view and hides loading. On failure it hides
 * loading and forwards the message to onError, where the activity rolls back a failed load-more
 * page.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.MyOrderListBean;
import com.example.live.livebrostcastdemo.bean.OrderListBean;

public class LookEvaluatePresenter extends BasePresenter<LookEvaluateContract.View> implements LookEvaluateContract.Presenter {

    public LookEvaluatePresenter(LookEvaluateContract.View baseView) {
        super(baseView);
    }


    @Override
    public void getMyOrderList(String orderState, int page, String pageSize) {
        mBaseView.showLoading();
        // The request and its observer both go to addDisposable, and BaseObserver also receives
        // the view.
        addDisposable(mApiServer.getMyOrderList(orderState, page, pageSize), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                MyOrderListBean bean = JSON.parseObject(response, MyOrderListBean.class);
                mBaseView.setMyOrderList(bean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                mBaseView.hideLoading();
                // Here hideLoading runs before onError, the reverse of the success path, where the
                // view gets the data before loading is hidden.
                mBaseView.onError(errorMsg);
            }
        });
    }

    @Override
    public void getOrderList(String goodsId, int pageNo, String pageSize, int isOneself) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getOrderList(goodsId, pageNo, pageSize, isOneself), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                OrderListBean bean = JSON.parseObject(response, OrderListBean.class);
                mBaseView.setOrderList(bean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                mBaseView.hideLoading();
                mBaseView.onError(errorMsg);
            }
        });
    }
}
