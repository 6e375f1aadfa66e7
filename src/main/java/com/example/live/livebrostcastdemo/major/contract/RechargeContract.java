/*
 * Contract for topping up a balance: the presenter reads balance info from a string map, loads the
 * recharge panel, starts a recharge, and queries a recharge by pay type and trade number. Each
 * request has its own View callback carrying its result bean.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.BanlanceInfoBean;
import com.example.live.livebrostcastdemo.bean.RechargeBean;
import com.example.live.livebrostcastdemo.bean.RechargePanelBean;
import com.example.live.livebrostcastdemo.bean.RechargeQueryBean;

import java.util.HashMap;

public interface RechargeContract {
    interface Presenter{
            void getBanlanceInfo(HashMap<String, String> hashMap);
            void getRechargePanel();
            /**
             * Both the pay type and the money amount are passed as strings, not numbers.
             */
            void RechargeBalance(String payType,String money);
            void RechargeQuery(String payType,String tradeNo);
            }
    interface View extends BaseView{
            void onBanlanceInfo(BanlanceInfoBean banlanceInfoBean);
            void onSuccessPanel(RechargePanelBean rechargePanelBean);
            void onRechcarge(RechargeBean rechargeBean);
        void onRechargeQuery(RechargeQueryBean rechargeQueryBean);

    }
}
