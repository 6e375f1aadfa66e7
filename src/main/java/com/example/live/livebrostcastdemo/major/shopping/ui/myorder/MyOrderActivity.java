/*
 * Shows the user's shop orders as a paged list filtered by status tabs, and opens the follow-up
 * screens for each order. A tab method, or the intent's orderStatus extra, sets orderStatus and
 * page, asks the presenter for 20 records and restyles the tab strip. setMyOrderList then replaces
 * or appends the adapter data depending on page. Pull-to-refresh and load-more reuse the same
 * presenter call, and mLoadingMore lets onError undo a failed page step. Row callbacks open
 * details, logistics, evaluation, confirm and delete dialogs, or ask the presenter for payment
 * data that PayStatus passes to PayActivity using the row saved in mPosition.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.myorder;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.GetOrderStutasBean;
import com.example.live.livebrostcastdemo.bean.MyOrderListBean;
import com.example.live.livebrostcastdemo.bean.OrderDetailsInfo;
import com.example.live.livebrostcastdemo.major.adapter.MyOrderAdapter;
import com.example.live.livebrostcastdemo.major.shopping.ui.evaluate.SendEvaluateActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.lookems.LookEMSActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.pay.PayActivity;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The view half of the order-list contract: the presenter built in createPresenter is reached
 * through mPresenter, and it calls back into setMyOrderList, onError, DeleteStatus, PayStatus and
 * getConfirmStatus.
 */
