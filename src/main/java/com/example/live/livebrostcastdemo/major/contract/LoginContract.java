/*
 * Pairs a presenter with five login-related requests, taking tokens, a phone number, a QQ token
 * with open id, or a string map, with a view that has one MessageBean callback and four LoginBean
 * callbacks.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.LoginBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;

import java.util.HashMap;

/**
 *   登陆
 */
public interface LoginContract {

    public interface Presenter {
        void WeChatLogin(String identityToken);
        void getCode(String phoneNumber);
        void getNumber(String identityToken);

        /**
         * Takes the QQ access token together with the open id.
         */
        void getQQlogin(String accessToken, String openId);

        void MobileLogin(HashMap<String, String> map);

    }

    public interface View extends BaseView {
        void showLoading();

        void hideLoading();
        void onSuccess(MessageBean messageBean);
        void onSuccesslogin(LoginBean loginBean);
        void onWeChat(LoginBean loginBean);
        /**
         * The parameter is named messageBean but is a LoginBean, like the other login callbacks.
         */
        void onQQLogin(LoginBean messageBean);
        void onReturnNumber(LoginBean loginBean);


    }

}
