/*
 * Binds CommunityBean post records for the post-details screen, choosing one of four detail
 * layouts by item type: 0 has no media, 1 one image, 2 a three-column image grid, 3 an inline
 * video. convert fills the author header, content and time for every type, then switches on the
 * view type to call initItem, initItem2 or initItem3. It binds no like checkbox, review badge or
 * overflow label. Its only callback is the more button, reported by position through
 * setOnItemMoreClickListener.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.example.live.livebrostcastdemo.bean.CommunityBean;
import com.example.live.livebrostcastdemo.major.my.ui.PersonalinformationActivity;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.view.OverLineTextView;
import com.example.live.livebrostcastdemo.utils.view.RoundVideoPlayer;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * des：广场详情
 */
public class CommunityDetailsAdapter extends BaseMultiItemQuickAdapter<CommunityBean.DataBean.RecordsBean, BaseViewHolder> {

    private final Activity mActivity;
    /**
     * Read at click time; while it is null, taps on iv_add_msg are ignored.
     */
    private OnItemMoreClickListener onItemMoreClickListener;

    /**
     * Each item type maps to a details layout, and every layout must hold the shared ids that
     * convert binds for all types.
     */
    public CommunityDetailsAdapter(Activity activity) {
        addItemType(0, R.layout.adapter_community_details);
        addItemType(1, R.layout.adapter_item_community_details);
        addItemType(2, R.layout.adapter_item_community2_details);
        addItemType(3, R.layout.adapter_item_community3_details);
        this.mActivity = activity;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommunityBean.DataBean.RecordsBean bean) {
        ImageView image = holder.getView(R.id.iv_photo);
        ImageView iv_gradeUrl = holder.getView(R.id.iv_gradeUrl);
        // The empty-string append makes setText treat the grade as text, not as a string resource
        // id.
        holder.setText(R.id.tv_count, bean.getGrade()+"");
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
        // A sex value of 1 picks iv_plaza_nan; any other value picks iv_plaza_nv.
        if (bean.getSex() == 1) {
            iv_sex.setImageResource(R.drawable.iv_plaza_nan);
        } else {
            iv_sex.setImageResource(R.drawable.iv_plaza_nv);
        }
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_address, "  " + bean.getAddress());
        holder.setText(R.id.tv_time, Utils.getDistanceTime(bean.getTimesStamp(), System.currentTimeMillis()));
        OverLineTextView contentView = holder.getView(R.id.tv_content);
        // Null or empty content hides the text view. The visible branch must be set too, because a
        // recycled row may arrive hidden.
        if (TextUtils.isEmpty(bean.getContent())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(bean.getContent());
        }

        holder.getView(R.id.iv_add_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemMoreClickListener != null) {
                    // The position is read when tapped and is -1 (NO_POSITION) if the row has been
                    // removed.
                    onItemMoreClickListener.OnClick(holder.getAdapterPosition());
                }
            }
        });

        // Type 0 has no media, so the shared bindings above are all it gets.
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
     * The first annex entry gives both the video url and the thumbnail, so an empty annex list
     * throws IndexOutOfBoundsException.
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
        // Glide reads the frame time in microseconds: 1000000 takes the thumbnail one second into
        // the video.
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

        // Only the row position is recorded on the player here; no play tag is set.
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
                // Returning from full screen releases every GSY video, so playback stops instead
                // of resuming inline.
                player.onBackFullscreen();
                //释放所有
                GSYVideoManager.releaseAllVideos();
            }
        });
    }

    /**
     * A fresh grid adapter per bind means a recycled row never shows another post's images.
     */
    private void initItem2(BaseViewHolder holder, CommunityBean.DataBean.RecordsBean bean) {
        //图片 多张
        RecyclerView rc_list = holder.getView(R.id.rc_list);
        rc_list.setLayoutManager(new GridLayoutManager(mActivity, 3));
        CommunityItemImgAdapter communityItemImgAdapter = new CommunityItemImgAdapter(R.layout.adapter_community_item_img, mActivity);
        rc_list.setAdapter(communityItemImgAdapter);
        communityItemImgAdapter.setList(bean.getOpenPostsAnnexResponseList());
        communityItemImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Collects every image url so the preview can page through the whole post,
                // starting at the tapped index; for example, tapping the second of four images
                // opens index 1.
                ArrayList<String> datas = new ArrayList<>();
                if (bean.getOpenPostsAnnexResponseList().size() > 0) {
                    for (int j = 0; j < bean.getOpenPostsAnnexResponseList().size(); j++) {
                        datas.add(bean.getOpenPostsAnnexResponseList().get(j).getUrl());
                    }
                }
                if(datas.size()>0){
                    Utils.openExternalPreview(mActivity,i,datas);
                }
            }
        });
    }


    /**
     * Binds a one-image post from the first annex entry; an empty list throws
     * IndexOutOfBoundsException.
     */
    private void initItem(BaseViewHolder holder, CommunityBean.DataBean.RecordsBean bean) {
        //图片 一张
        String url = bean.getOpenPostsAnnexResponseList().get(0).getUrl();
        SimpleDraweeView iv_SimpleDraweeView = holder.getView(R.id.iv_SimpleDraweeView);
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(15);
        iv_SimpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
        // CENTER_CROP fills the rounded frame and crops any overflow, so the 15-pixel corners
        // always sit on the image.
        iv_SimpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        iv_SimpleDraweeView.setImageURI(url);
        iv_SimpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> datas = new ArrayList<>();
                datas.add(url);
                if(datas.size()>0){
                    Utils.openExternalPreview(mActivity,0,datas);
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
}
