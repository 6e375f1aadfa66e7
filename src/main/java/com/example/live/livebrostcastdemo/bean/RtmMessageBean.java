/*
 * Holds one message record whose fields cover the sender, a mentioned user, text content, gift
 * details, sender level icons and a message type. Four constructors fill different subsets of
 * those fields, and each sets level, levelIcon and nobleleveIcon. Any field a constructor skips
 * keeps its default of 0, false or null until a setter or a direct field write changes it. Several
 * fields are public as well as having accessors, so both routes read and write the same storage.
 * The class implements Serializable, and its fields are all primitives or strings.
 */
package com.example.live.livebrostcastdemo.bean;

import java.io.Serializable;

/**
 * RTM消息类
 *
 */
public class RtmMessageBean implements Serializable {

    /**
     * userID, ateUserID, nickName, ateNickName, content, giftType, giftNum, unit and isAt are
     * public. A direct assignment such as bean.userID = 5 is seen at once by getUserID, with no
     * check in between.
     */
    public int userID;
    public int ateUserID;
    public String nickName;
    public String ateNickName;
    public String content;
    public String giftType;//礼物类型
    public int giftNum;//礼物数量
    public String unit;
    private String picSvgaUrl;//礼物svgaURL地址
    private String picUrl;//礼物PNG地址
    private String giftName;//礼物名
    /**
     * Every constructor sets messageType, but this class defines no fixed set of values for it;
     * callers decide how each int is treated.
     */
    private int messageType;
    private int giftId;//礼物id
    /**
     * The public field isAt pairs with isAt() and setAt(boolean), so under JavaBeans naming the
     * property is at, not isAt.
     */
    public boolean isAt;
    private boolean chatRoomPush;//是否公屏推送
    private String tradeNo;//礼物 交易号
    /**
     * A long, so coin totals beyond the int range fit. Unlike giftNum, it is set only by the gift
     * constructor or by its setter.
     */
    private long totalGiftGoldCoin;//礼物总金币
    private String joinRoomStyle;//进场类型

    //等级相关
    private int level;//财富等级
    private String levelIcon;//财富等级icon
    private String nobleleveIcon;//贵族 icon

    public String getJoinRoomStyle() {
        return joinRoomStyle;
    }

    public void setJoinRoomStyle(String joinRoomStyle) {
        this.joinRoomStyle = joinRoomStyle;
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

    public long getTotalGiftGoldCoin() {
        return totalGiftGoldCoin;
    }

    public void setTotalGiftGoldCoin(long totalGiftGoldCoin) {
        this.totalGiftGoldCoin = totalGiftGoldCoin;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public boolean isChatRoomPush() {
        return chatRoomPush;
    }

    public void setChatRoomPush(boolean chatRoomPush) {
        this.chatRoomPush = chatRoomPush;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public boolean isAt() {
        return isAt;
    }

    public void setAt(boolean at) {
        isAt = at;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPicSvgaUrl() {
        return picSvgaUrl;
    }

    public void setPicSvgaUrl(String picSvgaUrl) {
        this.picSvgaUrl = picSvgaUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Text message form: sets sender, content, isAt and messageType, while ateUserID stays 0 and
     * ateNickName stays null.
     */
    public RtmMessageBean(int level,String levelIcon, String nobleleveIcon, int userID, String nickName, String content, boolean isAt, int messageType) {
        this.userID = userID;
        this.nickName = nickName;
        this.content = content;
        this.isAt = isAt;
        this.messageType = messageType;

        this.level = level;
        this.levelIcon = levelIcon;
        this.nobleleveIcon = nobleleveIcon;
    }

    /**
     * Mention form: like the first constructor, but it also fills the mentioned user's id and
     * nickname.
     */
    public RtmMessageBean(int level,String levelIcon, String nobleleveIcon, int userID, int ateUserID, String nickName, String ateNickName, String content, boolean isAt,
                          int messageType) {
        this.userID = userID;
        this.ateUserID = ateUserID;
        this.nickName = nickName;
        this.ateNickName = ateNickName;
        this.content = content;
        this.isAt = isAt;
        this.messageType = messageType;

        this.level = level;
        this.levelIcon = levelIcon;
        this.nobleleveIcon = nobleleveIcon;
    }


    /**
     * Gift form: fills every gift field plus chatRoomPush and tradeNo, but no sender data. userID
     * stays 0, and nickName and content stay null unless set afterwards.
     */
    public RtmMessageBean(int level,String levelIcon, String nobleleveIcon,int giftId, int giftNum, String giftType, String unit, String picSvgaUrl,
                          String picUrl, String giftName, int messageType, boolean chatRoomPush, String tradeNo, long totalGiftGoldCoin){
        this.giftNum = giftNum;
        this.giftType = giftType;
        this.unit = unit;
        this.picSvgaUrl = picSvgaUrl;
        this.picUrl = picUrl;
        this.giftName = giftName;
        this.messageType = messageType;
        this.giftId = giftId;
        this.chatRoomPush = chatRoomPush;
        this.tradeNo = tradeNo;
        this.totalGiftGoldCoin = totalGiftGoldCoin;

        this.level = level;
        this.levelIcon = levelIcon;
        this.nobleleveIcon = nobleleveIcon;
    }


    /**
     * Mixed form: sets only sender, content, giftNum and giftName, leaving giftId, giftType,
     * picUrl and picSvgaUrl unset.
     */
    public RtmMessageBean(int level,String levelIcon, String nobleleveIcon,int userID, String nickName,
                          String content,int giftNum, String giftName,
                          int messageType) {
        this.userID = userID;
        this.nickName = nickName;
        this.content = content;
        this.giftNum = giftNum;
        this.giftName = giftName;
        this.messageType = messageType;

        this.level = level;
        this.levelIcon = levelIcon;
        this.nobleleveIcon = nobleleveIcon;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getAteUserID() {
        return ateUserID;
    }

    public void setAteUserID(int ateUserID) {
        this.ateUserID = ateUserID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAteNickName() {
        return ateNickName;
    }

    public void setAteNickName(String ateNickName) {
        this.ateNickName = ateNickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Prints only the five sender, mention and content fields, leaving out gift, level and type
     * fields. A gift message from the third constructor prints as RtmMessageBean{userID=0,
     * ateUserID=0, nickName='null', ateNickName='null', content='null'}, since concatenating a
     * null string yields null.
     */
    @Override
    public String toString() {
        return "RtmMessageBean{" +
                "userID=" + userID +
                ", ateUserID=" + ateUserID +
                ", nickName='" + nickName + '\'' +
                ", ateNickName='" + ateNickName + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
