/*
 * Pairs the view callback receiving the parsed logistics response with the presenter's one
 * request, keyed by order number.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.lookems;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.LookEmsBean;

public interface LookEMSContract {

    interface View extends BaseView{
        void setLookEmsData(LookEmsBean lookEmsBean);
    }

    interface Presenter{
         void getLookEmsData(String orderSn);
    }
}
