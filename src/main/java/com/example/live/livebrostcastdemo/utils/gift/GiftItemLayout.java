/*
 * A row is filled by setData and started by show, which marks it as showing and posts an end task
 * on the main thread after SHOW_TIME milliseconds. The end task resets the state and passes the
 * row's fixed position to the listener, which GiftRootLayout uses to index its rows. Detaching
 * drops the pending task, and reattaching while still showing posts it again with the full time.
 */
package com.example.live.livebrostcastdemo.utils.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.live.livebrostcastdemo.R;

/**
 * One small-gift banner row of GiftRootLayout: sender avatar and name, gift name, picture and
 * count. It stays on for SHOW_TIME, then tells its listener its position.
 */
public class GiftItemLayout extends LinearLayout {

    public static final int GIFTITEM_DEFAULT = 0;
    public static final int GIFTITEM_SHOW = 1;
    public static final int SHOW_TIME = 3000;

    /**
     * Fixed at construction; it is the index the listener receives.
     */
    private final int position;
    private CustomRoundView crvheadimage;
    private TextView tvUserName, mTv_GiftName, mTv_GiftNum;
    private ImageView mIv_Gift;
    private GiftAnimListener animListener;
    private int state = GIFTITEM_DEFAULT;
    /**
     * Main-looper handler, so the end task and its listener call run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            state = GIFTITEM_DEFAULT;
            if (animListener != null) {
                animListener.giftAnimEnd(position);
            }
        }
    };

    public GiftItemLayout(Context context, int position) {
        super(context);
        this.position = position;
        View.inflate(context, R.layout.item_gift, this);
        crvheadimage = findViewById(R.id.crvheadimage);
        tvUserName = findViewById(R.id.tv_UserName);
        mTv_GiftName = findViewById(R.id.mTv_GiftName);
        mTv_GiftNum = findViewById(R.id.mTv_GiftNum);
        mIv_Gift = findViewById(R.id.mIv_Gift);
    }

    public void setData(GiftBean giftBean) {
        Glide.with(this).load(giftBean.getUserAvatar()).into(crvheadimage);
        Glide.with(this).load(giftBean.getGiftImage()).into(mIv_Gift);
        tvUserName.setText(giftBean.getUserName());
        mTv_GiftName.setText("送出 " + giftBean.getGiftName());
        // group is shown as the count, e.g. 66 becomes x66.
        mTv_GiftNum.setText("x" + giftBean.getGroup());
    }

    /**
     * Marks the row as showing and schedules the end of its show time.
     */
    public void show() {
        state = GIFTITEM_SHOW;
        // Removing first means a second show restarts the 3000 ms instead of ending the row twice.
        handler.removeCallbacks(endRunnable);
        handler.postDelayed(endRunnable, SHOW_TIME);
    }

    public int getState() {
        return state;
    }

    public void setAnimListener(GiftAnimListener animListener) {
        this.animListener = animListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (state == GIFTITEM_SHOW) {
            // Restarts the whole show time rather than the remainder, since the time already spent
            // is not kept.
            handler.removeCallbacks(endRunnable);
            handler.postDelayed(endRunnable, SHOW_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(endRunnable);
    }
}
