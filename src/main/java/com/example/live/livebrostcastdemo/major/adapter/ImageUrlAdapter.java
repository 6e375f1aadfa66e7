/*
 * Feeds a banner with ImageBean pages loaded from the network. Each page is a full-size,
 * center-cropped ImageView created in code, and Glide loads the bean's imageUrl into it, showing
 * the error drawable on failure. The activity given to the constructor is the Glide context.
 * updateData swaps the list in place and redraws every page.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.ImageBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageUrlAdapter extends BannerAdapter<ImageBean, ImageUrlAdapter.ImageHolder> {


    private Activity context;

    public ImageUrlAdapter(List<ImageBean> mDatas, Activity context) {
        super(mDatas);
        this.context = context;
    }

    /**
     * The held list is cleared before the copy, so passing the adapter's own list would leave the
     * banner empty.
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


        //网络加载的例子
        Glide.with(context).load(data.imageUrl).error(R.drawable.iv_error).into(holder.imageView);

    }


    //自定义的ImageHolder，减少findViewById()的次数
    class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The root view is the bare ImageView built in onCreateHolder, so this cast holds for
            // every holder.
            this.imageView = (ImageView) view;
        }


    }

}
