// Stand-in for Tencent TUIKit's ConversationListLayout: a plain list of the logged-in user's
// conversations on the in-process IM server (title = the peer's nick name or id, or the group id;
// last message; time), newest first, reloaded when a message arrives or the screen shows again. It
// shows no avatars or unread dots, so their settings change nothing.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.InProcessIMServer;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private final List<InProcessIMServer.Conversation> mConversations = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int mTopTextSize = 15;
    private int mBottomTextSize = 13;
    private int mDateTextSize = 11;
    private boolean mLoaded;

    private final V2TIMSimpleMsgListener mMessageListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            loadConversations();
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            loadConversations();
        }

        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            loadConversations();
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            loadConversations();
        }
    };

    public ConversationListLayout(Context context) {
        super(context);
        init();
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new ConversationAdapter());
    }

    /** Shows the logged-in user's conversations and from now on keeps them up to date. */
    public void loadConversations() {
        if (!mLoaded) {
            mLoaded = true;
            V2TIMManager.getInstance().addSimpleMsgListener(mMessageListener);
        }
        mConversations.clear();
        mConversations.addAll(InProcessIMServer.getInstance().getConversations(V2TIMManager.getInstance().getLoginUser()));
        getAdapter().notifyDataSetChanged();
    }

    public void setItemTopTextSize(int size) {
        mTopTextSize = size;
        getAdapter().notifyDataSetChanged();
    }

    public void setItemBottomTextSize(int size) {
        mBottomTextSize = size;
        getAdapter().notifyDataSetChanged();
    }

    public void setItemDateTextSize(int size) {
        mDateTextSize = size;
        getAdapter().notifyDataSetChanged();
    }

    public void setItemAvatarRadius(int radius) {
    }

    public void disableItemUnreadDot(boolean disable) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE && mLoaded) {
            loadConversations();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLoaded) {
            V2TIMManager.getInstance().addSimpleMsgListener(mMessageListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getInstance().removeSimpleMsgListener(mMessageListener);
        super.onDetachedFromWindow();
    }

    private class ConversationAdapter extends RecyclerView.Adapter<ConversationHolder> {
        @NonNull
        @Override
        public ConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            LinearLayout top = new LinearLayout(parent.getContext());
            TextView title = new TextView(parent.getContext());
            top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView date = new TextView(parent.getContext());
            top.addView(date);
            item.addView(top);
            TextView message = new TextView(parent.getContext());
            message.setSingleLine(true);
            item.addView(message);
            return new ConversationHolder(item, title, message, date);
        }

        @Override
        public void onBindViewHolder(@NonNull ConversationHolder holder, int position) {
            InProcessIMServer.Conversation conversation = mConversations.get(position);
            V2TIMMessage last = conversation.getLastMessage();
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTopTextSize);
            holder.title.setText(conversation.getTitle());
            holder.message.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBottomTextSize);
            holder.message.setText(last.getText() != null ? last.getText()
                    : new String(last.getCustomData(), StandardCharsets.UTF_8));
            holder.date.setTextSize(TypedValue.COMPLEX_UNIT_SP, mDateTextSize);
            holder.date.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(last.getTimestamp() * 1000)));
            holder.itemView.setOnClickListener(view -> {
                int at = holder.getBindingAdapterPosition();
                if (mOnItemClickListener != null && at != NO_POSITION) {
                    InProcessIMServer.Conversation clicked = mConversations.get(at);
                    mOnItemClickListener.onItemClick(view, at, new ConversationInfo(clicked.getId(), clicked.getTitle(), clicked.isGroup()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mConversations.size();
        }
    }

    private static class ConversationHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;
        final TextView date;

        ConversationHolder(View itemView, TextView title, TextView message, TextView date) {
            super(itemView);
            this.title = title;
            this.message = message;
            this.date = date;
        }
    }
}
