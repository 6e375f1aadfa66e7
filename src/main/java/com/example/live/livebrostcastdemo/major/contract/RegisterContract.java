/*
 * Contract for signing in: the presenter requests a code for a mobile number, and logs in by
 * password or by mobile from string maps. The view receives a MessageBean and a LoginBean.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.LoginBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;

import java.util.HashMap;

public interface RegisterContract {
    interface Presenter{
        void getCode(String mobile);
        void PasswordLogin(HashMap<String, String> hashMap);
        void MobileLogin(HashMap<String, String> hashMap);
    }
    interface View extends BaseView{
        void onSuccess(MessageBean activity_notice_bean);
        void onSuccesslogin(LoginBean loginBean);
    }
}
