/*
 * Models a comment listing in three levels: the outer object holds an int code, a String msg and a
 * DataBean; the DataBean holds a list of RecordsBean; and each RecordsBean holds comment fields
 * alongside fields of a post. Reading a record means calling getData, then getRecords, then
 * indexing the list. Any of those steps can return null, because nothing here fills in defaults.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class MyCommentBean {

    private int code;
    private String msg;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Only the records list lives here, with no total field, so callers learn the count only
         * from the list size.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One entry: postsId and userId, head and name strings, the comment text and time, and the
         * post's text and postsFristAnnex string.
         */
        public static class RecordsBean {

            /**
             * postsId and userId are ints that default to 0 when never set, so a 0 cannot be told
             * apart from a missing id here.
             */
            private int postsId;
            private int userId;
            private String head;
            private String name;
            /**
             * Stored as a long, so values past the int range, such as millisecond epoch counts,
             * fit without overflow; no conversion or formatting happens in this class.
             */
            private long commentTimesStamp;
            private String commentContent;
            private String postsContent;
            private String postsFristAnnex;

            public int getPostsId() {
                return postsId;
            }

            public void setPostsId(int postsId) {
                this.postsId = postsId;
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

            public long getCommentTimesStamp() {
                return commentTimesStamp;
            }

            public void setCommentTimesStamp(long commentTimesStamp) {
                this.commentTimesStamp = commentTimesStamp;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getPostsContent() {
                return postsContent;
            }

            public void setPostsContent(String postsContent) {
                this.postsContent = postsContent;
            }

            public String getPostsFristAnnex() {
                return postsFristAnnex;
            }

            public void setPostsFristAnnex(String postsFristAnnex) {
                this.postsFristAnnex = postsFristAnnex;
            }
        }
    }
}
