/*
 * Lets a user who signed in through a third party attach a phone number, or skip straight to the
 * main screen. Clicks are routed through one onClick. Asking for a code validates the phone field
 * and calls the presenter, and binding sends phone, code and client type together. The presenter
 * answers through onSuccess, onSuccessBind or onError. A successful code request starts a
 * 60-second countdown that locks the code button, and a successful bind stores the number and
 * opens MainActivity.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.contract.BindNumberContract;
import com.example.live.livebrostcastdemo.major.my.presenter.BindNumberPresenter;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;

import java.util.HashMap;

public class BindNumberActivity extends BaseActivity<BindNumberPresenter> implements BindNumberContract.View {
    @BindView(R.id.mEditCode)
    EditText mEditCode;
    @BindView(R.id.mEditPhone)
    EditText mEditPhone;
    @BindView(R.id.mGetCode)
    Button mGetCode;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.tv_right_toolbar)
    TextView tv_right_toolbar;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_number;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected BindNumberPresenter createPresenter() {
        return new BindNumberPresenter(this);
    }

    @Override
    public void initView() {
        mTv_title_toolbar.setText("第三方绑定手机号");
        tv_right_toolbar.setText("跳过");
        tv_right_toolbar.setTextColor(getResources().getColor(R.color.color_gray_99));
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @OnClick({R.id.iv_back_toolbar, R.id.mGetCode, R.id.mBTBind,R.id.tv_right_toolbar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.mGetCode:
                // Trimmed text is checked, so a field holding only spaces counts as empty and no
                // request is sent.
                if (mEditPhone.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("手机号不能为空");
                    return;
                }
                mPresenter.getCode(mEditPhone.getText().toString().trim());
                break;
            case R.id.mBTBind:
                if (mEditPhone.getText().toString().trim().equals("") || mEditCode.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("参数不能为空");
                    return;
                }
                HashMap<String,String> stringHashMap = new HashMap<>();
                stringHashMap.put("mobile",mEditPhone.getText().toString().trim());
                stringHashMap.put("code",mEditCode.getText().toString().trim());
                // ClientType is always sent as the fixed value ANDROID.
                stringHashMap.put("ClientType","ANDROID");
                mPresenter.BindPhone(stringHashMap);
                break;
            case R.id.tv_right_toolbar:
                // Skipping opens the main screen without binding and removes this screen from the
                // back stack.
                startActivity(new Intent(BindNumberActivity.this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onError(String s) {
        ToastUtils.showToast("" + s);
    }

    @Override
    public void onSuccess(MessageBean messageBean) {
        ToastUtils.showToast("发送成功");
        // The timer starts only after the server confirms sending, so a failed request leaves the
        // code button usable.
        cdTimer.start();
    }

    @Override
    public void onSuccessBind(MessageBean messageBean) {
        ToastUtils.showToast("绑定成功");
        // The number is re-read from the field at success time, kept in the shared Constants and
        // persisted under key UserMobile in the tokenFile preferences.
        Constants.User_mobile = mEditPhone.getText().toString().trim();
        SPUtil.put(this, "tokenFile", "UserMobile", Constants.User_mobile);
        startActivity(new Intent(BindNumberActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the code button after the activity is gone.
        cdTimer.cancel();
        cdTimer = null;
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. Each tick shows whole seconds left and keeps the
     * button disabled; for example, 42500 ms left gives "42 s". onFinish restores the label and
     * enables the button again.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {
            mGetCode.setText(millisUntilFinished / 1000 + " s");
            mGetCode.setEnabled(false);
            mGetCode.setTextColor(getResources().getColor(R.color.color_gray_99));
            mGetCode.setBackground(getDrawable(R.drawable.regsiter_button_code_login));
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            mGetCode.setText("获取验证码");
            mGetCode.setEnabled(true);
            mGetCode.setTextColor(getResources().getColor(R.color.color_gray_99));
            mGetCode.setBackground(getDrawable(R.drawable.regsiter_button_code_login));
        }
    };
}
