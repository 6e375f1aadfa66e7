/*
 * Contract for tasks: the presenter fetches the task list and claims an award from a string map,
 * and the view gets a MyTaskBean and a MessageBean reply.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.MyTaskBean;

import java.util.HashMap;

public interface MyTaskContract {
    interface Presenter{
        void getMyTask();
        void ReceiveAward(HashMap<String, String> hashMap);
    }
    interface View extends BaseView{
        void onTask(MyTaskBean myTaskBean);
        void onReceiveAward(MessageBean messageBean);
    }
}
