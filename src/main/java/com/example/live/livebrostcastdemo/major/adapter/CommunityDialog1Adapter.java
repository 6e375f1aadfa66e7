/*
 * Binds a list of strings into rows of the given layout and writes each string into the row's
 * tv_name text view.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;

import org.jetbrains.annotations.NotNull;

public class CommunityDialog1Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Activity mActivity;

    public CommunityDialog1Adapter( int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
        // The layout passed to the constructor must contain a view with id tv_name.
        baseViewHolder.setText(R.id.tv_name,s);
    }
}
