/*
 * Loads the broadcast channel list for its view. getLiveChanne shows a loading indicator and calls
 * the channel-list endpoint of the inherited API service. It parses the JSON string reply with
 * fastjson into a LiveChanneBean and hands it to the view. The indicator is hidden on both success
 * and error.
 */
package com.example.live.livebrostcastdemo.major.broadcast.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.LiveChanneBean;
import com.example.live.livebrostcastdemo.major.contract.BroadCastFragmentContract;

//广播
public class BroadCastPresenter extends BasePresenter<BroadCastFragmentContract.View> implements BroadCastFragmentContract.Presenter {
    public BroadCastPresenter(BroadCastFragmentContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getLiveChanne() {
        // The indicator is shown before the request is registered, so both callbases below must
        // hide it: success hides it after delivering the bean, and error hides it before reporting
        // the message.
        mBaseView.showLoading();
        addDisposable(mApiServer.getLiveChanneList(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String s) {
                LiveChanneBean liveChanneBean = JSON.parseObject(s, LiveChanneBean.class);
                mBaseView.onSuccessLive(liveChanneBean);
                mBaseView.hideLoading();

            }

            @Override
            public void onError(String s) {
                mBaseView.hideLoading();
                mBaseView.onError(s);
            }
        });
    }
}
