/*
 * Pairs a presenter with two requests, sendRequest and CommitAuth, each taking a string map, with
 * a view that gets an AuthenBean, a MessageBean on commit, or error text.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.AuthenBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;

import java.util.HashMap;

/**
 *   身份验证
 */
public interface AuthentiocationContract {

    public interface Presenter {

        void sendRequest(HashMap<String, String> map);

        void CommitAuth(HashMap<String, String> map);

    }

    public interface View extends BaseView {
        void onError(String data);

        void onSuccess(AuthenBean bean);

        void onSuccessCommit(MessageBean messageBean);

    }

}
