/*
 * Shows picked photos and videos as a grid, followed by one trailing "add" tile. The item count is
 * the media list size plus one, and the last position always gets the add-tile view type. The add
 * tile is hidden once three or more items are present, and its clicks go to OnItemClickListener. A
 * thumbnail tap goes to OnPhotoClickListener, while the remove control deletes the item from the
 * list directly and refreshes the grid. setList stores the caller's list itself, so the caller and
 * this adapter share every removal.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.live.livebrostcastdemo.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SendEvaluate2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list starts empty, so the grid first shows only the add tile at position 0.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnPhotoClickListener onPhotoClickListener;
    private final Context mContext;
    private static final int ITEM_TYPE_ONE = 1;
    private static final int ITEM_TYPE_TWO = 2;


    public SendEvaluate2Adapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("getItemViewType", position + "");
        Log.e("getItemCount", getItemCount() + "");

        // The last position is the add tile. For example, with two media items the count is 3, so
        // position 2 gets ITEM_TYPE_TWO and positions 0 and 1 get ITEM_TYPE_ONE.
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
                // No parent is passed to inflate, so the root layout's layout_ attributes are not
                // applied and RecyclerView supplies default layout params.
                holder = new MyHolder(View.inflate(mContext, R.layout.send_evaluate_sales_item, null));
                break;
            case ITEM_TYPE_TWO:
                holder = new MyTWOHolder(View.inflate(mContext, R.layout.send_evaluate_sales_item2, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Binding dispatches on the holder's class, which onCreateViewHolder chose from the view
        // type.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            bindItemMyHolder(myHolder, position);
        } else if (holder instanceof MyTWOHolder) {
            MyTWOHolder myTWOHolder = (MyTWOHolder) holder;
            bindItemTWOMyHolder(myTWOHolder, position);

        }
    }

    private void bindItemTWOMyHolder(MyTWOHolder mHolder, int position) {
        // At three or more items the add tile is set to GONE but still takes a position. For
        // example, with three items the count is 4 and position 3 is bound, just invisible.
        if (list.size() >= 3) {
            mHolder.mRlItem.setVisibility(View.GONE);
        } else {
            mHolder.mRlItem.setVisibility(View.VISIBLE);
        }
        mHolder.mRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position reported here is the add tile's, which always equals
                    // list.size().
                    onItemClickListener.OnClick(position);
                }
            }
        });
    }

    private void bindItemMyHolder(MyHolder holder, int position) {
        // This get is within range, because media rows only occupy positions below list.size().
        LocalMedia media = list.get(position);
        // A null media entry or an empty path leaves the row unbound.
        if (media == null || TextUtils.isEmpty(media.getPath())) {
            return;
        }
        String path = "";
        // The path is chosen as follows: cut but not compressed uses the cut path, any compressed
        // media uses the compress path, and everything else uses the original. For example,
        // cut=true and compressed=true fails the first test and passes the second, so the
        // compressed file is shown.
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
        // The duration label is shown only for video MIME types, although its text is set in every
        // case.
        holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                ? View.VISIBLE : View.GONE);
        // The thumbnail is then loaded as a bitmap. The path is parsed into a Uri only when it is
        // a content path and the media was neither cut nor compressed; otherwise it is passed as a
        // plain string.
        holder.tvDuration.setText(DateUtils.formatDurationTime(duration));

        // 图片加载
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ?
                        Uri.parse(path) : path)
                .centerCrop()
                .placeholder(R.drawable.iv_placeholder)//图片加载出来前，显示的图片
                .error(R.drawable.iv_error)//图片加载失败后，显示的图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                .dontAnimate()
                .into(holder.imageview);
        // The item is removed using the position captured at bind time, and then the whole grid is
        // rebound so that every captured position and the add tile's visibility are recomputed. No
        // callback fires here, so the caller sees the change only through the shared list.
        holder.imageview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                notifyDataSetChanged();
            }
        });

        // Reports the tapped thumbnail's position to the photo listener, if one is set.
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
        /**
         * In this layout the remove control is a TextView.
         */
        private final TextView imageview2;//移除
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

    //设置item点击监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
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
     * The given list is kept by reference rather than copied, and the grid is redrawn at once.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list instance the adapter edits, including any removals.
     */
    public List<LocalMedia> getList() {
        return list;
    }
}
