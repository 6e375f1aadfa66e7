/*
 * Binds negotiation history entries: operator name and avatar, operation time, operation type
 * shown as the status text, and optional extra info. The activity given to the constructor ties
 * the avatar loads to that activity's lifecycle, while getContext still supplies the corner
 * transform.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.NegotiationBean;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class NegotiationHistoryAdapter extends BaseQuickAdapter<NegotiationBean.DataBean, BaseViewHolder> {
    private final Activity mActivity;

    public NegotiationHistoryAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;

    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, NegotiationBean.DataBean bean) {
        baseViewHolder.setText(R.id.tv_name,bean.getOperatorName());
         CornerTransform transform = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
        transform.setExceptCorner(false, false, false, false);
        ImageView iv_img=baseViewHolder.getView(R.id.iv_img);
        // dontAnimate turns off Glide's transition when the loaded avatar replaces the
        // placeholder.
        Glide.with(mActivity).load(bean.getOperatorHeadUrl())
                .transform(transform)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error).dontAnimate().into(iv_img);
        baseViewHolder.setText(R.id.tv_operationTime,bean.getOperationTime());
        baseViewHolder.setText(R.id.tv_status,bean.getOperationType());
        TextView tv_extraInfo=baseViewHolder.getView(R.id.tv_extraInfo);
        // Extra info is hidden when null or empty and shown otherwise, so a recycled row never
        // keeps the visibility or text of its previous entry.
        if (TextUtils.isEmpty(bean.getExtraInfo())){
            tv_extraInfo.setVisibility(View.GONE);
        }else {
            tv_extraInfo.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_extraInfo,bean.getExtraInfo());
        }

    }
}
