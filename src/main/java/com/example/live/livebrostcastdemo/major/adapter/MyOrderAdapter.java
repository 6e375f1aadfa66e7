/*
 * Binds order records to one of two row layouts: a single-goods row (type 0) or a multi-goods row
 * (type 1), picked by the item type each record reports. convert sends each row to initItem or
 * initItem2. Both fill the order time, turn the orderStatus string into a status label, a color
 * and the visibility of btn_2, btn_3 and iv_delete, then attach click handlers. The handlers read
 * the row position when clicked and pass it to four optional listeners set through the setters.
 * Each listener field is shared by all rows and may stay null, in which case the click does
 * nothing.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.MyOrderListBean;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/***
 * Describe:我的订单列表适配器
 */
public class MyOrderAdapter extends BaseMultiItemQuickAdapter<MyOrderListBean.DataBean.RecordsBean, BaseViewHolder> {


    /**
     * Type 0 maps to the single-goods layout and type 1 to the multi-goods layout; convert
     * switches on the same two numbers, so both places must change together.
     */
    public MyOrderAdapter() {
        addItemType(0, R.layout.adapter_my_order);
        addItemType(1, R.layout.adapter_my_order2);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, MyOrderListBean.DataBean.RecordsBean bean) {
        // The holder's view type is the one registered in the constructor, so it tells which
        // layout the holder inflated and therefore which binder can find its views.
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                initItem(baseViewHolder, bean);

                break;
            case 1:
                initItem2(baseViewHolder, bean);
                break;
        }
    }


    /**
     * 单个商品订单
     *
     * @param baseViewHolder
     * @param bean
     */
    private void initItem(BaseViewHolder baseViewHolder, MyOrderListBean.DataBean.RecordsBean bean) {
        // Fills a single-goods row entirely from the first element of orderItemList, so the record
        // must carry at least one item; the CornerTransform is rebuilt on every bind.
        CornerTransform transform = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
        transform.setExceptCorner(false, false, false, false);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        List<MyOrderListBean.DataBean.RecordsBean.OrderItemListBean> orderItemList = bean.getOrderItemList();
        baseViewHolder.setText(R.id.tv_orderTime, bean.getOrderTime());
        // Title, count and price all come from item 0; a count of 3 reads "x3" and a price of
        // 12.50 reads "¥ 12.50".
        baseViewHolder.setText(R.id.tv_content, orderItemList.get(0).getGoodsTitle());
        baseViewHolder.setText(R.id.tv_buyCount, "x" + orderItemList.get(0).getBuyCount());
        baseViewHolder.setText(R.id.tv_skuPriceAmount, "¥ " + orderItemList.get(0).getSkuPriceAmount());
        TextView textView = baseViewHolder.getView(R.id.tv_status);
        ImageView iv_goodsPicUrl = baseViewHolder.getView(R.id.iv_goodsPicUrl);

        // Glide shows iv_placeholder while loading and iv_error if the load fails, and applies the
        // transform built above.
        Glide.with(getContext())
                .load(orderItemList.get(0).getGoodsPicUrl())
                .transform(transform)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error).into(iv_goodsPicUrl);
        // The after-sale line is shown only when item 0 has a non-empty detail; setting GONE
        // otherwise matters because a recycled holder may still show a previous order's text.
        if (!TextUtils.isEmpty(orderItemList.get(0).getPostsaleStatusDetail())) {
            tv_name.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_name, orderItemList.get(0).getPostsaleStatusDetail());
        } else {
            tv_name.setVisibility(View.GONE);
        }


        // iv_delete is looked up with findView and the buttons with getView; every status case
        // below sets all three again, because rows are recycled.
        ImageView iv_delete = baseViewHolder.findView(R.id.iv_delete);
        Button btn_2 = baseViewHolder.getView(R.id.btn_2);
        Button btn_3 = baseViewHolder.getView(R.id.btn_3);


        // Each listed status sets the label, its color (red for pay, ship, partly shipped and
        // receive, gray for evaluate, finished and cancelled) and which controls show. btn_2
        // appears for wait_pay, wait_take and wait_evaluate with its action text, iv_delete only
        // for up_stocks and down_cancel, and every case hides btn_3. orderStatus must be non-null
        // because a switch on a null String throws; a status not listed matches no case and leaves
        // the views as the holder last had them.
        switch (bean.getOrderStatus()) {
            case "wait_pay":
                textView.setTextColor(getContext().getResources().getColor(R.color.red));
                btn_2.setVisibility(View.VISIBLE);
                textView.setText("待付款");
                btn_3.setVisibility(View.GONE);
                btn_2.setText("去支付");
                iv_delete.setVisibility(View.GONE);
                break;
            case "wait_out":
                textView.setTextColor(getContext().getResources().getColor(R.color.red));
                textView.setText("待发货");
                btn_3.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                iv_delete.setVisibility(View.GONE);
                break;
            case "part_out":
                //已部分发货
                textView.setTextColor(getContext().getResources().getColor(R.color.red));
                textView.setText("部分发货");
                btn_3.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                iv_delete.setVisibility(View.GONE);
                break;
            case "wait_take":
                textView.setTextColor(getContext().getResources().getColor(R.color.red));
                textView.setText("待收货");
                btn_2.setVisibility(View.VISIBLE);
                btn_2.setText("查看物流");
                btn_3.setVisibility(View.GONE);
                iv_delete.setVisibility(View.GONE);
                break;
            case "wait_evaluate":

                textView.setTextColor(getContext().getResources().getColor(R.color.text_gray));
                textView.setText("待评价");
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.GONE);
                btn_2.setText("评价晒单");
                iv_delete.setVisibility(View.GONE);
                break;
            case "up_stocks":
                textView.setTextColor(getContext().getResources().getColor(R.color.text_gray));
                textView.setText("已完成");
                btn_3.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
                break;
            case "down_cancel":
                textView.setTextColor(getContext().getResources().getColor(R.color.text_gray));
                textView.setText("已取消");
                btn_3.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
                //已取消
                break;
        }
        // Handlers are set again on every bind, replacing those from the holder's previous row;
        // the position is read at click time, so it follows the row even after items above it
        // move.
        baseViewHolder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemDeleteClickListener!=null){
                    onItemDeleteClickListener.OnClick(baseViewHolder.getAdapterPosition());
                }


            }
        });

        // btn_2 passes its shown label to the listener, so the receiver tells pay, track and
        // review apart by the text set in the switch above ("去支付", "查看物流", "评价晒单"); changing a
        // label there changes what the listener receives.
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String charSequence = btn_2.getText().toString().trim();
                if (onBtnStatusItemClickListener != null) {
                    onBtnStatusItemClickListener.onClick(baseViewHolder.getPosition(), charSequence);
                }

            }
        });
        // btn_3 forwards only the position to mConfirmClick; every status case above hides the
        // button.
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mConfirmClick != null) {
                    mConfirmClick.OnClick(baseViewHolder.getPosition());
                }
            }
        });

    }

    /**
     * 多个商品订单
     *
     * @param baseViewHolder
     * @param bean
     */
    private void initItem2(BaseViewHolder baseViewHolder, MyOrderListBean.DataBean.RecordsBean bean) {
        // Fills a multi-goods row: item images go into a nested horizontal list, and the count and
        // amount come from order-level totals, not from any single item.
        baseViewHolder.setText(R.id.tv_orderTime, bean.getOrderTime());
        TextView textView = baseViewHolder.getView(R.id.tv_status);
        List<MyOrderListBean.DataBean.RecordsBean.OrderItemListBean> orderItemList = bean.getOrderItemList();
        RecyclerView rc_img_list = baseViewHolder.findView(R.id.rc_img_list);
        // A new layout manager and MyOrderImgAdapter are created on each bind and replace the ones
        // left by the holder's previous row, so the nested list always shows this order's items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_img_list.setLayoutManager(layoutManager);
        MyOrderImgAdapter imgAdapter = new MyOrderImgAdapter(R.layout.adapter_my_order_img);
        rc_img_list.setAdapter(imgAdapter);
        imgAdapter.setList(orderItemList);
        // With buyCountTotal 4 and shouldPayAmount 99.00 the row reads "共4件" and "¥ 99.00".
        baseViewHolder.setText(R.id.tv_count, "共" + bean.getBuyCountTotal() + "件");
        baseViewHolder.setText(R.id.tv_price, "¥ " + bean.getShouldPayAmount());

        Button btn_2 = baseViewHolder.getView(R.id.btn_2);

        Button btn_3 = baseViewHolder.getView(R.id.btn_3);
        ImageView iv_delete = baseViewHolder.findView(R.id.iv_delete);
        // Same status mapping as initItem, applied to this layout's views; both switches must be
        // edited together to keep the two row types consistent.
        switch (bean.getOrderStatus()) {
            case "wait_pay":
                textView.setTextColor(getContext().getResources().getColor(R.color.red));
                btn_2.setVisibility(View.VISIBLE);


                textView.setText("待付款");
                btn_3.setVisibility(View.GONE);
                btn_2.setText("去支付");
                iv_delete.setVisibility(View.GONE);
                //待付款
                break;
            case "wait_out":
                textView.setTextColor(getContext().getResources().getColor(R.color.red));
                textView.setText("待发货");
                btn_3.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                iv_delete.setVisibility(View.GONE);
                //待发货
                break;
            case "part_out":
                //已部分发货
                textView.setTextColor(getContext().getResources().getColor(R.color.red));
                textView.setText("部分发货");
                btn_3.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                iv_delete.setVisibility(View.GONE);
                break;
            case "wait_take":
                textView.setTextColor(getContext().getResources().getColor(R.color.red));
                textView.setText("待收货");
                btn_2.setVisibility(View.VISIBLE);
                btn_2.setText("查看物流");
                btn_3.setVisibility(View.GONE);
                iv_delete.setVisibility(View.GONE);
                //待收货
                break;
            case "wait_evaluate":
                textView.setTextColor(getContext().getResources().getColor(R.color.text_gray));
                textView.setText("待评价");
                btn_2.setVisibility(View.VISIBLE);
                btn_3.setVisibility(View.GONE);
                btn_2.setText("评价晒单");
                //待评价
                iv_delete.setVisibility(View.GONE);
                break;
            case "up_stocks":
                textView.setTextColor(getContext().getResources().getColor(R.color.text_gray));
                textView.setText("已完成");
                btn_3.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
                //已完成
                break;
            case "down_cancel":
                textView.setTextColor(getContext().getResources().getColor(R.color.text_gray));
                textView.setText("已取消");
                btn_3.setVisibility(View.GONE);
                btn_2.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
                //已取消
                break;
        }


        baseViewHolder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemDeleteClickListener!=null){
                    onItemDeleteClickListener.OnClick(baseViewHolder.getAdapterPosition());
                }
            }
        });

        // Tapping any image in the nested list reports the outer order's position, not the image's
        // index, so the listener gets the order row rather than the tapped item.
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (onItemListClickListener!=null){
                    onItemListClickListener.OnClick(baseViewHolder.getAdapterPosition());
                }
            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String charSequence = btn_2.getText().toString().trim();
                if (onBtnStatusItemClickListener != null) {
                    onBtnStatusItemClickListener.onClick(baseViewHolder.getPosition(), charSequence);
                }
            }
        });
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mConfirmClick != null) {
                    mConfirmClick.OnClick(baseViewHolder.getPosition());
                }
            }
        });

    }

    /**
     * Listener for taps on the nested image list; only multi-goods rows call it.
     */
    private OnItemListClickListener onItemListClickListener;

    public interface OnItemListClickListener {

        void OnClick(int layoutPosition);

    }

    public void setOnItemListClickListener(OnItemListClickListener listener) {
        this.onItemListClickListener = listener;
    }

    /**
     * Listener for iv_delete, which only finished and cancelled orders show.
     */
    private OnItemDeleteClickListener onItemDeleteClickListener;

    public interface OnItemDeleteClickListener {

        void OnClick(int layoutPosition);

    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener listener) {
        this.onItemDeleteClickListener = listener;
    }


    /**
     * Listener for btn_2; along with the position it gets the button label as the action.
     */
    private onBtnStatusClickListener onBtnStatusItemClickListener;

    public interface onBtnStatusClickListener {
        /**
         * @param layoutPosition item的位置
         * @param btnStatus      item下按钮所代表的状态
         */
        void onClick(int layoutPosition, String btnStatus);

    }

    public void setOnBtnStatusClickListener(onBtnStatusClickListener listener) {
        this.onBtnStatusItemClickListener = listener;
    }

    /**
     * Listener for btn_3; while null, taps on btn_3 have no effect.
     */
    private onConfirmClickListener mConfirmClick;

    public interface onConfirmClickListener {
        /**
         * @param layoutPosition item的位置
         */
        void OnClick(int layoutPosition);

    }

    /**
     * 点击btn_3按钮
     *
     * @param confirmClickListener
     */
    public void setOnConfirmClickListener(onConfirmClickListener confirmClickListener) {
        mConfirmClick = confirmClickListener;
    }
}
