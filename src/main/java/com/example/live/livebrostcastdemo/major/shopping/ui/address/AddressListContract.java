/*
 * Pairs the address-list view callbacks with the presenter's requests. In AddressListPresenter
 * each of the three requests answers through setAddressList, getDefaultAddress or getDeleteAddress
 * on success.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.address;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.AddressListBean;

public interface AddressListContract {
    interface View extends BaseView{

        void setAddressList(AddressListBean addressListBean);

        void getDefaultAddress();

        void getDeleteAddress();

    }
    interface Presenter {
        void getAddressList(int id);

        void setDefaultAddress(boolean defaultStatus, int ID, int userId);

        void DeleteAddress(int id);
    }
}
