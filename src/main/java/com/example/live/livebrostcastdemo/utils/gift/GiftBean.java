/*
 * Plain holder for one small gift to show: the sender with avatar, the gift with picture, and how
 * many. GiftItemLayout shows group as the count after an x, e.g. 10 as x10.
 */
package com.example.live.livebrostcastdemo.utils.gift;

public class GiftBean {

    /**
     * Fields are public and also have accessors, so both paths read and change the same value.
     */
    public long sortNum;
    public int group;
    public String giftName;
    public String giftImage;
    public String userName;
    public String userAvatar;

    public long getSortNum() {
        return sortNum;
    }

    public void setSortNum(long sortNum) {
        this.sortNum = sortNum;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
