/*
 * Base presenter that ties one view to network calls. Each request passed to addDisposable runs on
 * the io scheduler, reports on the main thread and is collected in one CompositeDisposable, so
 * detachView cancels every request still in flight.
 */
package com.example.live.livebrostcastdemo.base;

import com.example.live.livebrostcastdemo.net.APIService;
import com.example.live.livebrostcastdemo.net.ApiRetrofit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：MVP中Presenter的基类，持有View和接口服务，统一管理请求的订阅
 */
public class BasePresenter<V extends BaseView> {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected V mBaseView;
    protected APIService mApiServer = ApiRetrofit.getInstance().getApiService();

    public BasePresenter(V baseView) {
        this.mBaseView = baseView;
    }

    /**
     * 解除绑定，取消所有未完成的请求
     */
    public void detachView() {
        // After dispose, RxJava's CompositeDisposable disposes anything added later at once, so
        // requests started after detaching are cancelled immediately.
        compositeDisposable.dispose();
    }

    /**
     * 请求在io线程执行，结果回到主线程
     */
    public void addDisposable(Observable<?> observable, DisposableObserver observer) {
        // subscribeWith starts the request now and returns the same observer, which is the
        // disposable stored for cancellation.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
