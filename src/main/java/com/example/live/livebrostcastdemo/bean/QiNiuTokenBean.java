/*
 * Holds a code, message, timestamp and a payload of three strings: token, currentTime and
 * clientName. The class does no parsing or checking of its own, so the token is opaque text here
 * and any judgement about its age is left to the caller.
 */
package com.example.live.livebrostcastdemo.bean;

public class QiNiuTokenBean {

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

    public static class DataBean {

        private String token;
        /**
         * currentTime is a String, not a number, so comparing it or doing arithmetic on it needs
         * parsing by the caller; a null or malformed value passes through untouched.
         */
        private String currentTime;
        private String clientName;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }
    }
}
