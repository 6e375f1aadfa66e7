/*
 * Declares the two sides of the second after-sale screen: the view callbacks the presenter invokes
 * with request results, and the requests the presenter sends.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.LoadPostSaleWhyBean;

import java.util.ArrayList;

public interface SalesReturn2Contract {

    interface View extends BaseView {

        /**
         * Receives the postsaleId read from the submit response.
         */
        void SubmitApplyStatus(int postSaleId);

        void UpdateApplyStatus();

        void getLoadPostSaleWhy(LoadPostSaleWhyBean bean);
    }

    interface Presenter {

        /**
         * Each argument is sent under a JSON key of the same name.
         */
        void SubmitApply(String applyDesc, String applyDrawbackAmount, String applyReason, ArrayList<String> certificate, int goodsSkuId, String goodsStatus, int orderId, String postsaleType);

        /**
         * orderId is passed unchanged to the reason request.
         */
        void setLoadPostSaleWhy(int orderId);

        /**
         * Sends postsaleId in place of goodsSkuId, orderId and postsaleType.
         */
        void updateApply(String applyDesc, String applyDrawbackAmount, String applyReason, ArrayList<String> certificate,  String goodsStatus, int postsaleId);

    }
}
