/*
 * Runs the payment screen for an order. initView reads the order data from the launching Intent,
 * asks PayPresenter for the remaining pay time, and at once starts a WeChat payment (payType
 * "wx_pay", body holding the signed request JSON) or an Alipay payment (body used as the order
 * string). The answer arrives in setPayTimeEnd, which starts one CountDownTimer whose ticks keep
 * mMillisUntilFinished current; that value gates every retry. Alipay results return through
 * mHandler and WeChat results through receiveEvent; both end in PaySucceed or PayDefeated.
 * onDestroy stops the timer and drops the handler.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.PayTimeEnd;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopDetailsActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.myorder.MyOrderActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.orderform.OrderFormActivity;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.PayResult;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.event.Event;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.View {
    /**
     * Message.what that tags Alipay results sent from the worker thread to mHandler; handleMessage
     * ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_payName)
    TextView tvPayName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    private String mBody;
    private String mPayMoney;
    private ArrayList<String> mGoodsIdList;
    /**
     * Order id from the Intent, 0 if absent; used for the pay-time request and forwarded to
     * PaySucceedActivity.
     */
    private int mId;
    private String mOrderSn;
    private String mPayType;
    private CountDownTimer timer;
    /**
     * Milliseconds left as of the last timer tick. It stays 0 until setPayTimeEnd starts the timer
     * and the first tick arrives, and it is set back to 0 when the timer finishes, so retries are
     * refused in both cases.
     */
    private long mMillisUntilFinished;
    /**
     * Remaining pay time in seconds as returned by the server; it is multiplied by 1000 before it
     * reaches the timer.
     */
    private long residuePayTime;
    /**
     * WeChat request parts parsed from mBody in initView and kept so that retries can resend the
     * same request without parsing again.
     */
    private String appid;
    private String noncestr;
    private String packageValue;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;
    /**
     * Latest Alipay worker task, kept so that onDestroy can pass it to removeCallbacks.
     */
    private Runnable payRunnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void initView() {
        setGoneTitle();
        tvPayName.setText("支付中");
        btnGo.setVisibility(View.VISIBLE);
        ivPay.setImageDrawable(getResources().getDrawable(R.drawable.iv_pay_time));
        Glide.with(this).load(R.drawable.iv_pay_gif).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
        mBody = getIntent().getStringExtra("body");
        mPayMoney = getIntent().getStringExtra("payMoney");
        mId = getIntent().getIntExtra("id", 0);
        mGoodsIdList = getIntent().getStringArrayListExtra("goodsId");
        mOrderSn = getIntent().getStringExtra("orderSn");
        mPayType = getIntent().getStringExtra("payType");
        // This call is asynchronous and its answer arrives in setPayTimeEnd, so the countdown is
        // not yet running when the first payment attempt below begins.
        mPresenter.getPayTimeEnd(mId);
        tvPayMoney.setText("¥ " + mPayMoney);
        tvCode.setText("订单编号:" + mOrderSn);
        // Any payType other than exactly "wx_pay" is treated as Alipay.
        if (mPayType.equals("wx_pay")) {
            try {
                // All seven keys must exist. A missing key throws JSONException, which is only
                // printed; the fields stay null and no request is sent.
                JSONObject jsonObject = new JSONObject(mBody);
                appid = jsonObject.getString("appid");
                noncestr = jsonObject.getString("noncestr");
                packageValue = jsonObject.getString("package");
                partnerid = jsonObject.getString("partnerid");
                prepayid = jsonObject.getString("prepayid");
                sign = jsonObject.getString("sign");
                timestamp = jsonObject.getString("timestamp");
                // The check registers the app id as a side effect. When WeChat is not installed,
                // only a toast is shown and the screen stays in its waiting state.
                if (isWxAppInstalledAndSupported(appid)) {
                    wxPay(appid, noncestr, packageValue, partnerid, prepayid, sign, timestamp);
                } else {
                    ToastUtils.showToastLong("未检测到微信,请安装微信");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            payV2(mBody);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    /**
     * PayTask.payV2 blocks until the user finishes or leaves the payment, so it runs on a new
     * thread and hands the result map to mHandler, which handles it on the main thread. Each call
     * starts another thread and replaces payRunnable.
     */
    private void payV2(String orderInfo) {
         payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("PayActivityMSG", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // the activity may have been destroyed while the payment was running
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Returns only whether WeChat is installed, after registering appId with a fresh IWXAPI.
     */
    private boolean isWxAppInstalledAndSupported(String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        api.registerApp(appId);
        return api.isWXAppInstalled();
    }

    /**
     * Stores appId in Constants.WxPayAppId for other code to read, then hands the signed request
     * to WeChat. The outcome is not returned here; this screen learns it only through
     * receiveEvent.
     */
    private void wxPay(String appId, String nonceStr, String packageValue, String partnerId, String prepayId, String sign, String timestamp) {
        Constants.WxPayAppId = appId;
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonceStr;
        request.timeStamp = timestamp;
        request.sign = sign;
        msgApi.sendReq(request);
    }

    /**
     * Created on the main thread, so handleMessage may touch views. Only a resultStatus of exactly
     * "9000" leads to PaySucceed; every other status, including a missing one, goes to
     * PayDefeated. onDestroy sets it to null to stop delivery.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PaySucceed();
                    } else {
                        PayDefeated();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        if (event.getType().equals("pay")) {
            if (event.getCode() == 100) {
                PaySucceed();
            } else if (event.getCode() == -1) {
                PayDefeated();
            }
        }
        super.receiveEvent(event);
    }

    /**
     * Keeps the screen open with the retry button visible and the failure image shown. It also
     * closes the product detail and order form screens through AppManager, so backing out does not
     * return to them.
     */
    private void PayDefeated() {
        tvPayName.setText("支付失败");
        btnGo.setVisibility(View.VISIBLE);
        ivPay.setImageDrawable(getResources().getDrawable(R.drawable.iv_pay_defeated));
        AppManager.getAppManager().finishActivity(ShopDetailsActivity.class);
        AppManager.getAppManager().finishActivity(OrderFormActivity.class);
    }

    /**
     * Forwards the amount, order id and goods ids to PaySucceedActivity with type "pay", closes
     * the product detail and order form screens, and finishes itself. It is reached from both
     * mHandler and receiveEvent.
     */
    private void PaySucceed() {
        Intent intent = new Intent(this, PaySucceedActivity.class);
        intent.putExtra("type", "pay");
        intent.putExtra("payMoney", mPayMoney);
        intent.putExtra("id", mId);
        intent.putStringArrayListExtra("goodsId", mGoodsIdList);
        startActivity(intent);
        AppManager.getAppManager().finishActivity(ShopDetailsActivity.class);
        AppManager.getAppManager().finishActivity(OrderFormActivity.class);
        finish();
    }

    @OnClick({R.id.tv_payName, R.id.btn_go, R.id.iv_finish, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go:
                if (Utils.isFastClick()) {
                    if (mMillisUntilFinished <= 0) {
                        ToastUtils.showToast("订单已失效");
                    } else {
                        if (mPayType.equals("wx_pay")) {
                            wxPay(appid, noncestr, packageValue, partnerid, prepayid, sign, timestamp);
                        } else {
                            payV2(mBody);
                        }
                    }
                }

                break;
            case R.id.iv_finish:
                initDialog();
                break;
            case R.id.tv_code:

                break;
        }
    }

    /**
     * Shows the leave-payment dialog. Its close button replaces any open order list with a new
     * MyOrderActivity and finishes this screen; its pay button repeats the same expiry check as
     * btn_go.
     */
    private void initDialog() {
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(R.layout.dialog_pay_defeated))
                .create();
        dialog.show();
        dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(MyOrderActivity.class);
                startActivity(new Intent(PayActivity.this, MyOrderActivity.class));
                finish();
            }
        });
        dialog.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMillisUntilFinished <= 0) {
                    ToastUtils.showToast("订单已失效");
                } else {
                    if (mPayType.equals("wx_pay")) {
                        wxPay(appid, noncestr, packageValue, partnerid, prepayid, sign, timestamp);
                    } else {
                        payV2(mBody);
                    }
                }

            }
        });
        // With no time left, the dialog shows 0 and the activity finishes at once. Under a minute
        // rounds up to 1. Otherwise timeParse2 rounds down, e.g. 125400 ms shows "02".
        TextView textView = (TextView) dialog.findViewById(R.id.tv_time);
        if (mMillisUntilFinished <= 0) {
            textView.setText("0 分钟");
            finish();
        } else if (mMillisUntilFinished > 0 && mMillisUntilFinished < 60 * 1000) {
            textView.setText("1" + "分钟");
        } else {
            textView.setText(timeParse2(mMillisUntilFinished) + " 分钟");
        }
    }

    /**
     * Only the first call starts a timer; later calls are ignored while timer is set, so a second
     * setPayTimeEnd does not restart it. The timer ticks every second, and onFinish zeroes the
     * remaining time, disables btnGo and closes the screen.
     */
    private void countDown(long mill) {
        // 总时长,时间间隔
        if (timer == null) {
            timer = new CountDownTimer(mill, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.e("millisUntilFinished", millisUntilFinished + "");
                    mMillisUntilFinished = millisUntilFinished;
                    tvTime.setText(timeParse(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    mMillisUntilFinished = 0;
                    tvTime.setText("00:00");
                    btnGo.setEnabled(false);
                    btnGo.setClickable(false);
                    finish();
                }
            };
            timer.start();
        }
    }

    /**
     * Rounds to whole seconds before splitting. For example, 125400 ms becomes 125 s and "02:05",
     * while 59600 ms rounds to 60 s and "01:00". Minutes are padded to two digits but not capped,
     * so 6000000 ms shows "100:00".
     */
    public static String timeParse(long duration) {
        String time = "";
        long minute = Math.round(duration / 1000.0D) / 60;
        long seconds = Math.round(duration / 1000.0D) % 60;
        if (minute < 10L) {
            time = time + "0";
        }
        time = time + minute + ":";
        if (seconds < 10L) {
            time = time + "0";
        }
        time = time + seconds;
        return time;
    }

    /**
     * Gives whole minutes rounded down and padded to two digits; for example, 59999 ms gives "00",
     * which is why initDialog handles values under a minute itself.
     */
    public static String timeParse2(long duration) {
        String time = "";
        long minute = duration / 60000;
        if (minute < 10L) {
            time = time + "0";
        }
        time = time + minute;
        return time;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mHandler != null) {
            mHandler.removeMessages(SDK_PAY_FLAG);
            mHandler.removeCallbacks(payRunnable);
            mHandler = null;
        }
    }

    @Override
    public void setPayTimeEnd(PayTimeEnd payTimeEnd) {
        residuePayTime = payTimeEnd.getData().getResiduePayTime();
        if (residuePayTime <= 0) {
            btnGo.setEnabled(false);
            btnGo.setClickable(false);
        } else {
            btnGo.setEnabled(true);
            btnGo.setClickable(true);
            countDown(residuePayTime * 1000);
        }
    }
}
