/*
 * Shows a single order's details and the actions allowed for its current state. The order id comes
 * from the launching intent, and details are requested on refresh and on every resume. The
 * presenter answers through setOrderDetailsInfo, which stores the data bean, applies one of six
 * status layouts (icon, labels and which of the three action buttons show), and then fills in the
 * receiver, amounts and item list. Button clicks branch on the button's current text, so the last
 * status layout decides what a tap does. Cancelling and refunding share one reason dialog, and the
 * CauseStatus flag, set before the reasons are requested, decides which request the dialog's
 * confirm button sends.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.ApplyPostasaleBean;
import com.example.live.livebrostcastdemo.bean.CauseBean;
import com.example.live.livebrostcastdemo.bean.GetOrderStutasBean;
import com.example.live.livebrostcastdemo.bean.LoadPostSaleWhyBean;
import com.example.live.livebrostcastdemo.bean.OrderDetailsInfo;
import com.example.live.livebrostcastdemo.major.adapter.CargoDialogAdapter;
import com.example.live.livebrostcastdemo.major.adapter.MyOrderDetailsListAdapter;
import com.example.live.livebrostcastdemo.major.shopping.ui.evaluate.SendEvaluateActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.lookems.LookEMSActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.pay.PayActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.pay.PaySucceedActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn.SalesReturn2Activity;
import com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn.SalesReturnActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn.SalesReturnDetailsActivity;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.lihang.ShadowLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class MyOrderDetailsActivity extends BaseActivity<MyOrderDetailsPresenter> implements MyOrderDetailsContract.View {
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_gps)
    ImageView ivGps;
    @BindView(R.id.tv_cargo_name)
    TextView tvCargoName;
    @BindView(R.id.tv_cargo_address)
    TextView tvCargoAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_money_time)
    LinearLayout llMoneyTime;
    @BindView(R.id.ll_money_time2)
    LinearLayout llMoneyTime2;
    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.btn_2)
    Button btn2;
    @BindView(R.id.btn_3)
    Button btn3;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_expressage)
    TextView tvExpressage;
    @BindView(R.id.tv_accomplish_time)
    TextView tvAccomplishTime;
    @BindView(R.id.rc_order)
    RecyclerView rcOrder;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_orderSn)
    TextView tvOrderSn;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.tv_total_prices)
    TextView tvTotalPrices;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    /**
     * Read from the intent extra "orderId", defaulting to 0 when absent. getConfirmStatus reuses
     * it to reload after the user confirms receipt.
     */
    private int orderId;
    /**
     * Latest order data, replaced on each setOrderDetailsInfo. Click handlers and dialogs read it
     * without null checks, so they rely on details having loaded at least once.
     */
    private OrderDetailsInfo.DataBean mData;
    @BindView(R.id.btn_go_pay)
    Button btnGoPay;
    private MyOrderDetailsListAdapter mMyOrderDetailsListAdapter;
    @BindView(R.id.tv_residue)
    TextView tvResidue;
    @BindView(R.id.ll_residue_data)
    LinearLayout llResidueData;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    /**
     * After-sale status of the item last tapped in the list. It survives the reason dialog and is
     * handed to applyDrawback, so the presenter's result can choose the target screen.
     */
    private String mPostSaleStatus;
    /**
     * Items from the last load. Adapter positions index into it, and the cancel and pay callbacks
     * turn it into the goodsId list passed on.
     */
    private List<OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean> mRrderItemGoodsResponse;
    /**
     * List position of the item whose refund reason dialog is open. The value travels to the
     * presenter and comes back in getApplyDrawback.
     */
    private int mPostSalePosition;
    /**
     * Rebuilt from scratch on every reason load, so the checkboxes start cleared each time the
     * dialog opens.
     */
    private ArrayList<CauseBean> mCauseBeans;
    /**
     * Holds "cancel" or "drawback" (empty until first set). getLoadPostSaleWhy reads it to choose
     * the dialog texts, and the dialog's confirm button reads it to choose between cancelling and
     * refunding.
     */
    private String CauseStatus = "";
    /**
     * Reason chosen in the refund dialog. It must be set before applyDrawback, because
     * getApplyDrawback later passes it as "causeName".
     */
    private String mCauseName = "";
    @BindView(R.id.sl_accomplish)
    ShadowLayout slAccomplish;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.rl_accomplish)
    RelativeLayout rlAccomplish;

    @Override
    protected MyOrderDetailsPresenter createPresenter() {
        return new MyOrderDetailsPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_order_details;
    }

    @Override
    protected void onRefreshInitData() {
        orderId = getIntent().getIntExtra("orderId", 0);
        // Pull-to-refresh path: reloads the same order id. The result arrives in
        // setOrderDetailsInfo.
        mPresenter.getOrderDetailsInfo(orderId);
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    public void initView() {
        setOpenRefre();
        mTvTitle.setText("订单详情");
        rcOrder.setLayoutManager(new LinearLayoutManager(this));
        mMyOrderDetailsListAdapter = new MyOrderDetailsListAdapter(R.layout.adapter_my_order_details);
        rcOrder.setAdapter(mMyOrderDetailsListAdapter);
        // Handles the status button inside one item row. The tapped item's postsale status string
        // picks the action, and a null or empty status does nothing.
        mMyOrderDetailsListAdapter.setOnBtnStatusClickListener(new MyOrderDetailsListAdapter.onBtnStatusClickListener() {
            @Override
            public void onClick(int position) {

                mPostSaleStatus = mRrderItemGoodsResponse.get(position).getPostsaleStatus();
                //售后的状态，apply_drawback（申请退款），apply_postsale（申请售后），postsale_info（售后详情）
                if (!TextUtils.isEmpty(mPostSaleStatus)) {
                    switch (mPostSaleStatus) {
                        //申请退款
                        case "apply_drawback":
                            // Both refund and after-sale requests take the same path. They mark
                            // the dialog as "drawback", remember the row, and ask for the reason
                            // list. getLoadPostSaleWhy then opens the dialog, and its confirm
                            // button calls applyDrawback with the stored status and position.
                            CauseStatus = "drawback";
                            mPostSalePosition = position;
                            mPresenter.setLoadPostSaleWhy(mData.getOrderId());
                            break;
                        //申请售后
                        case "apply_postsale":
                            CauseStatus = "drawback";
                            mPostSalePosition = position;
                            mPresenter.setLoadPostSaleWhy(mData.getOrderId());
                            break;
                        //售后详情
                        case "postsale_info":
                            // Opens the existing after-sale record for this item, keyed by its
                            // postsaleId.
                            Intent intent = new Intent(MyOrderDetailsActivity.this, SalesReturnDetailsActivity.class);
                            intent.putExtra("postsaleId", mRrderItemGoodsResponse.get(position).getPostsaleId());
                            startActivity(intent);
                            break;
                    }
                }

            }
        });
    }

    /**
     * 申请退款
     *
     * @param postSaleStatus
     * @param position
     */
    private void applyDrawback(String postSaleStatus, int position) {
        // Sends the status, the item's sku id, the order id and the position to the presenter. The
        // position comes back unchanged in getApplyDrawback to look up the same item.
        mPresenter.getApplyDrawbackStatus(postSaleStatus, mRrderItemGoodsResponse.get(position).getSkuId(), mData.getOrderId(), position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, for example after a screen
        // started from here closes. The status layout therefore follows changes made elsewhere.
        orderId = getIntent().getIntExtra("orderId", 0);
        mPresenter.getOrderDetailsInfo(orderId);
    }

    /**
     * 待收货
     */
    private void WaitTake() {
        // Receipt-pending layout. btn1 shows logistics, btn2 contacts service, and btn3 shows
        // "确认收货", which onViewClicked matches to open the receipt dialog.
        slAccomplish.setVisibility(View.VISIBLE);
        ivImg.setImageDrawable(getResources().getDrawable(R.drawable.iv_send_goods));
        llMoneyTime.setVisibility(View.GONE);
        llMoneyTime2.setVisibility(View.GONE);
        llBtn.setVisibility(View.VISIBLE);
        tvWait.setVisibility(View.VISIBLE);
        tvWait.setText("你的宝贝正在赶来的路上...");
        tvName.setText("待收货");
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        btn1.setText("查看物流");
        btn2.setText("联系客服");
        btn3.setVisibility(View.VISIBLE);
        btn3.setText("确认收货");
        // This state may come before any end-of-logistics record exists. A null record leaves the
        // tracking texts unset.
        OrderDetailsInfo.DataBean.LogisticsInfoEndBean logisticsInfoEnd = mData.getLogisticsInfoEnd();
        if (logisticsInfoEnd != null) {
            tvExpressage.setText(logisticsInfoEnd.getContext());
            tvAccomplishTime.setText(logisticsInfoEnd.getTime());
        }
    }

    /**
     * 待评价
     */
    private void WaitEvaluate() {
        // Evaluation-pending layout. btn3's text "评价晒单" is not "确认收货", so its tap falls into
        // onViewClicked's else branch and opens the evaluation screen.
        slAccomplish.setVisibility(View.VISIBLE);
        ivImg.setImageDrawable(getResources().getDrawable(R.drawable.iv_wait_evaluate));
        llMoneyTime.setVisibility(View.GONE);
        llMoneyTime2.setVisibility(View.GONE);
        tvWait.setVisibility(View.VISIBLE);
        llBtn.setVisibility(View.VISIBLE);
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        btn3.setVisibility(View.VISIBLE);
        // Reached only after receipt, so the order carries an end-of-logistics record.
        OrderDetailsInfo.DataBean.LogisticsInfoEndBean logisticsInfoEnd = mData.getLogisticsInfoEnd();
        tvExpressage.setText(logisticsInfoEnd.getContext());
        tvAccomplishTime.setText(logisticsInfoEnd.getTime());
        btn1.setText("查看物流");
        btn2.setText("联系客服");
        btn3.setText("评价晒单");
        tvName.setText("待评价");
        tvWait.setText("订单交易成功");
    }

    /**
     * 取消订单
     *
     * @param title
     * @param subTitle
     * @param btn1
     * @param btn2
     * @param causeBeans
     */
    private void cancelOrder(String title, String subTitle, String btn1, String btn2, ArrayList<CauseBean> causeBeans) {
        // Bottom sheet listing the reasons. The left button only dismisses; the right button acts
        // on the checked reasons and then dismisses.
        DialogPlus mDialogPlus = DialogPlus.newDialog(this)
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(new ViewHolder(R.layout.dialog_cancel_order))
                .create();
        mDialogPlus.show();
        TextView tvTitle = (TextView) mDialogPlus.findViewById(R.id.tv_title);
        TextView tvSubTitle = (TextView) mDialogPlus.findViewById(R.id.tv_subTitle);
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
        Button mBtn1 = (Button) mDialogPlus.findViewById(R.id.btn_1);
        Button mBtn2 = (Button) mDialogPlus.findViewById(R.id.btn_2);
        mBtn1.setText(btn1);
        mBtn2.setText(btn2);
        mBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogPlus.dismiss();
            }
        });
        RecyclerView rc_list = (RecyclerView) mDialogPlus.findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(MyOrderDetailsActivity.this));
        CargoDialogAdapter dialogAdapter = new CargoDialogAdapter(R.layout.adapter_cargo_dialog);
        rc_list.setAdapter(dialogAdapter);
        dialogAdapter.setList(causeBeans);
        mBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each checked reason sends its own request. If none is checked, the loop does
                // nothing and the dialog simply closes.
                for (int i = 0; i < dialogAdapter.getData().size(); i++) {
                    if (dialogAdapter.getData().get(i).isCheckbox()) {
                        if (CauseStatus.equals("cancel")) {
                            mPresenter.CancelOrder(dialogAdapter.getData().get(i).getCause(), mData.getOrderSn());
                        } else if (CauseStatus.equals("drawback")) {
                            // The reason is stored before applyDrawback because the presenter's
                            // refund callback reads it from this field rather than from the call.
                            mCauseName = dialogAdapter.getData().get(i).getCause();
                            applyDrawback(mPostSaleStatus, mPostSalePosition);
                        }
                    }
                }
                mDialogPlus.dismiss();

            }
        });
    }

    /**
     * 删除
     */
    private void deleteOrder() {
        // Centered confirmation dialog. "btn_close" only dismisses, and "btn_next" asks the
        // presenter to delete by order id. Success arrives in DeleteStatus, which closes this
        // screen.
        DialogPlus mDialogPlus = DialogPlus.newDialog(this)
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(R.layout.dialog_delete_order))
                .create();
        mDialogPlus.show();
        mDialogPlus.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogPlus.dismiss();
            }
        });
        mDialogPlus.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.DeleteOrder(mData.getOrderId());
                mDialogPlus.dismiss();
            }
        });
    }

    /**
     * 已取消
     */
    private void canceled() {
        // Cancelled layout. Only btn1 stays visible, reading "删除订单", which initBtn1 routes to
        // deleteOrder.
        slAccomplish.setVisibility(View.GONE);
        ivImg.setImageDrawable(getResources().getDrawable(R.drawable.iv_new_canceled));
        llMoneyTime.setVisibility(View.GONE);
        llMoneyTime2.setVisibility(View.GONE);
        tvWait.setVisibility(View.VISIBLE);
        llBtn.setVisibility(View.VISIBLE);
        tvName.setText("已取消");
        btn1.setVisibility(View.VISIBLE);
        btn1.setText("删除订单");
        btn2.setVisibility(View.GONE);
        btn3.setVisibility(View.GONE);
        tvWait.setText("你的订单已取消");
    }

    /**
     * 已完成
     */
    private void accomplish() {
        // Completed layout. It shares the logistics and service buttons with the receipt-pending
        // layout, but btn3 is hidden, so no receipt or evaluation action is offered.
        slAccomplish.setVisibility(View.VISIBLE);
        ivImg.setImageDrawable(getResources().getDrawable(R.drawable.iv_accomplish));
        llMoneyTime.setVisibility(View.GONE);
        llMoneyTime2.setVisibility(View.GONE);
        llBtn.setVisibility(View.VISIBLE);
        tvWait.setVisibility(View.VISIBLE);
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        tvName.setText("已完成");
        btn1.setText("查看物流");
        btn2.setText("联系客服");
        btn3.setVisibility(View.GONE);
        OrderDetailsInfo.DataBean.LogisticsInfoEndBean logisticsInfoEnd = mData.getLogisticsInfoEnd();
        tvExpressage.setText(logisticsInfoEnd.getContext());
        tvAccomplishTime.setText(logisticsInfoEnd.getTime());
        tvWait.setText("你的订单已完成");
    }

    /**
     * 待发货
     */
    private void WaitSendGoods() {
        // Awaiting-shipment layout. The whole button row is hidden, so no action is available in
        // this state.
        slAccomplish.setVisibility(View.GONE);
        ivImg.setImageDrawable(getResources().getDrawable(R.drawable.iv_send_goods));
        llMoneyTime.setVisibility(View.GONE);
        llMoneyTime2.setVisibility(View.GONE);
        llBtn.setVisibility(View.GONE);
        tvWait.setVisibility(View.VISIBLE);
        tvName.setText("待发货");
        tvWait.setText("正在努力备货中…");
    }

    /**
     * 待付款
     */
    private void WaitPayment() {
        // Unpaid layout. It shows the amount due and the remaining minutes; btn1 cancels and btn2
        // pays.
        slAccomplish.setVisibility(View.GONE);
        ivImg.setImageDrawable(getResources().getDrawable(R.drawable.iv_my_order_payment));
        llMoneyTime.setVisibility(View.VISIBLE);
        llMoneyTime2.setVisibility(View.VISIBLE);
        llBtn.setVisibility(View.VISIBLE);
        tvWait.setVisibility(View.GONE);
        btn3.setVisibility(View.GONE);
        tvName.setText("待付款");
        tvMoney.setText(mData.getShouldPayAmount());
        tvTime.setText(mData.getResiduePayTime() + "分钟");
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        btn1.setText("取消订单");
        btn2.setText("去支付");
        // With no time left, btn2 stops taking clicks but keeps its "去支付" text.
        if (mData.getResiduePayTimeStamp() <= 0) {
            btn2.setClickable(false);
        } else {
            btn2.setClickable(true);
        }
        // The remaining value is multiplied by 1000 into milliseconds for the timer, so it is
        // treated as seconds. For example, 900 becomes 900000 ms, and the timer fires after 15
        // minutes.
        countDown(mData.getResiduePayTimeStamp() * 1000);
    }

    /**
     * Created at most once per activity instance and cancelled in onDestroy.
     */
    private CountDownTimer timer;

    /**
     * Starts only if no timer exists yet. Reloads of an unpaid order, such as each onResume, do
     * not restart it, so the first deadline stands.
     */
    private void countDown(long time) {
        if (timer == null) {
            timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // When time runs out, details are reloaded so the layout follows whatever
                    // status the server now reports.
                    mPresenter.getOrderDetailsInfo(mData.getOrderId());
                }
            };
            timer.start();
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.iv_back_toolbar, R.id.ll_residue_data, R.id.rl_accomplish, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_go_pay, R.id.rl_address})
    public void onViewClicked(View view) {
        // btn_1, btn_2, btn_3 and btn_go_pay do not carry fixed meanings; their handlers compare
        // the current button text.
        switch (view.getId()) {
            //返回
            case R.id.iv_back_toolbar:
                finish();
                break;
            //展开剩余商品
            case R.id.ll_residue_data:
                // Expands the item list: hides the "show remaining" row, allows the list to
                // scroll, and raises the order info box to 465dp.
                llResidueData.setVisibility(View.GONE);
                rcOrder.setNestedScrollingEnabled(true);
                ViewGroup.LayoutParams layoutParams1 = llOrderInfo.getLayoutParams();
                layoutParams1.height = Utils.dip2px(MyOrderDetailsActivity.this, 465);
                llOrderInfo.setLayoutParams(layoutParams1);
                break;
            //查看物流
            case R.id.rl_accomplish:
                // Proceeds only when Utils.isFastClick() returns true; every action handler below
                // uses the same check.
                if (Utils.isFastClick()) {
                    Intent intent32 = new Intent(MyOrderDetailsActivity.this, LookEMSActivity.class);
                    intent32.putExtra("orderSn", mData.getOrderSn());
                    // Passes the first item's picture, which needs a non-empty item list.
                    intent32.putExtra("url", mData.getOrderitemGoodsResponse().get(0).getGoodsPicUrl());
                    startActivity(intent32);
                }
                break;
            case R.id.btn_1:
                initBtn1();
                break;
            case R.id.btn_2:
                initBtn2();
                break;
            case R.id.btn_3:
                if (Utils.isFastClick()) {
                    // WaitTake sets btn3 to "确认收货" and WaitEvaluate sets it to "评价晒单", so the text
                    // alone tells receipt from evaluation.
                    if (btn3.getText().toString().trim().equals("确认收货")) {
                        confirm();
                    } else {
                        Intent intent = new Intent(MyOrderDetailsActivity.this, SendEvaluateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("data", JSONObject.toJSONString(mRrderItemGoodsResponse));
                        bundle.putInt("orderId", mData.getOrderId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.btn_go_pay:
                if (Utils.isFastClick()) {
                    // Three texts are recognised; any other text makes the tap do nothing.
                    if (btnGoPay.getText().toString().trim().equals("去支付")) {
                        mPresenter.payAgain(mData.getOrderSn());
                    } else if (btnGoPay.getText().toString().trim().equals("确认收货")) {
                        confirm();
                    } else if (btnGoPay.getText().toString().trim().equals("去评价")) {
                        // Registers this activity with AppManager before opening the evaluation
                        // screen; the other evaluation path in this switch does not.
                        AppManager.getAppManager().addActivity(this);
                        Intent intent = new Intent(MyOrderDetailsActivity.this, SendEvaluateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("data", JSONObject.toJSONString(mRrderItemGoodsResponse));
                        bundle.putInt("orderId", mData.getOrderId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * 确认收货
     */
    private void confirm() {
        // Centered dialog. Confirming sends the receipt request, and the presenter's answer
        // arrives in getConfirmStatus, which reloads the order so the layout moves to the next
        // state.
        DialogPlus mDialogPlus = DialogPlus.newDialog(this)
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(R.layout.dialog_confirm_order))
                .create();
        mDialogPlus.show();
        mDialogPlus.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initConfirm();
                mDialogPlus.dismiss();
            }
        });
        mDialogPlus.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogPlus.dismiss();
            }
        });
    }

    /**
     * 确认收货
     */
    private void initConfirm() {
        mPresenter.confirmOrder(mData.getOrderSn());
    }

    private void initBtn2() {
        if (Utils.isFastClick()) {
            // "联系客服" only shows a toast, and "去支付" requests payment data, which PayStatus
            // receives.
            switch (btn2.getText().toString().trim()) {
                case "联系客服":
                    ToastUtils.showToast("联系客服");
                    break;
                case "去支付":
                    mPresenter.payAgain(mData.getOrderSn());
                    break;
            }
        }
    }

    private void initBtn1() {
        if (Utils.isFastClick()) {
            // Each case matches a text set by one of the status layouts: logistics, cancel (from
            // WaitPayment), or delete (from canceled).
            switch (btn1.getText().toString().trim()) {
                //查看物流
                case "查看物流":
                    Intent intent = new Intent(MyOrderDetailsActivity.this, LookEMSActivity.class);
                    intent.putExtra("orderSn", mData.getOrderSn());
                    startActivity(intent);
                    break;
                //取消订单
                case "取消订单":
                    // The flag is set before the reasons are requested, because the reasons
                    // callback and the dialog both read it to know this is a cancellation.
                    CauseStatus = "cancel";
                    mPresenter.setLoadPostSaleWhy(mData.getOrderId());
                    break;
                //删除订单
                case "删除订单":
                    deleteOrder();
                    break;
            }
        }
    }

    @Override
    public void setOrderDetailsInfo(OrderDetailsInfo info) {
        // The data bean is stored first because every layout routine reads mData. An unrecognised
        // status matches no case and keeps the previous layout, while the fields below still
        // update.
        mData = info.getData();
        switch (info.getData().getOrderStatus()) {
            //待付款
            case "wait_pay":
                WaitPayment();
                break;
            //待发货
            case "wait_out":
                WaitSendGoods();
                break;
            //待收货
            case "wait_take":
                WaitTake();
                break;
            //待评价
            case "wait_evaluate":
                WaitEvaluate();
                break;
            //已完成
            case "up_stocks":
                accomplish();
                break;
            //已取消
            case "down_cancel":
                canceled();
                break;
        }
        // Address parts are joined in order with no separators between them.
        OrderDetailsInfo.DataBean.OrderReceiverResponseBean orderReceiverResponse = mData.getOrderReceiverResponse();
        tvCargoName.setText("收货人姓名:" + orderReceiverResponse.getName());
        tvCargoAddress.setText("收货地址:" + orderReceiverResponse.getProvinceName() + orderReceiverResponse.getCityName() +
                orderReceiverResponse.getRegionName() + orderReceiverResponse.getStreetName() + orderReceiverResponse.getAddressDetail());
        mRrderItemGoodsResponse = mData.getOrderitemGoodsResponse();
        tvTotalPrices.setText("¥" + mData.getGoodsTotalAmount());
        tvFreight.setText("¥" + mData.getLogisticsAmount());
        tvPayment.setText("¥" + mData.getShouldPayAmount());
        tvOrderSn.setText(mData.getOrderSn());
        tvOrderTime.setText(mData.getOrderTime());
        // The item count sets the order box height: 1 item gives 145dp, 2 give 280dp, and more
        // than 2 give 290dp. In the last case the "show remaining" row appears with size minus 2,
        // so 5 items shows "显示剩余3件商品", and list scrolling stays off until that row is tapped. A
        // null or empty list changes neither the adapter nor the height.
        if (mRrderItemGoodsResponse != null && mRrderItemGoodsResponse.size() > 0) {
            mMyOrderDetailsListAdapter.setList(mRrderItemGoodsResponse);
            if (mRrderItemGoodsResponse.size() == 1) {
                llResidueData.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams1 = llOrderInfo.getLayoutParams();
                layoutParams1.height = Utils.dip2px(MyOrderDetailsActivity.this, 145);
                llOrderInfo.setLayoutParams(layoutParams1);
            } else if (mRrderItemGoodsResponse.size() == 2) {
                llResidueData.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams1 = llOrderInfo.getLayoutParams();
                layoutParams1.height = Utils.dip2px(MyOrderDetailsActivity.this, 280);
                llOrderInfo.setLayoutParams(layoutParams1);
            } else if (mRrderItemGoodsResponse.size() > 2) {
                llResidueData.setVisibility(View.VISIBLE);
                tvResidue.setText("显示剩余" + (mData.getOrderitemGoodsResponse().size() - 2) + "件商品");
                ViewGroup.LayoutParams layoutParams1 = llOrderInfo.getLayoutParams();
                layoutParams1.height = Utils.dip2px(MyOrderDetailsActivity.this, 290);
                llOrderInfo.setLayoutParams(layoutParams1);
                rcOrder.setNestedScrollingEnabled(false);
            }
        }
    }

    /**
     * 删除订单
     */
    @Override
    public void DeleteStatus() {
        // Deletion succeeded; this screen closes because the order no longer exists.
        ToastUtils.showToast("删除成功");
        finish();
    }

    /**
     * 取消订单
     */
    @Override
    public void CancelOrderStatus() {
        // Collects every item's goods id as a string for the result screen, which is told the
        // order was cancelled through type "cancel". This screen then closes.
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < mRrderItemGoodsResponse.size(); i++) {
            arrayList.add("" + mRrderItemGoodsResponse.get(i).getGoodsId());
        }
        ToastUtils.showToast("取消成功");
        Intent intent = new Intent(MyOrderDetailsActivity.this, PaySucceedActivity.class);
        intent.putExtra("type", "cancel");
        intent.putStringArrayListExtra("goodsId", arrayList);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from reloading after the screen is gone, and clearing the
        // field matches the null check in countDown.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void PayStatus(GetOrderStutasBean bean) {
        // Forwards the payment body, goods ids and the order fields from the presenter's result to
        // the payment screen, then closes this one.
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < mRrderItemGoodsResponse.size(); i++) {
            arrayList.add("" + mRrderItemGoodsResponse.get(i).getGoodsId());
        }
        String data = bean.getData().getBody();
        Intent intent = new Intent(MyOrderDetailsActivity.this, PayActivity.class);
        intent.putExtra("body", data);
        intent.putStringArrayListExtra("goodsId", arrayList);
        intent.putExtra("id", bean.getData().getId());
        intent.putExtra("orderSn", bean.getData().getOrderSn());
        intent.putExtra("payMoney", bean.getData().getShouldPayAmount());
        intent.putExtra("payType", bean.getData().getPayType());
        startActivity(intent);
        finish();
    }

    @Override
    public void getConfirmStatus() {
        // Reloads with the id from the intent, so the status layout reflects the confirmed
        // receipt.
        mPresenter.getOrderDetailsInfo(orderId);
    }

    /**
     * 申请退款
     *
     * @param position
     * @param bean
     * @param type
     */
    @Override
    public void getApplyDrawback(int position, ApplyPostasaleBean bean, String type) {
        // The position returned by the presenter selects the item. "apply_drawback" leads to the
        // refund screen with postsaleType "drawback", and any other type leads to
        // SalesReturnActivity without that key. Both receive the reason, the item, the result bean
        // and the order id.
        OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean dataBean = mRrderItemGoodsResponse.get(position);
        Intent intent;
        Bundle bundle = new Bundle();
        if (type.equals("apply_drawback")) {
            intent = new Intent(MyOrderDetailsActivity.this, SalesReturn2Activity.class);
            bundle.putString("postsaleType", "drawback");
        } else {
            intent = new Intent(MyOrderDetailsActivity.this, SalesReturnActivity.class);
        }
        bundle.putString("causeName", mCauseName);
        bundle.putSerializable("data", dataBean);
        bundle.putSerializable("bean", bean);
        bundle.putInt("orderId", mData.getOrderId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 取消订单或者售后原因
     *
     * @param bean
     */
    @Override
    public void getLoadPostSaleWhy(LoadPostSaleWhyBean bean) {
        // Each reason string is wrapped as an unchecked entry; a null or empty list opens the
        // dialog with no entries. Only "cancel" gets the cancellation texts, and any other flag
        // value gets the refund texts.
        List<String> data = bean.getData();
        mCauseBeans = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                CauseBean causeBean = new CauseBean();
                causeBean.setCause(data.get(i));
                causeBean.setCheckbox(false);
                mCauseBeans.add(causeBean);
            }
        }
        if (CauseStatus.equals("cancel")) {
            cancelOrder("取消订单", "请选择取消订单的原因", "暂不取消", "确定取消", mCauseBeans);
        } else {
            cancelOrder("退款原因", "请选择退款原因", "取消", "下一步", mCauseBeans);
        }

    }
}
