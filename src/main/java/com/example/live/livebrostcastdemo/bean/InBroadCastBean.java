/*
 * Holds a room response: code and msg around a DataBean with a live flag, a fan flag, an audience
 * token, an announcement, avatar and nickname text, several ids, hot and charm values, and a
 * nested regime detail. The regime detail pairs a member detail, inherited from UserBean's
 * MemberInfoBean, with a nobility detail holding a level icon and join room style text. Every
 * nested object is null until set, so a read such as
 * getData().getUserRegimeDetail().getUserNobilityDetail() needs a check at each step.
 */
package com.example.live.livebrostcastdemo.bean;

public class InBroadCastBean {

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
         * Both flags are primitive booleans that read false when unset; the accessors for isFans
         * are isIsFans and setIsFans, so code looking for isFans() will not find it.
         */
        private boolean living;
        private boolean isFans;
        private String audienceToken;
        private String announcement;
        private String avatarUrl;
        private String nickname;
        /**
         * initialLiveRoomId and qingquId are Strings while anchorId and userId are ints, so ids in
         * this bean cannot be compared with one another without a conversion.
         */
        private String initialLiveRoomId;
        private int anchorId;
        private int userId;
        private String qingquId;
        /**
         * hotValue is a long, so values past the int range fit, while charmValue is a double and
         * may hold fractions; both read 0 when unset.
         */
        private long hotValue;
        private double charmValue;
        private UserRegimeDetailBean userRegimeDetail;

        public boolean isLiving() {
            return living;
        }

        public void setLiving(boolean living) {
            this.living = living;
        }

        public boolean isIsFans() {
            return isFans;
        }

        public void setIsFans(boolean isFans) {
            this.isFans = isFans;
        }

        public String getAudienceToken() {
            return audienceToken;
        }

        public void setAudienceToken(String audienceToken) {
            this.audienceToken = audienceToken;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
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

        public String getInitialLiveRoomId() {
            return initialLiveRoomId;
        }

        public void setInitialLiveRoomId(String initialLiveRoomId) {
            this.initialLiveRoomId = initialLiveRoomId;
        }

        public int getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(int anchorId) {
            this.anchorId = anchorId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getQingquId() {
            return qingquId;
        }

        public void setQingquId(String qingquId) {
            this.qingquId = qingquId;
        }

        public long getHotValue() {
            return hotValue;
        }

        public void setHotValue(long hotValue) {
            this.hotValue = hotValue;
        }

        public double getCharmValue() {
            return charmValue;
        }

        public void setCharmValue(double charmValue) {
            this.charmValue = charmValue;
        }

        public UserRegimeDetailBean getUserRegimeDetail() {
            return userRegimeDetail;
        }

        public void setUserRegimeDetail(UserRegimeDetailBean userRegimeDetail) {
            this.userRegimeDetail = userRegimeDetail;
        }

        public static class UserRegimeDetailBean {

            /**
             * Each detail may be null on its own, so having a member detail says nothing about
             * whether a nobility detail is present.
             */
            private UserMemberDetailBean userMemberDetail;
            private UserNobilityDetailBean userNobilityDetail;

            public UserMemberDetailBean getUserMemberDetail() {
                return userMemberDetail;
            }

            public void setUserMemberDetail(UserMemberDetailBean userMemberDetail) {
                this.userMemberDetail = userMemberDetail;
            }

            public UserNobilityDetailBean getUserNobilityDetail() {
                return userNobilityDetail;
            }

            public void setUserNobilityDetail(UserNobilityDetailBean userNobilityDetail) {
                this.userNobilityDetail = userNobilityDetail;
            }

            /**
             * Declares no members, so it has only what
             * UserBean.DataBean.RegimeInfoBean.MemberInfoBean declares, and changes there reshape
             * this type.
             */
            public static class UserMemberDetailBean extends UserBean.DataBean.RegimeInfoBean.MemberInfoBean { }

            /**
             * Both values are kept as plain strings with no parsing or checking here.
             */
            public static class UserNobilityDetailBean {

                private String levelIcon;
                private String joinRoomStyle;

                public String getLevelIcon() {
                    return levelIcon;
                }

                public void setLevelIcon(String levelIcon) {
                    this.levelIcon = levelIcon;
                }

                public String getJoinRoomStyle() {
                    return joinRoomStyle;
                }

                public void setJoinRoomStyle(String joinRoomStyle) {
                    this.joinRoomStyle = joinRoomStyle;
                }
            }
        }
    }
}
