/*
 * Shows one conversation in the chat kit's ChatLayout, using the ChatInfo that arrives in the
 * starting Intent under the key chatInfo. initView loads the messages, then restyles the title
 * bar, the message bubbles and the input bar. Audio, emoji and more-input are turned off, leaving
 * the text box and the send button. The screen has no presenter, and its data hooks are empty.
 */
package com.example.live.livebrostcastdemo.major.im;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

public class ChatActivity extends BaseActivity {
    /**
     * Filled by ChatActivity_ViewBinding from R.id.mChat_layout.
     */
    @BindView(R.id.mChat_layout)
    ChatLayout mChat_layout;

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_white));
        setGoneTitle();
        // MessageListActivity fills this extra; if it is absent, chatInfo is null and is passed on
        // as is.
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        // Sets the defaults, then the conversation, then loads its messages; the styling below
        // runs after that.
        mChat_layout.initDefault();
        mChat_layout.setChatInfo(chatInfo);
        mChat_layout.loadMessages();
        TitleBarLayout mTitleBar = mChat_layout.getTitleBar();
        mTitleBar.setLeftIcon(R.drawable.finish);




        TextView textView = mTitleBar.getMiddleTitle();
        textView.setTextSize(16);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));


        // The middle title is a fixed string rather than the chat's name, and the right icon is
        // hidden.
        mTitleBar.setTitle("官方客服", ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

        MessageLayout messageLayout =  mChat_layout.getMessageLayout();
        messageLayout.setAvatarRadius(44);
        messageLayout.setAvatarSize(new int[]{44,44});
        messageLayout.setRightBubble(getResources().getDrawable(R.drawable.chat_opposite_bg));
        messageLayout.setLeftBubble(getResources().getDrawable(R.drawable.chat_self_bg));


        InputLayout inputLayout = mChat_layout.getInputLayout();
        inputLayout.setBackgroundColor(getResources().getColor(R.color.white));
        EditText inputText = inputLayout.getInputText();
        inputText.setBackground(getResources().getDrawable(R.drawable.community_edittext_shap));
        inputText.setHint("说出你的问题...");
        inputText.setTextSize(14);
        inputLayout.disableAudioInput(true);
        inputLayout.disableEmojiInput(true);
        inputLayout.disableMoreInput(true);
        // Looked up by R.id.send_btn inside the input layout, so that id must exist there.
        // setStateListAnimator(null) removes the press-state animation.
        Button sendBtn = inputLayout.findViewById(R.id.send_btn);
        sendBtn.setBackgroundColor(getResources().getColor(R.color.navigation_bar_color));
        sendBtn.setStateListAnimator(null);
        sendBtn.setTextColor(getResources().getColor(R.color.text_gray));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    /**
     * No presenter is used; the refresh and load hooks above are empty.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
