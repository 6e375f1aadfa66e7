// Stand-in for Tencent TUIKit's ChatLayout: a plain chat screen body (title bar, message list, text
// input) over the in-process IM server of the IM SDK stand-in: it shows the conversation's history
// and the messages that arrive while it is shown, and sends the typed text as a one-to-one or group
// text message.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.live.livebrostcastdemo.R;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.InProcessIMServer;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

public class ChatLayout extends LinearLayout {
    private TitleBarLayout mTitleBar;
    private MessageLayout mMessageLayout;
    private InputLayout mInputLayout;
    private ChatInfo mChatInfo;
    private boolean mLoaded;
    private String mUserID;

    private final V2TIMSimpleMsgListener mMessageListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            reloadIf(!isGroup() && sender.getUserID().equals(mChatInfo.getId()));
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            reloadIf(!isGroup() && sender.getUserID().equals(mChatInfo.getId()));
        }

        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            reloadIf(isGroup() && groupID.equals(mChatInfo.getId()));
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            reloadIf(isGroup() && groupID.equals(mChatInfo.getId()));
        }
    };

    public ChatLayout(Context context) {
        super(context);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(getContext());
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMessageLayout = new MessageLayout(getContext());
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mInputLayout = new InputLayout(getContext());
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The back icon closes the screen and the send button sends the typed text. */
    public void initDefault() {
        mTitleBar.setOnLeftClickListener(view -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        mInputLayout.findViewById(R.id.send_btn).setOnClickListener(view -> sendText());
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        if (chatInfo != null) {
            mTitleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        }
    }

    /** Shows the conversation's history and, from now on while shown, the messages that arrive. */
    public void loadMessages() {
        if (mChatInfo == null) {
            return;
        }
        if (!mLoaded) {
            mLoaded = true;
            mUserID = V2TIMManager.getInstance().getLoginUser();
            V2TIMManager.getInstance().addSimpleMsgListener(mMessageListener);
        }
        reloadIf(true);
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    private boolean isGroup() {
        return mChatInfo.getType() == TIMConversationType.Group;
    }

    /** The user the chat is shown for: the one logged in when it was loaded, else the one logged in now. */
    private String user() {
        return mUserID != null ? mUserID : V2TIMManager.getInstance().getLoginUser();
    }

    private void reloadIf(boolean concernsThisChat) {
        if (concernsThisChat) {
            String user = user();
            // Replaces the list with the whole stored history each time, unlike TUIKit, which
            // pages older messages in as the list scrolls.
            mMessageLayout.setMessages(InProcessIMServer.getInstance().getHistory(user, mChatInfo.getId(), isGroup()), user);
        }
    }

    private void sendText() {
        EditText input = mInputLayout.getInputText();
        String text = input.getText().toString();
        if (mChatInfo == null || text.trim().isEmpty()) {
            return;
        }
        V2TIMValueCallback<V2TIMMessage> callback = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                input.setText("");
                reloadIf(true);
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败: " + code + " " + desc, Toast.LENGTH_SHORT).show();
            }
        };
        if (isGroup()) {
            V2TIMManager.getInstance().sendGroupTextMessage(text, mChatInfo.getId(), V2TIMMessage.V2TIM_PRIORITY_DEFAULT, callback);
        } else {
            V2TIMManager.getInstance().sendC2CTextMessage(text, mChatInfo.getId(), callback);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLoaded) {
            V2TIMManager.getInstance().addSimpleMsgListener(mMessageListener);
            reloadIf(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getInstance().removeSimpleMsgListener(mMessageListener);
        super.onDetachedFromWindow();
    }
}
