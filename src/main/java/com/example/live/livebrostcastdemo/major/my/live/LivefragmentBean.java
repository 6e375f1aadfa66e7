/*
 * Serializable bag of room, anchor and level values that FuBaseActivity.setfragment() fills and
 * stores in a new LivingFragment's arguments under the key livefragmentBean. It has no logic
 * beyond plain getters and setters, so each value reads back exactly as set, with field defaults
 * for any value never set.
 */
package com.example.live.livebrostcastdemo.major.my.live;

import java.io.Serializable;

/**
 * Serializable so it can go into a Bundle through putSerializable; each field is a primitive or a
 * String, both of which serialize.
 */
public class LivefragmentBean implements Serializable {


    /**
     * Defaults are an empty token, role 1, charm 0.00 and hot value 0, matching FuBaseActivity's
     * own starting values for these fields.
     */
    private String mAnchorToken = "";
    private String mInitialLiveRoomId;
    private int mIsFans;
    private String mNickname;
    private String mAvatarUrl;
    private String mAnnouncement;
    private int mAnchorId;
    private int mRol = 1;
    private String mQingId;
    /**
     * setfragment() fills this with the anchor id as well.
     */
    private int mUserId;
    private double doublecharmValue = 0.00;
    private long hotValue = 0;

    private int level;
    private String levelIcon;
    private String nobleleveIcon;


    /**
     * Has accessors, but setfragment() does not set it, so beans built there carry null.
     */
    private String joinRoomStyle;

    public long getHotValue() {
        return hotValue;
    }

    public void setHotValue(long hotValue) {
        this.hotValue = hotValue;
    }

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

    public String getNobleleveIcon() {
        return nobleleveIcon;
    }

    public void setNobleleveIcon(String nobleleveIcon) {
        this.nobleleveIcon = nobleleveIcon;
    }

    public String getJoinRoomStyle() {
        return joinRoomStyle;
    }

    public void setJoinRoomStyle(String joinRoomStyle) {
        this.joinRoomStyle = joinRoomStyle;
    }

    public String getmQingId() {
        return mQingId;
    }

    public void setmQingId(String mQingId) {
        this.mQingId = mQingId;
    }

    public int getmUserId() {
        return mUserId;
    }

    public void setmUserId(int mUserId) {
        this.mUserId = mUserId;
    }

    public double getDoublecharmValue() {
        return doublecharmValue;
    }

    public void setDoublecharmValue(double doublecharmValue) {
        this.doublecharmValue = doublecharmValue;
    }

    public int getmRol() {
        return mRol;
    }

    public void setmRol(int mRol) {
        this.mRol = mRol;
    }

    public int getmAnchorId() {
        return mAnchorId;
    }

    public void setmAnchorId(int mAnchorId) {
        this.mAnchorId = mAnchorId;
    }

    public int getmIsFans() {
        return mIsFans;
    }

    public void setmIsFans(int mIsFans) {
        this.mIsFans = mIsFans;
    }

    public String getmNickname() {
        return mNickname;
    }

    public void setmNickname(String mNickname) {
        this.mNickname = mNickname;
    }

    public String getmAvatarUrl() {
        return mAvatarUrl;
    }

    public void setmAvatarUrl(String mAvatarUrl) {
        this.mAvatarUrl = mAvatarUrl;
    }

    public String getmAnnouncement() {
        return mAnnouncement;
    }

    public void setmAnnouncement(String mAnnouncement) {
        this.mAnnouncement = mAnnouncement;
    }



    public String getmAnchorToken() {
        return mAnchorToken;
    }

    public void setmAnchorToken(String mAnchorToken) {
        this.mAnchorToken = mAnchorToken;
    }

    public String getmInitialLiveRoomId() {
        return mInitialLiveRoomId;
    }

    public void setmInitialLiveRoomId(String mInitialLiveRoomId) {
        this.mInitialLiveRoomId = mInitialLiveRoomId;
    }
}
