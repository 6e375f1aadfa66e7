/*
 * Declares the request and callback pair for the main screen. The Presenter asks for update tips,
 * a pattern by unique code, and upload tokens for a file or a video. The View receives each result
 * as a bean, and inherits the loading and error hooks from BaseView.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.MessageDateBlBean;
import com.example.live.livebrostcastdemo.bean.QiNiuTokenBean;
import com.example.live.livebrostcastdemo.bean.UpdateTipsBean;

import java.util.HashMap;

public interface MainContract {
        interface Presenter{
                void getUdpdateTips(HashMap<String, String> hashMap);
                void getPattern(String uniqueCode);
                /**
                 * Plain and video token requests answer through separate callbacks, so a View can
                 * tell the two results apart.
                 */
                void getQiNiuToken(String fileName);
                void getQiNiuVideoToken(String fileName);

            }
    interface View extends BaseView{
                @Override
                void showLoading();
                @Override
                void hideLoading();
                @Override
                void onError(String msg);
                void setQiNiuToken(QiNiuTokenBean qiNiuTokenBean);
                void setQiNiuVideoToken(QiNiuTokenBean qiNiuTokenBean);
                void onVistionDate(UpdateTipsBean updateTipsBean);
                void onPattern(MessageDateBlBean messageDateBlBean);
            }
}
