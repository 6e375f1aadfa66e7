/*
 * Turns the view's requests into calls on mApiServer, registered through addDisposable, and
 * reports the outcome back to mBaseView. Every call shows loading first and hides it again on both
 * success and error. List pages are parsed with fastjson into a CommunityBean. Like and delete
 * send a JSON request body.
 */
package com.example.live.livebrostcastdemo.major.community.ui.dynamic;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.CommunityBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecentlyDynamicPresenter extends BasePresenter<RecentlyDynamicContract.View> implements RecentlyDynamicContract.Presenter {
    public RecentlyDynamicPresenter(RecentlyDynamicContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getMyDynamicData(int pageNum, int pageSize) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getMyRecemtly(pageNum, pageSize), new BaseObserver(mBaseView) {

            @Override
            public void onSuccess(String json) {
                // The whole response string is parsed into CommunityBean and handed over
                // unchanged; the view reads getData().getRecords() from it.
                CommunityBean data = JSONObject.parseObject(json, CommunityBean.class);
                mBaseView.setMyDynamicData(data);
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
    public void ClickGive(int status, int id, int type) {
        mBaseView.showLoading();
        JSONObject params = new JSONObject();
        // Example: ClickGive(1, 42, 1) sends {"isClickGoods":1,"postsId":42,"type":1}.
        params.put("isClickGoods", status);
        params.put("postsId", id);
        params.put("type", type);
        String url = "application/json; charset=utf-8";
        RequestBody body = RequestBody.create(MediaType.parse(url), params.toJSONString());
        // Both outcomes hide loading; a failure is also reported to the view. The view has already
        // changed the like state locally.
        addDisposable(mApiServer.ClickGive(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String json) {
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
    public void deleteDynamic(int id) {
        mBaseView.showLoading();
        JSONObject params = new JSONObject();
        params.put("postsId", id);
        String url = "application/json; charset=utf-8";
        RequestBody body = RequestBody.create(MediaType.parse(url), params.toJSONString());
        addDisposable(mApiServer.deleteDynamic(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String json) {
                // The view removes its remembered row before the loading indicator is hidden.
                mBaseView.deleteStatus();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                // A failed delete only hides loading, so the view keeps the row and shows no
                // message.
                mBaseView.hideLoading();
            }
        });
    }
}
