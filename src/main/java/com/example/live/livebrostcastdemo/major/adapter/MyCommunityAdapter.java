/*
 * Shows one community entry per row with its description, an icon from a resource id and a count
 * badge.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.MyPersonalBean;

import org.jetbrains.annotations.NotNull;

public class MyCommunityAdapter extends BaseQuickAdapter<MyPersonalBean.DataBean.LiveCommunityInfoBean, BaseViewHolder> {

    public MyCommunityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyPersonalBean.DataBean.LiveCommunityInfoBean bean) {
        helper.setText(R.id.tv_name,bean.getDesc());
        TextView tv_count = helper.getView(R.id.tv_count);
        // Counts of zero or below hide the badge, and counts above 99 are capped, e.g. 150 shows
        // "99+". Counts from 1 to 99 show the number itself.
        if (bean.getCount() > 0) {
            tv_count.setVisibility(View.VISIBLE);
            if (bean.getCount() > 99) {
                helper.setText(R.id.tv_count,"99"+"+");
            }else {
                helper.setText(R.id.tv_count,bean.getCount()+"");
            }
        }else {
            tv_count.setVisibility(View.GONE);
        }
        ImageView iv_img = helper.getView(R.id.iv_img);
        // getIcon() is used as a drawable resource id, not as a URL.
        iv_img.setImageResource(bean.getIcon());
    }
}
