/*
 * Defines the pair of roles for the negotiation history screen: the presenter receives
 * LoadOperationList with an after-sale id, and the view gets the parsed NegotiationBean back
 * through getLoadOperationList.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.negotiation;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.NegotiationBean;

/**
 *
 * 协商历史shopping
 */

public interface NegotiationHistoryContract {
    interface Presenter {
        void LoadOperationList(int postsaleId);
    }

    interface View extends BaseView {
        void getLoadOperationList(NegotiationBean negotiationBean);
    }
}
