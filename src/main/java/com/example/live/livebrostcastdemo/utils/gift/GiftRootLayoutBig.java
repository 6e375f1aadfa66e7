/*
 * Queues large gift banners by priority and plays them one at a time in the single child item.
 * loadGift and addGift store a bean under a key built from its sort number; when the item is not
 * showing, loadGift starts showGift, and addGift does so only on an empty queue. showGift takes
 * the largest key, fills the item and runs its entry animation. When the item's timer ends it
 * calls giftbigAnimEnd, and the end of the exit animation calls showGift again, so the queue
 * drains until it is empty.
 */
package com.example.live.livebrostcastdemo.utils.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.example.live.livebrostcastdemo.R;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Random;
import java.util.TreeMap;

public class GiftRootLayoutBig extends LinearLayout implements Animation.AnimationListener, GiftAnimListener {
    public final String TAG = GiftRootLayoutBig.class.getSimpleName();
    private GiftItemLayoutBig mGiftItemLayoutBig;
    /**
     * Compares in reverse, so firstKey is the largest key. A gift with sort number 2 (key from
     * 2^33 up to 3 × 2^32) is shown before one with sort number 1 (key below 2^33).
     */
    private final TreeMap<Long, GiftBigBean> giftBeanTreeMap = new TreeMap<Long, GiftBigBean>(new Comparator<Long>() {
        @Override
        public int compare(Long o1, Long o2) {
            return o2.compareTo(o1);
        }
    });
    private Animation firstGiftItemInAnim, firstGiftItemOutAnim;

    public GiftRootLayoutBig(Context context) {
        super(context);
        init(context);
    }

    public GiftRootLayoutBig(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftRootLayoutBig(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("NewApi")
    public GiftRootLayoutBig(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The entry uses gift_out_big and the exit uses gift_in_big. Only the exit gets this
        // listener, so only its end advances the queue.
        firstGiftItemInAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out_big);
        firstGiftItemInAnim.setFillAfter(true);
        firstGiftItemOutAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in_big);
        firstGiftItemOutAnim.setFillAfter(true);
        firstGiftItemOutAnim.setAnimationListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The item reference is set only here, so loadGift, addGift and showGift need a finished
        // first layout with the child present.
        if (changed && getChildCount() != 0) {
            mGiftItemLayoutBig = (GiftItemLayoutBig) findViewById(R.id.mGiftItemBig);
            mGiftItemLayoutBig.setAnimListener(this);
        }
    }

    public void loadGift(GiftBigBean bean) {
        if (giftBeanTreeMap == null) return;
        Random random = new Random();
        int randomint = random.nextInt();
        // A random int fills the low bits so equal sort numbers rarely share a key. A shared key
        // would replace the earlier bean.
        giftBeanTreeMap.put((bean.getSortNum() << 32) | (randomint & 0xFFFFFFFFL), bean);
        //第一条礼物在显示则返回
        if (mGiftItemLayoutBig.getState() == GiftItemLayoutBig.GIFTITEM_SHOW) return;
        //显示第一条礼物
        showGift();
    }

    public void addGift(GiftBigBean bean) {
        if (giftBeanTreeMap == null) return;
        Random random = new Random();
        int randomint = random.nextInt();
        // On an empty queue the gift is shown at once, unless the item is still showing.
        if (giftBeanTreeMap.size() == 0) {
            giftBeanTreeMap.put((bean.getSortNum() << 32) | (randomint & 0xFFFFFFFFL), bean);
            if (mGiftItemLayoutBig.getState() == GiftItemLayoutBig.GIFTITEM_SHOW) return;
            showGift();
            return;
        }
        // With a non-empty queue the bean is only stored. It waits for a later showGift call, such
        // as the one at the end of the exit animation.
        Iterator<Long> iterator = giftBeanTreeMap.keySet().iterator();
        if (iterator.hasNext()) {
            Long key = iterator.next();
            GiftBigBean user = giftBeanTreeMap.get(key);
            String newGift = bean.getUserName() + bean.getGiftName();
            String firstGift = user.getUserName() + user.getGiftName();
            giftBeanTreeMap.put((bean.getSortNum() << 32) | (randomint & 0xFFFFFFFFL), bean);
            return;
        }
        giftBeanTreeMap.put(bean.getSortNum(), bean);
    }

    //展示礼物
    public void showGift() {
        // On an empty queue nothing changes, and the banner keeps the exit animation's final frame
        // through fill-after.
        if (isEmpty()) return;
        mGiftItemLayoutBig.setData(getGift());
        mGiftItemLayoutBig.setVisibility(VISIBLE);
        // The entry animation runs on the whole item. startAnimation() slides the avatar and sets
        // the state to showing, so later loadGift calls only queue.
        mGiftItemLayoutBig.startAnimation(firstGiftItemInAnim);
        mGiftItemLayoutBig.startAnimation();
    }

    public GiftBigBean getGift() {
        GiftBigBean bean = null;
        if (giftBeanTreeMap.size() != 0) {
            // Removes and returns the head, which is the entry with the largest key; returns null
            // on an empty queue.
            bean = giftBeanTreeMap.firstEntry().getValue();
            giftBeanTreeMap.remove(giftBeanTreeMap.firstKey());
        }
        return bean;
    }

    //判断当前队列是否为空
    public boolean isEmpty() {
        return giftBeanTreeMap == null || giftBeanTreeMap.size() == 0;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        //展示下一条礼物
        showGift();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void giftbigAnimEnd() {
        // Called by the item's handler after its show time. The end of this animation reaches
        // onAnimationEnd, which shows the next queued gift.
        mGiftItemLayoutBig.startAnimation(firstGiftItemOutAnim);

    }

    @Override
    public void giftAnimEnd(int position) {

    }
}
