/*
 * Serializable live room snapshot whose ten values (announcement, anchor token, initial room id,
 * Rol, anchor id, nickname, avatar address, follow flag, beauty JSON text and charm value) are all
 * set by the single constructor, then exposed both as public fields and through getter and setter
 * pairs.
 */
package com.example.live.livebrostcastdemo.bean;

import java.io.Serializable;

/**
 * No no-argument constructor is declared, so code that builds instances must supply all ten values
 * at once.
 */
public class LiveRoomInfoModel implements Serializable {
    public String Announcement;

    public String getAnnouncement() {
        return Announcement;
    }

    public void setAnnouncement(String announcement) {
        Announcement = announcement;
    }

    public String getAnchorToken() {
        return AnchorToken;
    }

    public void setAnchorToken(String anchorToken) {
        AnchorToken = anchorToken;
    }

    public String getInitialLiveRoomId() {
        return InitialLiveRoomId;
    }

    public void setInitialLiveRoomId(String initialLiveRoomId) {
        InitialLiveRoomId = initialLiveRoomId;
    }

    public int getRol() {
        return Rol;
    }

    public void setRol(int rol) {
        Rol = rol;
    }

    public int getAnchorId() {
        return AnchorId;
    }

    public void setAnchorId(int anchorId) {
        AnchorId = anchorId;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    /**
     * The boolean accessors are named isFans and setFans, both reading and writing IsFans.
     */
    public boolean isFans() {
        return IsFans;
    }

    public void setFans(boolean fans) {
        IsFans = fans;
    }

    /**
     * Fields are declared after the accessors that use them; Java allows this, since field order
     * matters only for initializers.
     */
    public String AnchorToken;
    public String InitialLiveRoomId;
    public int Rol;
    public int AnchorId;
    public String Nickname;
    public String AvatarUrl;
    public boolean IsFans;//是否已关注

    public String getBeautyJson() {
        return beautyJson;
    }

    public void setBeautyJson(String beautyJson) {
        this.beautyJson = beautyJson;
    }

    /**
     * beautyJson is kept as raw text; this class never parses it.
     */
    public String beautyJson;
    /**
     * charmValue is a double, so fractional values are kept as given.
     */
    public double charmValue;

    public double getCharmValue() {
        return charmValue;
    }

    public void setCharmValue(double charmValue) {
        this.charmValue = charmValue;
    }

    public LiveRoomInfoModel(String announcement, String anchorToken, String initialLiveRoomId, int rol, int anchorId, String nickname, String avatarUrl, boolean isFans, String beautyJson, double charmValue) {
        Announcement = announcement;
        AnchorToken = anchorToken;
        InitialLiveRoomId = initialLiveRoomId;
        Rol = rol;
        AnchorId = anchorId;
        Nickname = nickname;
        AvatarUrl = avatarUrl;
        IsFans = isFans;
        this.beautyJson = beautyJson;
        this.charmValue = charmValue;
    }


}
