package com.example.live.livebrostcastdemo.base;

/**
 * 描述：MVP中View的基类
 */
public interface BaseView {

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 关闭加载框
     */
    void hideLoading();

    /**
     * 错误回调
     *
     * @param msg
     */
    void onError(String msg);
}
