/*
 * Renders chat messages as single styled lines. For each message, convert shows or hides the noble
 * badge and fills the level badge, working out how far to indent the text so it clears them. It
 * then rewrites mentions of the local user to 我 and builds the line text with a list of coloured
 * spans chosen by message type. Both go to TextColorSizeHelper.getTextSpan, together with the
 * indent. The shared Constants.NickName and Constants.UserId tell it which messages concern the
 * local user.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.RtmMessageBean;
import com.example.live.livebrostcastdemo.utils.TextColorSizeHelper;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecyclerViewMessageAdapter extends BaseQuickAdapter<RtmMessageBean, BaseViewHolder> {

    private Activity activity;

    public RecyclerViewMessageAdapter(int layoutResId, @Nullable List<RtmMessageBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(@NotNull BaseViewHolder helper, RtmMessageBean item) {
        RelativeLayout mRLGrade = helper.getView(R.id.mRLGrade);
        //每个头像间的margin不一样
        int marge = Utils.dip2px(getContext(), 41f);
        //名称前为头像预留的宽度
        int start = Utils.dip2px(getContext(), 47f);
        ImageView mIVnNoble = helper.getView(R.id.mIVnNoble);
        ImageView mIVLevel = helper.getView(R.id.mIVLevel);
        TextView mTVLevel = helper.getView(R.id.mTVLevel);
        // Rows are recycled, so the badge block is shown again on every bind. The system-message
        // branch below hides it again.
        mRLGrade.setVisibility(View.VISIBLE);
        Logger.d(item.getLevelIcon() + ":::::" + item.getNobleleveIcon());
        if (!item.getNobleleveIcon().equals("")) {
            mIVnNoble.setVisibility(View.VISIBLE);
            // The indent grows by one badge width when a noble icon exists: 47dp alone, or 47dp +
            // 41dp = 88dp with the noble badge, each converted to pixels.
            start += marge;
            Glide.with(getContext()).load(item.getNobleleveIcon())
                    .placeholder(R.drawable.iv_placeholder)
                    .error(R.drawable.iv_error).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIVnNoble);
        } else {
            mIVnNoble.setVisibility(View.GONE);
        }

        mTVLevel.setText(item.getLevel() + "");
        Glide.with(getContext()).load(item.getLevelIcon())
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIVLevel);
        String nameMsg = "";
        //别人@我时，把内容里我的昵称换成“我”
        if (item.getAteUserID() != 0 && !item.nickName.equals(Constants.NickName)
                && item.ateNickName.equals(Constants.NickName) && item.getContent().indexOf(item.getAteNickName()) != -1) {
            // This changes the bean itself, so the rewritten text stays if the row is bound again.
            // For example, if the local nickname is Tom and content "@Tom hi" mentions Tom, it
            // becomes "@我 hi".
            item.setContent(item.getContent().replace(item.getAteNickName(), "我"));
        }
        List<TextColorSizeHelper.SpanInfo> strs = new ArrayList<>();
        // If building the text throws, the error is logged and the row still gets whatever nameMsg
        // and spans were gathered up to that point, possibly empty.
        try {
            // Type 2 is a gift line: nickname, content, gift name, "X" and count, for example
            // "Ann" + "sent" + "Rose" + "X" + "3". The nickname and the gift part both get
            // #FFC404.
            if (item.getMessageType() == 2) {
                nameMsg = item.getNickName() + item.getContent() + item.getGiftName() + "X" + item.getGiftNum();
                strs.add(new TextColorSizeHelper.SpanInfo(item.getNickName(), -1, Color.parseColor("#FFC404"), false));
                String giftInfo = item.getGiftName() + "X" + item.getGiftNum();
                strs.add(new TextColorSizeHelper.SpanInfo(giftInfo, -1, Color.parseColor("#FFC404"), true));
            } else {
                if (item.getAteUserID() != 0) {
                    // A message that mentions the local user gets the whole line as one #FFC404
                    // span. Other mentions highlight only the nickname.
                    if (Constants.UserId == item.getAteUserID()) {
                        nameMsg = item.getNickName() + item.getContent();
                        strs.add(new TextColorSizeHelper.SpanInfo(nameMsg, -1, Color.parseColor("#FFC404"), true));

                    } else {
                        nameMsg = item.getNickName() + item.getContent();
                        String nickName = "" + item.getNickName();
                        strs.add(new TextColorSizeHelper.SpanInfo(nickName, -1, Color.parseColor("#FFC404"), true));
                    }
                } else {
                    // For the fixed welcome text, the line is nickname plus content, with the
                    // nickname highlighted.
                    if (item.getContent().equals("来了欢迎～")) {
                        nameMsg = item.getNickName() + item.getContent();
                        String nickName = "" + item.getNickName();
                        strs.add(new TextColorSizeHelper.SpanInfo(nickName, -1, Color.parseColor("#FFC404"), true));
                    }
                    // A user id of 0 marks a system message. Both badges are hidden, the indent
                    // drops to 0 and the whole content becomes one #FF79C5FF span.
                    if (item.getUserID() == 0) {
                        mRLGrade.setVisibility(View.GONE);
                        mIVnNoble.setVisibility(View.GONE);
                        nameMsg = item.getContent();
                        strs.add(new TextColorSizeHelper.SpanInfo(nameMsg, -1, Color.parseColor("#FF79C5FF"), true));
                        start = 0;
                    } else if (!item.getContent().equals("来了欢迎～")) {
                        // Ordinary chat becomes "nickname : content", and the highlighted prefix
                        // includes the " : " separator.
                        nameMsg = item.getNickName() + " : " + item.getContent();
                        String nickName = item.getNickName() + " : ";
                        strs.add(new TextColorSizeHelper.SpanInfo(nickName, -1, Color.parseColor("#FFC404"), true));
                    }

                }

            }

        } catch (Exception e) {
            Logger.e(e, "failed to build message text");
        }

        // start is the width reserved before the text: 0, 47dp or 88dp in pixels, following the
        // branches above.
        helper.setText(R.id.mTextName_message, TextColorSizeHelper.getTextSpan(getContext(), nameMsg, strs, start));
    }
}
