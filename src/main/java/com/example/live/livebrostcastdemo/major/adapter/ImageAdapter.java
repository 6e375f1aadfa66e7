/*
 * Feeds a banner with ImageBean pages drawn from drawable resources. Each page is a full-size,
 * center-cropped ImageView created in code. Its image comes from imageRes, or from imageUrl parsed
 * as a resource id when imageRes is null. updateData replaces the banner's list in place and
 * redraws every page.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.bean.ImageBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<ImageBean, ImageAdapter.ImageHolder> {

    public ImageAdapter(List<ImageBean> mDatas) {
        super(mDatas);
    }

    /**
     * The held list is cleared before the copy, so the argument must be a different list object,
     * or the banner ends up empty.
     */
    public void updateData(List<ImageBean> mDatas) {
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        this.notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }


    @Override
    public void onBindView(ImageHolder holder, ImageBean data, int position, int size) {


        // In this case imageUrl must hold a decimal integer, so "123" becomes resource id 123. Any
        // other text makes parseInt throw NumberFormatException.
        if (data.imageRes == null) {
            holder.imageView.setImageResource(Integer.parseInt(data.imageUrl));
        } else {
            holder.imageView.setImageResource(data.imageRes);
        }

    }


    //自定义的ImageHolder，减少findViewById()的次数
    class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The root view is the bare ImageView built in onCreateHolder, so this cast holds for
            // every holder the adapter creates.
            this.imageView = (ImageView) view;
        }


    }

}
