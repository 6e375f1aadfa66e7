/*
 * Draws a vertical list of LookEmsBean steps, one row per step with its time and its content text.
 * The first row gets a highlight colour and a green icon, and later rows are gray with another
 * icon. The view with id view is stretched after layout to its row's height, and it is hidden on
 * the last row.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.LookEmsBean;

import org.jetbrains.annotations.NotNull;

public class LookEMSAdapter extends BaseQuickAdapter<LookEmsBean.DataBean.StepContentBean, BaseViewHolder> {

    public LookEMSAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, LookEmsBean.DataBean.StepContentBean stepContentBean) {
        View view = baseViewHolder.getView(R.id.view);
        baseViewHolder.setText(R.id.tv_time,stepContentBean.getTime());
        TextView mContent = baseViewHolder.getView(R.id.tv_sms_content);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        RelativeLayout mLayout = baseViewHolder.getView(R.id.rl_layout);
        mContent.setText(stepContentBean.getContext());
        // Heights are known only after layout, so the listener waits for it. It then removes
        // itself, so it runs once per bind and not on every later layout pass, and gives view at
        // least rl_layout's height.
        mLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                view.setMinimumHeight(mLayout.getHeight());
            }
        });

        ImageView mImg = baseViewHolder.getView(R.id.iv_img);
        // Both branches set the icon and both text colours, so a recycled holder never keeps
        // another row's styling.
        if (baseViewHolder.getAdapterPosition() == 0){
            baseViewHolder.setTextColor(R.id.tv_time,R.color.text_expressage_color);
            tv_time.setTextColor(getContext().getResources().getColor(R.color.text_expressage_color));
            mContent.setTextColor(getContext().getResources().getColor(R.color.text_expressage_color));
            mImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_sms_green));
        }else {
            mImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_no_daoda));
            tv_time.setTextColor(getContext().getResources().getColor(R.color.text_gray));
            mContent.setTextColor(getContext().getResources().getColor(R.color.text_gray));
        }

        // With 4 steps, rows 0 to 2 show view and row 3 hides it. The else branch shows it again
        // on recycled holders.
        if (baseViewHolder.getAdapterPosition() == getData().size()-1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
