/*
 * Connects the pay-result screen and its presenter: the presenter fetches one page of goods
 * recommended for a list of goods ids, and the view receives the parsed response.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.pay;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.PaySucceedRecommendedBean;

import java.util.ArrayList;

public interface PaySucceedContract {
    interface View extends BaseView {
        void setGoodsRecommended(PaySucceedRecommendedBean paySucceedRecommendedBean);
    }

    interface Presenter {
        void getGoodsRecommended(ArrayList<String> goodsIdList, int page, int pageSize);
    }
}
