/*
 * Plain holder for a big gift: sortNum, the gift and sender names, the avatar and CollectName,
 * each readable and writable both as a public field and through its accessor.
 */
package com.example.live.livebrostcastdemo.utils.gift;

public class GiftBigBean {

    public long sortNum;
    public String giftName;
    public String userName;
    public String userAvatar;
    /**
     * The capitalised name stays as it is; its getter and setter use the same spelling.
     */
    public String CollectName;

    public long getSortNum() {
        return sortNum;
    }

    public void setSortNum(long sortNum) {
        this.sortNum = sortNum;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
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

    public String getCollectName() {
        return CollectName;
    }

    public void setCollectName(String CollectName) {
        this.CollectName = CollectName;
    }
}
