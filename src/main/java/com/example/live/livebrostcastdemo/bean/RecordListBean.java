/*
 * Holds a code, message, timestamp and a list of entries, each naming a sender (user id, avatar
 * string, nickname) and a gift with its name and count. The payload is a plain list, not a paged
 * object, so there is no total field and the list length is the only count available.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class RecordListBean {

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

    public static class DataBean {

        /**
         * sendUserId is an int, so an unset id reads as 0 and values beyond the int range cannot
         * be held.
         */
        private int sendUserId;
        private String avatarUrl;
        private String nickname;
        private String giftName;
        /**
         * giftNum is a plain int with no bound checked, so zero or negative counts are stored as
         * given.
         */
        private int giftNum;

        public int getSendUserId() {
            return sendUserId;
        }

        public void setSendUserId(int sendUserId) {
            this.sendUserId = sendUserId;
        }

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

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }
    }
}
