/*
 * Holds an end-of-live summary in the code, message, timestamp and data layout. Both the outer
 * class and DataBean implement Serializable, so the outer object and its data can go through Java
 * serialization together. Data carries a duration, two counts and an income string.
 */
package com.example.live.livebrostcastdemo.bean;

import java.io.Serializable;

public class FinishLiveBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable. The outer class holds it in a field, and writing the outer object
     * fails with NotSerializableException if the value of any non-transient field is not
     * serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * A long, so large durations fit without int overflow.
         */
        private long liveCumulativeSec;
        private int totalPeople;
        /**
         * An int that can hold negative values; the class sets no range.
         */
        private int fansChangeNum;
        /**
         * Kept as a String, so no numeric handling happens here.
         */
        private String totalIncome;

        public long getLiveCumulativeSec() {
            return liveCumulativeSec;
        }

        public void setLiveCumulativeSec(long liveCumulativeSec) {
            this.liveCumulativeSec = liveCumulativeSec;
        }

        public int getTotalPeople() {
            return totalPeople;
        }

        public void setTotalPeople(int totalPeople) {
            this.totalPeople = totalPeople;
        }

        public int getFansChangeNum() {
            return fansChangeNum;
        }

        public void setFansChangeNum(int fansChangeNum) {
            this.fansChangeNum = fansChangeNum;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }
    }
}
