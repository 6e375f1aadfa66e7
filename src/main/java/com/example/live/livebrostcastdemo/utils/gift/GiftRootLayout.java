package com.example.live.livebrostcastdemo.utils.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.example.live.livebrostcastdemo.R;

import java.util.LinkedList;

/**
 * Shows small gifts as banner rows, two at a time. Gifts that arrive while both rows are busy
 * wait in order; a row takes the next one as soon as its show time is over.
 */
public class GiftRootLayout extends LinearLayout implements GiftAnimListener {

    private static final int ITEM_COUNT = 2;

    private final LinkedList<GiftBean> giftQueue = new LinkedList<>();
    private final GiftItemLayout[] items = new GiftItemLayout[ITEM_COUNT];

    public GiftRootLayout(Context context) {
        super(context);
        init(context);
    }

    public GiftRootLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftRootLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        for (int i = 0; i < ITEM_COUNT; i++) {
            items[i] = new GiftItemLayout(context, i);
            items[i].setAnimListener(this);
            items[i].setVisibility(INVISIBLE);
            addView(items[i]);
        }
    }

    public void loadGift(GiftBean bean) {
        giftQueue.add(bean);
        showGift();
    }

    /**
     * Puts waiting gifts on the rows that are free.
     */
    private void showGift() {
        for (GiftItemLayout item : items) {
            if (giftQueue.isEmpty()) {
                return;
            }
            if (item.getState() == GiftItemLayout.GIFTITEM_DEFAULT) {
                item.setData(giftQueue.poll());
                item.setVisibility(VISIBLE);
                item.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.gift_out_big));
                item.show();
            }
        }
    }

    @Override
    public void giftAnimEnd(int position) {
        items[position].clearAnimation();
        items[position].setVisibility(INVISIBLE);
        showGift();
    }

    @Override
    public void giftbigAnimEnd() {

    }
}
