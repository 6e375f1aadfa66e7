/*
 * Runs the post-sale detail actions against mApiServer and reports each outcome to the view. Every
 * method shows loading first, then hands the request to addDisposable with a BaseObserver. On
 * success it notifies the view and then hides loading; on error it hides loading and then passes
 * the message to onError. The write actions send a JSON body, while the detail and logistics reads
 * need no body.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.LoadLogistaicsAllBean;
import com.example.live.livebrostcastdemo.bean.PostSaleInfoBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SalesReturnDetailsPresenter extends BasePresenter<SalesReturnDetailsContract.View> implements SalesReturnDetailsContract.Presenter{
    public SalesReturnDetailsPresenter(SalesReturnDetailsContract.View baseView) {
        super(baseView);
    }

    @Override
    public void setPostSaleInfo(int postsaleId) {
        // Loading is shown before the request starts, and both callbacks below hide it, so the
        // indicator ends on either outcome.
        mBaseView.showLoading();
        // The id is passed to the API call as is, not wrapped in a JSON body like the write
        // actions below.
        addDisposable(mApiServer.setPostSaleInfo(postsaleId), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String t) {
                // The raw response string is parsed into the bean here. Like the other success
                // paths, this one calls hideLoading() after notifying the view.
                PostSaleInfoBean bean = JSONObject.parseObject(t, PostSaleInfoBean.class);
                mBaseView.getPostSaleInfo(bean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String message) {
                // Loading is hidden before the error is shown, so the message does not appear
                // under a spinner.
                mBaseView.hideLoading();
                mBaseView.onError(message);
            }
        });
    }

    @Override
    public void cancelApply(int postsaleId) {
        mBaseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // For postsaleId 15 the body text is {"postsaleId":15}.
        jsonObject.put("postsaleId",postsaleId);
        // The body is sent as UTF-8 JSON text built from the object above.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        addDisposable(mApiServer.cancelApply(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String t) {
                // The response string t is not read; reaching onSuccess alone triggers the view's
                // callback.
                mBaseView.cancelApplyStatus();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String message) {
                mBaseView.hideLoading();
                mBaseView.onError(message);
            }
        });
    }

    @Override
    public void deleteByUser(int postsaleId) {
        mBaseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("postsaleId",postsaleId);
        // The body has the same single-key shape as in cancelApply, but it goes to the delete
        // endpoint.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        addDisposable(mApiServer.deleteByUser(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String t) {
                // As in cancelApply, only success matters here; the response content is ignored.
                mBaseView.deleteStatus();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String message) {
                mBaseView.hideLoading();
                mBaseView.onError(message);
            }
        });
    }

    @Override
    public void loadLogisticsAll() {
        mBaseView.showLoading();
        addDisposable(mApiServer.loadLogisticsAll(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String t) {
                // Unlike the write actions, this response is parsed into a bean that the view
                // receives whole.
                LoadLogistaicsAllBean bean = JSONObject.parseObject(t, LoadLogistaicsAllBean.class);
                mBaseView.getLogisticsAll(bean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String message) {
                mBaseView.hideLoading();
                mBaseView.onError(message);
            }
        });
    }

    @Override
    public void AddDeliverInfo(String deliverCompanyCode, String deliverNo, int postsaleId) {
        mBaseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // For code "C1", number "N1" and id 7, the body holds deliverCompanyCode "C1", deliverNo
        // "N1" and postsaleId 7; under fastjson's default settings a null code or number is left
        // out of the text.
        jsonObject.put("deliverCompanyCode",deliverCompanyCode);
        jsonObject.put("deliverNo",deliverNo);
        jsonObject.put("postsaleId",postsaleId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        // This creates the delivery record; updateDeliverInfo below sends the same body shape to a
        // different endpoint.
        addDisposable(mApiServer.submitDeliverInfo(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String t) {
                // Shares its view callback with updateDeliverInfo, so the view cannot tell from
                // the callback whether it followed a create or an update.
                mBaseView.getDeliverInfoStatus();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String message) {
                mBaseView.hideLoading();
                mBaseView.onError(message);
            }
        });
    }

    @Override
    public void updateDeliverInfo(String deliverCompanyCode, String deliverNo, int postsaleId) {
        mBaseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deliverCompanyCode",deliverCompanyCode);
        jsonObject.put("deliverNo",deliverNo);
        jsonObject.put("postsaleId",postsaleId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        // Only the endpoint differs from AddDeliverInfo; the body fields and the success and error
        // handling are the same.
        addDisposable(mApiServer.updateDeliverInfo(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String t) {
                mBaseView.getDeliverInfoStatus();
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
