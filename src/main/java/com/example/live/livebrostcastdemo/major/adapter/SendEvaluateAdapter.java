/*
 * Shows picked photos and videos as a grid with one trailing "add" tile, in one of three layout
 * styles chosen by flag. The item count is the list size plus one, the last position is always the
 * add tile, and that tile is hidden once nine items are present. Three optional listeners receive
 * events: the add tile reports to the open-photo listener, a thumbnail tap reports to the photo
 * listener, and the remove control deletes the item before telling the delete listener and
 * refreshing. Album style (flag 1) also rounds the thumbnail corners.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.live.livebrostcastdemo.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SendEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Notified after an item has already been removed, with the index it had.
     */
    private OnItemDeletePhotoClickListener onDeletePhotoClickListener;
    /**
     * Receives add-tile taps.
     */
    private OnItemOpenPhotoClickListener onOpenPhotoClickListenner;
    /**
     * Receives thumbnail taps.
     */
    private OnPhotoClickListener onPhotoClickListener;
    private final Context mContext;
    private static final int ITEM_TYPE_ONE = 1;
    private static final int ITEM_TYPE_TWO = 2;
    /**
     * The flag is set only in the constructor and selects both the layouts and the image
     * transform.
     */
    private int flag;//flag 1相册圆角样式 2大图样式 其他默认样式


    public SendEvaluateAdapter(Context context, int flag) {
        this.mContext = context;
        this.flag = flag;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the add tile. For example, with four items the count is 5, so
        // position 4 gets ITEM_TYPE_TWO.
        if (position + 1 == getItemCount()) {
            return ITEM_TYPE_TWO;
        } else {
            return ITEM_TYPE_ONE;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_ONE:
                // A media row's layout is chosen by flag: 1 gives album_img_item, 2 gives
                // send_big_evaluate_item, and any other value gives send_evaluate_item.
                if (flag == 1) {
                    holder = new MyHolder(View.inflate(mContext, R.layout.album_img_item, null));

                } else if (flag == 2) {
                    holder = new MyHolder(View.inflate(mContext, R.layout.send_big_evaluate_item, null));

                } else {
                    holder = new MyHolder(View.inflate(mContext, R.layout.send_evaluate_item, null));
                }
                break;
            case ITEM_TYPE_TWO:
                // The add tile's layout follows the same flag choice as the media rows.
                if (flag == 1) {
                    holder = new MyTWOHolder(View.inflate(mContext, R.layout.album_choose_personal, null));
                } else if (flag == 2) {
                    holder = new MyTWOHolder(View.inflate(mContext, R.layout.send_big_evaluate_item2, null));
                } else {
                    holder = new MyTWOHolder(View.inflate(mContext, R.layout.send_evaluate_item2, null));
                }
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            bindItemMyHolder(myHolder, position);
        } else if (holder instanceof MyTWOHolder) {
            MyTWOHolder myTWOHolder = (MyTWOHolder) holder;
            bindItemTWOMyHolder(myTWOHolder, position);

        }
    }

    private void bindItemTWOMyHolder(MyTWOHolder mHolder, int position) {
        // At nine or more items the add tile is set to GONE but keeps its position. For example,
        // with nine items position 9 is bound but not shown.
        if (list.size() >= 9) {
            mHolder.mRlItem.setVisibility(View.GONE);
        } else {
            mHolder.mRlItem.setVisibility(View.VISIBLE);
        }
        mHolder.mRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenPhotoClickListenner != null) {
                    // The position passed here always equals list.size().
                    onOpenPhotoClickListenner.OnClick(position);
                }
            }
        });
    }

    private void bindItemMyHolder(MyHolder holder, int position) {
        // This get is within range, because only positions below list.size() are media rows.
        LocalMedia media = list.get(position);
        // A null entry or an empty path leaves the row unbound.
        if (media == null || TextUtils.isEmpty(media.getPath())) {
            return;
        }
        String path = "";
        // The displayed file is chosen in this order: cut and uncompressed gives the cut path, any
        // compressed media gives the compress path, and otherwise the original is used. So
        // cut-and-compressed media falls to the second branch.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        long duration = media.getDuration();
        // The duration label appears only for video MIME types.
        holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                ? View.VISIBLE : View.GONE);
        holder.tvDuration.setText(DateUtils.formatDurationTime(duration));

        // 图片加载
        if (flag == 1) {
            // Album style uses a MultiTransformation that center-crops the image and then rounds
            // its corners with a radius of 15 pixels. A content path is turned into a Uri only for
            // untouched originals.
            Glide.with(holder.itemView.getContext())
                    .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ?
                            Uri.parse(path) : path)
                    .centerCrop()
                    .placeholder(R.drawable.iv_placeholder)//图片加载出来前，显示的图片
                    .error(R.drawable.iv_error)//图片加载失败后，显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(15)))
                    .into(holder.imageview);
        } else {
            // The other styles only center-crop the image, with no rounding.
            Glide.with(holder.itemView.getContext())
                    .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ?
                            Uri.parse(path) : path)
                    .centerCrop()
                    .placeholder(R.drawable.iv_placeholder)//图片加载出来前，显示的图片
                    .error(R.drawable.iv_error)//图片加载失败后，显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                    .into(holder.imageview);
        }

        // The item is removed first, so the delete listener sees the already shortened list along
        // with the removed index. The full refresh then rebinds every row with its new position
        // and re-evaluates whether the add tile is visible.
        holder.imageview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                if (onDeletePhotoClickListener != null) {
                    onDeletePhotoClickListener.OnClick(position);
                }
                notifyDataSetChanged();
            }
        });

        // Reports the bind-time position of the tapped thumbnail.
        holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoClickListener != null) {
                    onPhotoClickListener.OnClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra slot is the trailing add tile.
        return list.size() + 1;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView imageview;//图片
        private final ImageView imageview2;//移除
        private final TextView tvDuration;//视频时长

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            imageview = itemView.findViewById(R.id.iv_img);
            imageview2 = itemView.findViewById(R.id.iv_img2);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }
    }

    class MyTWOHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout mRlItem;

        public MyTWOHolder(@NonNull View itemView) {
            super(itemView);
            mRlItem = itemView.findViewById(R.id.rl_item);
        }
    }

    //移除
    public void setOnDeletePhotoClickListener(OnItemDeletePhotoClickListener listener) {
        this.onDeletePhotoClickListener = listener;
    }

    public interface OnItemDeletePhotoClickListener {
        /**
         * 点击事件
         */
        void OnClick(int position);
    }

    //添加照片
    public void setOnOpenPhotoClickListener(OnItemOpenPhotoClickListener listener) {
        this.onOpenPhotoClickListenner = listener;
    }

    public interface OnItemOpenPhotoClickListener {
        /**
         * 点击事件
         */
        void OnClick(int position);
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.onPhotoClickListener = listener;
    }

    public interface OnPhotoClickListener {
        /**
         * 点击事件
         */
        void OnClick(int position);
    }

    /**
     * The caller's list is kept by reference, not copied, so removals made here also change that
     * list.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list instance the adapter edits.
     */
    public List<LocalMedia> getList() {
        return list;
    }
}
