/*
 * Holds an int code, a String msg, a long timestamp and a list of DataBean entries, each pairing
 * an order status with a count and an int icon. Unlike the wrappers with a single DataBean, data
 * here is a List, so callers iterate it and must handle a null or empty list.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class MyShopCountBean {

    private int code;
    private String msg;
    private long timestamp;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry per status: orderStatus and orderStatusDetail are both Strings, count is an int
     * that defaults to 0, and icon is an int rather than a URL.
     */
    public static class DataBean {

        private String orderStatus;
        private String orderStatusDetail;
        private int count;
        private int icon;

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusDetail() {
            return orderStatusDetail;
        }

        public void setOrderStatusDetail(String orderStatusDetail) {
            this.orderStatusDetail = orderStatusDetail;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }
    }
}
