/*
 * Sends the address screen's three server requests through mApiServer and reports back to the
 * view. Each request shows loading first. On success it calls the matching view callback and then
 * hides loading; on failure it hides loading and then passes the message to onError. Each
 * subscription is registered through addDisposable.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.address;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.AddressListBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddressListPresenter  extends BasePresenter<AddressListContract.View> implements AddressListContract.Presenter {
    public AddressListPresenter(AddressListContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getAddressList(int id) {
        mBaseView.showLoading();

        addDisposable(mApiServer.getAddressList(id), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String data) {
                // The response arrives as a JSON string and is parsed with fastjson into
                // AddressListBean. The view then reads its getData() list.
                AddressListBean addressListBean = JSON.parseObject(data, AddressListBean.class);
                mBaseView.setAddressList(addressListBean);
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                mBaseView.hideLoading();
                mBaseView.onError(errorMsg);
            }
        });
    }

    @Override

    public void setDefaultAddress(boolean defaultStatus, int ID, int userId) {
        mBaseView.showLoading();

        // Builds a body with keys defaultStatus, id and userId, for example true, 12 and 5, sent
        // as UTF-8 application/json.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("defaultStatus",defaultStatus);
        jsonObject.put("id",ID);
        jsonObject.put("userId",userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());

        addDisposable(mApiServer.setDefaultAddress(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String data) {
                // The response body is ignored; only success matters to the view.
                mBaseView.getDefaultAddress();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String errorMsg) {
                mBaseView.hideLoading();
                mBaseView.onError(errorMsg);
            }
        });
    }

    @Override
    public void DeleteAddress(int id) {
        mBaseView.showLoading();

        // Only the address id is sent. The view tracks which row to remove.
        addDisposable(mApiServer.DeleteAddress(id), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String data) {
                mBaseView.getDeleteAddress();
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
