/*
 * Turns the after-sale screen's requests into API calls and sends each outcome back to the view.
 * Each method shows the loading dialog and subscribes through addDisposable with a BaseObserver.
 * On success it calls the matching view callback and then hides the dialog. On failure it hides
 * the dialog first and then passes the message to the view's onError.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.aftersale;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.LoadPostInfoBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AfterSalePresenter extends BasePresenter<AfterSaleContract.View> implements AfterSaleContract.Presenter {

    public AfterSalePresenter(AfterSaleContract.View mBaseView) {
        super( mBaseView );
    }

    @Override
    public void loadPostSalePage(final int pageNo, int pageSize) {
        mBaseView.showLoading();;
        addDisposable( mApiServer.loadPostSalePage(pageNo, pageSize), new BaseObserver( mBaseView ) {
            @Override
            public void onSuccess(String data) {
                // The raw response string is parsed into LoadPostInfoBean with fastjson before the
                // view sees it.
                LoadPostInfoBean postSaleBean = JSONObject.parseObject( data, LoadPostInfoBean.class );
                mBaseView.getPostSaleInfo(postSaleBean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                // The dialog is dismissed before onError, so the view handles the failure with no
                // progress dialog open.
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        } );
    }

    @Override
    public void cancelApply(int postsaleId) {
        mBaseView.showLoading();;
        JSONObject params = new JSONObject();
        params.put("postsaleId", postsaleId);
        // The id is sent as a JSON body with a UTF-8 JSON media type, e.g. id 15 becomes
        // {"postsaleId":15}.
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"), params.toJSONString() );

        addDisposable( mApiServer.cancelApply(requestBody), new BaseObserver( mBaseView ) {
            @Override
            public void onSuccess(String data) {
                mBaseView.cancelApplyStatus();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        } );
    }

    @Override
    public void deleteByUser(int postsaleId) {
        mBaseView.showLoading();;
        JSONObject params = new JSONObject();
        params.put("postsaleId", postsaleId);
        // Same body shape as cancelApply; only the API endpoint differs.
        RequestBody requestBody = RequestBody.create( MediaType.parse("application/json; charset=utf-8"), params.toJSONString() );

        addDisposable( mApiServer.deleteByUser(requestBody), new BaseObserver( mBaseView ) {
            @Override
            public void onSuccess(String data) {
                // The view removes the row it stored before calling this method, since the
                // response carries no position.
                mBaseView.deleteStatus();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        } );
    }
}
