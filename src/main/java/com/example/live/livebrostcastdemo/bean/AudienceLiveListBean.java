/*
 * Models the audience list of a live room: the envelope plus data holding two lists, one of noble
 * viewers and one of ordinary viewers. Both lists hold the same entry shape, because the noble
 * entry class extends the ordinary one and adds nothing. Each entry carries the viewer's id,
 * avatar, nickname, gender, consumption and a nested regime detail. Its member part reuses
 * UserBean's member info, and its nobility part adds a seat, a medal icon, a head frame and a
 * flag.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class AudienceLiveListBean {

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
         * Two separate lists; each may be null until set, independent of the other.
         */
        private List<NobilityAudienceDetailResponsesBean> nobilityAudienceDetailResponses;
        private List<AudienceDetailResponsesBean> audienceDetailResponses;

        public List<NobilityAudienceDetailResponsesBean> getNobilityAudienceDetailResponses() {
            return nobilityAudienceDetailResponses;
        }

        public void setNobilityAudienceDetailResponses(List<NobilityAudienceDetailResponsesBean> nobilityAudienceDetailResponses) {
            this.nobilityAudienceDetailResponses = nobilityAudienceDetailResponses;
        }

        public List<AudienceDetailResponsesBean> getAudienceDetailResponses() {
            return audienceDetailResponses;
        }

        public void setAudienceDetailResponses(List<AudienceDetailResponsesBean> audienceDetailResponses) {
            this.audienceDetailResponses = audienceDetailResponses;
        }

        /**
         * Empty subclass, so every getter of an ordinary entry works on a noble one, and a noble
         * entry can be passed where an ordinary entry is expected, but not the reverse.
         */
        public static class NobilityAudienceDetailResponsesBean extends AudienceDetailResponsesBean { }

        public static class AudienceDetailResponsesBean {

            private int userId;
            private String avatarUrl;
            private String nickname;
            private String gender;
            /**
             * A long, so consumption totals above the int limit of 2,147,483,647 still fit.
             */
            private long consumption;
            private UserRegimeDetailBean userRegimeDetail;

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

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public long getConsumption() {
                return consumption;
            }

            public void setConsumption(long consumption) {
                this.consumption = consumption;
            }

            public UserRegimeDetailBean getUserRegimeDetail() {
                return userRegimeDetail;
            }

            public void setUserRegimeDetail(UserRegimeDetailBean userRegimeDetail) {
                this.userRegimeDetail = userRegimeDetail;
            }

            /**
             * Nested detail with two parts that each stay null until set, so callers read them
             * with null checks.
             */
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
                 * Adds no members; it reuses the fields and accessors of UserBean's member info.
                 */
                public static class UserMemberDetailBean extends UserBean.DataBean.RegimeInfoBean.MemberInfoBean { }

                public static class UserNobilityDetailBean {

                    private String nobilitySeat;
                    private String medalIcon;
                    private String headFrame;
                    private boolean isNobility;

                    public String getNobilitySeat() {
                        return nobilitySeat;
                    }

                    public void setNobilitySeat(String nobilitySeat) {
                        this.nobilitySeat = nobilitySeat;
                    }

                    public String getMedalIcon() {
                        return medalIcon;
                    }

                    public void setMedalIcon(String medalIcon) {
                        this.medalIcon = medalIcon;
                    }

                    public String getHeadFrame() {
                        return headFrame;
                    }

                    public void setHeadFrame(String headFrame) {
                        this.headFrame = headFrame;
                    }

                    /**
                     * As in the other nobility beans, the accessors describe a property named
                     * nobility while the field is isNobility.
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
}
