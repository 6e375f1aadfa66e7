/*
 * Runs the recharge screen. initView asks the presenter for the amount panel and the user's
 * balance, onSuccessPanel fills a three-column grid of amounts, and the radio group picks Alipay
 * or WeChat. Pressing recharge sends the selected amount and pay type to the presenter, whose
 * reply in onRechcarge starts the matching payment SDK and keeps the trade number. Alipay results
 * come back through mHandler and WeChat results through receiveEvent. A success in either one
 * calls RechargeQuery, and onRechargeQuery stores the new coin balance and closes the screen.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.BanlanceInfoBean;
import com.example.live.livebrostcastdemo.bean.ListTestbean;
import com.example.live.livebrostcastdemo.bean.RechargeBean;
import com.example.live.livebrostcastdemo.bean.RechargePanelBean;
import com.example.live.livebrostcastdemo.bean.RechargeQueryBean;
import com.example.live.livebrostcastdemo.major.contract.RechargeContract;
import com.example.live.livebrostcastdemo.major.my.presenter.RechargePresenter;
import com.example.live.livebrostcastdemo.major.shopping.ui.web.BaseWebViewActivity;
import com.example.live.livebrostcastdemo.utils.PayResult;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.event.Event;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View {
    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.mRVMoneySize)
    RecyclerView mRVMoneySize;
    @BindView(R.id.tv_right_toolbar)
    TextView tv_right_toolbar;
    @BindView(R.id.mRGType)
    RadioGroup mRGType;
    @BindView(R.id.mTVBalance)
    TextView mTVBalance;
    @BindView(R.id.mCBAgreement)
    CheckBox mCBAgreement;
    @BindView(R.id.mTVId)
    TextView mTVId;
    @BindView(R.id.mIIcon)
    ImageView mIIcon;
    @BindView(R.id.mTVRechargeMent)
    TextView mTVRechargeMent;
    /**
     * The panel response replaces this list as a whole, and pay reads the selected amount from it,
     * so it stays empty until onSuccessPanel runs.
     */
    private List<RechargePanelBean.DataBean.ItemListBean> list_item = new ArrayList<>();
    private List<ListTestbean> mListTestbeans = new ArrayList<>();
    private RechargeAdapter mRechargeAdapter;
    /**
     * Sent to the presenter unchanged; only "ALIPAY" and "WECHAT" are ever assigned, and the value
     * also picks the branch taken in onRechcarge.
     */
    private String mPayType = "ALIPAY";
    private String mMoney = "1";
    /**
     * Set from the adapter's edit box whenever the text does not start with "0"; the text is kept
     * as typed and is not parsed.
     */
    private String editMoney;
    private long banlance;
    /**
     * Tags the message that the Alipay thread posts to mHandler, so handleMessage can recognise
     * it.
     */
    private final int SDK_PAY_FLAG = 1;
    /**
     * Index of the highlighted amount. It starts at 0, so the first panel item is selected before
     * any tap, and both click listeners and convert read or write it.
     */
    private int mPostion = 0;
    /**
     * Latest WeChat order parameters, parsed from the recharge response in onRechcarge.
     */
    private String appid;
    private String noncestr;
    private String packageValue;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * Trade number of the latest recharge order, recorded in onRechcarge and sent with
     * RechargeQuery once a payment reports success.
     */
    private String mTradeNo;
    private String timestamp;
    @Override
    protected int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    public void initView() {
        mTv_title_toolbar.setText("充值");
        tv_right_toolbar.setText("我的收益");
        // Both the panel request and the balance request are sent here; their replies arrive later
        // in onSuccessPanel and onBanlanceInfo.
        mPresenter.getRechargePanel();
        HashMap<String, String> params = new HashMap<>();
        params.put("payeeType","USER");
        params.put("userId",""+Constants.UserId);
        mPresenter.getBanlanceInfo(params);
        mTVId.setText(""+Constants.QINGQUID);
        Glide.with(this).load(Constants.UserImg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIIcon);

        // Three columns, so a panel of six amounts shows as two rows.
        mRVMoneySize.setLayoutManager(new GridLayoutManager(RechargeActivity.this,3));
        mRGType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than mRBPay, including -1 when the group's check is cleared, maps
                // to WeChat.
                if (checkedId == R.id.mRBPay) {
                    mPayType="ALIPAY";
                } else {
                    mPayType="WECHAT";
                }
            }
        });
    }

    @OnClick({R.id.iv_back_toolbar, R.id.tv_right_toolbar, R.id.mBTRecharge,R.id.mTVRechargeMent})
    public void onClick(View view) {
        // One handler serves all four clickable views wired by the binding and picks the action by
        // view id.
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_right_toolbar:
                startActivity(new Intent(this, MyProfitActivity.class));
                break;
            case R.id.mTVRechargeMent:
                startActivity(new Intent(this, BaseWebViewActivity.class)
                        .putExtra("url","https://common-protocol.example/#/protocol/pay").putExtra("title",""));
                break;
            case R.id.mBTRecharge:
                pay();
                break;
        }
    }


    private void pay(){
        // The amount comes from the panel item at the adapter's mPostion. For example, with items
        // "6", "30" and "98" and the second tile tapped, mMoney becomes "30", and with the
        // agreement ticked and Alipay chosen the presenter gets ("ALIPAY", "30").
        int selectPostion = mRechargeAdapter.getSelectPostion();
        mMoney = list_item.get(selectPostion).getMoney();
        // The money string must parse as an int. Only negative values are rejected, so "0" still
        // goes on to the agreement check.
        if (Integer.parseInt(mMoney)<0){
            ToastUtils.showToast("金额不能小于0");
            return;
        }else {
            if (mCBAgreement.isChecked()){
                mPresenter.RechargeBalance(mPayType ,mMoney);
            }else {
                ToastUtils.showToast("请勾选用户充值服务协议");
            }
        }

    }

    @Override
    public void showLoading() {
        mDisplayDialog.Progress("请稍等", true);
    }

    @Override
    public void hideLoading() {
        mDisplayDialog.Progress("请稍等", false);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast("" + msg);
    }

    @Override
    protected void receiveEvent(Event msg) {
        // Only "pay" events are handled here: code 100 queries the order by mTradeNo, -1 shows a
        // failure toast, and other codes do nothing. Every event still reaches the base class.
        if (msg.getType().equals("pay")){
            if (msg.getCode()==100){
                ToastUtils.showToast("支付成功");
                mPresenter.RechargeQuery(mPayType ,mTradeNo);
            }else if (msg.getCode()==-1) {
                ToastUtils.showToast("支付失败");
            }
        }
        super.receiveEvent(msg);
    }

    @Override
    public void onRechcarge(RechargeBean bean) {
        // The response body's meaning depends on the chosen pay type: for WeChat it is a JSON
        // object of order fields, and for Alipay it is an order string passed straight to the SDK.
        if (mPayType.equals("WECHAT")){
            try {
                JSONObject jsonObject = new JSONObject(bean.getData().getBody());
                 appid = jsonObject.getString("appid");
                 noncestr = jsonObject.getString("noncestr");
                 packageValue = jsonObject.getString("package");
                 partnerid = jsonObject.getString("partnerid");
                 prepayid = jsonObject.getString("prepayid");
                 sign = jsonObject.getString("sign");
                 timestamp = jsonObject.getString("timestamp");
                // If WeChat is not installed the method returns early, so mTradeNo keeps its
                // previous value for this order.
                if (!isWxAppInstalledAndSupported(appid)) {
                    ToastUtils.showToastLong("未检测到微信,请安装微信");
                    return;
                }
                wxPay(appid ,noncestr ,packageValue ,partnerid ,prepayid ,sign ,timestamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mTradeNo = bean.getData().getTradeNo();
        }else {
            ToastUtils.showToast("支付宝支付");
            payV2(bean.getData().getBody());
            mTradeNo = bean.getData().getTradeNo();
        }
    }

    private Runnable payRunnable;
    private void payV2(String body) {
        // The SDK call runs on a new thread, and its result map is posted to mHandler, so the
        // outcome is handled on the handler's thread and not on the worker.
        payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(body, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    @Override
    public void onRechargeQuery(RechargeQueryBean bean) {
        // Stores the confirmed gold coin balance in the static Constants field, then closes the
        // recharge screen.
        Constants.balanceGoldCoin = bean.getData().getGoldCoin();
        finish();
    }

    @Override
    public void onSuccessPanel(RechargePanelBean bean) {
        // Each panel response replaces the list and creates a new adapter, so the earlier adapter
        // and its listener are discarded.
        list_item = bean.getData().getItemList();
        mRechargeAdapter = new RechargeAdapter(R.layout.recharge_list_item, list_item);
        mRVMoneySize.setAdapter(mRechargeAdapter);
        mRechargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the index changes here; the full refresh makes convert redraw every tile
                // with the new highlight.
                mPostion=position;
                mRechargeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBanlanceInfo(BanlanceInfoBean bean) {
        mTVBalance.setText("余额："+bean.getData().getGoldCoin());
    }

    /**
     * Renders one amount tile per panel item, showing the coin amount and the price, and
     * highlights the tile at mPostion.
     */
    class RechargeAdapter extends BaseQuickAdapter<RechargePanelBean.DataBean.ItemListBean, BaseViewHolder> {
        private EditText mEditMoney;
        public RechargeAdapter(int layoutResId, @Nullable List<RechargePanelBean.DataBean.ItemListBean> data) {
            super(layoutResId, data);
        }
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        protected void convert(@NotNull BaseViewHolder helper, RechargePanelBean.DataBean.ItemListBean item) {
            LinearLayout view = helper.getView(R.id.mLLRecharge);
            // Every bind works out the background again from mPostion, so a recycled tile never
            // keeps an old highlight.
            if (helper.getAdapterPosition()==mPostion){
                view.setBackground(getDrawable(R.drawable.recharge_select_true));
            }else {
                view.setBackground(getDrawable(R.drawable.recharge_select_false));
            }
            TextView mTVmoney = helper.getView(R.id.mTVmoney);
            TextView mTVcurrency = helper.getView(R.id.mTVcurrency);
            helper.setText(R.id.mTVcurrency,""+item.getGoldCoin()+"币")
                    .setText(R.id.mTVmoney,"¥"+item.getMoney());
            mEditMoney = helper.getView(R.id.mEditMoney);
            final EditText editView = mEditMoney;
            // The watcher is stored in the view's tag under the mEditMoney id. Removing the one
            // left by a previous bind keeps recycled holders from piling up watchers.
            Object oldWatcher = editView.getTag(R.id.mEditMoney);
            if (oldWatcher instanceof TextWatcher) {
                editView.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does the same as the item click listener set in onSuccessPanel: it records
                    // the position, then redraws all tiles.
                    mPostion=helper.getAdapterPosition();
                    RechargeAdapter.this.notifyDataSetChanged();
                }
            });
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String m = editView.getText().toString();
                    // matches needs the whole text to fit the pattern, so only a lone "0" is
                    // cleared. "05" is kept, and afterTextChanged then refuses it.
                    if (m.matches("^0")){
                        editView.setText("");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text starting with "0" only shows a warning and leaves editMoney at its last
                    // accepted value; for example, "120" is stored and "012" is not.
                    if (s.toString().startsWith("0")){
                        ToastUtils.showToast("不能以0开头");
                    }else {
                        editMoney = s.toString();
                    }
                }
            };
            editView.setTag(R.id.mEditMoney, watcher);
            editView.addTextChangedListener(watcher);
        }
        public int getSelectPostion(){
            return mPostion;
        }
    }
    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates the activity and receives the Alipay thread's result there.
     */
    public Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // PayResult wraps the SDK's result map; only resultStatus decides the outcome
                    // here.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mPresenter.RechargeQuery(mPayType, mTradeNo);
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    /**
     * Puts the app id in the static Constants.WxPayAppId before sending, then builds a PayReq from
     * the parsed order fields and hands it to WeChat through sendReq.
     */
    private void wxPay(String appId ,String noncestr ,String packageValue ,String partnerid ,String prepayid ,String sign ,String timestamp){
        Constants.WxPayAppId=appId;
        IWXAPI api = WXAPIFactory.createWXAPI(RechargeActivity.this, appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerid;
        request.prepayId= prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr= noncestr;
        request.timeStamp= timestamp;
        request.sign= sign;
        api.sendReq(request);
    }

    /**
     * Registers the app id with the WeChat API, then returns the result of isWXAppInstalled alone.
     */
    private boolean isWxAppInstalledAndSupported(String wechatAppIdKey) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wechatAppIdKey);
        msgApi.registerApp(wechatAppIdKey);

        return msgApi.isWXAppInstalled();
    }
}
