/*
 * Holds a code, message, timestamp and a page of user records with a total count. Each record has
 * the same user fields as RelationBean's record plus a checkbox flag that starts false and changes
 * only through setCheckbox. Accessors are plain: getters return the field and setters overwrite
 * it.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class SearchResultBean {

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

        private int total;
        /**
         * total is stored independently of records, so it can differ from records.size().
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private int userId;
            private String nickname;
            private String avatarUrl;
            private String signature;
            /**
             * Because the field is named isLiving, its accessors are isIsLiving and setIsLiving;
             * code written against RelationBean's isLiving() will not compile against this type.
             */
            private boolean isLiving;
            /**
             * Stored independently of isLiving; nothing here ties the room id to the flag.
             */
            private String liveRoomId;
            /**
             * checkbox starts false for every record and is kept per record, so resetting all of
             * them means visiting each record and calling setCheckbox(false).
             */
            private boolean checkbox;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public boolean isIsLiving() {
                return isLiving;
            }

            public void setIsLiving(boolean isLiving) {
                this.isLiving = isLiving;
            }

            public String getLiveRoomId() {
                return liveRoomId;
            }

            public void setLiveRoomId(String liveRoomId) {
                this.liveRoomId = liveRoomId;
            }

            public boolean isCheckbox() {
                return checkbox;
            }

            public void setCheckbox(boolean checkbox) {
                this.checkbox = checkbox;
            }
        }
    }
}
