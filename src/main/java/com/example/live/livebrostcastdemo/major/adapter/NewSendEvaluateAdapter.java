/*
 * Binds one product-evaluation form per list row: goods image, title, spec label, anonymous
 * checkbox, free text, a horizontal photo strip and a star rating. Checkbox, text and rating
 * changes are written straight back into the bound SendEvaluateList item, so the adapter's data
 * list holds the form state for the whole screen. Photo taps from each row's nested
 * SendEvaluateAdapter are passed to one of three outer listeners with both the row position and
 * the photo index. The constructor needs a SendEvaluateActivity.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.SendEvaluateList;
import com.example.live.livebrostcastdemo.major.shopping.ui.evaluate.SendEvaluateActivity;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.view.RatingBar;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewSendEvaluateAdapter extends BaseQuickAdapter<SendEvaluateList, BaseViewHolder> {
    /**
     * Last star count reported by any row's rating listener; one field shared by all rows, not
     * kept per item.
     */
    private float niceRate;
    /**
     * Overwritten on every bind, so it refers to the nested photo adapter of whichever row was
     * bound most recently.
     */
    public SendEvaluateAdapter sendEvaluateAdapter;
    private final SendEvaluateActivity mActivity;
    private onPreviewPhotoItemClickListener ontPreviewPhotoItemClick;
    private onDeletePhotoClickListener onDeletePhotoClick;
    private onOpenPhotoClickListener onPhotoClickListener;

    public NewSendEvaluateAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        // The cast throws ClassCastException unless the Activity passed in is a
        // SendEvaluateActivity.
        this.mActivity = (SendEvaluateActivity) activity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SendEvaluateList item) {
        ImageView ivImg = baseViewHolder.findView(R.id.iv_img);
        RecyclerView rcList = baseViewHolder.findView(R.id.rc_list);
        TextView tvGood = baseViewHolder.findView(R.id.tv_good);
        CheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
        // Every bind starts with the five-star label; a stored rating below and the rating
        // listener change it afterwards.
        tvGood.setText("非常好");
        // Glide options for the goods image: a CornerTransform built from 5dp converted to pixels,
        // plus placeholder and error drawables.
        CornerTransform corner = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
        corner.setExceptCorner(false, false, false, false);
        RequestOptions options = new RequestOptions()
                .transform(corner)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error);
        Glide.with(mActivity).load(item.getGoodsPicUrl()).apply(options).into(ivImg);
        baseViewHolder.setText(R.id.tv_title, item.getGoodsTitle());
        List<SendEvaluateList.SpecListBean> specList = item.getSpecList();
        // Only one or two spec values are shown, e.g. "red" or "red/L". Any other count clears
        // tv_sku, and getSpecList() must not be null here.
        if (specList.size() == 1) {
            baseViewHolder.setText(R.id.tv_sku, specList.get(0).getSpecValue());
        } else if (specList.size() == 2) {
            baseViewHolder.setText(R.id.tv_sku, specList.get(0).getSpecValue() + "/" + specList.get(1).getSpecValue());
        } else {
            baseViewHolder.setText(R.id.tv_sku, "");
        }
        // Anonymous is stored as 1 for yes; any other value, including 0, shows the box unchecked.
        if (item.getAnonymous() == 1) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        // A click listener rather than a checked-change listener, so the setChecked call above
        // writes nothing back during binding; each tap stores 1 or 0 to match the new checked
        // state.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View l) {
                if (checkbox.isChecked()) {
                    item.setAnonymous(1);
                } else {
                    item.setAnonymous(0);
                }
            }
        });
        EditText edContent = baseViewHolder.getView(R.id.ed_content);
        // Null or empty content sets an empty string, so text from a recycled row is not left in
        // the field; this setText runs before this bind's watcher is added.
        if (!TextUtils.isEmpty(item.getContent())) {
            edContent.setText(item.getContent());
        } else {
            edContent.setText("");
        }
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stores the whole current text in the item at the holder's current adapter
                // position, looked up in getData() while typing rather than taken from the item
                // captured at bind time.
                getData().get(baseViewHolder.getAdapterPosition()).setContent(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcList.setLayoutManager(layoutManager);
        // A new nested adapter on every bind, so a row without attachments starts with an empty
        // photo strip.
        sendEvaluateAdapter = new SendEvaluateAdapter(mActivity, 0);
        rcList.setAdapter(sendEvaluateAdapter);
        List<LocalMedia> list = new ArrayList<>();
        List<SendEvaluateList.AnevaluateAnnexListBean> anevaluateAnnexList = item.getAnevaluateAnnexList();
        // Each attachment URL becomes a LocalMedia with that URL as its path, e.g. two annex
        // entries give a strip of two photos; a null or empty list sets nothing.
        if (anevaluateAnnexList != null && anevaluateAnnexList.size() > 0) {
            for (int i = 0; i < anevaluateAnnexList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(anevaluateAnnexList.get(i).getUrl());
                list.add(localMedia);
            }
            sendEvaluateAdapter.setList(list);
        }
        RatingBar ratingbar = baseViewHolder.findView(R.id.ratingbar);
        // Stored rating (80..100 in steps of 5) maps to 1..5 stars
        if (item.getNiceRate() > 0) {
            // A positive value outside the five cases matches no case, so the bar keeps the star
            // it already shows and the label stays at the default.
            switch (item.getNiceRate()) {
                case 80:
                    ratingbar.setStar(1.0f);
                    tvGood.setText("非常差");
                    break;
                case 85:
                    ratingbar.setStar(2.0f);
                    tvGood.setText("差");
                    break;
                case 90:
                    ratingbar.setStar(3.0f);
                    tvGood.setText("一般");
                    break;
                case 95:
                    ratingbar.setStar(4.0f);
                    tvGood.setText("好");
                    break;
                // 100 keeps the label that was set at the top of convert.
                case 100:
                    ratingbar.setStar(5.0f);
                    break;
            }
        }
        // Inverse of the mapping above, written into the item so it survives rebinding: 5 stars
        // becomes 100, 4 becomes 95, 3 becomes 90 and 2 becomes 85. Every other count falls to the
        // last branch, so both 1 and a fractional count such as 3.5 store 80 with the lowest
        // label.
        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                niceRate = RatingCount;
                if (niceRate == 5) {
                    tvGood.setText("非常好");
                    item.setNiceRate(100);
                } else if (niceRate == 4) {
                    tvGood.setText("好");
                    item.setNiceRate(95);
                } else if (niceRate == 3) {
                    tvGood.setText("一般");
                    item.setNiceRate(90);
                } else if (niceRate == 2) {
                    tvGood.setText("差");
                    item.setNiceRate(85);
                } else {
                    tvGood.setText("非常差");
                    item.setNiceRate(80);
                }
            }
        });
        // The nested adapter reports only the photo index, and the row's current adapter position
        // is added in front, e.g. the third photo of the second row calls OnClick(1, 2). The
        // listener field is read at tap time, so a listener set after binding still gets clicks,
        // and a null one makes the tap do nothing.
        sendEvaluateAdapter.setOnOpenPhotoClickListener(new SendEvaluateAdapter.OnItemOpenPhotoClickListener() {
            @Override
            public void OnClick(int position) {
                if (onPhotoClickListener != null) {
                    onPhotoClickListener.OnClick(baseViewHolder.getAdapterPosition(), position);
                }
            }
        });
        sendEvaluateAdapter.setOnPhotoClickListener(new SendEvaluateAdapter.OnPhotoClickListener() {
            @Override
            public void OnClick(int position) {
                if (ontPreviewPhotoItemClick != null) {
                    ontPreviewPhotoItemClick.OnClick(baseViewHolder.getAdapterPosition(), position);
                }
            }
        });
        // Delete taps are only passed on; the item's attachment list and the strip are not changed
        // here.
        sendEvaluateAdapter.setOnDeletePhotoClickListener(new SendEvaluateAdapter.OnItemDeletePhotoClickListener() {
            @Override
            public void OnClick(int position) {
                if (onDeletePhotoClick != null) {
                    onDeletePhotoClick.OnClick(baseViewHolder.getAdapterPosition(), position);
                }
            }
        });
    }


    /**
     * Each setter only stores the listener; the callbacks built in convert read these fields when
     * a photo is tapped.
     */
    public void setDeletePhotoItemClickListener(onDeletePhotoClickListener onDeletePhotoClick) {
        this.onDeletePhotoClick = onDeletePhotoClick;
    }

    public void setOpenPhotoItemClickListener(onOpenPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    public void setPreviewPhotoItemClickListener(onPreviewPhotoItemClickListener ontPreviewPhotoItemClick) {
        this.ontPreviewPhotoItemClick = ontPreviewPhotoItemClick;
    }

    /**
     * position is the row's adapter position and photoPosition is the photo's index in that row's
     * strip, as reported by the nested adapter.
     */
    public interface onOpenPhotoClickListener {
        void OnClick(int position, int photoPosition);
    }


    public interface onPreviewPhotoItemClickListener {
        void OnClick(int position, int photoPosition);
    }

    public interface onDeletePhotoClickListener {
        void OnClick(int position, int photoPosition);
    }


}
