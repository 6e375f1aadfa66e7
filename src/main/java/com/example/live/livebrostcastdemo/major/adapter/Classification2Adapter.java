/*
 * Renders each sub-category as a round check box whose look follows its selected flag: a fixed
 * yellow background with black text when selected, and the category icon loaded by Glide with
 * white text when not. The bean's flag decides the first drawing and is written back on click.
 * Checked-state changes then redraw the box the same way. After the bean is updated, the
 * registered OnItemClickListener gets the row position, so the host can react to the new selection
 * state.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.SelectedListBean;
import com.example.live.livebrostcastdemo.utils.view.RoundCheckBox;

import org.jetbrains.annotations.NotNull;

public class Classification2Adapter extends BaseQuickAdapter<SelectedListBean.DataBean.SubCtgListBean, BaseViewHolder> {
    /**
     * Optional; when null, clicks still update the bean's flag but nobody is told.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Used both as the Glide request scope and to read colors and drawables for the two visual
     * states.
     */
    private final Activity mActivity;

    public Classification2Adapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SelectedListBean.DataBean.SubCtgListBean mData) {
        RoundCheckBox checkBox = baseViewHolder.getView(R.id.checkbox);
        // Cancels any icon load still pending for this recycled view, so an icon arriving late
        // cannot overwrite the yellow background of a now-selected row.
        Glide.with(mActivity).clear(checkBox);
        checkBox.setText(mData.getName());
        // First drawing comes from the bean, not from the view, because the view may still carry
        // the checked state of the row it showed before.
        if (mData.isCheckbox()) {
            checkBox.setTextColor(mActivity.getResources().getColor(R.color.text_black_color));
            checkBox.setBackground(mActivity.getResources().getDrawable(R.drawable.classification_yellow_select_chebox));
        } else {
            checkBox.setTextColor(mActivity.getResources().getColor(R.color.white));
            Glide.with(mActivity).load(mData.getIcon())
                    .error(R.drawable.commodityimg)
                    .into(new CustomViewTarget<RoundCheckBox, Drawable>(checkBox) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // View.setBackground exists only from API 16, so older devices keep
                            // their current background.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                checkBox.setBackground(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
        // Detaching the old listener first stops setChecked below from running the redraw listener
        // of the previous binding, with its bean, while the view is being reused.
        checkBox.setOnCheckedChangeListener(null);
        // On a CompoundButton a click toggles the checked state before the click listener runs, so
        // isChecked there already holds the new value.
        checkBox.setChecked(mData.isCheckbox());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies that new value into the bean so the next bind of this row redraws it
                // correctly, then reports the row position.
                mData.setCheckbox(checkBox.isChecked());
                if (onItemClickListener != null) {
                    onItemClickListener.OnClick(baseViewHolder.getPosition());
                }

            }
        });
        // Registered only after setChecked so that it reacts to user toggles and not to the
        // initial bind.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox.setTextColor(mActivity.getResources().getColor(R.color.text_black_color));
                    checkBox.setBackground(mActivity.getResources().getDrawable(R.drawable.classification_yellow_select_chebox));
                } else {
                    checkBox.setTextColor(mActivity.getResources().getColor(R.color.white));
                    // Same icon request as the unselected branch above, started again because the
                    // yellow drawable replaced the icon background.
                    Glide.with(mActivity).load(mData.getIcon())
                            .error(R.drawable.commodityimg)
                            .into(new CustomViewTarget<RoundCheckBox, Drawable>(checkBox) {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        checkBox.setBackground(resource);
                                    }
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                }

                                @Override
                                protected void onResourceCleared(@Nullable Drawable placeholder) {
                                }
                            });

                }
            }
        });
    }

    /**
     * Callback receiving the adapter position of a clicked box.
     */
    public interface OnItemClickListener {
        void OnClick(int pos);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
