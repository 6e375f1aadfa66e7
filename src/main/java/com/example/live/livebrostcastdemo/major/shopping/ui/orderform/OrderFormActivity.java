/*
 * Runs the checkout screen for the cart items handed over in the intent. It asks the presenter for
 * an order UUID in initView and reloads the user's addresses on every onResume. The default
 * address sets receiverId and provinceCode, then triggers a freight calculation and a delivery
 * check. The presenter's callbacks (getFreight, FreightError, getDeliveryGoodsList) update the
 * totals and enable or disable the next button, and may open dialogs that change the address or
 * drop undeliverable items. Pressing next submits the order with mAllPrice plus mFreight, and
 * GetOrderStatus forwards the response to PayActivity.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.orderform;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.AddressListBean;
import com.example.live.livebrostcastdemo.bean.DeliveryGoodsList;
import com.example.live.livebrostcastdemo.bean.FregihtAmountBean;
import com.example.live.livebrostcastdemo.bean.FreightBean;
import com.example.live.livebrostcastdemo.bean.GetOrderStutasBean;
import com.example.live.livebrostcastdemo.bean.GetUUIDBean;
import com.example.live.livebrostcastdemo.bean.GoodsCarListBean;
import com.example.live.livebrostcastdemo.bean.goodsRequestList;
import com.example.live.livebrostcastdemo.major.adapter.CloseOrderItemAdapter;
import com.example.live.livebrostcastdemo.major.adapter.OrderListAdapter;
import com.example.live.livebrostcastdemo.major.shopping.ui.address.AddressAddActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.address.AddressListActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.pay.PayActivity;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.MyBigDecimal;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.dialog.OrderAllLoseDialog;
import com.example.live.livebrostcastdemo.utils.dialog.OrderLoseDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderFormActivity extends BaseActivity<OrderFormPresenter> implements OrderFormContract.View {
    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.iv_gps)
    ImageView ivGps;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.rc_order)
    RecyclerView rcOrder;
    @BindView(R.id.ll_residue_data)
    LinearLayout llResidueData;
    @BindView(R.id.tv_residue)
    TextView tvResidue;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.checkbox_wx)
    CheckBox checkboxWx;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.checkbox_ali)
    CheckBox checkboxAli;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;



    //地址
    private List<AddressListBean.DataBean> addressList;

    /**
     * Mirrors mCartList row for row, so a removal must hit both at the same index, as the remove
     * button in initDialog does.
     */
    private OrderListAdapter mOrderListAdapter;

    //采购列表
    private ArrayList<GoodsCarListBean.DataBean.CartListBean> mCartList;
    /**
     * Read from the "addOrderType" extra with 0 as default and passed unchanged to PutAddress.
     */
    private int mAddOrderType;
    //价格
    private String mAllPrice;
    //所有商品id
    private ArrayList<String> mGoodsIdList;

    //UUID
    private String UUID;
    /**
     * Set in initNext from the checkboxes, either "ali_pay" or "wx_pay".
     */
    private String payType;
    /**
     * Id of the default address as a string; stays null until setAddressList finds a default.
     */
    private String receiverId;
    private String remark;//留言
    /**
     * freight() sends no request while this is empty, so no freight is calculated before a default
     * address is found.
     */
    private String provinceCode;//回传参数-省地址编码

    /**
     * Rebuilt by freight() on each call: cleared, then one sku and quantity entry per cart item.
     */
    List<FreightBean> freightBeans = new ArrayList<>();
    /**
     * Starts at 0.0, so if no freight response has arrived the submitted total equals mAllPrice.
     */
    private Double mFreight=0.0;//运费

    /**
     * Reset to 1 at the start of setAddressList and raised to 2 when a default address is found;
     * still 1 after the loop means there is no default.
     */
    private int isAddress=1;

    /**
     * Set by FreightError and cleared when freight() sends a new request; while true,
     * getDeliveryGoodsList will not enable next.
     */
    private boolean mFreightFailed=false;//运费计算失败



    @Override
    protected int getLayout() {
        return R.layout.activity_order_form;
    }

    @Override
    protected OrderFormPresenter createPresenter() {
        return new OrderFormPresenter(this);
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void initView() {
        AppManager.getAppManager().addActivity(this);
        mTvTitle.setText("填写订单");

        //获取UUID
        mPresenter.getUUID();

        // Null when the extra is absent; initVisibility, freight and initNext all check for null
        // before using the list.
        mCartList = (ArrayList<GoodsCarListBean.DataBean.CartListBean>) getIntent().getSerializableExtra("cartList");
        mAllPrice = getIntent().getStringExtra("AllPrice");
        mAddOrderType = getIntent().getIntExtra("addOrderType", 0);

        rcOrder.setLayoutManager(new LinearLayoutManager(this));
        mOrderListAdapter = new OrderListAdapter(R.layout.adapter_order_list);
        rcOrder.setAdapter(mOrderListAdapter);

        // Must run after the adapter is created, because it fills the adapter with the cart list.
        initVisibility();

        // WeChat is selected by default; the two listeners make the boxes act like a radio pair,
        // and clicking an already checked box keeps it checked.
        checkboxWx.setChecked(true);
        checkboxWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkboxAli.setChecked(false);
                checkboxWx.setChecked(true);
            }
        });
        checkboxAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkboxAli.setChecked(true);
                checkboxWx.setChecked(false);
            }
        });


    }

    /**
     * Sizes the order block to the item count: one item gets 100dp, and two or more get 200dp.
     * With more than two, a "show remaining" bar appears, so 5 items read "显示剩余3件商品". A null or
     * empty list leaves the layout as it was.
     */
    private void initVisibility() {
        if (mCartList!=null&&mCartList.size()>0) {
            mOrderListAdapter.setList(mCartList);
            if (mCartList.size() == 1) {
                llResidueData.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = llOrderInfo.getLayoutParams();
                params.height = Utils.dip2px(this, 100);
                llOrderInfo.setLayoutParams(params);
            } else if (mCartList.size() == 2) {
                llResidueData.setVisibility(View.GONE);

                ViewGroup.LayoutParams params = llOrderInfo.getLayoutParams();
                params.height = Utils.dip2px(this, 200);
                llOrderInfo.setLayoutParams(params);
            } else if (mCartList.size() > 2) {
                // Nested scrolling stays off while the list is collapsed; expanding it in
                // onViewClicked turns it back on.
                rcOrder.setNestedScrollingEnabled(false);

                llResidueData.setVisibility(View.VISIBLE);
                tvResidue.setText("显示剩余"+(mCartList.size() - 2)+"件商品");

                ViewGroup.LayoutParams params = llOrderInfo.getLayoutParams();
                params.height = Utils.dip2px(this, 200);
                llOrderInfo.setLayoutParams(params);
            }
        }
    }

    /**
     * For type "add" the dialog asks for an address and opens AddressAddActivity with size 0. Any
     * other type reports that the address cannot be served and opens AddressListActivity. The
     * finish button closes this activity. On return, onResume reloads the addresses and reruns the
     * checks.
     */
    private void initDialog2(String type) {
        OrderAllLoseDialog orderLoseDialog = new OrderAllLoseDialog(this);
        orderLoseDialog.show();
        TextView tvTitle = orderLoseDialog.findViewById(R.id.tv_title);
        Button btnFinish = orderLoseDialog.findViewById(R.id.btn_finish);
        Button btnModification = orderLoseDialog.findViewById(R.id.btn_amend_address);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initDialog2 is called with "add" when there is no default address and with "" when no
        // item can be delivered.
        if (type.equals("add")){
            tvTitle.setText("请添加收货地址");
            btnModification.setText("添加收货地址");
        }else {
            tvTitle.setText("抱歉我们无法为您选中的收货地址提供配送服务：");
            btnModification.setText("修改收货地址");
        }

        btnModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("add")){
                    Intent intent = new Intent(OrderFormActivity.this, AddressAddActivity.class);
                    intent.putExtra("size",0);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(OrderFormActivity.this, AddressListActivity.class));
                }
                orderLoseDialog.dismiss();
            }
        });
    }

    /**
     * Lists the items that cannot reach the chosen province. Changing the address reruns the
     * checks through onResume. Removing drops those items from the cart and recalculates the
     * price, freight and layout.
     */
    private void initDialog(List<DeliveryGoodsList.DataBean.OpenNoDeliveryGoodsListBean> openNoDeliveryGoodsList) {
        OrderLoseDialog orderLoseDialog = new OrderLoseDialog(this);
        orderLoseDialog.show();
        orderLoseDialog.show();
        RecyclerView rcList = orderLoseDialog.findViewById(R.id.rc_list);
        rcList.setLayoutManager(new LinearLayoutManager(this));
        CloseOrderItemAdapter orderItemAdapter = new CloseOrderItemAdapter(R.layout.adapter_shopping_close_item);
        rcList.setAdapter(orderItemAdapter);
        orderItemAdapter.setList(openNoDeliveryGoodsList);

        View btnModification = orderLoseDialog.findViewById(R.id.btn_modification);
        btnModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OrderFormActivity.this, AddressListActivity.class));
                orderLoseDialog.dismiss();

            }
        });

        View btnRemove = orderLoseDialog.findViewById(R.id.btn_remove);
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < openNoDeliveryGoodsList.size(); i++) {
                    // The inner loop runs backward so that removing index j does not shift the
                    // entries still to be visited. Every cart line with a matching goodsId is
                    // removed, not only the first.
                    for (int j = mCartList.size() - 1; j >= 0; j--) {
                        if (openNoDeliveryGoodsList.get(i).getGoodsId() == mCartList.get(j).getGoodsId()) {
                            // Subtracts unit price times quantity. For example, with mAllPrice
                            // 100, price 30 and quantity 2, the new total is 100 minus 60.
                            mAllPrice = MyBigDecimal.sub(Double.valueOf(mAllPrice),
                                    Double.valueOf(mCartList.get(j).getGoodsSkuPrice()) *mCartList.get(j).getGoodsNum() );
                            mCartList.remove(j);
                            mOrderListAdapter.removeAt(j);
                        }
                    }
                }
                // Sends a new request only if provinceCode is set; mFreight keeps its old value
                // until getFreight answers.
                freight();//物流费

                initVisibility();

                // Enables next directly, without a new delivery check; if the freight request sent
                // above fails, FreightError disables it again.
                btnNext.setEnabled(true);
                btnNext.setClickable(true);
                orderLoseDialog.dismiss();
            }
        });
    }

    /**
     * Sends the freight request only when the cart is non-empty and provinceCode is set. Clearing
     * mFreightFailed first lets a later delivery check enable next again.
     */
    private void freight() {
        freightBeans.clear();
        if (mCartList!=null&&mCartList.size()>0){
            for (int i = 0; i < mCartList.size(); i++) {
                FreightBean freightBean = new FreightBean();
                freightBean.setGoodsSkuId(mCartList.get(i).getGoodsSkuId());
                freightBean.setQuantity(mCartList.get(i).getGoodsNum());
                freightBeans.add(freightBean);

            }
            if (!TextUtils.isEmpty(provinceCode)) {
                mFreightFailed=false;
                mPresenter.calculateByGoods(freightBeans,provinceCode);
            }
        }
    }


    @Override
    public void showLoading() {
        // Shows or hides a progress dialog through the base class's mDisplayDialog.
        mDisplayDialog.Progress("加载中...",true);
    }

    @Override
    public void hideLoading() {
        mDisplayDialog.Progress("加载中...",false);

    }

    @Override
    public void onError(String strMsg) {
        ToastUtils.showToast(strMsg);
    }


    /**
     * Reloads the addresses each time the screen returns, for example after the address screens,
     * so the default address, freight and delivery check are refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The user id comes from the "tokenFile" preferences, with Constants.UserId as the
        // fallback, and is cast to Integer.
        mPresenter.getAddressList((Integer)SPUtil.get(this, "tokenFile","UserId", Constants.UserId));
    }

    @OnClick({R.id.iv_back_toolbar, R.id.ll_residue_data, R.id.rl_address,R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.btn_next:
                // Next and the address row act only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    initNext();
                }
                break;
            // Expands the collapsed list to 400dp and re-enables nested scrolling so the remaining
            // items can be seen.
            case R.id.ll_residue_data:
                llResidueData.setVisibility(View.GONE);
                rcOrder.setNestedScrollingEnabled(true);
                ViewGroup.LayoutParams params = llOrderInfo.getLayoutParams();
                params.height = Utils.dip2px(this,400);
                llOrderInfo.setLayoutParams(params);
                break;
            case R.id.rl_address:
                if (Utils.isFastClick()) {
                    startActivity(new Intent(this, AddressListActivity.class));
                }
                break;

        }
    }

    /**
     * Builds one request entry per cart item (goods id, sku id and count) and keeps the goods ids
     * for PayActivity. It submits mAllPrice plus mFreight, so 100 plus 8.0 freight sends 108. UUID
     * is whatever setUUID stored, and stays null if that response has not arrived.
     */
    private void initNext() {
        if (checkboxAli.isChecked()) {//阿里支付
            payType = "ali_pay";
        }else {//微信支付
            payType = "wx_pay";
        }

        List<goodsRequestList>goodsRequestLists=new ArrayList<>();
        mGoodsIdList=new ArrayList<>();

        if (mCartList!=null&&mCartList.size()>0) {
            for (int i = 0; i < mCartList.size(); i++) {
                goodsRequestList requestList = new goodsRequestList();
                requestList.setGoodsId(mCartList.get(i).getGoodsId());
                requestList.setSkuId(mCartList.get(i).getGoodsSkuId());
                requestList.setBuyCount(mCartList.get(i).getGoodsNum());
                goodsRequestLists.add(requestList);
                mGoodsIdList.add(""+mCartList.get(i).getGoodsId());
            }
        }
        remark = edRemark.getText().toString().trim();
        mPresenter.PutAddress(goodsRequestLists,payType,receiverId,remark, MyBigDecimal.add(Double.valueOf(mAllPrice), mFreight),UUID,mAddOrderType);



    }

    @Override
    public void setUUID(GetUUIDBean data) {
        UUID = data.getData();
    }

    /**
     * Uses only the first address marked default, then stops the loop. If the list is empty, or no
     * address is default, it hides the address row, disables next and opens the add-address
     * dialog.
     */
    @Override
    public void setAddressList(AddressListBean data) {

        isAddress=1;

        addressList = data.getData();
        if (addressList.size()>0){
            llAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.GONE);
            for (int i = 0; i < addressList.size(); i++) {
                if (addressList.get(i).isDefaultStatus()) {

                    isAddress++;

                    tvAddressName.setText(addressList.get(i).getName()+" "+addressList.get(i).getMobile());
                    tvAddress.setText("收货地址 "+addressList.get(i).getProvince()
                                        +addressList.get(i).getCity()
                                        +addressList.get(i).getDistrict()
                                        +addressList.get(i).getDetailedAddress());

                    receiverId = ""+addressList.get(i).getId();
                    provinceCode = addressList.get(i).getProvinceCode();

                    // freight() runs before the delivery check, so both requests go out for the
                    // same provinceCode.
                    freight();//物流费

                    //检查是否可配送
                    ArrayList<Integer> locktype =new ArrayList<>();
                    if (mCartList!=null&&mCartList.size()>0){
                        for (int j = 0; j < mCartList.size(); j++) {
                            // The delivery check is sent by sku id, converted to Integer.
                            locktype.add(Integer.valueOf(mCartList.get(j).getGoodsSkuId()));
                        }
                        // Sent only for a non-empty cart; the answer arrives in
                        // getDeliveryGoodsList, which decides whether next is enabled.
                        mPresenter.noDeliveryGoodsList(provinceCode,locktype);
                    }
                    break;

                }
            }



            //没有默认地址
            if (isAddress==1) {
                tvAddAddress.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
                btnNext.setEnabled(false);
                btnNext.setClickable(false);
                initDialog2("add");
            }
        }else {
            tvAddAddress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
            btnNext.setEnabled(false);
            btnNext.setClickable(false);
            initDialog2("add");
        }
    }

    //运费
    @Override
    public void getFreight(FregihtAmountBean data) {
        mFreight = data.getData().getAmount();
        tvTotalPrice.setText("¥"+mAllPrice);
        tvTotal.setText("¥" + MyBigDecimal.add(Double.valueOf(mAllPrice), mFreight));
        tvFreight.setText("¥" + mFreight);
    }

    @Override
    public void GetOrderStatus(GetOrderStutasBean data) {
        String bodyData =data.getData().getBody();
        Intent intent = new Intent(OrderFormActivity.this, PayActivity.class);
        intent.putExtra("body",bodyData);
        intent.putStringArrayListExtra("goodsId", mGoodsIdList);
        intent.putExtra("id",data.getData().getId());
        intent.putExtra("orderSn",data.getData().getOrderSn());
        intent.putExtra("payMoney",data.getData().getShouldPayAmount());
        intent.putExtra("payType",data.getData().getPayType());
        startActivity(intent);



    }

    /**
     * A failed freight calculation disables next; a later delivery check does not enable it again
     * until a new freight calculation is sent, e.g. after removing the undeliverable items.
     */
    @Override
    public void FreightError() {
        mFreightFailed=true;
        ToastUtils.showToast("该省份不支持配送");
        btnNext.setEnabled(false);
        btnNext.setClickable(false);
    }

    @Override
    public void getDeliveryGoodsList(DeliveryGoodsList data) {
        DeliveryGoodsList.DataBean listData = data.getData();
        // Delivery status "all" means nothing in the cart ships to the chosen province and "part"
        // means some items do not; both keep the next button disabled until the user acts in a
        // dialog, and any other status enables it unless the freight calculation failed.
        if (listData.getDeliveryStatus().equals("all")) {
            btnNext.setEnabled(false);
            btnNext.setClickable(false);
            initDialog2("");
        }else if (listData.getDeliveryStatus().equals("part")) {//部分
            btnNext.setEnabled(false);
            btnNext.setClickable(false);
            // The listed items are the ones initDialog's remove button takes out of mCartList.
            initDialog(data.getData().getOpenNoDeliveryGoodsList());
        }else if (!mFreightFailed) {
            btnNext.setEnabled(true);
            btnNext.setClickable(true);
        }

    }


}