public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContract.View {

    @BindView(R.id.title_iv_right_msg)
    ImageView mTitleIvRight;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.tv_right_msg)
    TextView mTvMsg;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_all_view)
    View tvAllView;
    @BindView(R.id.tv_collect_view)
    View tvCollectView;
    @BindView(R.id.tv_evaluate_view)
    View tvEvaluateView;
    @BindView(R.id.tv_payment_view)
    View tvPaymentView;
    @BindView(R.id.tv_send_view)
    View tvSendView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * 1-based page number of the last list request. Every tab method and pull-to-refresh set it
     * back to 1, and load-more increments it before asking.
     */
    private int page = 1;
    /**
     * Set only while a load-more request is pending, so onError rolls page back for that case
     * alone and not after a failed refresh or tab switch.
     */
    private boolean mLoadingMore;
    /**
     * The records of the most recent response only, not the whole list shown; the adapter holds
     * the accumulated rows.
     */
    private List<MyOrderListBean.DataBean.RecordsBean> mRecords;
    private MyOrderAdapter myOrderAdapter;
    /**
     * Status filter sent with every list request; an empty string is used for the "all" tab.
     */
    private String orderStatus = "";
    /**
     * Row index saved when "去支付" is tapped and read later in PayStatus, so it must still point at
     * the same row when the payment response arrives.
     */
    private int mPosition;

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this);
    }

    private void initSmartRefresh() {
        //下拉刷新样式
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(this));
        //设置下拉刷新监听器
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page of the current tab, so
                // setMyOrderList replaces the list instead of appending.
                page = 1;
                mPresenter.getMyOrderList(orderStatus, page, "20");
                // Ends the refresh animation after 200 ms whether or not the response has arrived
                // yet.
                mSmartRefresh.finishRefresh(200);
            }
        });
        //上拉加载样式及监听
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails, onError steps it back. For
                // example, page 2 becomes 3, the call fails, page returns to 2, and the next pull
                // asks for page 3 again.
                page++;
                mLoadingMore = true;
                mPresenter.getMyOrderList(orderStatus, page, "20");
                mSmartRefresh.finishLoadMore(200);
            }
        });
    }

    @Override
    public void initView() {
        // Registers this screen with the app-wide AppManager list of activities.
        AppManager.getAppManager().addActivity(this);
        mTvTitle.setText("我的订单");
        mTitleIvRight.setVisibility(View.VISIBLE);
        mTvMsg.setVisibility(View.GONE);

        // An orderStatus extra preselects a tab: "wait_pay", "wait_out" and "wait_take" map to the
        // payment, send and collect tabs. With no extra, the "all" tab is shown.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderStatus"))) {
            orderStatus = getIntent().getStringExtra("orderStatus");
            switch (orderStatus) {
                case "wait_pay":
                    initPayment();
                    break;
                case "wait_out":
                    initSend();
                    break;
                case "wait_take":
                    initCollect();
                    break;
            }
        } else {
            initAll();
        }
        // The refresh listeners read page and orderStatus, which the tab method above has just
        // set.
        initSmartRefresh();

        rcList.setLayoutManager(new LinearLayoutManager(this));
        myOrderAdapter = new MyOrderAdapter();
        rcList.setAdapter(myOrderAdapter);

        myOrderAdapter.setOnItemDeleteClickListener(new MyOrderAdapter.OnItemDeleteClickListener() {
            @Override
            public void OnClick(int position) {
                deleteOrder(position);
            }
        });
        myOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail screen opens only when Utils.isFastClick() returns true. Both the
                // whole-row click and the inner-list click launch MyOrderDetailsActivity with the
                // same orderId.
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(MyOrderActivity.this, MyOrderDetailsActivity.class);
                    intent.putExtra("orderId", myOrderAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        myOrderAdapter.setOnItemListClickListener(new MyOrderAdapter.OnItemListClickListener() {
            @Override
            public void OnClick(int position) {
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(MyOrderActivity.this, MyOrderDetailsActivity.class);
                    intent.putExtra("orderId", myOrderAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        // The adapter reports which action button was pressed by its displayed label, so these
        // string comparisons must match the adapter's button texts exactly.
        myOrderAdapter.setOnBtnStatusClickListener(new MyOrderAdapter.onBtnStatusClickListener() {
            @Override
            public void onClick(int position, String status) {
                if (Utils.isFastClick()) {
                    if (status.equals("查看物流")) {
                        // Logistics can be opened only when the order's isLogistics flag is 1. The
                        // screen gets the order number and the first item's picture, which assumes
                        // the order has at least one item.
                        if (myOrderAdapter.getData().get(position).getIsLogistics() == 1) {
                            Intent intent = new Intent(MyOrderActivity.this, LookEMSActivity.class);
                            intent.putExtra("orderSn", myOrderAdapter.getData().get(position).getOrderSn());
                            intent.putExtra("url", myOrderAdapter.getData().get(position).getOrderItemList().get(0).getGoodsPicUrl());
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("暂时不能查看物流");
                        }
                    } else if (status.equals("评价晒单")) {
                        if (myOrderAdapter.getData().get(position).getIsEvaluate() == 1) {
                            initSendEvaluate(position);
                        } else {
                            ToastUtils.showToast("暂时不能评价晒单");
                        }
                    } else if (status.equals("去支付")) {
                        // The row is remembered because PayStatus runs later and needs this
                        // order's items for the goodsId list.
                        mPosition = position;
                        mPresenter.payAgain(myOrderAdapter.getData().get(position).getOrderSn());
                    }
                }
            }
        });
        myOrderAdapter.setOnConfirmClickListener(new MyOrderAdapter.onConfirmClickListener() {
            @Override
            public void OnClick(int position) {
                // Opens the confirm-receipt dialog for this row.
                confirm(position);
            }
        });

    }

    /**
     * Converts the row's list-shaped order items into OrderDetailsInfo item beans, copying title,
     * SKU id, SKU price, picture, goods id and each spec name/value pair. SendEvaluateActivity
     * receives them as one JSON string under "data", plus the int orderId.
     */
    private void initSendEvaluate(int position) {
        Intent intent = new Intent(MyOrderActivity.this, SendEvaluateActivity.class);
        List<OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean> list = new ArrayList<>();
        List<MyOrderListBean.DataBean.RecordsBean.OrderItemListBean> orderItemList = myOrderAdapter.getData().get(position).getOrderItemList();
        for (int i = 0; i < orderItemList.size(); i++) {
            OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean orderitemGoodsResponseBean = new OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean();
            orderitemGoodsResponseBean.setGoodsTitle(orderItemList.get(i).getGoodsTitle());
            orderitemGoodsResponseBean.setSkuId(orderItemList.get(i).getSkuId());
            orderitemGoodsResponseBean.setSkuPriceAmount(orderItemList.get(i).getSkuPriceAmount());
            orderitemGoodsResponseBean.setGoodsPicUrl(orderItemList.get(i).getGoodsPicUrl());
            orderitemGoodsResponseBean.setGoodsId(orderItemList.get(i).getGoodsId());
            List<OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean> specList1 = new ArrayList<>();
            List<MyOrderListBean.DataBean.RecordsBean.OrderItemListBean.SpecListBean> specList = orderItemList.get(i).getSpecList();
            // Each item's specs are copied into a fresh list, so an item with two specs yields two
            // SpecListBean entries in the same order.
            for (int j = 0; j < specList.size(); j++) {
                OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean specListBean = new OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean();
                specListBean.setSpecValue(specList.get(j).getSpecValue());
                specListBean.setSpecName(specList.get(j).getSpecName());
                specList1.add(specListBean);
            }
            orderitemGoodsResponseBean.setSpecList(specList1);
            list.add(orderitemGoodsResponseBean);
        }
        Bundle bundle = new Bundle();
        // fastjson serializes the converted beans, so the receiving screen must parse "data" back
        // into OrderDetailsInfo item beans.
        bundle.putString("data", JSONObject.toJSONString(list));
        bundle.putInt("orderId", myOrderAdapter.getData().get(position).getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows a centered confirm-receipt dialog on a transparent background. Confirming sends the
     * row's orderSn to the presenter, and cancelling only dismisses the dialog.
     */
    private void confirm(int position) {
        DialogPlus dialogPlus = DialogPlus.newDialog(this).setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(R.layout.dialog_confirm_order)).create();
        dialogPlus.show();
        dialogPlus.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the dialog opens, so the row it points at is the
                // one shown at that time.
                mPresenter.confirmOrder(myOrderAdapter.getData().get(position).getOrderSn());
                dialogPlus.dismiss();
            }
        });
        dialogPlus.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
    }

    /**
     * Shows the delete-confirmation dialog. btn_close dismisses it, and btn_next asks the
     * presenter to delete by order id.
     */
    private void deleteOrder(int position) {
        DialogPlus dialogPlus = DialogPlus.newDialog(this).setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(R.layout.dialog_delete_order)).create();
        dialogPlus.show();
        dialogPlus.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read before removeAt, because after removal the position points at the
                // next row.
                mPresenter.DeleteOrder(myOrderAdapter.getData().get(position).getId());
                // The row is removed from the adapter right away instead of waiting for
                // DeleteStatus, so the list changes even before the server answers.
                myOrderAdapter.removeAt(position);
                dialogPlus.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the layout's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_order;
    }

    /**
     * Left empty; loading is driven by the tab methods and the refresh listeners.
     */
    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String message) {
        // Only a failed load-more undoes its page++. The page > 1 check keeps page from dropping
        // below the first page.
        if (mLoadingMore) {
            mLoadingMore = false;
            if (page > 1) {
                page--;
            }
        }
        ToastUtils.showToast(message);
    }

    /**
     * Back closes the screen. Each tab click, even on the tab already selected, resets to page 1
     * and reloads that tab's orders.
     */
    @OnClick({R.id.iv_back_toolbar, R.id.tv_collect, R.id.tv_evaluate, R.id.tv_payment, R.id.tv_send, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_all:
                initAll();
                break;
            case R.id.tv_collect:
                initCollect();
                break;
            case R.id.tv_payment:
                initPayment();
                break;
            case R.id.tv_evaluate:
                initEvaluate();
                break;
            case R.id.tv_send:
                initSend();
                break;
            default:
                break;
        }
    }

    /**
     * Selects the "wait_evaluate" tab: it resets the page, requests the first 20 records, sets
     * this tab black and bold with its underline visible, and sets the other four gray, normal and
     * without underline.
     */
    private void initEvaluate() {
        page = 1;
        orderStatus = "wait_evaluate";
        mPresenter.getMyOrderList(orderStatus, page, "20");
        tvEvaluate.setTextColor(getResources().getColor(R.color.text_black_color));
        tvEvaluate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvPayment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCollect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCollect.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvSend.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvPayment.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvAll.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvAllView.setVisibility(View.INVISIBLE);
        tvPaymentView.setVisibility(View.INVISIBLE);
        tvSendView.setVisibility(View.INVISIBLE);
        tvEvaluateView.setVisibility(View.VISIBLE);
        tvCollectView.setVisibility(View.INVISIBLE);
    }

    /**
     * Same as initEvaluate, but for the "wait_take" tab.
     */
    private void initCollect() {
        page = 1;
        orderStatus = "wait_take";
        mPresenter.getMyOrderList(orderStatus, page, "20");
        tvCollect.setTextColor(getResources().getColor(R.color.text_black_color));
        tvCollect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvPayment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvEvaluate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSend.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvPayment.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvAll.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvEvaluate.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvAllView.setVisibility(View.INVISIBLE);
        tvPaymentView.setVisibility(View.INVISIBLE);
        tvSendView.setVisibility(View.INVISIBLE);
        tvEvaluateView.setVisibility(View.INVISIBLE);
        tvCollectView.setVisibility(View.VISIBLE);
    }

    /**
     * Same as initEvaluate, but for the "wait_out" tab.
     */
    private void initSend() {
        page = 1;
        orderStatus = "wait_out";
        mPresenter.getMyOrderList(orderStatus, page, "20");
        tvSend.setTextColor(getResources().getColor(R.color.text_black_color));
        tvSend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvPayment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCollect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvEvaluate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvPayment.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvAll.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvCollect.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvEvaluate.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvAllView.setVisibility(View.INVISIBLE);
        tvPaymentView.setVisibility(View.INVISIBLE);
        tvSendView.setVisibility(View.VISIBLE);
        tvEvaluateView.setVisibility(View.INVISIBLE);
        tvCollectView.setVisibility(View.INVISIBLE);
    }

    /**
     * Same as initEvaluate, but for the "wait_pay" tab.
     */
    private void initPayment() {
        page = 1;
        orderStatus = "wait_pay";
        mPresenter.getMyOrderList(orderStatus, page, "20");
        tvPayment.setTextColor(getResources().getColor(R.color.text_black_color));
        tvPayment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCollect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvEvaluate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvAll.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvCollect.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvEvaluate.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvSend.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvAllView.setVisibility(View.INVISIBLE);
        tvPaymentView.setVisibility(View.VISIBLE);
        tvSendView.setVisibility(View.INVISIBLE);
        tvEvaluateView.setVisibility(View.INVISIBLE);
        tvCollectView.setVisibility(View.INVISIBLE);
    }

    /**
     * Same as initEvaluate, but for the "all" tab, which sends an empty status so the request is
     * not filtered.
     */
    private void initAll() {
        page = 1;
        orderStatus = "";
        mPresenter.getMyOrderList(orderStatus, page, "20");
        tvAll.setTextColor(getResources().getColor(R.color.text_black_color));
        tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvPayment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCollect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvEvaluate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvSend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCollect.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvEvaluate.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvPayment.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvSend.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvAllView.setVisibility(View.VISIBLE);
        tvPaymentView.setVisibility(View.INVISIBLE);
        tvSendView.setVisibility(View.INVISIBLE);
        tvEvaluateView.setVisibility(View.INVISIBLE);
        tvCollectView.setVisibility(View.INVISIBLE);
    }

    /**
     * On page 1 the response replaces the list and load-more is re-enabled. On a later page,
     * records are appended, or an empty page shows "没有更多数据了" and turns load-more off until the
     * next page-1 result.
     */
    @Override
    public void setMyOrderList(MyOrderListBean myOrderListBean) {
        mLoadingMore = false;
        mRecords = myOrderListBean.getData().getRecords();
        // page is read when the response arrives, so a tab switch made after a load-more request
        // was sent makes its response be treated as page 1 data.
        if (page == 1) {
            mSmartRefresh.setEnableLoadMore(true);
            myOrderAdapter.setList(mRecords);
        } else {
            if (mRecords.size() > 0) {
                myOrderAdapter.addData(mRecords);
            } else {
                ToastUtils.showToast("没有更多数据了");
                mSmartRefresh.setEnableLoadMore(false);
            }
        }
        // The empty-state view depends on the adapter's total rows, not on this response, so an
        // empty later page still keeps the existing rows visible.
        if (myOrderAdapter.getData() != null && myOrderAdapter.getData().size() > 0) {
            rlNoData.setVisibility(View.GONE);
        } else {
            rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void DeleteStatus() {
        ToastUtils.showToast("删除成功");
    }

    @Override
    public void PayStatus(GetOrderStutasBean getOrderStutasBean) {
        // Starts payment with the data from the payAgain response, then closes this list.
        // mPosition selects the row whose goods ids are sent as goodsId.
        String body = getOrderStutasBean.getData().getBody();
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("body", body);
        // Goods ids are turned into strings by concatenating them with "", giving one entry per
        // order item of the saved row.
        ArrayList<String> goodsIds = new ArrayList<>();
        for (MyOrderListBean.DataBean.RecordsBean.OrderItemListBean item : myOrderAdapter.getData().get(mPosition).getOrderItemList()) {
            goodsIds.add("" + item.getGoodsId());
        }
        intent.putStringArrayListExtra("goodsId", goodsIds);
        intent.putExtra("id", getOrderStutasBean.getData().getId());
        intent.putExtra("orderSn", getOrderStutasBean.getData().getOrderSn());
        // The amount to pay, the order id, orderSn and payType come from the payAgain response,
        // not from the list row.
        intent.putExtra("payMoney", getOrderStutasBean.getData().getShouldPayAmount());
        intent.putExtra("payType", getOrderStutasBean.getData().getPayType());
        startActivity(intent);
        finish();
    }

    /**
     * Called after a confirm request: it reloads page 1 of the current tab so the confirmed order
     * shows its new state.
     */
    @Override
    public void getConfirmStatus() {
        page = 1;
        mPresenter.getMyOrderList(orderStatus, page, "20");
    }
}
