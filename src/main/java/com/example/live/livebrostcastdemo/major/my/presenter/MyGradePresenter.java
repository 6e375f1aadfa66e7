/*
 * Fetches a user's level details for MyGradeContract.View in a single request. levelType and
 * userId go unchanged to getMyLevel, the reply is parsed with fastjson into MyLevelBean for
 * onLevelInfo, and any failure is passed to onError.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.MyLevelBean;
import com.example.live.livebrostcastdemo.major.contract.MyGradeContract;

public class MyGradePresenter extends BasePresenter<MyGradeContract.View> implements MyGradeContract.Presenter {




    public MyGradePresenter(MyGradeContract.View baseView) {
        super(baseView);

    }

    @Override
    public void getLevelInfo(String levelType, String userId) {
        // Uses the no-argument BaseObserver constructor, so the view is not handed to the
        // observer; results still reach it through the two callbacks.
        addDisposable(mApiServer.getMyLevel(levelType, userId), new BaseObserver() {
            @Override
            public void onSuccess(String jsonObject) {

                MyLevelBean myLevelBean = JSON.parseObject(jsonObject, MyLevelBean.class);
                mBaseView.onLevelInfo(myLevelBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });


    }


}
