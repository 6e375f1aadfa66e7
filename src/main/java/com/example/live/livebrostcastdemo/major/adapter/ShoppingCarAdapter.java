/*
 * Binds shopping-cart rows and sends every user action out through optional callbacks. The adapter
 * never changes quantities or deletes items itself. Each bind first chooses between an expired
 * layout (status 0) and a normal layout. It then wires the checkbox, the minus, plus and delete
 * buttons, and the image, title and sku views. Each of these passes the row's current adapter
 * position to its own listener field. Any listener left unset is skipped.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.GoodsCarListBean;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;

import org.jetbrains.annotations.NotNull;

public class ShoppingCarAdapter extends BaseQuickAdapter<GoodsCarListBean.DataBean.CartListBean, BaseViewHolder> {

    public ShoppingCarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder baseViewHolder, final GoodsCarListBean.DataBean.CartListBean data) {
        final CheckBox checkBox = baseViewHolder.getView(R.id.checkbox);
        ImageView iv_lose = baseViewHolder.getView(R.id.iv_lose);//已经失效
        final ImageView iv_img = baseViewHolder.getView(R.id.iv_img);//图片
        TextView tvSku = baseViewHolder.findView(R.id.tv_sku);//属性
        TextView tv_no_text = baseViewHolder.getView(R.id.tv_no_text);//失效提示
        TextView tvExplain = baseViewHolder.getView(R.id.tv_explain);//库存紧张
        TextView tvMoney = baseViewHolder.getView(R.id.tv_money);//价格
        final TextView tvContent = baseViewHolder.getView(R.id.tv_content);
        LinearLayout ll_calculate = baseViewHolder.getView(R.id.ll_calculate);//数量加减
        // The quantity text is the count stored when the row was bound. The plus and minus
        // handlers parse this text, not the bean, to work out the next count.
        tvContent.setText("" + data.getGoodsNum());
        // When there is no picture, the row clears any pending Glide request and shows the
        // placeholder. Without the clear, an image still loading for a recycled view could land on
        // this row.
        if (!TextUtils.isEmpty(data.getGoodsSkuPic())) {
            CornerTransform transformation = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(getContext()).load(data.getGoodsSkuPic()).transform(transformation).into(iv_img);
        } else {
            Glide.with(getContext()).clear(iv_img);
            iv_img.setImageResource(R.drawable.iv_placeholder);
        }
        if (!TextUtils.isEmpty(data.getGoodsTitle())) {
            baseViewHolder.setText(R.id.tv_title, data.getGoodsTitle());
        } else {
            baseViewHolder.setText(R.id.tv_title, "");
        }

        if (!TextUtils.isEmpty(data.getGoodsSkuPrice())) {
            baseViewHolder.setText(R.id.tv_money, data.getGoodsSkuPrice());
        } else {
            baseViewHolder.setText(R.id.tv_money, "");
        }
        // Status 0 hides the checkbox, price, stock note and quantity controls, and shows the
        // expired marker and the expired reason. Both branches set every one of these views, so a
        // recycled row never keeps the other layout's visibility.
        if (data.getGoodsStatus() == 0) {
            //商品已失效
            checkBox.setVisibility(View.GONE);
            iv_lose.setVisibility(View.VISIBLE);
            tvSku.setText(data.getGoodsSpecValList());
            tv_no_text.setVisibility(View.VISIBLE);
            tv_no_text.setText(data.getLoseEffective());
            tvExplain.setVisibility(View.GONE);
            tvMoney.setVisibility(View.GONE);
            ll_calculate.setVisibility(View.GONE);
            baseViewHolder.setTextColor(R.id.tv_title,getContext().getResources().getColor(R.color.text_gray));
        } else {
            baseViewHolder.setTextColor(R.id.tv_title,getContext().getResources().getColor(R.color.text_black_color));
            // The stock warning appears for any value of the low-stock flag other than 0.
            if (data.getIsLittle() == 0) {
                //库存正常
                tvExplain.setVisibility(View.GONE);
            } else {
                tvExplain.setVisibility(View.VISIBLE);
                tvExplain.setText("库存紧张");

            }
            iv_lose.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            tv_no_text.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
            ll_calculate.setVisibility(View.VISIBLE);
            // The bean's checked flag is rewritten from its isCheck value on every bind, so the
            // two always agree once the row is shown. Any nonzero isCheck counts as checked.
            if(data.getIsCheck() == 0){
                data.setChecked(false);
                checkBox.setChecked(false);
            }else {
                data.setChecked(true);
                checkBox.setChecked(true);
            }
            tvSku.setText(data.getGoodsSpecValList());
        }
        // CheckBox toggles its own state before the click listener runs, so isChecked() here
        // already returns the state after the click.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCheckboxListener != null) {
                    // The position is read when the click happens, not when the row is bound. Rows
                    // that shifted since binding therefore still report their current index.
                    onItemCheckboxListener.OnClick(baseViewHolder.getAdapterPosition(),checkBox.isChecked());
                }
            }
        });
        //减去
        baseViewHolder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //数量
                String num = tvContent.getText().toString().trim();
                // The minus button only fires when the shown count is above 1. For example, "3"
                // sends 2 to the listener, while "1" does nothing, so the count never goes below
                // 1.
                if (Integer.valueOf(num) > 1) {
                    int number = Integer.valueOf(num) - 1;
                    if (onItemSubtractNumCarClickListener != null) {
                        onItemSubtractNumCarClickListener.onSubtractClick(number, baseViewHolder.getAdapterPosition());
                    }
                }
            }
        });
        //添加
        baseViewHolder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = tvContent.getText().toString().trim();
                // For example, with "5" shown and a limit of 5, number becomes 6. That exceeds the
                // limit, so a toast appears and no callback runs. With "4", the listener receives
                // 5.
                int number = Integer.valueOf(num) + 1;
                if (number > data.getGoodsCountLimit()) {
                    ToastUtils.showToast("已增加到最大购买数量");
                    return;
                }
                if (onItemAddCarNumClickListener != null) {
                    onItemAddCarNumClickListener.onAddClick(number, baseViewHolder.getAdapterPosition());
                }
            }
        });
        //删除
        baseViewHolder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteClickListener != null){
                    // The delete callback also receives the checkbox's current state, so the
                    // receiver knows whether the deleted row was selected.
                    onItemDeleteClickListener.OnClick(baseViewHolder.getAdapterPosition(),checkBox.isChecked());
                }
            }
        });
        //图片
        baseViewHolder.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image, title and sku views all report to this same listener, so a tap on any
                // of them means "open this item".
                if (onItemClikListenner != null){
                    onItemClikListenner.OnClick(baseViewHolder.getAdapterPosition());
                }
            }
        });
        //标题
        baseViewHolder.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClikListenner != null){
                    onItemClikListenner.OnClick(baseViewHolder.getAdapterPosition());
                }
            }
        });
        //属性
        baseViewHolder.getView(R.id.tv_sku).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClikListenner != null){
                    onItemClikListenner.OnClick(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    //点击
    private onItemClickListener onItemClikListenner;

    /**
     * Receives taps on the image, title and sku views.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClikListenner = listener;
    }

    public interface onItemClickListener {
        void OnClick(int position);
    }

    //删除
    private OnDeleteClickListener onItemDeleteClickListener;

    /**
     * Receives taps on the row's delete button together with the row's checked state.
     */
    public void setOnItemDelClickListener(OnDeleteClickListener listener){
        this.onItemDeleteClickListener = listener;
    }
    public interface OnDeleteClickListener{
        void OnClick(int position,boolean ischeck);
    }

    //添加按钮
    private OnAddNumCarClickListener onItemAddCarNumClickListener;

    public interface OnAddNumCarClickListener {
        void onAddClick(int num, int position);
    }

    /**
     * Receives the incremented count, which has already been checked against the item's purchase
     * limit.
     */
    public void setOnItemAddCarNumClickListener(OnAddNumCarClickListener onItemAddCarNumClickListener) {
        this.onItemAddCarNumClickListener = onItemAddCarNumClickListener;
    }

    //减去
    private onSubtractNumCarClickListener onItemSubtractNumCarClickListener;

    public interface onSubtractNumCarClickListener {
        void onSubtractClick(int num, int position);
    }

    /**
     * Receives the decremented count, which is always at least 1.
     */
    public void setOnSubtractCarNumClickListener(onSubtractNumCarClickListener onItemSubtractNumCarClickListener) {
        this.onItemSubtractNumCarClickListener = onItemSubtractNumCarClickListener;
    }
    //checkbox
    private onCheckboxClickListener onItemCheckboxListener;

    public interface onCheckboxClickListener {
        void OnClick(int num, boolean isCheck);
    }

    /**
     * Receives the row position and the checkbox state after the toggle.
     */
    public void setOnCheckboxClickListener(onCheckboxClickListener onItemCheckboxListener) {
        this.onItemCheckboxListener = onItemCheckboxListener;
    }

}
