/*
 * Holds a code, a message, a timestamp and a DataBean with two booleans, isComplete and
 * isAllComplete. The two are independent fields, and nothing here keeps one consistent with the
 * other.
 */
package com.example.live.livebrostcastdemo.bean;

public class SuccessTaskBean {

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
     * Both flags read false when never set.
     */
    public static class DataBean {

        private boolean isComplete;
        private boolean isAllComplete;

        public boolean isIsComplete() {
            return isComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public boolean isIsAllComplete() {
            return isAllComplete;
        }

        public void setIsAllComplete(boolean isAllComplete) {
            this.isAllComplete = isAllComplete;
        }
    }
}
