/*
 * Sends the address screen's requests through mApiServer and reports the results to the view. Add
 * and update build the same JSON body from the form values, with update adding the address id, and
 * post it. Loading the region list parses the reply into GetAddressListBean. Each call shows
 * loading first and is registered with addDisposable. Success calls the view's result callback
 * before hideLoading, while failure hides loading first and then passes the message to onError.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.address;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.GetAddressListBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 添加地址
 */
public class AddressAddPresenter extends BasePresenter<AddressAddContract.View> implements AddressAddContract.Presenter {
    public AddressAddPresenter(AddressAddContract.View baseView) {
        super(baseView);
    }


    @Override
    public void setAddress(Integer userId, String accName, String accPhone, String province, String city, String district, String detailAddress, boolean status, String provinceCode) {
        mBaseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        // The body maps accName to "name", accPhone to "mobile" and status to "defaultStatus"; the
        // other keys use the parameter names.
        jsonObject.put("userId", userId);
        jsonObject.put("province", province);
        jsonObject.put("city", city);
        jsonObject.put("district", district);
        jsonObject.put("detailedAddress", detailAddress);
        jsonObject.put("name", accName);
        jsonObject.put("mobile", accPhone);
        jsonObject.put("defaultStatus", status);
        jsonObject.put("provinceCode", provinceCode);
        // The JSON text is sent as the request body with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        addDisposable(mApiServer.setAddress(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                Log.e("onSuccess", "onSuccess----");
                // In AddressAddActivity, AddAddress calls finish, so hideLoading runs after the
                // screen has begun to close.
                mBaseView.AddAddress();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                Log.e("onError", "onError----" + msg);
                mBaseView.hideLoading();
                mBaseView.onError(msg);

            }
        });
    }

    @Override
    public void getAddress() {
        mBaseView.showLoading();
        addDisposable(mApiServer.getNewAddressList(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                // fastjson maps the raw response string onto GetAddressListBean before the view
                // builds its picker lists from it.
                GetAddressListBean getAddressListBean = JSON.parseObject(response, GetAddressListBean.class);
                mBaseView.onAddressList(getAddressListBean);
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
    public void updateAddress(Integer updateId, Integer userId, String accName, String accPhone, String province, String city, String district, String detailAddress, boolean status, String provinceCode) {
        mBaseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        // Besides the setAddress keys, the body carries updateId under "id".
        jsonObject.put("id", updateId);
        jsonObject.put("province", province);
        jsonObject.put("city", city);
        jsonObject.put("district", district);
        jsonObject.put("detailedAddress", detailAddress);
        jsonObject.put("name", accName);
        jsonObject.put("mobile", accPhone);
        jsonObject.put("defaultStatus", status);
        jsonObject.put("provinceCode", provinceCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        addDisposable(mApiServer.updateAddress(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                Log.e("onSuccess", "onSuccess----");
                // getUpdateAddress in AddressAddActivity shows a toast and finishes the screen.
                mBaseView.getUpdateAddress();
                mBaseView.hideLoading();

            }

            @Override
            public void onError(String msg) {
                Log.e("onError", "onError----" + msg);
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }
}
