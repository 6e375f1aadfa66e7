/*
 * Models the response to starting a broadcast: the envelope plus a data object with the room's hot
 * value, announcement text and charm value.
 */
package com.example.live.livebrostcastdemo.bean;

public class AnchorBeginLiveBean {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Stays null until set, so callers check it before reading the three values.
     */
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

    public static class DataBean {

        /**
         * hotValue is a long while charmValue is a double, so charm can carry a fractional part
         * and hot value cannot.
         */
        private long hotValue;
        private String announcement;
        private double charmValue;

        public long getHotValue() {
            return hotValue;
        }

        public void setHotValue(long hotValue) {
            this.hotValue = hotValue;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }

        public double getCharmValue() {
            return charmValue;
        }

        public void setCharmValue(double charmValue) {
            this.charmValue = charmValue;
        }
    }
}
