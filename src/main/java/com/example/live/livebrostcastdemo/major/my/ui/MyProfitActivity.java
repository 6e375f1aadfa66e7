/*
 * Shows the user's commission balance and bank account details, and lets the user open the
 * bank-card binding screen. initView creates the API service, and onResume fetches earnings
 * through getBank whenever that service exists. The figures therefore reload each time the screen
 * returns to the foreground, for example after coming back from binding a card.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.EarningBean;
import com.example.live.livebrostcastdemo.net.APIService;
import com.example.live.livebrostcastdemo.net.ApiRetrofit;
import com.example.live.livebrostcastdemo.utils.ToastUtils;

public class MyProfitActivity extends BaseActivity implements BaseView {

    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.mTVbining)
    TextView mTVbining;
    /**
     * Null until initView sets it; onResume fetches only once it is set.
     */
    private APIService mApiServer;
    @BindView(R.id.mTVMoney)
    TextView mTVMoney;
    @BindView(R.id.mTVNumber)
    TextView mTVNumber;
    @BindView(R.id.mTVName)
    TextView mTVName;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_profit;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mApiServer != null) {
            getBank();
        }
    }

    @Override
    public void initView() {
      mTv_title_toolbar.setText("我的收益");
      mApiServer = ApiRetrofit.getInstance().getApiService();
    }

    /**
     * 查找收益包括银行卡信息
     */
    public void getBank() {
        // The request is registered with the presenter through addDisposable, and in onSuccess the
        // raw JSON body is parsed with fastjson into an EarningBean.
        mPresenter.addDisposable(mApiServer.getEarning(), new BaseObserver(this) {
            @Override
            public void onSuccess(String content) {
                EarningBean bean = JSON.parseObject(content, EarningBean.class);
                // The commission is shown by string concatenation; the name and card number are
                // shown exactly as the server returns them.
                mTVMoney.setText(bean.getData().getCommissionMoney() + "");
                mTVName.setText("账户姓名: " + bean.getData().getRealNameDim());
                mTVNumber.setText("银行卡号：" + bean.getData().getCardNoDim());
                // mTVbining is the link to the binding screen. It is GONE once an account is bound
                // and visible otherwise, so it can be clicked only while no account is bound.
                if (bean.getData().isBindAccount()) {
                    //已经绑定,不显示已绑定字样
                    mTVbining.setVisibility(View.GONE);
                } else {
                    //未绑定,显示已未绑定字样
                    mTVbining.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }


    @OnClick({ R.id.iv_back_toolbar,R.id.mTVbining})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.mTVbining:
                // Opens the bank-card binding screen; when the user comes back, onResume refreshes
                // the account data here.
                startActivity(new Intent(this, BindBankCardActivity.class));
                break;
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
       ToastUtils.showToast(msg);
    }
    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }
}
