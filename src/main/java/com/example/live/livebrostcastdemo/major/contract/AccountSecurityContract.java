/*
 * Pairs a presenter that loads binding info and sends third-party binding changes as a string map
 * with a view that gets a BindInfoBean, a MessageBean, or error text.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.BindInfoBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;

import java.util.HashMap;

/**
 *   账号安全
 */
public interface AccountSecurityContract {

    public interface Presenter {
        void getBindInfo();

        void setThirdParty(HashMap<String, String> map);

    }

    public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void onError(String data);

        void onSuccess(BindInfoBean infoBean);
        void onThirdParty(MessageBean messageBean);
    }

}
