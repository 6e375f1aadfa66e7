/*
 * Backs the personal-data screen. One call posts edited profile fields as a JSON body, and the
 * other loads the address list. Both pass the view into their BaseObserver, register the request
 * with addDisposable, and report either a fastjson-parsed bean or the error text to the view.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.GetAddressListBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.contract.PersonaldataContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
* @Description  个人资料
*/
public class PersonaldataPresenter extends BasePresenter<PersonaldataContract.View> implements PersonaldataContract.Presenter {


    public PersonaldataPresenter(PersonaldataContract.View view) {
        super(view);

    }


    @Override
    public void mUpdata(HashMap<String, String> hashMap) {   //修改信息


        // Gson writes every key/value pair of the map as a JSON string field, so an empty map
        // becomes the body {}.
        Gson gson = new Gson();
        String strentity = gson.toJson(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strentity);

        // SetGenderPresenter calls this same update endpoint.
        addDisposable(mApiServer.UpdataUserPeraonal(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String tringBean) {
                MessageBean info = JSON.parseObject(tringBean, MessageBean.class);
                mBaseView.onSuccess(info);
            }

            @Override
            public void onError(String message) {
                // Prefixing an empty string turns a null message into the text "null", so the view
                // is not handed null.
                mBaseView.onError(""+message);
            }
        });
    }

    @Override
    public void getAddress() {
                                //获取地址列表
        addDisposable(mApiServer.getNewAddressList(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String tringBean) {
                // The whole reply is parsed into GetAddressListBean, and no field is inspected
                // here before the view receives it.
                GetAddressListBean list = JSON.parseObject(tringBean, GetAddressListBean.class);
                mBaseView.onAddressList(list);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);

            }
        });

    }
}
