package com.example.live.livebrostcastdemo.utils.gift;

/**
 * Told by a gift item when its show time is over, so its root layout can play the next gift.
 */
public interface GiftAnimListener {

    /**
     * A small-gift item at this position has finished.
     */
    void giftAnimEnd(int position);

    /**
     * The big-gift item has finished.
     */
    void giftbigAnimEnd();
}
