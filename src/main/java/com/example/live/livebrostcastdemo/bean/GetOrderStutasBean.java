/*
 * Holds an order result with a code, a message and a data object, but no timestamp field. Data
 * carries a body string, an int id, an order number, an amount and a pay type, all stored and
 * returned unchanged.
 */
package com.example.live.livebrostcastdemo.bean;

public class GetOrderStutasBean {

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

        private String body;
        /**
         * An int that reads as 0 when never set.
         */
        private int id;
        private String orderSn;
        /**
         * Kept as a String, so this class never parses or rounds the amount.
         */
        private String shouldPayAmount;
        /**
         * A free-form String; nothing here limits which pay types can appear.
         */
        private String payType;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getShouldPayAmount() {
            return shouldPayAmount;
        }

        public void setShouldPayAmount(String shouldPayAmount) {
            this.shouldPayAmount = shouldPayAmount;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
