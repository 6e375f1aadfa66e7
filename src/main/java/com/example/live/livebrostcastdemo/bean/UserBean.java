/*
 * Holds a code, a message, a timestamp and a DataBean for one user: ids, profile text, follow
 * counts, and nested groups for audit flags, live-room state, member and noble info, and a
 * relation flag. The outer class and every nested class implement Serializable, so a whole
 * UserBean can go wherever a Serializable is required. No class declares a serialVersionUID, so
 * the id comes from each class's shape, and adding or removing a field stops earlier serialized
 * copies from reading back.
 */
package com.example.live.livebrostcastdemo.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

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

    /**
     * Must stay Serializable because UserBean references it, and serializing a non-null field of a
     * non-serializable type throws NotSerializableException; the same holds for each nested class
     * below.
     */
    public static class DataBean implements Serializable {

        /**
         * userId is an int and qingquId is a separate String, and neither is derived from the
         * other.
         */
        private int userId;
        private String qingquId;
        private String nickname;
        private String avatarUrl;
        /**
         * gender, birthday, constellation, place and registrationTime are Strings and are never
         * parsed here.
         */
        private String gender;
        private String birthday;
        private String constellation;
        private String place;
        private String signature;
        private String registrationTime;
        /**
         * Both counts are ints that read 0 when unset, and nothing keeps them non-negative.
         */
        private int attentionCount;
        private int fansCount;
        /**
         * The four nested groups are null until set, so callers must null-check them; for example,
         * getLiveRoomInfo().isLiving() throws NullPointerException if liveRoomInfo was never set.
         */
        private AuditInfoBean auditInfo;
        private LiveRoomInfoBean liveRoomInfo;
        private RegimeInfoBean regimeInfo;
        private RelationInfoBean relationInfo;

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

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getRegistrationTime() {
            return registrationTime;
        }

        public void setRegistrationTime(String registrationTime) {
            this.registrationTime = registrationTime;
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

        public AuditInfoBean getAuditInfo() {
            return auditInfo;
        }

        public void setAuditInfo(AuditInfoBean auditInfo) {
            this.auditInfo = auditInfo;
        }

        public LiveRoomInfoBean getLiveRoomInfo() {
            return liveRoomInfo;
        }

        public void setLiveRoomInfo(LiveRoomInfoBean liveRoomInfo) {
            this.liveRoomInfo = liveRoomInfo;
        }

        public RegimeInfoBean getRegimeInfo() {
            return regimeInfo;
        }

        public void setRegimeInfo(RegimeInfoBean regimeInfo) {
            this.regimeInfo = regimeInfo;
        }

        public RelationInfoBean getRelationInfo() {
            return relationInfo;
        }

        public void setRelationInfo(RelationInfoBean relationInfo) {
            this.relationInfo = relationInfo;
        }

        /**
         * Three independent boolean flags, one each for avatar URL, nickname and signature, all
         * false by default.
         */
        public static class AuditInfoBean implements Serializable {

            private boolean avatarUrlInAudit;
            private boolean nicknameInAudit;
            private boolean signatureInAudit;

            public boolean isAvatarUrlInAudit() {
                return avatarUrlInAudit;
            }

            public void setAvatarUrlInAudit(boolean avatarUrlInAudit) {
                this.avatarUrlInAudit = avatarUrlInAudit;
            }

            public boolean isNicknameInAudit() {
                return nicknameInAudit;
            }

            public void setNicknameInAudit(boolean nicknameInAudit) {
                this.nicknameInAudit = nicknameInAudit;
            }

            public boolean isSignatureInAudit() {
                return signatureInAudit;
            }

            public void setSignatureInAudit(boolean signatureInAudit) {
                this.signatureInAudit = signatureInAudit;
            }
        }

        /**
         * initialLiveRoomId and living are not tied together, so a room id can be present while
         * living is false.
         */
        public static class LiveRoomInfoBean implements Serializable {

            private String initialLiveRoomId;
            private boolean living;

            public String getInitialLiveRoomId() {
                return initialLiveRoomId;
            }

            public void setInitialLiveRoomId(String initialLiveRoomId) {
                this.initialLiveRoomId = initialLiveRoomId;
            }

            public boolean isLiving() {
                return living;
            }

            public void setLiving(boolean living) {
                this.living = living;
            }
        }

        /**
         * isNoble is stored beside memberInfo and nobleInfo, but nothing ties it to whether
         * nobleInfo is set, so each must be read on its own.
         */
        public static class RegimeInfoBean implements Serializable {

            private boolean isNoble;
            private MemberInfoBean memberInfo;
            private NobleInfoBean nobleInfo;

            public boolean isIsNoble() {
                return isNoble;
            }

            public void setIsNoble(boolean isNoble) {
                this.isNoble = isNoble;
            }

            public MemberInfoBean getMemberInfo() {
                return memberInfo;
            }

            public void setMemberInfo(MemberInfoBean memberInfo) {
                this.memberInfo = memberInfo;
            }

            public NobleInfoBean getNobleInfo() {
                return nobleInfo;
            }

            public void setNobleInfo(NobleInfoBean nobleInfo) {
                this.nobleInfo = nobleInfo;
            }

            /**
             * Carries an int level and a levelIcon String, and the level is not range-checked.
             */
            public static class MemberInfoBean implements Serializable {

                private int level;
                private String levelIcon;

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getLevelIcon() {
                    return levelIcon;
                }

                public void setLevelIcon(String levelIcon) {
                    this.levelIcon = levelIcon;
                }
            }

            /**
             * Holds only a levelIcon. It is a separate type from MemberInfoBean, so its icon and
             * the member icon are read from different objects.
             */
            public static class NobleInfoBean implements Serializable {

                private String levelIcon;

                public String getLevelIcon() {
                    return levelIcon;
                }

                public void setLevelIcon(String levelIcon) {
                    this.levelIcon = levelIcon;
                }
            }
        }

        /**
         * A single boolean that is false unless set.
         */
        public static class RelationInfoBean implements Serializable {

            private boolean isMyAttention;

            public boolean isIsMyAttention() {
                return isMyAttention;
            }

            public void setIsMyAttention(boolean isMyAttention) {
                this.isMyAttention = isMyAttention;
            }
        }
    }
}
