/*
 * Saves a changed gender by posting the caller's map as a JSON body to the personal-data update
 * endpoint that PersonaldataPresenter also uses. It then passes the parsed MessageBean, or the
 * error text, to the view.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.contract.SetGenderContract;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
* @Description  修改性别
*/
public class SetGenderPresenter extends BasePresenter<SetGenderContract.View> implements SetGenderContract.Presenter {


    public SetGenderPresenter(SetGenderContract.View view) {
        super(view);

    }


    @Override
    public void mUpdata(HashMap<String, String> hashMap) {

        // Gson writes each map entry as a string field. The caller decides which keys go in, and
        // the presenter adds none of its own.
        Gson gson = new Gson();
        String strentity = gson.toJson(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strentity);

        addDisposable(mApiServer.UpdataUserPeraonal(requestBody), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String tringBean) {
                MessageBean info = JSON.parseObject(tringBean, MessageBean.class);
                mBaseView.onSuccess(info);
            }

            @Override
            public void onError(String message) {
                // The empty-string prefix turns a null message into "null", so the view is not
                // given null here.
                mBaseView.onError(""+message);
            }
        });
    }

}
