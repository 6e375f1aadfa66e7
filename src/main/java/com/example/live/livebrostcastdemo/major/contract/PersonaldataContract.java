/*
 * Contract for editing personal data: mUpdata sends string key-value fields, and getAddress loads
 * an address list. The view gets a MessageBean for the update and a GetAddressListBean for the
 * list, with BaseView's loading hooks.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.GetAddressListBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;

import java.util.HashMap;

public interface PersonaldataContract {
    interface  Presenter{
        void mUpdata(HashMap<String, String> hashMap);
        void getAddress();
    }
    interface View extends BaseView{
        @Override
        void showLoading();
        @Override
        void hideLoading();
        void onSuccess(MessageBean messageBean);
        void onAddressList(GetAddressListBean getAddressListBean);
    }
}
