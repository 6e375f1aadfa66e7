/*
 * Binds a user's comment records: commenter avatar, name, relative comment time and comment text,
 * followed by the commented post's first attachment and post text. Tapping the avatar opens the
 * profile screen for that commenter's user id. The Activity passed in scopes the avatar load and
 * is used to start the profile screen.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.MyCommentBean;
import com.example.live.livebrostcastdemo.major.my.ui.PersonalinformationActivity;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class CommentAdapter extends BaseQuickAdapter<MyCommentBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Activity used to start the profile screen, which needs an Activity or a new-task flag when
     * started from a plain Context.
     */
    private Activity mActivity;

    public CommentAdapter(int layoutResId,Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MyCommentBean.DataBean.RecordsBean bean) {
        ImageView imageView = holder.getView(R.id.iv_photo);
        // Circle-cropped with CircleCrop so avatars are round whatever their source shape.
        Glide.with(mActivity).load(bean.getHead()).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        // Set again on every bind so a recycled row captures its current bean and opens the
        // correct user.
        holder.getView(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PersonalinformationActivity.class);
                // The profile screen reads the id under the key mUserid.
                intent.putExtra("mUserid",bean.getUserId());
                mActivity.startActivity(intent);
            }
        });
        holder.setText(R.id.tv_name,bean.getName());
        // Utils.getDistanceTime gets the comment timestamp and the current time, taken fresh at
        // each bind, so the text is only as current as the last bind.
        holder.setText(R.id.tv_time, Utils.getDistanceTime(bean.getCommentTimesStamp(),System.currentTimeMillis()));
        holder.setText(R.id.tv_content,bean.getCommentContent());
        ImageView iv_img2 = holder.getView(R.id.iv_img2);
        CornerTransform transformation = new CornerTransform(getContext(), Utils.dip2px(getContext(),5));
        transformation.setExceptCorner(false, false, false, false);
        // Loads only the first attachment of the post as its preview, with all four corner flags
        // false.
        Glide.with(getContext()).load(bean.getPostsFristAnnex()).transform(transformation).placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).into(iv_img2);
        holder.setText(R.id.tv_content2,bean.getPostsContent());
    }
}
