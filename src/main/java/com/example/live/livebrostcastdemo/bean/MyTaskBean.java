/*
 * Holds a three-level tree of plain mutable records: an outer object with code, msg, timestamp and
 * a list of DataBean groups. Each group holds a list of UserMissionDetailsBean entries, and each
 * entry holds a list of OpenMissionAwardsBean items. Every type is a static nested class with only
 * private fields and matching getters and setters, so nothing validates, copies or derives values,
 * and callers can fill and read the tree in any order. Fields that are never set keep Java
 * defaults: zero for numbers, false for booleans and null for strings and lists. Code walking the
 * tree must therefore check each list for null before iterating.
 */
package com.example.live.livebrostcastdemo.bean;

import java.util.List;

public class MyTaskBean {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * The setter and getter pass the same List reference through. A caller that changes the list
     * after setData, or changes the list returned by getData, changes what this object holds.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances need no outer MyTaskBean and can be built or passed around
     * alone; the two deeper levels are static nested as well.
     */
    public static class DataBean {

        private String missionType;
        /**
         * Kept apart from the missionTypeName field on each UserMissionDetailsBean. Nothing here
         * copies one into the other, so the two agree only if whoever fills them sets both.
         */
        private String missionTypeName;
        private List<UserMissionDetailsBean> userMissionDetails;

        public String getMissionType() {
            return missionType;
        }

        public void setMissionType(String missionType) {
            this.missionType = missionType;
        }

        public String getMissionTypeName() {
            return missionTypeName;
        }

        public void setMissionTypeName(String missionTypeName) {
            this.missionTypeName = missionTypeName;
        }

        public List<UserMissionDetailsBean> getUserMissionDetails() {
            return userMissionDetails;
        }

        public void setUserMissionDetails(List<UserMissionDetailsBean> userMissionDetails) {
            this.userMissionDetails = userMissionDetails;
        }

        public static class UserMissionDetailsBean {

            private int userMissionId;
            private String missionName;
            private String conditionType;
            /**
             * missionCondition and currentMissionCondition are two independent ints. No method
             * here compares them or clamps the current value to the target, so any progress figure
             * such as 3 of 5 must be worked out by the caller.
             */
            private int missionCondition;
            private int currentMissionCondition;
            /**
             * completeNum and maxCompleteNum carry no bound between them either; a value of 2 with
             * a max of 1 is stored exactly as given.
             */
            private int completeNum;
            private int maxCompleteNum;
            private String missionStatus;
            private List<OpenMissionAwardsBean> openMissionAwards;
            /**
             * istitle is a flag with no link to any other field in this class. Its accessor
             * isIstitle follows the boolean is-prefix pattern, so bean-style tools see the
             * property as istitle.
             */
            private boolean istitle;
            private String missionTypeName;

            public String getMissionTypeName() {
                return missionTypeName;
            }

            public void setMissionTypeName(String missionTypeName) {
                this.missionTypeName = missionTypeName;
            }

            public boolean isIstitle() {
                return istitle;
            }

            public void setIstitle(boolean istitle) {
                this.istitle = istitle;
            }

            public int getUserMissionId() {
                return userMissionId;
            }

            public void setUserMissionId(int userMissionId) {
                this.userMissionId = userMissionId;
            }

            public String getMissionName() {
                return missionName;
            }

            public void setMissionName(String missionName) {
                this.missionName = missionName;
            }

            public String getConditionType() {
                return conditionType;
            }

            public void setConditionType(String conditionType) {
                this.conditionType = conditionType;
            }

            public int getMissionCondition() {
                return missionCondition;
            }

            public void setMissionCondition(int missionCondition) {
                this.missionCondition = missionCondition;
            }

            public int getCurrentMissionCondition() {
                return currentMissionCondition;
            }

            public void setCurrentMissionCondition(int currentMissionCondition) {
                this.currentMissionCondition = currentMissionCondition;
            }

            public int getCompleteNum() {
                return completeNum;
            }

            public void setCompleteNum(int completeNum) {
                this.completeNum = completeNum;
            }

            public int getMaxCompleteNum() {
                return maxCompleteNum;
            }

            public void setMaxCompleteNum(int maxCompleteNum) {
                this.maxCompleteNum = maxCompleteNum;
            }

            public String getMissionStatus() {
                return missionStatus;
            }

            public void setMissionStatus(String missionStatus) {
                this.missionStatus = missionStatus;
            }

            public List<OpenMissionAwardsBean> getOpenMissionAwards() {
                return openMissionAwards;
            }

            public void setOpenMissionAwards(List<OpenMissionAwardsBean> openMissionAwards) {
                this.openMissionAwards = openMissionAwards;
            }


            /**
             * Innermost level: awardNum is an int count paired with two free-form strings, and
             * nothing checks that a unit or code is present.
             */
            public static class OpenMissionAwardsBean {

                private int awardNum;
                private String awardUnit;
                private String awardCode;

                public int getAwardNum() {
                    return awardNum;
                }

                public void setAwardNum(int awardNum) {
                    this.awardNum = awardNum;
                }

                public String getAwardUnit() {
                    return awardUnit;
                }

                public void setAwardUnit(String awardUnit) {
                    this.awardUnit = awardUnit;
                }

                public String getAwardCode() {
                    return awardCode;
                }

                public void setAwardCode(String awardCode) {
                    this.awardCode = awardCode;
                }
            }
        }
    }
}
