/*
 * Fetches one page of comments. It shows loading, subscribes to mApiServer.getComment through
 * addDisposable, parses the JSON reply with fastjson into MyCommentBean, and passes it to the
 * view's setCommentData. Loading is hidden on both success and failure.
 */
package com.example.live.livebrostcastdemo.major.community.ui.comment;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.MyCommentBean;

public class CommentPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {
    public CommentPresenter(CommentContract.View view) {
        super(view);
    }

    @Override
    public void getCommentData(int page, int pageSize) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getComment(page, pageSize), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                MyCommentBean bean = JSONObject.parseObject(result, MyCommentBean.class);
                mBaseView.setCommentData(bean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                // The view's onError receives the message. CommentActivity uses this to step its
                // page counter back.
                mBaseView.onError(msg);
            }
        });
    }
}
