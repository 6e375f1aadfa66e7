// Stand-in for Tencent IM SDK's V2TIMMessage: a sent text or custom message as kept by the
// in-process chat server (InProcessIMServer), with the priority and receive-option constants.
// getText/getCustomData are this stand-in's own (the UI kit stand-in shows them).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;

    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_NOT_RECEIVE_MESSAGE = 1;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    private final String msgID;
    private final String sender;
    private final String groupID;
    private final String userID;
    private final String text;
    private final byte[] customData;
    private final long timeMillis;

    V2TIMMessage(String msgID, String sender, String groupID, String userID, String text, byte[] customData, long timeMillis) {
        this.msgID = msgID;
        this.sender = sender;
        this.groupID = groupID;
        this.userID = userID;
        this.text = text;
        this.customData = customData;
        this.timeMillis = timeMillis;
    }

    String getMsgID() {
        return msgID;
    }

    /** The receiver of a one-to-one message; null for a group message. */
    String getUserID() {
        return userID;
    }

    long getTimeMillis() {
        return timeMillis;
    }

    public String getSender() {
        return sender;
    }

    /** The group of a group message; null for a one-to-one message. */
    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch when the server took the message. */
    public long getTimestamp() {
        return timeMillis / 1000;
    }

    /** The text of a text message; null for a custom message. */
    public String getText() {
        return text;
    }

    /** The data of a custom message; null for a text message. */
    public byte[] getCustomData() {
        return customData == null ? null : customData.clone();
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender + (groupID != null ? ", groupID=" + groupID : ", userID=" + userID) + "}";
    }
}
