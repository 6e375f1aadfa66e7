/*
 * Shows one after-sales record and lets the user act on it. initView reads the "postsaleId" extra
 * and asks the presenter for two things: the record and the courier company list. The replies
 * arrive in getPostSaleInfo and getLogisticsAll. getPostSaleInfo stores the record in mData, fills
 * the text fields and hands the status to one of three per-type helpers, which choose which
 * sections and buttons are visible and what btn1 and btn2 say. The click handlers read mData,
 * mPostSaleId, mEmsLists and btn2's label, so they only work once the record has loaded. Cancel
 * and delete close the screen; saving delivery info reloads the record through
 * getDeliverInfoStatus.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.ApplyPostasaleBean;
import com.example.live.livebrostcastdemo.bean.EmsList;
import com.example.live.livebrostcastdemo.bean.LoadLogistaicsAllBean;
import com.example.live.livebrostcastdemo.bean.OrderDetailsInfo;
import com.example.live.livebrostcastdemo.bean.PostSaleInfoBean;
import com.example.live.livebrostcastdemo.major.adapter.PopupEmsListAdapter;
import com.example.live.livebrostcastdemo.major.adapter.RefundItemAdapter;
import com.example.live.livebrostcastdemo.major.adapter.SalesReturnDetailsAdapter;
import com.example.live.livebrostcastdemo.major.shopping.ui.negotiation.NegotiationHistoryActivity;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View callbacks. The presenter built in createPresenter does the
 * network work and reports each result back through one of the overriding callback methods below.
 */
