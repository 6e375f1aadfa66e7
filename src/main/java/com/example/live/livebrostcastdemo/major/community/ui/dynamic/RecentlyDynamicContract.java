/*
 * Declares both halves of this screen's view–presenter pair: the view receives page results and
 * delete confirmation, and the presenter offers list, like and delete requests.
 */
package com.example.live.livebrostcastdemo.major.community.ui.dynamic;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.CommunityBean;

public interface RecentlyDynamicContract {

    interface View extends BaseView {

        void setMyDynamicData(CommunityBean myRecemtly);

        void deleteStatus();

    }

    interface Presenter {

        void getMyDynamicData(int pageNum, int pageSize);

        void ClickGive(int status, int id, int type);

        void deleteDynamic(int id);


    }
}
