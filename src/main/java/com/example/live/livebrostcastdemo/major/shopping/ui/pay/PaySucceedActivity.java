/*
 * Drives the result screen shown after a payment, an evaluation or an order cancellation, and
 * lists recommended goods below it. initView reads the "type", "goodsId" and "payMoney" intent
 * extras, sets the texts from "type", and asks the presenter for page 1 of recommendations, 18 per
 * page. The button labels set at that point are the only state onViewClicked uses to choose where
 * to navigate. Later pages are requested from onLoadInitData, results come back through
 * setGoodsRecommended, and a failed request rolls the page counter back in onError.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.GoodsRecommendedBean;
import com.example.live.livebrostcastdemo.bean.PaySucceedRecommendedBean;
import com.example.live.livebrostcastdemo.major.adapter.PaySucceedAdapter;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopDetailsActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.evaluate.LookEvaluateActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.myorder.MyOrderActivity;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.RecyclerItemDecoration;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功页面
 */
public class PaySucceedActivity extends BaseActivity<PaySucceedPresenter> implements PaySucceedContract.View {
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.tv_payName)
    TextView tvPayName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_look)
    Button btnLook;
    @BindView(R.id.btn_go_home)
    Button btnGoHome;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.btn_home)
    Button btnHome;

    private List<GoodsRecommendedBean.DataBean.RecommendedGoodsPageBean> recommendedGoodsPage;
    private String mPayMoney;
    private PaySucceedAdapter mPaySucceedAdapter;
    /**
     * One-based page of recommendations last requested; it is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Goods ids from the "goodsId" extra; they are sent with every recommendation request and are
     * null when the extra is absent.
     */
    private ArrayList<String> mGoodsIdList;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_succeed;
    }

    @Override
    protected PaySucceedPresenter createPresenter() {
        return new PaySucceedPresenter(this);
    }

    @Override
    protected void onLoadInitData() {
        // The counter moves before the request, so a failure must undo it: if page 2 fails,
        // onError sets it back to 1, and the next load asks for page 2 again.
        page++;
        mPresenter.getGoodsRecommended(mGoodsIdList, page, 18);
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void initView() {
        setGoneTitle();
        String type = getIntent().getStringExtra("type");
        mGoodsIdList = getIntent().getStringArrayListExtra("goodsId");
        mPayMoney = getIntent().getStringExtra("payMoney");
        // The isEmpty check keeps equals from being called on null; the other branches put the
        // constant first for the same reason. A missing or unknown type leaves the layout's
        // default texts.
        if (!TextUtils.isEmpty(type) && type.equals("evaluate")) {
            evaluateSucceed();
        }else if ("pay".equals(type)){
            paySucceed();
        }else if ("cancel".equals(type)){
            cancel();
        }

        // Three columns, matching the span count of 3 given to the item decoration; its two
        // spacings are converted from 12dp and 6dp to pixels.
        rcList.setLayoutManager(new GridLayoutManager(this, 3));
        rcList.addItemDecoration(new RecyclerItemDecoration(Utils.dip2px(this, 12.0F), Utils.dip2px(this, 6.0F), 3));
        mPaySucceedAdapter = new PaySucceedAdapter(R.layout.adapter_pay_succeed);
        rcList.setAdapter(mPaySucceedAdapter);

        // page is still 1 here, so the response replaces the adapter's list rather than appending
        // to it.
        if (mGoodsIdList!=null && mGoodsIdList.size()>0){
            mPresenter.getGoodsRecommended(mGoodsIdList, page, 18);
        }
        setOpenLoad();

        mPaySucceedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PaySucceedActivity.this, ShopDetailsActivity.class);
                // The numeric id is turned into a string for the extra, and finish removes this
                // screen so going back skips it.
                intent.putExtra("id", mPaySucceedAdapter.getData().get(position).getId()+"");
                startActivity(intent);
                finish();
            }
        });
    }

    private void cancel() {
        // The labels set here are the texts onViewClicked matches: "我的订单" reopens the order list
        // and "回商品首页" closes this screen.
        tvMoney.setVisibility(View.GONE);
        tvCode.setVisibility(View.VISIBLE);
        tvPayName.setText("取消成功");
        btnLook.setText("我的订单");
        btnGoHome.setText("回商品首页");
        tvCode.setText("订单已取消，看看其他的吧");
        ivPay.setImageDrawable(getResources().getDrawable(R.drawable.iv_pay_succeed));
    }

    //评价成功页面
    private void evaluateSucceed() {
        // The labels are reversed compared with the other two modes: btnLook gets the home label
        // and btnGoHome gets "查看评价", which onViewClicked turns into opening LookEvaluateActivity.
        tvMoney.setVisibility(View.GONE);
        tvCode.setVisibility(View.GONE);
        tvPayName.setText("评价成功,感谢您");
        ivPay.setImageDrawable(getResources().getDrawable(R.drawable.iv_pay_succeed));
        btnLook.setText("商品首页");
        btnGoHome.setText("查看评价");
    }

    //支付成功页面
    private void paySucceed() {
        tvMoney.setVisibility(View.VISIBLE);
        tvCode.setVisibility(View.VISIBLE);
        tvCode.setText("我们将尽快为您安排发货~");
        tvPayName.setText("支付成功");
        btnLook.setText("查看订单");
        btnGoHome.setText("回商品首页");
        // The amount comes straight from the "payMoney" extra, with only the currency sign added
        // in front.
        tvMoney.setText("¥" + mPayMoney);
        ivPay.setImageDrawable(getResources().getDrawable(R.drawable.iv_pay_succeed));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(String msg) {
        // Only a load-more request has moved the counter, so page 1 is never decremented below its
        // starting value.
        if (page > 1) {
            page--;
        }
    }

    @OnClick({R.id.btn_go_home, R.id.btn_look, R.id.btn_home})
    public void onViewClicked(View view) {
        // Each button acts on its current label, so these literals must match the texts set in
        // cancel, evaluateSucceed and paySucceed exactly; if a label matches none of them, the
        // click does nothing.
        switch (view.getId()) {
            case R.id.btn_go_home:
                if (btnGoHome.getText().toString().trim().equals("回商品首页")){
                    // Any MyOrderActivity that is still open is closed as well, so leaving this
                    // screen does not land on the order list.
                    AppManager.getAppManager().finishActivity(MyOrderActivity.class);
                    finish();
                }else if (btnGoHome.getText().toString().trim().equals("查看评价")){
                    Intent intent = new Intent(this, LookEvaluateActivity.class);
                    intent.putExtra("type", "evaluate");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.btn_look:
                if (btnLook.getText().toString().trim().equals("查看订单")) {
                    // The old order list is closed before a new one is started, so the order list
                    // is reopened rather than returned to.
                    AppManager.getAppManager().finishActivity(MyOrderActivity.class);
                    startActivity(new Intent(this, MyOrderActivity.class));
                    finish();
                }else if (btnLook.getText().toString().trim().equals("我的订单")){
                    AppManager.getAppManager().finishActivity(MyOrderActivity.class);
                    startActivity(new Intent(this, MyOrderActivity.class));
                    finish();
                }else if (btnLook.getText().toString().trim().equals("商品首页")){
                    finish();
                }
                break;
            case R.id.btn_home:
                AppManager.getAppManager().finishActivity(MyOrderActivity.class);
                finish();
                break;
        }
    }

    //获取列表成功
    @Override
    public void setGoodsRecommended(PaySucceedRecommendedBean paySucceedRecommendedBean) {
        List<PaySucceedRecommendedBean.DataBean.RecordsBean> records = paySucceedRecommendedBean.getData().getRecords();
        // Page 1 replaces the list. A later page is appended when it has records, while an empty
        // later page shows "没有更多数据了" and turns loading off with setCloseLoad instead of
        // setOpenLoad.
        if (page == 1) {
            setOpenLoad();
            mPaySucceedAdapter.setList(records);
        } else {
            if (records.size() > 0) {
                setOpenLoad();
                mPaySucceedAdapter.addData(records);
            } else {
                ToastUtils.showToast("没有更多数据了");
                setCloseLoad();
            }
        }
    }
}
