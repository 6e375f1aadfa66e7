// Stand-in for Tencent TUIKit's ConversationInfo: one row of the conversation list (peer or group id,
// its title, its kind). Nothing pins a conversation in this stand-in, so none is on top.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
    private final String id;
    private final String title;
    private final boolean group;

    public ConversationInfo(String id, String title, boolean group) {
        this.id = id;
        this.title = title;
        this.group = group;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isTop() {
        return false;
    }
}
