/*
 * Models a page of community posts: the envelope plus data holding records. Each record is a post
 * with author fields, grade, address, text, a time as text and as a stamp, counters, int flags and
 * a list of attachments. Each record implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so a multi-type list adapter asks getItemType which row layout to
 * use. Records also implement Serializable, so a single post can be passed whole through Java
 * serialization. getItemType derives the type only from the attachment list and showType.
 */
package com.example.live.livebrostcastdemo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class CommunityBean {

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
         * Null until set; each element is one post.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Its nested attachment type also implements Serializable, which a record with attachments
         * needs in order to serialize.
         */
        public static class RecordsBean implements MultiItemEntity, Serializable {

            private int id;
            private int userId;
            private String head;
            private String name;
            private int sex;
            private int grade;
            private String gradeUrl;
            private String address;
            private String content;
            private String times;
            /**
             * times holds text and timesStamp a number; they are independent fields, and nothing
             * here keeps them in step.
             */
            private long timesStamp;
            private int commentCount;
            private int clickGoodsCount;
            /**
             * isClick, isAttention and status are ints rather than booleans, so their meaning
             * comes from the numeric values the server sends.
             */
            private int isClick;
            private int isAttention;
            private int status;
            private String showType;
            private List<OpenPostsAnnexResponseListBean> openPostsAnnexResponseList;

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

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public String getGradeUrl() {
                return gradeUrl;
            }

            public void setGradeUrl(String gradeUrl) {
                this.gradeUrl = gradeUrl;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public long getTimesStamp() {
                return timesStamp;
            }

            public void setTimesStamp(long timesStamp) {
                this.timesStamp = timesStamp;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public int getClickGoodsCount() {
                return clickGoodsCount;
            }

            public void setClickGoodsCount(int clickGoodsCount) {
                this.clickGoodsCount = clickGoodsCount;
            }

            public int getIsClick() {
                return isClick;
            }

            public void setIsClick(int isClick) {
                this.isClick = isClick;
            }

            public int getIsAttention() {
                return isAttention;
            }

            public void setIsAttention(int isAttention) {
                this.isAttention = isAttention;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getShowType() {
                return showType;
            }

            public void setShowType(String showType) {
                this.showType = showType;
            }

            public List<OpenPostsAnnexResponseListBean> getOpenPostsAnnexResponseList() {
                return openPostsAnnexResponseList;
            }

            public void setOpenPostsAnnexResponseList(List<OpenPostsAnnexResponseListBean> openPostsAnnexResponseList) {
                this.openPostsAnnexResponseList = openPostsAnnexResponseList;
            }

            /**
             * 0 text only, 1 one image, 2 several images, 3 a video (showType "video_type").
             */
            @Override
            public int getItemType() {
                // Checked first: with a null or empty attachment list the post is type 0, even
                // when showType is "video_type".
                if (openPostsAnnexResponseList == null || openPostsAnnexResponseList.size() == 0) {
                    return 0;
                }
                // equals is called on the literal, so a null showType gives false instead of
                // throwing; a video post with one attachment returns 3 here before the count check
                // could give 1.
                if ("video_type".equals(showType)) {
                    return 3;
                }
                // Reached only with at least one attachment and a non-video showType: one
                // attachment gives 1, three attachments give 2.
                return openPostsAnnexResponseList.size() == 1 ? 1 : 2;
            }

            /**
             * One attachment of a post, carrying only its url.
             */
            public static class OpenPostsAnnexResponseListBean implements Serializable {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
