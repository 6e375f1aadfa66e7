/*
 * Models the response to an audit query: the envelope plus data with an avatar address, nickname,
 * signature and audit status.
 */
package com.example.live.livebrostcastdemo.bean;

public class AuditQueryBean {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until set, so callers check it before reading the four fields.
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

        private String avatarUrl;
        private String nickname;
        private String signature;
        /**
         * The status is free text, so callers compare it with equals against the values the server
         * sends; no fixed set of values is defined here.
         */
        private String auditStatus;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }
    }
}
