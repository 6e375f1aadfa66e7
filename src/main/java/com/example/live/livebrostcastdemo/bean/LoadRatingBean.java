/*
 * Holds a code and msg pair with a data object carrying one int rating value, read through
 * getData().getNiceRate().
 */
package com.example.live.livebrostcastdemo.bean;

public class LoadRatingBean {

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
         * An int, so it reads 0 until set and cannot hold a fraction.
         */
        private int niceRate;

        public int getNiceRate() {
            return niceRate;
        }

        public void setNiceRate(int niceRate) {
            this.niceRate = niceRate;
        }
    }
}
