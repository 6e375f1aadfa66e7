/*
 * Binds the goods lines of one order's detail: image, title, price, spec text, count and an
 * after-sale button. The button shows only for goods with an after-sale detail. Its clicks pass
 * the row position to the one optional listener set through setOnBtnStatusClickListener.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.OrderDetailsInfo;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyOrderDetailsListAdapter extends BaseQuickAdapter<OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean, BaseViewHolder> {
    public MyOrderDetailsListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean bean) {
        ImageView iv_photo = baseViewHolder.findView(R.id.iv_photo);
        CornerTransform transform = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
        transform.setExceptCorner(false, false, false, false);


        Glide.with(getContext()).load(bean.getGoodsPicUrl())
                .transform(transform)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error).into(iv_photo);
        Button btn_1 = baseViewHolder.getView(R.id.btn_1);
        baseViewHolder.setText(R.id.tv_content, bean.getGoodsTitle());
        // The price is shown exactly as getSkuPriceAmount returns it, with no "¥ " prefix added as
        // the order list rows do.
        baseViewHolder.setText(R.id.tv_price, bean.getSkuPriceAmount());
        List<OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean> specList = bean.getSpecList();
        // One spec shows its value; two or more show the first two joined by "/", so values A, B,
        // C give "A/B". An empty list clears the text.
        if (specList.size() == 1) {
            baseViewHolder.setText(R.id.tv_attribute, specList.get(0).getSpecValue());

        } else if (specList.size() > 1) {
            baseViewHolder.setText(R.id.tv_attribute, specList.get(0).getSpecValue() + "/" + specList.get(1).getSpecValue());
        } else {
            baseViewHolder.setText(R.id.tv_attribute, "");
        }
        baseViewHolder.setText(R.id.tv_count, "x" + bean.getBuyCount());
        // btn_1 is hidden and made non-clickable when there is no after-sale detail, and both are
        // restored otherwise, since a recycled holder may carry the previous row's state.
        if (!TextUtils.isEmpty(bean.getPostsaleStatusDetail())) {
            btn_1.setVisibility(View.VISIBLE);
            btn_1.setClickable(true);
            baseViewHolder.setText(R.id.btn_1, bean.getPostsaleStatusDetail());

        } else {
            btn_1.setVisibility(View.GONE);
            btn_1.setClickable(false);

        }

        // getAdapterPosition is read at click time, so the listener gets the row's current index;
        // with no listener set the click does nothing.
        baseViewHolder.getView(R.id.btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBtnStatusItemClickListener != null) {
                    onBtnStatusItemClickListener.onClick(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 订单详情当前状态
     */
    public interface onBtnStatusClickListener {
        /**
         * @param layoutPosition
         */
        void onClick(int layoutPosition);

    }

    private onBtnStatusClickListener onBtnStatusItemClickListener;

    public void setOnBtnStatusClickListener(onBtnStatusClickListener listener) {
        this.onBtnStatusItemClickListener = listener;
    }
}
