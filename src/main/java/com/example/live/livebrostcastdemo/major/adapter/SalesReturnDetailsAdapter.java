/*
 * Draws an after-sales progress timeline, one step per row with a status text and an icon. convert
 * hides the connector above the first step and the one below the last, so the line joins only
 * neighbouring steps. It picks the icon by whether the step has been reached.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.PostSaleInfoBean;

import org.jetbrains.annotations.NotNull;

public class SalesReturnDetailsAdapter extends BaseQuickAdapter<PostSaleInfoBean.DataBean.PostsaleFlowListBean, BaseViewHolder> {


    public SalesReturnDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PostSaleInfoBean.DataBean.PostsaleFlowListBean item) {
        View viewTop = helper.findView(R.id.view1);
        View viewBottom = helper.findView(R.id.view2);
        ImageView img = helper.findView(R.id.iv_img);
        viewTop.setVisibility(helper.getAdapterPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
        // With three steps, row 0 hides view1, row 2 hides view2 and row 1 shows both. INVISIBLE
        // keeps the space the view takes up, so the icons stay aligned.
        viewBottom.setVisibility((helper.getAdapterPosition()) == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Reached steps get iv_shouhou and all others get iv_shenhe_2.
        if (item.isIsReach())
            img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_shouhou));
        else
            img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_shenhe_2));
        helper.setText(R.id.tv_name, item.getPostsaleStatus());
    }
}
