/*
 * Contract for level information: the presenter takes a level type and a user id as strings, and
 * the view receives a MyLevelBean.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.MyLevelBean;

public interface MyGradeContract {

    interface Presenter{
        void getLevelInfo(String levelType,String userId);
    }

    interface View extends BaseView{
        void onLevelInfo(MyLevelBean myLevelBean);
    }
}
