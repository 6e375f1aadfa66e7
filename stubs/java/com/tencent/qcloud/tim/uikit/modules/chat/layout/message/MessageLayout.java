// Stand-in for Tencent TUIKit's MessageLayout: a plain list of a chat's messages from the in-process
// IM server, the user's own on the right in the right bubble, others' on the left (with the sender's
// id) in the left bubble. It shows no avatars, so their size and radius change nothing.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private final List<V2TIMMessage> mMessages = new ArrayList<>();
    private String mSelfUserID;
    private Drawable mRightBubble;
    private Drawable mLeftBubble;

    public MessageLayout(Context context) {
        super(context);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new MessageAdapter());
    }

    public void setAvatarRadius(int radius) {
    }

    public void setAvatarSize(int[] size) {
    }

    public void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
        getAdapter().notifyDataSetChanged();
    }

    public void setLeftBubble(Drawable bubble) {
        mLeftBubble = bubble;
        getAdapter().notifyDataSetChanged();
    }

    /** Shows these messages (oldest first) instead of the ones shown, those of selfUserID as the user's own. */
    public void setMessages(List<V2TIMMessage> messages, String selfUserID) {
        mSelfUserID = selfUserID;
        mMessages.clear();
        mMessages.addAll(messages);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(mMessages.size() - 1);
    }

    private static Drawable copy(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : state.newDrawable().mutate();
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = Math.round(8 * parent.getResources().getDisplayMetrics().density);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            TextView sender = new TextView(parent.getContext());
            item.addView(sender);
            TextView body = new TextView(parent.getContext());
            body.setPadding(padding, padding / 2, padding, padding / 2);
            item.addView(body);
            return new MessageHolder(item, sender, body);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            V2TIMMessage message = mMessages.get(position);
            boolean self = message.getSender().equals(mSelfUserID);
            ((LinearLayout) holder.itemView).setGravity(self ? Gravity.END : Gravity.START);
            holder.sender.setVisibility(self ? View.GONE : View.VISIBLE);
            holder.sender.setText(message.getSender());
            holder.body.setText(message.getText() != null ? message.getText()
                    : new String(message.getCustomData(), StandardCharsets.UTF_8));
            holder.body.setBackground(copy(self ? mRightBubble : mLeftBubble));
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }

    private static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView sender;
        final TextView body;

        MessageHolder(View itemView, TextView sender, TextView body) {
            super(itemView);
            this.sender = sender;
            this.body = body;
        }
    }
}
