/*
 * Loads the operation history for one after-sale case and hands it to the view. LoadOperationList
 * shows loading, then sends the request through mApiServer via addDisposable and a BaseObserver.
 * On success it parses the response into a NegotiationBean, passes it to the view and hides
 * loading. On error it hides loading and forwards the message.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.negotiation;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.NegotiationBean;

public class NegotiationHistoryPresenter extends BasePresenter<NegotiationHistoryContract.View> implements
        NegotiationHistoryContract.Presenter {
    public NegotiationHistoryPresenter(NegotiationHistoryContract.View baseView) {
        super(baseView);
    }

    @Override
    public void LoadOperationList(int postsaleId) {
        // The view supplies showLoading, which the negotiation history activity leaves empty.
        mBaseView.showLoading();
        addDisposable(mApiServer.loadOperationList(postsaleId), new BaseObserver
                (mBaseView) {
            @Override
            public void onSuccess(String result) {
                // The raw response is parsed into NegotiationBean with fastjson; the view takes
                // its data list from it.
                NegotiationBean negotiationBean = JSONObject.parseObject(result, NegotiationBean.class);
                mBaseView.getLoadOperationList(negotiationBean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                // hideLoading comes before onError so the view is no longer in a loading state
                // when it handles the message.
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }
}
