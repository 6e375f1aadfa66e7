/*
 * Binds CommunityBean post records into a feed list with four row layouts, chosen by each record's
 * item type: 0 has no media, 1 shows one rounded image, 2 a three-column image grid and 3 an
 * inline video player. convert fills the shared header, text, counters and like checkbox for every
 * row, then switches on the holder's view type to call initItem, initItem2 or initItem3. Avatar
 * taps open PersonalinformationActivity directly. The more button and the like checkbox report the
 * row's click-time adapter position to listeners installed through the two setters.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.CommunityBean;
import com.example.live.livebrostcastdemo.major.my.ui.PersonalinformationActivity;
import com.example.live.livebrostcastdemo.utils.DefaultItemAnimator;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.view.OverLineTextView;
import com.example.live.livebrostcastdemo.utils.view.RoundVideoPlayer;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * All four layouts must contain the shared view ids (iv_photo, tv_name, checkbox and so on),
 * because convert binds them before it looks at the item type.
 */
public class CommunityAdapter extends BaseMultiItemQuickAdapter<CommunityBean.DataBean.RecordsBean, BaseViewHolder> {
    public static String TAG = "CommunityAdapter";
    private final Activity mActivity;
    /**
     * Read at click time, so it can be installed after rows are bound; while it is null, taps on
     * iv_add_msg do nothing.
     */
    private OnItemMoreClickListener onItemMoreClickListener;
    private onItemGiveClickListener mItemGiveClickListener;


