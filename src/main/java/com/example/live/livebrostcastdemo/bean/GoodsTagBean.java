/*
 * Wraps a code, msg and data object holding a records list, where each record reuses the goods
 * entry type of SelectedGoodsTagBean through inheritance.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class GoodsTagBean {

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

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Declares no members, so a record has only what
         * SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean.GoodsBean declares, and any change to
         * that type changes the shape of these records too.
         */
        public static class RecordsBean extends SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean.GoodsBean { }
    }
}
