package com.example.live.livebrostcastdemo.major.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;

/**
 * Banner page holding a grid of recommended goods (layout banner_recommendation).
 */
public class RecommendationHolder extends RecyclerView.ViewHolder {
    public RecyclerView mRcList;

    public RecommendationHolder(@NonNull View view) {
        super(view);
        mRcList = view.findViewById(R.id.rc_list);
    }
}
