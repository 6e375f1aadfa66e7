/*
 * Pairs the address screen's presenter requests with view callbacks: setAddress leads to
 * AddAddress, updateAddress to getUpdateAddress and getAddress to onAddressList, with failures
 * reported through the base view.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.address;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.GetAddressListBean;

/**
 * 地址添加
 */
public interface AddressAddContract {
    interface Presenter {
        void setAddress(Integer userId, String accName, String accPhone, String province, String city, String district, String detailAddress, boolean status, String provinceCode);

        /**
         * updateId names the stored address; the other arguments match setAddress.
         */
        void updateAddress(Integer updateId, Integer userId, String accName, String accPhone, String province, String city, String district, String detailAddress, boolean status, String provinceCode);

        void getAddress();
    }

    interface View extends BaseView {
        void AddAddress();

        void getUpdateAddress();

        void onAddressList(GetAddressListBean getAddressListBean);
    }
}
