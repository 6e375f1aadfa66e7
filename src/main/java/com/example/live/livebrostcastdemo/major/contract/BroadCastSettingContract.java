/*
 * Pairs a presenter that adds live settings from a string map and loads settings with no arguments
 * with a view that gets a MessageBean or a LivingSettingLoadBean.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.LivingSettingLoadBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;

import java.util.HashMap;

/**
 *   直播设置
 */
public interface BroadCastSettingContract {

    public interface Presenter {

        void AddLiving(HashMap<String, String> map);

        void LoadSetting();

    }

    public interface View extends BaseView {

        void onSuccess(MessageBean messageBean);

        void onSuccessLoad(LivingSettingLoadBean loadBean);
    }

}
