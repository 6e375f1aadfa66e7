/*
 * Models a level response: code, msg and a long timestamp wrap a DataBean holding the current
 * level, the next level and three int growth values. No method here compares or derives anything,
 * so callers must work out level progress from the stored numbers. data is null until setData
 * runs.
 */
package com.example.live.livebrostcastdemo.bean;

public class MyLevelBean {

    private int code;
    private String msg;
    private DataBean data;
    /**
     * Kept as a long, so values past Integer.MAX_VALUE fit.
     */
    private long timestamp;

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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Nothing links currentLevel to the upLevel fields; each value is stored as given.
     */
    public static class DataBean {

        /**
         * regimeId is stored alongside the level but no method here uses it.
         */
        private int regimeId;
        private int currentLevel;
        private String currentLevelIcon;
        private String currentLevelName;
        /**
         * expirationTime is a String that is never parsed here, so its format is whatever the
         * setter received.
         */
        private String expirationTime;
        private String upLevelIcon;
        private String upLevelName;
        /**
         * The three growth values are independent ints with no bounds check, so currentGrowValue
         * may be above upGrowValue or below keepLevelGrowValue without any error.
         */
        private int currentGrowValue;
        private int keepLevelGrowValue;
        private int upGrowValue;

        public int getRegimeId() {
            return regimeId;
        }

        public void setRegimeId(int regimeId) {
            this.regimeId = regimeId;
        }

        public int getCurrentLevel() {
            return currentLevel;
        }

        public void setCurrentLevel(int currentLevel) {
            this.currentLevel = currentLevel;
        }

        public String getCurrentLevelIcon() {
            return currentLevelIcon;
        }

        public void setCurrentLevelIcon(String currentLevelIcon) {
            this.currentLevelIcon = currentLevelIcon;
        }

        public String getCurrentLevelName() {
            return currentLevelName;
        }

        public void setCurrentLevelName(String currentLevelName) {
            this.currentLevelName = currentLevelName;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public String getUpLevelIcon() {
            return upLevelIcon;
        }

        public void setUpLevelIcon(String upLevelIcon) {
            this.upLevelIcon = upLevelIcon;
        }

        public String getUpLevelName() {
            return upLevelName;
        }

        public void setUpLevelName(String upLevelName) {
            this.upLevelName = upLevelName;
        }

        public int getCurrentGrowValue() {
            return currentGrowValue;
        }

        public void setCurrentGrowValue(int currentGrowValue) {
            this.currentGrowValue = currentGrowValue;
        }

        public int getKeepLevelGrowValue() {
            return keepLevelGrowValue;
        }

        public void setKeepLevelGrowValue(int keepLevelGrowValue) {
            this.keepLevelGrowValue = keepLevelGrowValue;
        }

        public int getUpGrowValue() {
            return upGrowValue;
        }

        public void setUpGrowValue(int upGrowValue) {
            this.upGrowValue = upGrowValue;
        }
    }
}
