/*
 * Wraps one banner page view and looks up its SimpleDraweeView with id image once, in the
 * constructor, keeping it in the public imageView field; if the layout lacks that id, imageView is
 * null.
 */
package com.example.live.livebrostcastdemo.major.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Banner page of one image (layout banner_image).
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
    }
}
