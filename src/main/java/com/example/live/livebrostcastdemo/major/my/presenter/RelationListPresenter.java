/*
 * Presenter for a relation list screen. Its getFollowList has an empty body, so calling it sends
 * no request and never notifies the view.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.major.contract.RelationListContract;

public class RelationListPresenter extends BasePresenter<RelationListContract.View>  implements RelationListContract.Presenter {

    public RelationListPresenter(RelationListContract.View view) {
        super(view);
    }

    @Override
    public void getFollowList() {


    }
}
