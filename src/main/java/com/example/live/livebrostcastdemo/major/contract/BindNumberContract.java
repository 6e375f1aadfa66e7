/*
 * Pairs a presenter that requests a code for a phone number and binds the phone from a string map
 * with a view that has two MessageBean callbacks, onSuccess and onSuccessBind.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.MessageBean;

import java.util.HashMap;

/**
 *   绑定手机号
 */
public interface BindNumberContract {

    public interface Presenter {
        void getCode(String phoneNumber);

        void BindPhone(HashMap<String, String> map);

    }

    public interface View extends BaseView {
        void onSuccess(MessageBean messageBean);
        void onSuccessBind(MessageBean messageBean);

    }

}
