/*
 * Binds category cards with a name, a description and a Glide-loaded icon. It then moves a second
 * image so it sits over the end of the name. The name's width is only known after layout, so a
 * one-shot global layout listener sets that image's left margin once the text has been measured.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.ClassificationBean;

import org.jetbrains.annotations.NotNull;

public class ClassificationAdapter extends BaseQuickAdapter<ClassificationBean.DataBean, BaseViewHolder> {

    public ClassificationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ClassificationBean.DataBean bean) {
        TextView tv_name = holder.findView(R.id.tv_name);
        tv_name.setText(bean.getName());
        holder.setText(R.id.tv_description,bean.getDescription());
        ImageView img = holder.getView(R.id.iv_icon);
        // Shows the placeholder while loading and the error drawable if the icon URL fails or is
        // null.
        Glide.with(getContext()).load(bean.getIcon()).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).into(img);
        final ImageView imageView  = holder.getView(R.id.iv_huang);
        // Place the icon at the end of the name once the text width is known
        tv_name.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the margin is set once per bind and not on
                // every later layout pass.
                tv_name.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int textViewWidth = tv_name.getWidth();

                // The cast requires iv_huang to sit directly in a RelativeLayout in the item
                // layout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                // The left margin is the name width less 25 pixels, so the image overlaps the last
                // 25 px of the text; for a 200 px wide name it starts at 175 px.
                lp.setMargins(textViewWidth-25,0,0,0);
                imageView.setLayoutParams(lp);
            }
        });
    }
}
