/*
 * Wraps a code, msg and data object holding a message text plus an attentionList of room
 * summaries; each entry is a HallLiveListBean LiveRoomBean, so it carries a room id, cover URL,
 * nickname, title and audience count.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class HomeFollowBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String message;
        private List<AttentionListBean> attentionList;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<AttentionListBean> getAttentionList() {
            return attentionList;
        }

        public void setAttentionList(List<AttentionListBean> attentionList) {
            this.attentionList = attentionList;
        }

        /**
         * Adds nothing of its own, so any field added to HallLiveListBean.DataBean.LiveRoomBean
         * appears in these entries too.
         */
        public static class AttentionListBean extends HallLiveListBean.DataBean.LiveRoomBean { }
    }
}
