/*
 * Contract for viewing a user's profile: the presenter loads a user by id and records a visit from
 * a string map. The view receives a UserBean and a MessageBean for the visit record, plus the
 * loading and error hooks.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.UserBean;

import java.util.HashMap;

public interface PersonalinformationContract {
    interface  Presenter{
        void getUserPersonal(String userId);
        void setVisitorRecord(HashMap<String, String> hashMap);
    }
    interface View extends BaseView{
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(String msg);
        void onSuccess(UserBean userBean);
        void onVisitorRecord(MessageBean messageBean);
    }
}
