/*
 * Binds evaluation media into two row types, chosen by each EvaluateDetailsMulti item's type.
 * Video rows set up a GSY standard player, and image rows load the URL with Glide. Video rows hide
 * the player's title and back button, and the fullscreen button opens fullscreen directly. The
 * static TAG is shared by every instance and is rewritten on each video bind.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.EvaluateDetailsMulti;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EvaluateDetailsAdapter extends BaseMultiItemQuickAdapter<EvaluateDetailsMulti, BaseViewHolder> {

    /**
     * Holds the adapter position, as a string, of the video row bound last. For example, binding
     * row 3 sets it to "3".
     */
    public static String TAG = "0";

    public EvaluateDetailsAdapter(List data) {
        super(data);
        // 1: video item, 2: image item
        addItemType(1, R.layout.adapter_evaluate_details1);
        addItemType(2, R.layout.adapter_evaluate_details);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, EvaluateDetailsMulti item) {
        switch (helper.getItemViewType()) {
            case 1:
                final StandardGSYVideoPlayer player = helper.getView(R.id.player);

                player.getTitleTextView().setVisibility(View.GONE);
                player.getBackButton().setVisibility(View.GONE);
                player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //直接横屏
                        player.startWindowFullscreen(getContext(), false, true);
                    }
                });

                // The tag and the play position both come from this row's adapter position, so
                // each video row carries its own identity in the player.
                TAG = helper.getAdapterPosition() + "";
                player.setPlayPosition(helper.getAdapterPosition());
                player.setPlayTag(TAG);
                player.setAutoFullWithSize(true);
                player.setReleaseWhenLossAudio(false);
                player.setShowFullAnimation(true);
                player.setIsTouchWiget(false);

                // The second argument tells the player to cache while it plays. No title is passed
                // because the title view is hidden.
                player.setUp(item.getUrl(),
                        true, null);

                break;
            case 2:
                ImageView iv_img = helper.getView(R.id.iv_img);
                // Image rows use getContext() as the Glide context, with a placeholder while
                // loading and an error drawable on failure.
                Glide.with(getContext()).load(item.getUrl())
                        .placeholder(R.drawable.iv_placeholder)
                        .error(R.drawable.iv_error)
                        .into(iv_img);
                break;
            default:
                break;
        }
    }
}
