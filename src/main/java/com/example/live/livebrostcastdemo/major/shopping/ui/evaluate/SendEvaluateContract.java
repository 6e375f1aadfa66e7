/*
 * Connects the review screen and its presenter: addEvaluate sends the rows for one order, and
 * getStatus is the view's success callback.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.SendEvaluateList;

import java.util.List;

public interface SendEvaluateContract {
    interface View extends BaseView {
        void getStatus();
    }

    interface Presenter {
        void addEvaluate(List<SendEvaluateList> sendEvaluateLists, int orderId);
    }
}
