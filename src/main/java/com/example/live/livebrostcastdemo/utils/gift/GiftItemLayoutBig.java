/*
 * Shows one large gift banner with the sender's avatar and name, the gift name and the receiver's
 * name, and times how long it stays up. A parent calls setData, then startAnimation, which slides
 * the avatar in and marks the item as showing. The slide's start and its end each queue a delayed
 * GIFTITEM_DEFAULT message on the handler. When the first of those messages arrives, the handler
 * drops the rest, resets state to default and tells the listener, which runs the exit and moves on
 * to the next gift.
 */
package com.example.live.livebrostcastdemo.utils.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.example.live.livebrostcastdemo.R;

public class GiftItemLayoutBig extends LinearLayout implements Animation.AnimationListener {
    public final String TAG = GiftItemLayoutBig.class.getSimpleName();
    private Animation translateAnim, numAnim;
    private CustomRoundView crvheadimage;
    private GiftAnimListener animListener;
    private GiftBigBean giftBean;
    private TextView tvUserName, mTv_GiftName, mTv_CollectName;
    public String tag;
    /**
     * Created without a Looper argument, so it runs on the thread that builds the view. Clearing
     * all callbacks on the first GIFTITEM_DEFAULT message stops the second message queued by the
     * same slide from calling giftbigAnimEnd again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GIFTITEM_DEFAULT:
                    handler.removeCallbacksAndMessages(null);
                    // State returns to default here, before the parent's exit animation runs, so a
                    // gift loaded during the exit is shown at once.
                    state = GIFTITEM_DEFAULT;
                    if (animListener != null) {
                        animListener.giftbigAnimEnd();
                    }
                    break;
            }
        }
    };
    public static final int GIFTITEM_DEFAULT = 0;
    public static final int GIFTITEM_SHOW = 1;

    /**
     * Milliseconds the banner stays up. With the 200 ms slide, the message posted at its start
     * fires first, 3000 ms after showing; the one from its end would fire at 3200 ms and is
     * removed.
     */
    public static final int SHOW_TIME = 3000;

    public GiftItemLayoutBig(Context context) {
        super(context);
        init(context, null);
    }

    public GiftItemLayoutBig(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GiftItemLayoutBig(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressLint("NewApi")
    public GiftItemLayoutBig(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.item_gift_big, this);
        crvheadimage = findViewById(R.id.crvheadimage);
        tvUserName = findViewById(R.id.tv_UserName);
        mTv_CollectName = (TextView) findViewById(R.id.mTv_CollectName);
        mTv_GiftName = (TextView) findViewById(R.id.mTv_GiftName);
        initTranslateAnim();
        initNumAnim();
    }

    public void setData(GiftBigBean giftBean) {
        this.giftBean = giftBean;
        Glide.with(this).load(giftBean.getUserAvatar()).into(crvheadimage);
        mTv_GiftName.setText(giftBean.giftName);
        tvUserName.setText(giftBean.userName);
        mTv_CollectName.setText(giftBean.CollectName);
    }

    public void startAnimation() {
        //条目动画
        crvheadimage.startAnimation(translateAnim);
        state = GIFTITEM_SHOW;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        handler.sendEmptyMessageDelayed(GIFTITEM_DEFAULT, SHOW_TIME);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        handler.sendEmptyMessageDelayed(GIFTITEM_DEFAULT, SHOW_TIME);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private void initTranslateAnim() {
        // Slides the avatar in from 300 px to the left over 200 ms. Fill-after keeps it in place
        // until the next start.
        translateAnim = new TranslateAnimation(-300f, 0f, 0f, 0f);
        translateAnim.setDuration(200);
        translateAnim.setFillAfter(true);
        translateAnim.setAnimationListener(this);
    }

    private void initNumAnim() {
        numAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        numAnim.setDuration(200);
        numAnim.setAnimationListener(this);
    }

    public GiftBigBean getGiftBean() {
        return giftBean;
    }

    //当前动画状态
    public int state = GIFTITEM_DEFAULT;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    //获取当前view标识
    public String getMyTag() {
        return tag;
    }

    public void setMyTag(String tag) {
        this.tag = tag;
    }

    public GiftAnimListener getAnimListener() {
        return animListener;
    }

    public void setAnimListener(GiftAnimListener animListener) {
        this.animListener = animListener;
    }

}
