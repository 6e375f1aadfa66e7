/*
 * Binds one review record: avatar, name, text, like count with a liked or unliked icon, a sex
 * icon, and up to three attached images laid out in three fixed ImageViews. When the attachment
 * list is null or empty, the whole image row is removed from the layout.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.OrderListBean;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderItemAdapter extends BaseQuickAdapter<OrderListBean.DataBean.RecordsBean, BaseViewHolder> {
    public OrderItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, OrderListBean.DataBean.RecordsBean item) {
        ImageView iv_headImgUrl = baseViewHolder.getView(R.id.iv_headImgUrl);
        LinearLayout llImg = baseViewHolder.findView(R.id.ll_img);
        ImageView ivSex = baseViewHolder.getView(R.id.iv_sex);
        ImageView iv_1 = baseViewHolder.getView(R.id.iv_1);
        ImageView iv_2 = baseViewHolder.getView(R.id.iv_2);
        ImageView iv_3 = baseViewHolder.getView(R.id.iv_3);
        ImageView ivIsClickGood = baseViewHolder.getView(R.id.iv_isClickGood);
        TextView tvClickGoodCount = baseViewHolder.getView(R.id.tv_clickGoodCount);
        // Concatenating with an empty string turns the count into text, so setText shows it and
        // does not treat it as a resource id.
        tvClickGoodCount.setText("" + item.getClickGoodCount());
        // Only 1 shows the selected icon; any other value shows the plain one.
        if (item.getIsClickGood() == 1) {
            ivIsClickGood.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_select_evaluate_zai));
        } else {
            ivIsClickGood.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_evaluate_zai));
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error);
        Glide.with(getContext()).load(item.getHeadImgUrl()).apply(options).into(iv_headImgUrl);
        baseViewHolder.setText(R.id.tv_name, item.getName());
        baseViewHolder.setText(R.id.tv_content, item.getContent());
        // Case 1 runs on into case 2, which does nothing; value 2 and any unlisted value set no
        // icon.
        switch (item.getSex()) {
            case 0:
                ivSex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_red));
                break;
            case 1:
                ivSex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_nan));
            case 2:
                break;
        }
        List<OrderListBean.DataBean.RecordsBean.EvaluateAnnexListBean> evaluateAnnexList = item.getEvaluateAnnexList();
        // Only the last pass that matches a branch decides the final state, and passes from i = 3
        // upward match nothing. Example with 2 attachments: pass 0 loads iv_1 and hides iv_2 and
        // iv_3, then pass 1 loads iv_1 again, loads iv_2 and shows it, leaving iv_3 invisible.
        // With 5 attachments, pass 2 shows all three and passes 3 and 4 do nothing.
        if (evaluateAnnexList != null && evaluateAnnexList.size() > 0) {
            llImg.setVisibility(View.VISIBLE);
            for (int i = 0; i < evaluateAnnexList.size(); i++) {
                if (i == 0) {
                    CornerTransform corner = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
                    corner.setExceptCorner(false, false, false, false);
                    RequestOptions options2 = new RequestOptions()
                            .transform(corner)
                            .placeholder(R.drawable.iv_placeholder)
                            .error(R.drawable.iv_error);
                    Glide.with(getContext()).load(evaluateAnnexList.get(0).getUrl()).apply(options2).into(iv_1);
                    // INVISIBLE rather than GONE keeps the empty slots' space, so iv_1 stays the
                    // same size and position whatever the count.
                    iv_2.setVisibility(View.INVISIBLE);
                    iv_3.setVisibility(View.INVISIBLE);
                } else if (i == 1) {
                    CornerTransform corner = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
                    corner.setExceptCorner(false, false, false, false);
                    RequestOptions options2 = new RequestOptions()
                            .transform(corner)
                            .placeholder(R.drawable.iv_placeholder)
                            .error(R.drawable.iv_error);
                    Glide.with(getContext()).load(evaluateAnnexList.get(0).getUrl()).apply(options2).into(iv_1);
                    Glide.with(getContext()).load(evaluateAnnexList.get(1).getUrl()).apply(options2).into(iv_2);
                    iv_2.setVisibility(View.VISIBLE);
                    iv_3.setVisibility(View.INVISIBLE);
                } else if (i == 2) {
                    // Visibility is set before the loads here; only the first three URLs are ever
                    // shown, whatever the list length.
                    CornerTransform corner = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
                    corner.setExceptCorner(false, false, false, false);
                    iv_2.setVisibility(View.VISIBLE);
                    iv_3.setVisibility(View.VISIBLE);
                    RequestOptions options2 = new RequestOptions()
                            .transform(corner)
                            .placeholder(R.drawable.iv_placeholder)
                            .error(R.drawable.iv_error);
                    Glide.with(getContext()).load(evaluateAnnexList.get(0).getUrl()).apply(options2).into(iv_1);
                    Glide.with(getContext()).load(evaluateAnnexList.get(1).getUrl()).apply(options2).into(iv_2);
                    Glide.with(getContext()).load(evaluateAnnexList.get(2).getUrl()).apply(options2).into(iv_3);
                }
            }
        } else {
            // GONE removes the row from the layout, so reviews without images take no extra
            // height.
            llImg.setVisibility(View.GONE);
        }

    }
}
