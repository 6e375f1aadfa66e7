/*
 * Models a personal profile response: an int code and a String msg wrap a DataBean that groups
 * four parts, a list of LiveCommunityInfoBean counters, a BaseInfoBean with identity and follow
 * counts, a BalanceInfoBean and a RegimeInfoBean. The balance part and the member part inside
 * RegimeInfoBean declare nothing themselves and take all their fields from
 * BanlanceInfoBean.DataBean and UserBean.DataBean.RegimeInfoBean.MemberInfoBean, so those classes
 * decide their shape. Each part is reached through its own getter on DataBean and is null until
 * set.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class MyPersonalBean {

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
         * The four parts are independent; none is derived from another, so updating baseInfo does
         * not touch the counters in liveCommunityInfo or the balance.
         */
        private List<LiveCommunityInfoBean> liveCommunityInfo;
        private BaseInfoBean baseInfo;
        private BalanceInfoBean balanceInfo;
        private RegimeInfoBean regimeInfo;

        public List<LiveCommunityInfoBean> getLiveCommunityInfo() {
            return liveCommunityInfo;
        }

        public void setLiveCommunityInfo(List<LiveCommunityInfoBean> liveCommunityInfo) {
            this.liveCommunityInfo = liveCommunityInfo;
        }

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public BalanceInfoBean getBalanceInfo() {
            return balanceInfo;
        }

        public void setBalanceInfo(BalanceInfoBean balanceInfo) {
            this.balanceInfo = balanceInfo;
        }

        public RegimeInfoBean getRegimeInfo() {
            return regimeInfo;
        }

        public void setRegimeInfo(RegimeInfoBean regimeInfo) {
            this.regimeInfo = regimeInfo;
        }

        /**
         * One labelled counter made of a desc string, an int count and an int icon; icon is an int
         * here, unlike the String icon fields in NobleInfoBean.
         */
        public static class LiveCommunityInfoBean {

            private String desc;
            private int count;
            private int icon;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getIcon() {
                return icon;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }
        }

        /**
         * Identity and follow data; userId is an int while qingquId and gender are Strings, so no
         * numeric coding is applied to them here.
         */
        public static class BaseInfoBean {

            private int userId;
            private String qingquId;
            private String nickname;
            private String gender;
            private String avatarUrl;
            /**
             * Both flags are booleans that read false when never set, so a missing value and an
             * explicit false look the same.
             */
            private boolean realNameAuth;
            private boolean anchor;
            /**
             * attentionCount and fansCount are plain ints; this class never increments them or
             * checks them for negatives.
             */
            private int attentionCount;
            private int fansCount;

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

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public boolean isRealNameAuth() {
                return realNameAuth;
            }

            public void setRealNameAuth(boolean realNameAuth) {
                this.realNameAuth = realNameAuth;
            }

            public boolean isAnchor() {
                return anchor;
            }

            public void setAnchor(boolean anchor) {
                this.anchor = anchor;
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
        }

        /**
         * Declares no members: every field and accessor comes from BanlanceInfoBean.DataBean, so
         * changing that class changes this part of the profile too.
         */
        public static class BalanceInfoBean extends BanlanceInfoBean.DataBean { }

        /**
         * Groups a boolean isNoble flag with separate member and noble info objects; nothing here
         * ties the flag to which object is present, so callers check each one for null.
         */
        public static class RegimeInfoBean {

            private boolean isNoble;
            private MemberInfoBean memberInfo;
            private NobleInfoBean nobleInfo;

            /**
             * Reads the field isNoble through the getter name isIsNoble and the setter setIsNoble;
             * callers must use those names exactly.
             */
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
             * Declares no members; its fields come from
             * UserBean.DataBean.RegimeInfoBean.MemberInfoBean, so user and profile responses share
             * one member shape.
             */
            public static class MemberInfoBean extends UserBean.DataBean.RegimeInfoBean.MemberInfoBean { }

            /**
             * Three String fields, a level icon, a level name and a medal icon, passed through
             * unchanged and null until set.
             */
            public static class NobleInfoBean {

                private String levelIcon;
                private String levelName;
                private String nobleMedalIcon;

                public String getLevelIcon() {
                    return levelIcon;
                }

                public void setLevelIcon(String levelIcon) {
                    this.levelIcon = levelIcon;
                }

                public String getLevelName() {
                    return levelName;
                }

                public void setLevelName(String levelName) {
                    this.levelName = levelName;
                }

                public String getNobleMedalIcon() {
                    return nobleMedalIcon;
                }

                public void setNobleMedalIcon(String nobleMedalIcon) {
                    this.nobleMedalIcon = nobleMedalIcon;
                }
            }
        }
    }
}
