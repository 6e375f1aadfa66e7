/*
 * Models a profile response for one user: the envelope plus data with avatar, name, gender, place,
 * follow and fan counts, whether the viewer is a fan, and nested member and nobility details.
 * Member details reuse the shape of UserBean's member info through an empty subclass. Nobility
 * details carry a medal icon, a user card and a flag.
 */
package com.example.live.livebrostcastdemo.bean;

public class AnchordataBean {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until set, like every object-typed field in this bean.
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

        private int userId;
        private String avatarUrl;
        private String username;
        private String gender;
        private String bindingQingquId;
        private String place;
        /**
         * Counts are ints and read 0 when unset.
         */
        private int attentionCount;
        private int fansCount;
        /**
         * Nested two levels: userRegimeDetail holds userMemberDetail and userNobilityDetail, and
         * each stays null until set, so reading a nobility icon needs two null checks.
         */
        private UserRegimeDetailBean userRegimeDetail;
        private boolean isFans;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBindingQingquId() {
            return bindingQingquId;
        }

        public void setBindingQingquId(String bindingQingquId) {
            this.bindingQingquId = bindingQingquId;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public UserRegimeDetailBean getUserRegimeDetail() {
            return userRegimeDetail;
        }

        public void setUserRegimeDetail(UserRegimeDetailBean userRegimeDetail) {
            this.userRegimeDetail = userRegimeDetail;
        }

        /**
         * Under JavaBeans naming, isIsFans and setIsFans describe a property called isFans, which
         * matches the field name.
         */
        public boolean isIsFans() {
            return isFans;
        }

        public void setIsFans(boolean isFans) {
            this.isFans = isFans;
        }

        public static class UserRegimeDetailBean {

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
             * Adds no members; it gives this nesting its own type while keeping every field and
             * accessor of UserBean's member info.
             */
            public static class UserMemberDetailBean extends UserBean.DataBean.RegimeInfoBean.MemberInfoBean { }

            public static class UserNobilityDetailBean {

                private String medalIcon;
                private String userCard;
                private boolean isNobility;

                public String getMedalIcon() {
                    return medalIcon;
                }

                public void setMedalIcon(String medalIcon) {
                    this.medalIcon = medalIcon;
                }

                public String getUserCard() {
                    return userCard;
                }

                public void setUserCard(String userCard) {
                    this.userCard = userCard;
                }

                /**
                 * The accessors isNobility and setNobility describe a property called nobility
                 * while the field is named isNobility, so code binding by field and code binding
                 * by accessor see different names.
                 */
                public boolean isNobility() {
                    return isNobility;
                }

                public void setNobility(boolean nobility) {
                    isNobility = nobility;
                }
            }
        }
    }
}
