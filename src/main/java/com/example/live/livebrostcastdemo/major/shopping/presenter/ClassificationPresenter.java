/*
 * Loads classification data for a given id and shows it on the view. getClassifyList shows the
 * loading indicator, sends the request, and on success passes the parsed ClassificationBean to
 * setClassifyList. Both outcomes hide the indicator, and error text goes to the view's onError.
 */
package com.example.live.livebrostcastdemo.major.shopping.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.ClassificationBean;
import com.example.live.livebrostcastdemo.major.contract.ClassificationContract;

public class ClassificationPresenter extends BasePresenter<ClassificationContract.View> implements ClassificationContract.Presenter {

    public ClassificationPresenter(ClassificationContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getClassifyList(String id) {
        mBaseView.showLoading();
        addDisposable(mApiServer.getClassification(id), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String response) {
                // The indicator is hidden before parsing, so an exception from parsing or from
                // setClassifyList is raised with the indicator already hidden.
                mBaseView.hideLoading();
                ClassificationBean classificationBean = JSON.parseObject(response, ClassificationBean.class);
                mBaseView.setClassifyList(classificationBean);
            }

            @Override
            public void onError(String msg) {
                mBaseView.hideLoading();
                mBaseView.onError(msg);
            }
        });
    }


}
