/*
 * Pairs a presenter that uploads an image from a path, refreshes a token and opens a live room
 * from a string map with a view that gets each result.
 */
package com.example.live.livebrostcastdemo.major.contract;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.AnchorBeginLiveBean;
import com.example.live.livebrostcastdemo.bean.MessageDataStringBean;

import java.util.HashMap;

/**
 *   直播设置
 */
public interface BroadCastContract {

    public interface Presenter {


        void PutQiNiuImg(String path);

        void upDataToken();

        void setOpenLivew(HashMap<String, String> map);
    }

    public interface View extends BaseView {

        void onupDataTokenSuccess(MessageDataStringBean bean);


        /**
         * The token and upload callbacks share the MessageDataStringBean type, so the view tells
         * those results apart only by which method is called.
         */
        void onPutSuccess(MessageDataStringBean messageDataStringBean);

        void onSuccessOpen(AnchorBeginLiveBean liveChanne);

    }

}
