/*
 * Pairs a presenter that submits a post, made of an address, text, an attachment list and
 * coordinates passed as strings, with a view that is told through getStatus.
 */
package com.example.live.livebrostcastdemo.major.community.ui.send;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.imgUploadingBean;

import java.util.ArrayList;

/**
 *   发布
 */
public interface PostMessageContract {

    interface Presenter {
        void addPosts(String address, String content, ArrayList<imgUploadingBean> arrayList,String postsLat,String postsLng);

    }

    public interface View extends BaseView {
        void getStatus();
    }
}
