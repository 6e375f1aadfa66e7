/*
 * Binds the attachments of one order evaluation into image and video cells, chosen by each bean's
 * item type. Type 0 loads a rounded image with Glide and opens a preview on tap. Type 1 sets up a
 * RoundVideoPlayer with a Glide video-frame thumbnail. The adapter belongs to one outer row, and
 * every video player gets that row's position superPosition together with the static TAG.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.OrderListBean;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.view.RoundVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class EvaluatePhotoAdapter extends BaseMultiItemQuickAdapter<OrderListBean.DataBean.RecordsBean.EvaluateAnnexListBean, BaseViewHolder> {

    private final Activity mActivity;
    public static String TAG = "EvaluatePhotoAdapter";
    /**
     * Position of the outer row that owns this adapter. Every video cell in this adapter reports
     * this same play position.
     */
    private final int superPosition;
    /**
     * Becomes true once any video cell has been bound and is never reset.
     */
    private boolean isVideo = false;

    public EvaluatePhotoAdapter(Activity mActivity, int superPosition) {
        // Type 0 maps to the image cell layout and type 1 to the video cell layout. convert
        // dispatches on the same two values, and any other type binds nothing.
        addItemType(0, R.layout.adapter_photo_evaluate);
        addItemType(1, R.layout.adapter_photo_evaluate2);
        this.mActivity = mActivity;
        this.superPosition = superPosition;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, OrderListBean.DataBean.RecordsBean.EvaluateAnnexListBean evaluateAnnexListBean) {
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                initItem(baseViewHolder, evaluateAnnexListBean);
                break;
            case 1:
                initItem2(baseViewHolder, evaluateAnnexListBean);
                break;
            default:
                break;
        }

    }

    private void initItem2(BaseViewHolder baseViewHolder, OrderListBean.DataBean.RecordsBean.EvaluateAnnexListBean item) {
        final RoundVideoPlayer player = baseViewHolder.getView(R.id.player);
        isVideo = true;
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setVisibility(View.GONE);

        // The thumbnail is a fresh ImageView on each bind, and its center-crop scaling matches the
        // centerCrop in the request below.
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        player.setThumbImageView(imageView);
        // Glide's frame takes microseconds, so the thumbnail is the video frame one second in.
        RequestOptions requestOptions = new RequestOptions()
                .frame(1000000)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error);
        Glide.with(mActivity).load(item.getUrl()).apply(requestOptions).into(imageView);

        // The start button does not play the video inline. It goes straight to fullscreen.
        player.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直接横屏
                player.startWindowFullscreen(getContext(), false, true);
            }
        });

        // Every video cell of this adapter gets the same tag and the outer row's position.
        player.setPlayPosition(superPosition);
        player.setPlayTag(TAG);
        player.setAutoFullWithSize(false);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(true);
        player.setIsTouchWiget(false);

        player.setUp(item.getUrl(),
                true, null);

        // Leaving fullscreen first returns the player to its cell and then releases all GSY
        // videos, so playback stops.
        player.setBackFromFullScreenListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.onBackFullscreen();
                GSYVideoManager.releaseAllVideos();
            }
        });

    }

    private void initItem(BaseViewHolder baseViewHolder, OrderListBean.DataBean.RecordsBean.EvaluateAnnexListBean evaluateAnnexListBean) {
        ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
        // The corner radius is 5 dp, converted to pixels by Utils.dip2px.
        CornerTransform transformation = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
        transformation.setExceptCorner(false, false, false, false);

        // The application context is used so the request is not tied to the activity. fitCenter
        // runs before the corner transform.
        Glide.with(mActivity.getApplicationContext()).load(evaluateAnnexListBean.getUrl())
                .fitCenter()
                .skipMemoryCache(false)
                .transform(transformation)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .dontAnimate()
                .into(iv_img);

        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.clear();
                // index counts the image_type items before the tapped position, which turns the
                // adapter position into a position in the image-only list. For example, with data
                // [image, video, image, image], a tap at position 3 counts items 0 and 2, giving
                // index 2 of three URLs. Every item's type must be non-null, because equals is
                // called on it.
                int position = baseViewHolder.getPosition();
                int index = 0;
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).getType().equals("image_type")) {
                        if (i < position) {
                            index++;
                        }
                        arrayList.add(getData().get(i).getUrl());
                    }
                }
                // If there are no image_type items, no preview opens.
                if (arrayList.size() > 0) {

                    Utils.openExternalPreview(mActivity, index, arrayList);
                }
            }
        });
    }
}
