/*
 * Wraps a code, msg and a list of room summaries; each DataBean inherits HallLiveListBean's
 * LiveRoomBean unchanged, so it holds a room id, cover URL, nickname, title and audience count.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class LiveListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends HallLiveListBean.DataBean.LiveRoomBean { }
}
