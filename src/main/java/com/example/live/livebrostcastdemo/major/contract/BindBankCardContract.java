/*
 * Pairs a presenter that fetches the bank list and binds a card from a string map with a view that
 * gets the list as a BankListBean and the bind result as a MessageBean.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.BankListBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;

import java.util.HashMap;

/**
 *   绑定银行卡
 */
public interface BindBankCardContract {

    public interface Presenter {
        void getBankList();

        void BindBank(HashMap<String, String> map);


    }

    public interface View extends BaseView {

        void onBankList(BankListBean bean);

        void onSuccess(MessageBean messageBean);
    }

}
