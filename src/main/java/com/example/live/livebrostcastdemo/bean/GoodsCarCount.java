/*
 * Holds a response of an int code, a text msg and a data object whose only value is a cart count,
 * read through getData().getUserCartCount().
 */
package com.example.live.livebrostcastdemo.bean;

public class GoodsCarCount {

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

        /**
         * An int, so it reads 0 until setUserCartCount runs and can never be null; a zero count
         * and an unset count look the same.
         */
        private int userCartCount;

        public int getUserCartCount() {
            return userCartCount;
        }

        public void setUserCartCount(int userCartCount) {
            this.userCartCount = userCartCount;
        }
    }
}
