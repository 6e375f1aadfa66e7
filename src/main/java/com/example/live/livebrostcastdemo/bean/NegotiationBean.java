/*
 * Holds an int code, a String msg, a long timestamp and a list of DataBean records, each
 * describing one operation by an operator through a name, a head URL, a time, a type and extra
 * info. Every record field is a String, so this class does no date parsing or type checks, and the
 * list keeps whatever order it was given.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class NegotiationBean {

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
     * One operation record; operationType is free text rather than an enum, so any value that is
     * set passes through.
     */
    public static class DataBean {

        private String operatorName;
        private String operatorHeadUrl;
        /**
         * operationTime is a String, unlike the long timestamp on the outer object, so the two
         * cannot be compared without parsing.
         */
        private String operationTime;
        private String operationType;
        private String extraInfo;

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getOperatorHeadUrl() {
            return operatorHeadUrl;
        }

        public void setOperatorHeadUrl(String operatorHeadUrl) {
            this.operatorHeadUrl = operatorHeadUrl;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public String getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
        }
    }
}