    public CommunityAdapter(Activity activity) {
        addItemType(0, R.layout.adapter_community);
        addItemType(1, R.layout.adapter_item_community);
        addItemType(2, R.layout.adapter_item_community2);
        addItemType(3, R.layout.adapter_item_community3);
        this.mActivity = activity;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommunityBean.DataBean.RecordsBean bean) {
        ImageView image = holder.getView(R.id.iv_photo);
        ImageView iv_gradeUrl = holder.getView(R.id.iv_gradeUrl);
        // Appending an empty string turns the int into text; passing the int alone would pick the
        // setText overload that treats it as a string resource id.
        holder.setText(R.id.tv_count, bean.getGrade() + "");
        Glide.with(mActivity).load(bean.getGradeUrl())
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .dontAnimate()
                .into(iv_gradeUrl);
        Glide.with(mActivity)
                .load(bean.getHead())
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .dontAnimate()
                .into(image);
        ImageView iv_sex = holder.getView(R.id.iv_sex);
        image.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, PersonalinformationActivity.class);
            intent.putExtra("mUserid", bean.getUserId());
            mActivity.startActivity(intent);
        });
        ImageView iv_audit = holder.getView(R.id.iv_audit);
        // A sex value of 1 picks iv_plaza_nan; every other value, including 0, picks iv_plaza_nv.
        if (bean.getSex() == 1) {
            iv_sex.setImageResource(R.drawable.iv_plaza_nan);
        } else {
            iv_sex.setImageResource(R.drawable.iv_plaza_nv);
        }
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_address, "  " + bean.getAddress());
        holder.setText(R.id.tv_time, Utils.getDistanceTime(bean.getTimesStamp(), System.currentTimeMillis()));
        OverLineTextView contentView = holder.getView(R.id.tv_content);
        TextView tv_all_content = holder.getView(R.id.tv_all_content);
        if (TextUtils.isEmpty(bean.getContent())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(bean.getContent());
        }
        // The tv_all_content label shows only when the text runs past its line limit, so a
        // recycled row hides the label again for a short post.
        contentView.setOnOverLineChangerListener(new OverLineTextView.OnOverLineChangerListener() {
            @Override
            public void onOverLine(boolean isOver) {
                if (isOver) {
                    tv_all_content.setVisibility(View.VISIBLE);
                } else {
                    tv_all_content.setVisibility(View.GONE);
                }
            }
        });
        holder.setText(R.id.tv_msg_count, bean.getCommentCount() + "");
        holder.setText(R.id.tv_give_count, bean.getClickGoodsCount() + "");
        CheckBox checkBox = holder.getView(R.id.checkbox);
        // An isClick of 1 shows the post as liked; any other value leaves the box unchecked.
        checkBox.setChecked(bean.getIsClick() == 1);
        // The CheckBox has already flipped before this listener runs, so isChecked here is the new
        // state.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点赞
                if (Constants.isLogin(mActivity)) {
                    // When Constants.isLogin returns true, the flip is undone and no listener is
                    // told, so the like state stays as it was.
                    checkBox.setChecked(!checkBox.isChecked());
                    return;
                }


                if (mItemGiveClickListener != null) {
                    // The position is read at click time, so it stays correct after inserts or
                    // removals; it is RecyclerView.NO_POSITION (-1) if the row has left the
                    // adapter.
                    mItemGiveClickListener.OnClick(holder.getAdapterPosition(), checkBox.isChecked());
                }
            }
        });

        // 审核中
        if (bean.getStatus() == 3) {
            iv_audit.setVisibility(View.VISIBLE);
        } else {
            iv_audit.setVisibility(View.GONE);
        }

        // A status of 1 or 3 locks the checkbox, and all other statuses unlock it. Both branches
        // are needed because a recycled row keeps the previous post's state.
        if (bean.getStatus() == 1 || bean.getStatus() == 3) {
            checkBox.setClickable(false);
            checkBox.setEnabled(false);
        } else {
            checkBox.setClickable(true);
            checkBox.setEnabled(true);
        }

        holder.getView(R.id.iv_add_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemMoreClickListener != null) {
                    onItemMoreClickListener.OnClick(holder.getAdapterPosition());
                }
            }
        });

        // Type 0 needs nothing beyond the shared views bound above.
        switch (holder.getItemViewType()) {
            case 0:

                break;
            case 1:
                initItem(holder, bean);
                break;
            case 2:
                initItem2(holder, bean);
                break;
            case 3:
                initItem3(holder, bean);
                break;
        }

    }

    /**
     * Sets up the inline player. The first annex entry's url is both the video source and the
     * thumbnail source, so an empty annex list throws IndexOutOfBoundsException.
     */
    private void initItem3(BaseViewHolder holder, CommunityBean.DataBean.RecordsBean bean) {
        //视频
        String url = bean.getOpenPostsAnnexResponseList().get(0).getUrl();
        RoundVideoPlayer player = holder.getView(R.id.player);
        player.getBackButton().setVisibility(View.GONE);
        player.getTitleTextView().setVisibility(View.GONE);

        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        player.setThumbImageView(imageView);
        // Glide's frame time is in microseconds, so 1000000 takes the thumbnail from the frame one
        // second into the video.
        RequestOptions options = new RequestOptions()
                .frame(1000000)
                .centerCrop()
                .error(R.drawable.iv_big_error)
                .placeholder(R.drawable.iv_big_placeholder);
        Glide.with(mActivity)
                .load(url)
                .apply(options)
                .dontAnimate()
                .into(imageView);
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startWindowFullscreen(mActivity, false, true);
            }
        });

        player.setPlayTag(TAG);
        player.setPlayPosition(holder.getAdapterPosition());
        player.setAutoFullWithSize(false);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(true);
        player.setIsTouchWiget(false);
        //设置播放 URL
        player.setUp(url, true, null);
        //设置返回按键功能
        player.setBackFromFullScreenListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving full screen also releases every video held by GSYVideoManager, so
                // playback does not carry on in the small player.
                player.onBackFullscreen();
                //释放所有
                GSYVideoManager.releaseAllVideos();
            }
        });
    }

    /**
     * A new CommunityItemImgAdapter is built on every bind, so no images from a recycled row's
     * grid carry over.
     */
    private void initItem2(BaseViewHolder holder, CommunityBean.DataBean.RecordsBean bean) {
        //图片 多张
        RecyclerView rc_list = holder.getView(R.id.rc_list);
        rc_list.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rc_list.setItemAnimator(new DefaultItemAnimator());
        CommunityItemImgAdapter communityItemImgAdapter = new CommunityItemImgAdapter(R.layout.adapter_community_item_img, mActivity);
        rc_list.setAdapter(communityItemImgAdapter);
        communityItemImgAdapter.setList(bean.getOpenPostsAnnexResponseList());
        communityItemImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The preview gets every url of the post and starts at the tapped index. For
                // example, tapping the third of five images opens a five-image preview at index 2.
                ArrayList<String> datas = new ArrayList<>();
                if (bean.getOpenPostsAnnexResponseList().size() > 0) {
                    for (int j = 0; j < bean.getOpenPostsAnnexResponseList().size(); j++) {
                        datas.add(bean.getOpenPostsAnnexResponseList().get(j).getUrl());
                    }
                }
                if (datas.size() > 0) {
                    Utils.openExternalPreview(mActivity, i, datas);
                }
            }
        });
    }


    private void initItem(BaseViewHolder holder, CommunityBean.DataBean.RecordsBean bean) {
        //图片 一张
        String url = bean.getOpenPostsAnnexResponseList().get(0).getUrl();
        SimpleDraweeView iv_SimpleDraweeView = holder.getView(R.id.iv_SimpleDraweeView);
        RoundingParams roundingParams = new RoundingParams();
        // Fresco takes this radius in pixels, so the corners are 15 px at any screen density.
        roundingParams.setCornersRadius(15);
        iv_SimpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
        iv_SimpleDraweeView.setImageURI(url);
        iv_SimpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A one-item list lets the single image reuse the grid's preview call, starting at
                // index 0.
                ArrayList<String> datas = new ArrayList<>();
                datas.add(url);
                if (datas.size() > 0) {
                    Utils.openExternalPreview(mActivity, 0, datas);
                }
            }
        });
    }


    public void setOnItemMoreClickListener(OnItemMoreClickListener onItemMoreClickListener) {
        this.onItemMoreClickListener = onItemMoreClickListener;
    }

    public interface OnItemMoreClickListener {
        void OnClick(int position);
    }

    /**
     * Receives the row position and the checkbox's new checked state.
     */
    public interface onItemGiveClickListener {
        void OnClick(int position, boolean isChecke);
    }

    public void setOnItemGiveClickListener(onItemGiveClickListener giveClickListener) {
        this.mItemGiveClickListener = giveClickListener;

    }

}
