/*
 * Contract for setting gender: mUpdata sends the change as string key-value pairs, and the view
 * gets a MessageBean back through onSuccess.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.MessageBean;

import java.util.HashMap;

public interface SetGenderContract {
    interface  Presenter{
        void mUpdata(HashMap<String, String> hashMap);
    }
    interface View extends BaseView{
        void onSuccess(MessageBean messageBean);
    }
}