public class SalesReturnDetailsActivity extends BaseActivity<SalesReturnDetailsPresenter> implements SalesReturnDetailsContract.View {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_postsaleStatusDetail)
    TextView tvPostsaleStatusDetail;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_applyDesc)
    TextView tvApplyDesc;
    @BindView(R.id.tv_applyReason)
    TextView tvApplyReason;
    @BindView(R.id.tv_applyTime)
    TextView tvApplyTime;
    @BindView(R.id.tv_postsaleNo)
    TextView tvPostsaleNo;
    @BindView(R.id.tv_deliverInvalidTime)
    TextView tvDeliverInvalidTime;
    @BindView(R.id.rc_refund)
    RecyclerView rcRefund;
    @BindView(R.id.tv_receiverName)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiverName2)
    TextView tvReceiverName2;
    @BindView(R.id.tv_receiverAddress)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_receiverAddress2)
    TextView tvReceiverAddress2;
    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.btn_2)
    Button btn2;
    @BindView(R.id.btn_3)
    Button btn3;
    @BindView(R.id.ll_btn1)
    LinearLayout llBtn1;
    @BindView(R.id.tv_postsaleType)
    TextView tvPostsaleType;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.tv_postsaleStatusDetail2)
    TextView tvPostsaleStatusDetail2;
    @BindView(R.id.tv_postsaleType2)
    TextView tvPostsaleType2;
    @BindView(R.id.tv_auditFailReason)
    TextView tvAuditFailReason;
    @BindView(R.id.tv_deliverCompany)
    TextView tvDeliverCompany;
    @BindView(R.id.tv_deliverNo)
    TextView tvDeliverNo;
    @BindView(R.id.iv_deliver)
    ImageView ivDeliver;
    @BindView(R.id.tv_actualDrawbackAmount)
    TextView tvActualDrawbackAmount;
    /**
     * Every status case in the three helpers sets the visibility of sl1, sl2, slPostsaleFlowList,
     * slMoney, slCause, slAddress, slAddress2, slInfo, llBtn1 and btn3. A status with no matching
     * case leaves them as they were.
     */
    @BindView(R.id.sl_1)
    ShadowLayout sl1;
    @BindView(R.id.sl_2)
    ShadowLayout sl2;
    @BindView(R.id.sl_money)
    ShadowLayout slMoney;
    @BindView(R.id.sl_cause)
    ShadowLayout slCause;
    @BindView(R.id.sl_address)
    ShadowLayout slAddress;
    @BindView(R.id.sl_address_2)
    ShadowLayout slAddress2;
    @BindView(R.id.sl_postsaleFlowList)
    ShadowLayout slPostsaleFlowList;
    @BindView(R.id.sl_info)
    ShadowLayout slInfo;
    /**
     * No helper ever hides this section; clicking it opens the negotiation history for the loaded
     * record.
     */
    @BindView(R.id.sl_negotiation)
    ShadowLayout slNegotiation;
    @BindView(R.id.tv_goodsStatus)
    TextView tvGoodsStatus;
    /**
     * Created again each time a non-empty flow list arrives, so a reload replaces the previous
     * adapter rather than updating it.
     */
    private SalesReturnDetailsAdapter mSalesReturnDetailsAdapter;
    private RefundItemAdapter mRefundItemAdapter;
    /**
     * Courier entries for the logistics dialog. getLogisticsAll appends to this list. The checkbox
     * flag on each entry marks the chosen company, and the dialog's confirm button reads that
     * flag.
     */
    private ArrayList<EmsList> mEmsLists = new ArrayList<>();
    /**
     * Taken from the intent, or 0 when the extra is missing. Used for the initial load, reloads,
     * cancelling and submitting delivery info.
     */
    private int mPostSaleId;
    /**
     * Null until the first getPostSaleInfo call. The dialog, the button handlers and modification
     * all dereference it.
     */
    private PostSaleInfoBean.DataBean mData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the bound view fields are usable only once that
        // call has returned.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayout() {
        // Every @BindView id above must exist in this layout, or binding fails.
        return R.layout.activity_sales_return_details;
    }

    @Override
    protected SalesReturnDetailsPresenter createPresenter() {
        // The presenter holds this activity as its view, so its results come back to the callbacks
        // here.
        return new SalesReturnDetailsPresenter(this);
    }

    /**
     * Sets the title, starts both requests and prepares the horizontal photo strip. The two
     * requests are answered asynchronously in getPostSaleInfo and getLogisticsAll.
     */
    @Override
    public void initView() {
        mTvTitle.setText("售后单详情");

        // Key "postsaleId" is also the key this screen sends to the negotiation history screen.
        mPostSaleId = getIntent().getIntExtra("postsaleId", 0);

        // The reply lands in getPostSaleInfo, which fills this whole screen.
        mPresenter.setPostSaleInfo(mPostSaleId);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Certificate photos scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcRefund.setLayoutManager(manager);
        //凭证照片适配器
        mRefundItemAdapter = new RefundItemAdapter(R.layout.adapter_refund_item, this);
        rcRefund.setAdapter(mRefundItemAdapter);

        // The courier list is loaded up front so the logistics dialog can offer and match company
        // names without waiting.
        mPresenter.loadLogisticsAll();
    }

    /**
     * No pull-to-refresh handling; the record is reloaded only through getDeliverInfoStatus.
     */
    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    /**
     * No loading indicator is shown while requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {
        // A failed request only shows a toast; the fields keep whatever they showed before.
        ToastUtils.showToast(msg);
    }

    @Override
    public void getPostSaleInfo(PostSaleInfoBean postSaleInfo) {

        // Replacing mData on each reload means the dialog and the buttons always act on the most
        // recently loaded record.
        mData = postSaleInfo.getData();


        List<PostSaleInfoBean.DataBean.PostsaleFlowListBean> postsaleFlowList = mData.getPostsaleFlowList();
        // The span count equals the number of flow steps, so all steps sit in one row. For
        // example, 4 steps give 4 columns in one row. The guard also keeps the span count from
        // being 0, which GridLayoutManager rejects.
        if (postsaleFlowList != null && postsaleFlowList.size() > 0) {
            rcList.setLayoutManager(new GridLayoutManager(this, postsaleFlowList.size()));
            mSalesReturnDetailsAdapter = new SalesReturnDetailsAdapter(R.layout.adapter_sales_return_details);
            rcList.setAdapter(mSalesReturnDetailsAdapter);
            mSalesReturnDetailsAdapter.setList(postsaleFlowList);
        }
        // Each status and type text is written into two views. Whichever of the two variants the
        // status helper leaves visible then reads correctly.
        tvPostsaleStatusDetail.setText(mData.getPostsaleStatusDetail());
        tvPostsaleType.setText("售后类型: " + mData.getPostsaleTypeDetail());
        tvPostsaleStatusDetail2.setText(mData.getPostsaleStatusDetail());
        tvPostsaleType2.setText("售后类型: " + mData.getPostsaleTypeDetail());
        //待审核\取消\拒绝\待发货\商家已收货\商家拒收\商家已同意\退款中\退款失败\退款成功

        String postsaleStatus = mData.getPostsaleStatus();
        String postsaleType = mData.getPostsaleType();
        // The type picks the amount wording and the helper that sets the visibility. An
        // unrecognised type sets no visibility, but the fields below are still filled.
        switch (postsaleType) {
            case "delivered_drawback":
                // Only this type makes the goods-status line visible. The other types leave it at
                // the layout's default.
                tvGoodsStatus.setVisibility(View.VISIBLE);
                tvGoodsStatus.setText("货物状态: " + mData.getGoodsStatus());
                tvMoney.setText("¥ " + mData.getApplyDrawbackAmount());
                tvFreight.setText("(商品金额" + mData.getGoodsTotalAmount() + ")");
                tvActualDrawbackAmount.setText("退款金额: ¥" + mData.getApplyDrawbackAmount() + " (商品金额 " + mData.getGoodsTotalAmount() + ")");

                initDeliveredDrawback(postsaleStatus);

                break;
            case "drawback_goods":

                tvMoney.setText("¥ " + mData.getApplyDrawbackAmount());
                tvFreight.setText("(商品金额" + mData.getGoodsTotalAmount() + ")");
                tvActualDrawbackAmount.setText("退款金额: ¥" + mData.getApplyDrawbackAmount() + " (商品金额 " + mData.getGoodsTotalAmount() + ")");

                initDeliveredGoods(postsaleStatus);

                break;
            case "drawback":

                tvMoney.setText("¥ " + mData.getApplyDrawbackAmount());
                // Only the refund-only type adds order freight to the breakdown. For example, an
                // applied amount of 30, goods amount of 25 and freight of 5 show "¥ 30" and
                // "(商品金额25订单运费5)".
                tvFreight.setText("(" + "商品金额" + mData.getGoodsTotalAmount() + "订单运费" + mData.getOrderLogisticsAmount() + ")");
                tvActualDrawbackAmount.setText("退款金额: ¥" + mData.getApplyDrawbackAmount() + "(" + "商品金额" + mData.getGoodsTotalAmount() + "订单运费" + mData.getOrderLogisticsAmount() + ")");

                initDrawback(postsaleStatus);

                break;
        }

        //商品图片与名称
        CornerTransform transform = new CornerTransform(this, Utils.dip2px(this, 5f));
        transform.setExceptCorner(false, false, false, false);
        // Loads the SKU image with the corner transform built from 5 dp converted to pixels. The
        // placeholder shows while loading and the error drawable shows if loading fails.
        Glide.with(this)
                .load(mData.getGoodsSkuPicUrl())
                .transform(transform)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .into(ivPhoto);

        tvContent.setText(mData.getGoodsTitle());

        List<PostSaleInfoBean.DataBean.SpecListBean> specDetails = mData.getSpecDetails();

        // One spec value is shown alone, and two are joined with "/". For example, "Red" and "XL"
        // give "Red/XL". With zero values or more than two, the attribute text is left unchanged.
        if (specDetails.size() == 1) {
            tvAttribute.setText(specDetails.get(0).getSpecValue());
        } else if (specDetails.size() == 2) {
            tvAttribute.setText(specDetails.get(0).getSpecValue() + "/" + specDetails.get(1).getSpecValue());
        }
        // The quantity is shown as "x" plus the count, so 2 becomes "x2".
        tvCount.setText("x" + mData.getSkuNum());

        //退款说明
        tvApplyDesc.setText("退款说明: " + mData.getApplyDesc());

        //退款原因
        tvApplyReason.setText("退款原因: " + mData.getApplyReason());

        //申请时间
        tvApplyTime.setText("申请时间: " + mData.getApplyTime());

        //售后单号
        tvPostsaleNo.setText("售后单号: " + mData.getPostsaleNo());

        //快递单失效时间
        if (!TextUtils.isEmpty(mData.getDeliverInvalidTime())) {
            // The ship-by sentence is written only when a deadline exists; otherwise the layout's
            // text stays.
            tvDeliverInvalidTime.setText("请在" + mData.getDeliverInvalidTime() + "之前将商品发往以下地址：");
        }

        //凭证集合
        List<String> certificate = mData.getCertificate();
        // Photos are set only when certificates exist, so a reload with no certificates keeps the
        // previously shown photos.
        if (certificate != null && certificate.size() > 0) {
            mRefundItemAdapter.setList(certificate);
        }

        //收货人
        if (!TextUtils.isEmpty(mData.getReceiverName())) {
            // Name and mobile are joined by two spaces and written to both address variants, so
            // either visible section shows them.
            tvReceiverName.setText(mData.getReceiverName() + "  " + mData.getReceiverMobile());
            tvReceiverName2.setText(mData.getReceiverName() + "  " + mData.getReceiverMobile());
        }
        if (!TextUtils.isEmpty(mData.getReceiverAddress())) {
            tvReceiverAddress.setText(mData.getReceiverAddress());
            tvReceiverAddress2.setText(mData.getReceiverAddress());
        }
        //快递公司
        if (!TextUtils.isEmpty(mData.getDeliverCompany())) {
            // The company and tracking number lines are written only when non-empty. The same
            // values also prefill the logistics dialog.
            tvDeliverCompany.setText("快递公司: " + mData.getDeliverCompany());
        }

        //快递单号
        if (!TextUtils.isEmpty(mData.getDeliverNo())) {
            tvDeliverNo.setText("快递单号: " + mData.getDeliverNo());
        }

    }

    /**
     * Handles the "drawback_goods" type. Besides setting visibility, it sets the labels of btn1
     * and btn2, and initBtn2 later dispatches on btn2's label. For example, "wait_audit" sets btn2
     * to "修改申请" (edit request), while "wait_out" sets it to "填写物流信息" (fill logistics) so that the
     * dialog opens instead.
     */
    private void initDeliveredGoods(String postsaleStatus) {
        switch (postsaleStatus) {
            case "wait_audit"://待审核
                sl1.setVisibility(View.GONE);
                sl2.setVisibility(View.VISIBLE);
                slPostsaleFlowList.setVisibility(View.VISIBLE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.VISIBLE);
                btn3.setVisibility(View.GONE);
                btn1.setText("取消申请");
                btn2.setText("修改申请");
                break;
            case "audit_fail"://拒绝
                sl1.setVisibility(View.VISIBLE);
                sl2.setVisibility(View.GONE);
                slPostsaleFlowList.setVisibility(View.GONE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.VISIBLE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("删除记录");
                tvAuditFailReason.setText("拒绝原因：" + mData.getAuditFailReason());
                break;
            // Only this status shows slAddress together with the logistics button. It is the state
            // where the return goods still have to be shipped.
            case "wait_out"://待发货
                sl1.setVisibility(View.GONE);
                sl2.setVisibility(View.VISIBLE);
                slPostsaleFlowList.setVisibility(View.VISIBLE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.VISIBLE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.VISIBLE);
                btn3.setVisibility(View.GONE);
                btn1.setText("取消申请");
                btn2.setText("填写物流信息");
                break;
            // Shows ivDeliver, whose click reopens the logistics dialog. In this status the
            // dialog's confirm calls updateDeliverInfo instead of AddDeliverInfo.
            case "wait_inspection"://商家已收货
                ivDeliver.setVisibility(View.VISIBLE);
                sl1.setVisibility(View.GONE);
                sl2.setVisibility(View.VISIBLE);
                slPostsaleFlowList.setVisibility(View.VISIBLE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.VISIBLE);
                slInfo.setVisibility(View.VISIBLE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                break;
            // The inspection failure reason goes into the same view as the audit failure reason,
            // with a different prefix.
            case "inspection_fail"://商家拒收
                sl1.setVisibility(View.VISIBLE);
                sl2.setVisibility(View.GONE);
                tvPostsaleStatusDetail2.setText(mData.getPostsaleStatusDetail());
                tvPostsaleType2.setText("售后类型: " + mData.getPostsaleTypeDetail());
                slPostsaleFlowList.setVisibility(View.GONE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.VISIBLE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.VISIBLE);
                slInfo.setVisibility(View.VISIBLE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("删除记录");
                tvAuditFailReason.setText("未通过原因：" + mData.getInspectionFailReason());
                break;
            case "refunding"://退款中
                sl1.setVisibility(View.GONE);
                sl2.setVisibility(View.VISIBLE);
                slPostsaleFlowList.setVisibility(View.VISIBLE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.VISIBLE);
                slInfo.setVisibility(View.VISIBLE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                break;
            case "refund_fail"://退款失败
                sl1.setVisibility(View.VISIBLE);
                sl2.setVisibility(View.GONE);
                slPostsaleFlowList.setVisibility(View.GONE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                tvPostsaleStatusDetail2.setText(mData.getPostsaleStatusDetail());
                tvPostsaleType2.setText("售后类型: " + mData.getPostsaleTypeDetail());
                break;
            case "refund_success"://退款成功
                // The refund_success case here and the wait_inspection case are the only places
                // ivDeliver's visibility is set. Other statuses leave it as the layout or an
                // earlier load left it.
                ivDeliver.setVisibility(View.GONE);
                sl1.setVisibility(View.GONE);
                sl2.setVisibility(View.VISIBLE);
                slPostsaleFlowList.setVisibility(View.VISIBLE);
                slMoney.setVisibility(View.VISIBLE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.VISIBLE);
                slInfo.setVisibility(View.VISIBLE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("删除记录");
                break;
            case "apply_cancel"://取消
                sl1.setVisibility(View.VISIBLE);
                sl2.setVisibility(View.GONE);
                slPostsaleFlowList.setVisibility(View.GONE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                tvPostsaleStatusDetail2.setText(mData.getPostsaleStatusDetail());
                tvPostsaleType2.setText("售后类型: " + mData.getPostsaleTypeDetail());
                btn3.setText("删除记录");
                break;
        }
    }


    /**
     * Handles the refund-only "drawback" type. It has no "wait_out" case, so btn2 is never given
     * the logistics label. Every case here hides slAddress, slAddress2 and slInfo. Unlike the
     * other two helpers, "audit_fail" keeps sl2 and the flow list visible.
     */
    private void initDrawback(String postsaleStatus) {
        switch (postsaleStatus) {
            case "apply_cancel"://取消
                sl1.setVisibility(View.VISIBLE);
                sl2.setVisibility(View.GONE);
                slPostsaleFlowList.setVisibility(View.GONE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                tvPostsaleStatusDetail2.setText(mData.getPostsaleStatusDetail());
                tvPostsaleType2.setText("售后类型: " + mData.getPostsaleTypeDetail());
                btn3.setText("删除记录");
                break;
            case "wait_audit"://待审核
                sl1.setVisibility(View.GONE);
                sl2.setVisibility(View.VISIBLE);
                slPostsaleFlowList.setVisibility(View.VISIBLE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.VISIBLE);
                btn3.setVisibility(View.GONE);
                btn1.setText("取消申请");
                btn2.setText("修改申请");
                break;
            case "audit_fail"://拒绝
                sl1.setVisibility(View.GONE);
                sl2.setVisibility(View.VISIBLE);
                slPostsaleFlowList.setVisibility(View.VISIBLE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.VISIBLE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("删除记录");
                tvAuditFailReason.setText("拒绝原因：" + mData.getAuditFailReason());
                break;
            case "refunding"://退款中
                sl1.setVisibility(View.GONE);
                sl2.setVisibility(View.VISIBLE);
                slPostsaleFlowList.setVisibility(View.VISIBLE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                break;
            case "refund_fail"://退款失败
                sl1.setVisibility(View.VISIBLE);
                sl2.setVisibility(View.GONE);
                slPostsaleFlowList.setVisibility(View.GONE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                tvPostsaleStatusDetail2.setText(mData.getPostsaleStatusDetail());
                tvPostsaleType2.setText("售后类型: " + mData.getPostsaleTypeDetail());
                break;
            case "refund_success"://退款成功
                sl1.setVisibility(View.GONE);
                sl2.setVisibility(View.VISIBLE);
                slPostsaleFlowList.setVisibility(View.VISIBLE);
                slMoney.setVisibility(View.VISIBLE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("删除记录");
                break;
        }
    }

    /**
     * Handles the "delivered_drawback" type. It covers the same six statuses as initDrawback and,
     * in every case, also hides both address sections and slInfo. The differences are in
     * "audit_fail", which shows sl1 instead of sl2 and hides the flow list.
     */
    private void initDeliveredDrawback(String postsaleStatus) {
        switch (postsaleStatus) {
            case "wait_audit"://待审核
                sl1.setVisibility(View.GONE);
                sl2.setVisibility(View.VISIBLE);
                slPostsaleFlowList.setVisibility(View.VISIBLE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.VISIBLE);
                btn3.setVisibility(View.GONE);
                btn1.setText("取消申请");
                btn2.setText("修改申请");
                break;
            case "apply_cancel"://取消
                sl1.setVisibility(View.VISIBLE);
                sl2.setVisibility(View.GONE);
                slPostsaleFlowList.setVisibility(View.GONE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                tvPostsaleStatusDetail2.setText(mData.getPostsaleStatusDetail());
                tvPostsaleType2.setText("售后类型: " + mData.getPostsaleTypeDetail());
                btn3.setText("删除记录");
                break;
            case "audit_fail"://拒绝
                sl1.setVisibility(View.VISIBLE);
                sl2.setVisibility(View.GONE);
                slPostsaleFlowList.setVisibility(View.GONE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.VISIBLE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("删除记录");
                tvAuditFailReason.setText("拒绝原因：" + mData.getAuditFailReason());
                break;
            case "refunding"://退款中
                sl1.setVisibility(View.GONE);
                sl2.setVisibility(View.VISIBLE);
                slPostsaleFlowList.setVisibility(View.VISIBLE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                break;
            case "refund_fail"://退款失败
                sl1.setVisibility(View.VISIBLE);
                sl2.setVisibility(View.GONE);
                slPostsaleFlowList.setVisibility(View.GONE);
                slMoney.setVisibility(View.GONE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                tvPostsaleStatusDetail2.setText(mData.getPostsaleStatusDetail());
                tvPostsaleType2.setText("售后类型: " + mData.getPostsaleTypeDetail());
                break;
            case "refund_success"://退款成功
                sl1.setVisibility(View.GONE);
                sl2.setVisibility(View.VISIBLE);
                slPostsaleFlowList.setVisibility(View.VISIBLE);
                slMoney.setVisibility(View.VISIBLE);
                slCause.setVisibility(View.GONE);
                slAddress.setVisibility(View.GONE);
                slAddress2.setVisibility(View.GONE);
                slInfo.setVisibility(View.GONE);
                llBtn1.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("删除记录");
                break;
        }
    }

    @Override
    public void getLogisticsAll(LoadLogistaicsAllBean logisticsAll) {
        List<LoadLogistaicsAllBean.DataBean> data = logisticsAll.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                EmsList bean = new EmsList();
                bean.setEmsName(data.get(i).getLogisticsName());
                bean.setLogisticsCode(data.get(i).getLogisticsCode());
                mEmsLists.add(bean);
            }
        }
    }

    @Override
    public void cancelApplyStatus() {
        ToastUtils.showToast("取消成功");
        finish();
    }

    @Override
    public void getDeliverInfoStatus() {
        mPresenter.setPostSaleInfo(mPostSaleId);
    }

    @Override
    public void deleteStatus() {
        ToastUtils.showToast("删除成功");
        finish();
    }

    /**
     * Builds a centred DialogPlus for entering the courier company and tracking number. The
     * company name opens a popup list, and the confirm button submits the checked company. mData
     * must already be loaded, because both the prefill and the submit read it.
     */
    private void initLogisticsAllDialog() {

        DialogPlus dialogPlus = DialogPlus.newDialog(SalesReturnDetailsActivity.this)
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(R.layout.dialog_ems_list))
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        Utils.closeInput(SalesReturnDetailsActivity.this);
                    }
                })
                .create();

        dialogPlus.show();

        final TextView tvEms = (TextView) dialogPlus.findViewById(R.id.tv_ems);
        RelativeLayout rlLayout = (RelativeLayout) dialogPlus.findViewById(R.id.rl_layout);
        EditText editText = (EditText) dialogPlus.findViewById(R.id.ed_ems);

        // Prefill marks the first courier whose name exactly equals the saved company. Flags set
        // by an earlier selection are not cleared here, so several entries may be checked; confirm
        // takes the first checked one in list order.
        if (!TextUtils.isEmpty(mData.getDeliverCompany())) {
            tvEms.setText(mData.getDeliverCompany());
            if (mEmsLists.size() > 0) {
                for (int i = 0; i < mEmsLists.size(); i++) {
                    if (mEmsLists.get(i).getEmsName().equals(mData.getDeliverCompany())) {
                        mEmsLists.get(i).setCheckbox(true);
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(mData.getDeliverNo())) {
            editText.setText(mData.getDeliverNo());
        }

        tvEms.setOnClickListener(view -> {
            View popview = LayoutInflater.from(this).inflate(R.layout.popup_sms_list, null);
            RecyclerView rcList = popview.findViewById(R.id.rc_list);
            // The popup is as wide as rlLayout, 500 px tall, and focusable. It is placed directly
            // under rlLayout: y is rlLayout's screen top plus its height. For example, rlLayout at
            // (40, 900) with height 120 puts the popup at (40, 1020).
            PopupWindow mPopWindow = new PopupWindow(popview, rlLayout.getWidth(), 500, true);
            mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setTouchable(true);

            if (!mPopWindow.isShowing()) {

                int[] location = new int[2];

                rlLayout.getLocationOnScreen(location);

                mPopWindow.showAtLocation(rlLayout, Gravity.NO_GRAVITY, location[0], location[1] + rlLayout.getHeight());

            }

            // A new adapter is built on every tap, so the list reflects the current checkbox flags
            // in mEmsLists.
            rcList.setLayoutManager(new LinearLayoutManager(this));
            PopupEmsListAdapter popupEmsListAdapter = new PopupEmsListAdapter(R.layout.spiner_item);
            rcList.setAdapter(popupEmsListAdapter);
            popupEmsListAdapter.setList(mEmsLists);

            // Tapping position i checks only mEmsLists entry i and unchecks all the others, then
            // shows that name and closes the popup. For example, tapping index 2 of 5 leaves only
            // entry 2 checked.
            popupEmsListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                    for (int x = 0; x < popupEmsListAdapter.getData().size(); x++) {
                        if (x == i) {
                            mEmsLists.get(x).setCheckbox(true);
                        } else {
                            mEmsLists.get(x).setCheckbox(false);
                        }
                    }
                    tvEms.setText(mEmsLists.get(i).getEmsName());
                    popupEmsListAdapter.notifyDataSetChanged();
                    mPopWindow.dismiss();
                }
            });

        });

        dialogPlus.findViewById(R.id.btn_cancel).setOnClickListener(view -> dialogPlus.dismiss());

        // Submits the code of the first checked courier and the trimmed tracking number, which may
        // be empty. The call is an update when the status is "wait_inspection" and an add
        // otherwise. If nothing is checked, nothing is sent and the dialog stays open.
        dialogPlus.findViewById(R.id.btn_next).setOnClickListener(view -> {
            if (mEmsLists.size() > 0) {
                for (int i = 0; i < mEmsLists.size(); i++) {
                    if (mEmsLists.get(i).isCheckbox()) {
                        if (mData.getPostsaleStatus().equals("wait_inspection")) {
                            mPresenter.updateDeliverInfo(mEmsLists.get(i).getLogisticsCode(), editText.getText().toString().trim(), mPostSaleId);
                        } else {
                            mPresenter.AddDeliverInfo(mEmsLists.get(i).getLogisticsCode(), editText.getText().toString().trim(), mPostSaleId);
                        }
                        dialogPlus.dismiss();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Single click dispatcher for the buttons, the back arrow, the delivery icon and the
     * negotiation section.
     */
    @OnClick({R.id.btn_1, R.id.btn_copy, R.id.btn_2, R.id.btn_3, R.id.iv_deliver, R.id.iv_back_toolbar, R.id.sl_negotiation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.btn_1:
                initBtn1();
                break;
            case R.id.btn_copy:
                // Copies the trimmed name line and address joined with no separator. For example,
                // "Li  138" and "Road 1" become "Li  138Road 1".
                Utils.CopyContent(this, tvReceiverName.getText().toString().trim() + tvReceiverAddress.getText().toString().trim());
                break;
            case R.id.btn_2:
                initBtn2();
                break;
            case R.id.btn_3:
                initBtn3();
                break;
            case R.id.iv_deliver:
                initLogisticsAllDialog();
                break;
            case R.id.sl_negotiation://协商历史
                Intent intent = new Intent(this, NegotiationHistoryActivity.class);
                // Sends the record id under "postsaleId", the same key this screen reads from its
                // own intent.
                intent.putExtra("postsaleId", mData.getId());
                startActivity(intent);
                break;
        }
    }

    private void initBtn3() {
        // Deletes by the loaded record's id. On success, deleteStatus closes the screen.
        mPresenter.deleteByUser(mData.getId());
    }

    /**
     * The action depends on btn2's current label, set by the status helpers. "修改申请" (edit request)
     * opens the edit screen and "填写物流信息" (fill logistics) opens the logistics dialog. Any other
     * label does nothing.
     */
    private void initBtn2() {

        String s = btn2.getText().toString().trim();

        if (s.equals("修改申请")) {
            modification();
        } else if (s.equals("填写物流信息")) {
            initLogisticsAllDialog();
        }
    }

    //修改申请详情
    private void modification() {
        // Rebuilds the beans that SalesReturn2Activity reads (amounts, goods, specs, photos) from
        // the loaded record, sends them as extras and closes this screen. Returning from the edit
        // screen therefore does not land here.
        Intent intent = new Intent(this, SalesReturn2Activity.class);
        Bundle bundle = new Bundle();
        ApplyPostasaleBean applyPostasaleBean = new ApplyPostasaleBean();
        ApplyPostasaleBean.DataBean dataBean = new ApplyPostasaleBean.DataBean();
        dataBean.setApplyDrawbackAmount(mData.getApplyDrawbackAmount());
        dataBean.setGoodsAmount(mData.getGoodsTotalAmount());
        dataBean.setOrderLogisticsAmount(mData.getOrderLogisticsAmount());
        dataBean.setReturnLogistics(mData.isReturnLogistics());
        applyPostasaleBean.setData(dataBean);
        OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean listBean = new OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean();
        listBean.setBuyCount(mData.getSkuNum());
        listBean.setSkuPriceAmount(mData.getGoodsSkuPrice());
        listBean.setGoodsPicUrl(mData.getGoodsSkuPicUrl());
        listBean.setGoodsTitle(mData.getGoodsTitle());
        List<PostSaleInfoBean.DataBean.SpecListBean> specDetails = mData.getSpecDetails();
        List<OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean> list = new ArrayList<>();
        if (specDetails != null && specDetails.size() > 0) {
            for (int i = 0; i < specDetails.size(); i++) {
                OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean specListBean = new OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean();
                // Both the spec name and the spec value are filled from getSpecValue, so the edit
                // screen receives the value in both fields.
                specListBean.setSpecName(specDetails.get(i).getSpecValue());
                specListBean.setSpecValue(specDetails.get(i).getSpecValue());
                list.add(specListBean);
            }
        }
        listBean.setSpecList(list);

        //凭证图片
        List<String> certificate = mData.getCertificate();
        List<LocalMedia> selectList = new ArrayList<>();
        if (certificate != null && certificate.size() > 0) {
            for (int i = 0; i < certificate.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                // Each certificate string becomes the path of a LocalMedia, so the existing photos
                // fit the list type passed under "img".
                localMedia.setPath(certificate.get(i));
                selectList.add(localMedia);
            }
        }
        // The cast holds because selectList is created as an ArrayList and LocalMedia is
        // Parcelable.
        bundle.putParcelableArrayList("img", (ArrayList<? extends Parcelable>) selectList);
        // Marks the edit screen's launch as a modification and passes the type, order id, reason
        // text and record id next to the rebuilt beans.
        bundle.putBoolean("isModification", true);
        bundle.putString("postsaleType", mData.getPostsaleType());
        bundle.putSerializable("bean", applyPostasaleBean);
        bundle.putInt("orderId", mData.getOrderId());
        bundle.putString("causeName", mData.getApplyReason());
        bundle.putInt("postSaleId", mData.getId());
        bundle.putSerializable("data", listBean);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    private void initBtn1() {
        // Cancelling uses the id from the intent, whereas delete and negotiation history use the
        // loaded record's id.
        mPresenter.cancelApply(mPostSaleId);
    }
}
