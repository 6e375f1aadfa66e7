/*
 * Binds order-status entries to cells with a label, an icon resource and a count badge that is
 * capped for display.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.MyShopCountBean;

import org.jetbrains.annotations.NotNull;

public class MyShopCountAdapter extends BaseQuickAdapter<MyShopCountBean.DataBean, BaseViewHolder> {
    public MyShopCountAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, MyShopCountBean.DataBean bean) {
        baseViewHolder.setText(R.id.tv_name, bean.getOrderStatusDetail());
        TextView tv_count= baseViewHolder.getView(R.id.tv_count);
        // A count of 0 or below hides the badge; 1 to 99 show the number, so 7 reads "7"; anything
        // higher, such as 150, reads "99+".
        if (bean.getCount()>0){
            tv_count.setVisibility(View.VISIBLE);
            if (bean.getCount()>99){
                baseViewHolder.setText(R.id.tv_count,"99+");
            }else {
                baseViewHolder.setText(R.id.tv_count,bean.getCount()+"");
            }

        }else {
            tv_count.setVisibility(View.GONE);
        }

        ImageView imageView = baseViewHolder.getView(R.id.iv_img);
        // getIcon is used as a drawable resource id, not as a URL.
        imageView.setImageResource(bean.getIcon());

    }
}
