/*
 * Feeds a Banner with a mix of image and video pages, and each ImageBean picks its page through
 * its viewType: 1 for image, 2 for video. Image pages open the external preview at an index
 * derived from the banner position, using the list and video flag last stored by setListData.
 * Video pages set up the player with a cover thumbnail, hidden back and title controls, and a
 * fullscreen button.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.ImageBean;
import com.example.live.livebrostcastdemo.major.viewholder.ImageHolder;
import com.example.live.livebrostcastdemo.major.viewholder.VideoHolder;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<ImageBean, RecyclerView.ViewHolder> {
    private final Activity mActivity;
    /**
     * This preview URL list for Utils.openExternalPreview is changed only through setListData and
     * read when an image is tapped.
     */
    ArrayList<String> selectList=new ArrayList<>();
    private boolean IsVideo;

    public MultipleTypesAdapter(Activity activity,List<ImageBean> datas) {
        super(datas);
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //通过viewType来创建不同类型的ViewHolder
        switch (viewType) {
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            case 2:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
            // Unknown view types still get an image holder, but onBindView fills only types 1 and
            // 2.
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
        }

    }


    @Override
    public int getItemViewType(int position) {
        //返回Bean对象中的viewType
        return getData(getRealPosition(position)).viewType;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindView(RecyclerView.ViewHolder holder, ImageBean data, int position, int size) {
        //直接通过ViewHolder.getItemViewType() 方法来区分ViewHolder的类型
        switch (holder.getItemViewType()) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                imageHolder.imageView.setImageURI(data.imageUrl);
                imageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With the video flag set, the preview index is one below the bind-time
                        // position, e.g. position 2 opens entry 1 of selectList. Otherwise the
                        // position is used as is.
                        Utils.openExternalPreview(mActivity, IsVideo?(position-1):(position), selectList);
                    }
                });
                break;
            case 2:
                VideoHolder videoHolder = (VideoHolder) holder;
                videoHolder.player.getBackButton().setVisibility(View.GONE);
                videoHolder.player.getTitleTextView().setVisibility(View.GONE);

                // Each bind builds a new center-cropped thumbnail view and fills it from coverUrl,
                // with large placeholder and error drawables.
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                videoHolder.player.setThumbImageView(imageView);
                Glide.with(mActivity)
                        .load(data.coverUrl)
                        .error(R.drawable.iv_big_error)
                        .placeholder(R.drawable.iv_big_placeholder)
                        .into(imageView);

                videoHolder.player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoHolder.player.startWindowFullscreen(mActivity, false, true);
                    }
                });
                videoHolder.player.setPlayPosition(position);
                videoHolder.player.setAutoFullWithSize(false);
                videoHolder.player.setReleaseWhenLossAudio(false);
                videoHolder.player.setShowFullAnimation(true);
                videoHolder.player.setIsTouchWiget(false);
                // The video source is the bean's imageUrl, the same field image pages show, while
                // coverUrl only supplies the thumbnail.
                videoHolder.player.setUp(data.imageUrl, true, null);
                break;
        }
    }


    /**
     * 设置预览图片列表及是否含视频
     */
    public void setListData(ArrayList<String> list,boolean isVideo) {
        // The entries are copied into selectList after it is cleared, so later changes to the
        // caller's list do not reach the preview. IsVideo is overwritten on every call.
        selectList.clear();
        selectList.addAll(list);
        IsVideo=isVideo;
    }
}
