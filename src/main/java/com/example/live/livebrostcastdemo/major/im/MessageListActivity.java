/*
 * Lists conversations in the chat kit's ConversationLayout and opens ChatActivity for the one
 * tapped. initView sets the defaults, then styles the title bar with a back icon that finishes the
 * screen. It then styles the list items and installs the click handler. A tap copies the
 * conversation's title, id, pinned flag and group flag into a new ChatInfo, which travels as the
 * chatInfo extra.
 */
package com.example.live.livebrostcastdemo.major.im;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class MessageListActivity extends BaseActivity {
    /**
     * Filled by MessageListActivity_ViewBinding from R.id.mConversation_layout.
     */
    @BindView(R.id.mConversation_layout)
    ConversationLayout mConversation_layout;


    @Override
    public void initView() {
        setGoneTitle();
            // Runs first; the two helpers below then reach into this layout's title bar and list.
            mConversation_layout.initDefault();
        setMessageTitle();
        setListItem();
    }

    private void setListItem() {
        ConversationListLayout mListLayout = mConversation_layout.getConversationList();
        mConversation_layout.getConversationList().getAdapter();
        mListLayout.setItemTopTextSize(15);
        mListLayout.setItemBottomTextSize(14);


        mListLayout.setItemDateTextSize(10);
        mListLayout.setItemAvatarRadius(32);
        mListLayout.disableItemUnreadDot(true);

        mListLayout.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setChatName(conversationInfo.getTitle());
                chatInfo.setId(conversationInfo.getId());
                // isTop maps to setTopChat, so a pinned conversation opens as pinned.
                chatInfo.setTopChat(conversationInfo.isTop());
                // Group conversations open as Group type; every other conversation opens as C2C.
                if (conversationInfo.isGroup()) {
                    chatInfo.setType(TIMConversationType.Group);
                } else {
                    chatInfo.setType(TIMConversationType.C2C);
                }
                Intent intent = new Intent(MessageListActivity.this, ChatActivity.class);
                // Sent as a Serializable extra under chatInfo, the key ChatActivity reads with
                // getSerializableExtra.
                intent.putExtra("chatInfo", chatInfo);
                startActivity(intent);
            }
        });
    }

    private void setMessageTitle() {
        // Found by R.id.conversation_title inside the conversation layout, so that id must stay in
        // it.
        TitleBarLayout mTitle = mConversation_layout.findViewById(R.id.conversation_title);
        mTitle.setBackgroundColor(getResources().getColor(R.color.white));
        // A fixed middle title; the left group is made visible to hold the back icon, whose click
        // finishes this screen.
        mTitle.setTitle("标题", ITitleBarLayout.POSITION.MIDDLE);
        mTitle.getLeftGroup().setVisibility(View.VISIBLE);
        mTitle.setLeftIcon(R.drawable.finish);
        mTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle.getRightIcon().setVisibility(View.GONE);


    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    /**
     * No presenter; the refresh and load hooks are empty.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
