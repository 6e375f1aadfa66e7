/*
 * Pairs the pay screen's view and presenter: the presenter's getPayTimeEnd(orderId) request is
 * answered through the view's setPayTimeEnd.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.pay;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.PayTimeEnd;

public interface PayContract {
    interface View extends BaseView {
        void setPayTimeEnd(PayTimeEnd payTimeEnd);
    }

    interface Presenter {
        void getPayTimeEnd(int orderId);
    }
}
