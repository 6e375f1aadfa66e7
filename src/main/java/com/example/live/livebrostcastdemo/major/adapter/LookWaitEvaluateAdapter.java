/*
 * Shows each order waiting for a review as a row with a vertical nested list of its order items,
 * drawn by LookWaitIEvaluateItemAdapter, and a send-review button. The button does no work itself.
 * It reports the row's position to the listener registered through setOnSendEvaluateClickListener,
 * and taps are ignored while none is set.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.MyOrderListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LookWaitEvaluateAdapter extends BaseQuickAdapter<MyOrderListBean.DataBean.RecordsBean, BaseViewHolder> {
    private onSendEvaluateClickListener mOnSendevaluateClick;

    public LookWaitEvaluateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyOrderListBean.DataBean.RecordsBean bean) {
        List<MyOrderListBean.DataBean.RecordsBean.OrderItemListBean> orderItemList = bean.getOrderItemList();
        RecyclerView rc_list = helper.findView(R.id.rc_list);
        // Each bind creates a new layout manager and child adapter, so a recycled row lists only
        // the current order's items.
        rc_list.setLayoutManager(new LinearLayoutManager(getContext()));
        LookWaitIEvaluateItemAdapter mlookWaitIEvaluateItemAdapter = new LookWaitIEvaluateItemAdapter(R.layout.adapter_look_evaluate_wait_item);
        rc_list.setAdapter(mlookWaitIEvaluateItemAdapter);
        mlookWaitIEvaluateItemAdapter.setList(orderItemList);
        helper.getView(R.id.btn_send_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSendevaluateClick != null) {
                    // The position is read at tap time, so it follows later inserts or removals.
                    // RecyclerView can report NO_POSITION (-1) here, and that value is passed on
                    // unchanged.
                    mOnSendevaluateClick.OnClick(helper.getAdapterPosition());
                }
            }
        });
    }

    public interface onSendEvaluateClickListener {
        void OnClick(int position);
    }

    public void setOnSendEvaluateClickListener(onSendEvaluateClickListener mOnSendEvaluateClick) {
        mOnSendevaluateClick = mOnSendEvaluateClick;
    }

}
