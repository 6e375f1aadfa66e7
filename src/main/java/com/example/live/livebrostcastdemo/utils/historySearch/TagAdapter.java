/*
 * Holds the list behind a tag layout, builds one view per position through the subclass's getView,
 * and keeps the set of positions to show checked when the views are built. The layout registers
 * itself as the single change listener, so setSelectedList and notifyDataChanged make it rebuild
 * every tag view.
 */
package com.example.live.livebrostcastdemo.utils.historySearch;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout from a list, and the tags selected at the start.
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;
    /**
     * Positions to check on the next rebuild. setSelectedList replaces the whole set; it is never
     * added to one by one.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Only swaps the list; nothing is redrawn until notifyDataChanged is called.
     */
    public void setData(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * Duplicates collapse in the set, and a call with no arguments clears every pre-check.
     */
    public void setSelectedList(int... poss) {
        mCheckedPosList.clear();
        for (int pos : poss) {
            mCheckedPosList.add(pos);
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    int getCount() {
        // A null list counts as empty, so the layout builds no tags.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    Set<Integer> getPreCheckedList() {
        // Returns a copy, so the layout's reads cannot change the adapter's set.
        return new HashSet<>(mCheckedPosList);
    }

    /**
     * Holds one listener at a time; setting a new one replaces the old.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }
}
