/*
 * Holds a three-level tree of plain fields. The outer result has a numeric code, a message, a
 * timestamp and one DataBean, whose records list holds one RecordsBean per record. Every member is
 * a field with a matching getter and setter that store and return values without checks or copies,
 * so the object only carries data and callers own its consistency.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class CommunityCommentListBean {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData is called, so callers must check it before reaching the records.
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
         * The setter keeps the caller's list reference and the getter hands back that same list,
         * so changes made through either side show in the bean.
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
             * A primitive int, so an id that was never set reads as 0.
             */
            private int id;
            private int userId;
            private String head;
            private String name;
            private String content;
            /**
             * Stored as a long so that values past the int range fit; this class does not fix the
             * unit.
             */
            private long commentTimesStamp;
            /**
             * An int rather than a boolean, so any value can be stored; left unset it reads as 0,
             * the same as an explicit 0.
             */
            private int isClick;
            /**
             * Defaults to 0 when never set, so a missing count and a real zero look alike.
             */
            private int clickGoodsCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCommentTimesStamp() {
                return commentTimesStamp;
            }

            public void setCommentTimesStamp(long commentTimesStamp) {
                this.commentTimesStamp = commentTimesStamp;
            }

            public int getIsClick() {
                return isClick;
            }

            public void setIsClick(int isClick) {
                this.isClick = isClick;
            }

            public int getClickGoodsCount() {
                return clickGoodsCount;
            }

            public void setClickGoodsCount(int clickGoodsCount) {
                this.clickGoodsCount = clickGoodsCount;
            }
        }
    }
}
