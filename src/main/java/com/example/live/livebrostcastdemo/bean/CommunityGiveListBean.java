/*
 * Holds a list of users in the code, message, timestamp and data layout. Data wraps a records list
 * whose entries each carry a user id, a head string, a name and a click timestamp. The accessors
 * only store and return fields, with no checks.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class CommunityGiveListBean {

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

        /**
         * Shared by reference with whoever calls setRecords or getRecords, and null until set.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * A primitive int, so an absent id reads as 0.
             */
            private int userId;
            private String head;
            private String name;
            /**
             * Held as a long so that large values fit without overflow.
             */
            private long clickTimesStamp;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getClickTimesStamp() {
                return clickTimesStamp;
            }

            public void setClickTimesStamp(long clickTimesStamp) {
                this.clickTimesStamp = clickTimesStamp;
            }
        }
    }
}
