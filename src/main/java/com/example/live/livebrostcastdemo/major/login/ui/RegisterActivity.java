/*
 * Screen for signing in by phone with either an SMS code or a password, chosen by a tab, plus a
 * WeChat authorization path. Input flows from the bound fields into login(), which builds a
 * parameter map for the RegisterPresenter. The presenter answers through the RegisterContract.View
 * callbacks: a MessageBean success starts the resend countdown, and a login success stores the
 * session and closes this screen and LoginActivity. mType, written by the tab listener, decides
 * which presenter call and input behaviour apply. initView wires the listeners, and onDestroy
 * removes the text watchers and cancels the timer.
 */
package com.example.live.livebrostcastdemo.major.login.ui;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.LoginBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.contract.RegisterContract;
import com.example.live.livebrostcastdemo.major.login.presenter.RegisterPresenter;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.IEditTextsChangeListener;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.TextSizeCheckUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.mEditPhone)
    EditText mEditPhone;
    @BindView(R.id.mEditCode)
    EditText mEditCode;
    @BindView(R.id.mTablayout)
    TabLayout mTablayout;
    @BindView(R.id.mGetCode)
    Button mGetCode;
    @BindView(R.id.Register_LinearLayout)
    LinearLayout Register_LinearLayout;
    @BindView(R.id.mRegistButton)
    Button mRegistButton;
    @BindView(R.id.mCheckbox)
    AppCompatCheckBox mCheckbox;

    /**
     * Kept as a field so onDestroy can remove the watchers it installs on both inputs.
     */
    private TextSizeCheckUtil mCheckUtil;
    /**
     * Starts at 0, so a login before any tab has been selected sends the code-login request; only
     * the tab listener writes it and only login() reads it.
     */
    private int mType;   //0验证码登录 1密码登录


    @Override
    public void initView() {
        // Keeps the register button above the soft keyboard by scrolling the root layout; see
        // addLayoutListener.
        addLayoutListener(Register_LinearLayout, mRegistButton);
        setTablayoutText();
        // The util watches the phone and code inputs, and the listener mirrors its full flag
        // straight into the register button's enabled state.
        mCheckUtil = TextSizeCheckUtil.getInstance()
                .setBtn(mRegistButton)
                .addAllEditText(mEditPhone, mEditCode)
                .setChangeListener(new IEditTextsChangeListener() {
                    @Override
                    public void textChange(boolean full) {
                        if (full) {
                            mRegistButton.setEnabled(true);
                        } else {
                            mRegistButton.setEnabled(false);
                        }
                    }
                });
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    mEditCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    mEditCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the current text.
                mEditCode.setSelection(mEditCode.getText().length());
            }
        });
    }

    @Override
    protected void onLoadInitData() {

    }


    @OnClick({R.id.iv_back_toolbar, R.id.mGetCode, R.id.mRegistButton, R.id.mWeChatLogin,
            R.id.mTextAgreement, R.id.mQQLogin, R.id.mWeiboLogin, R.id.mCheckbox})
    public void onClick(View view) {
        // Clicks on the agreement text, QQ, Weibo and the checkbox also arrive here, but they
        // match no case and do nothing.
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.mRegistButton:
                // Both trimmed inputs must be non-empty, so whitespace-only input counts as empty
                // and only shows the toast.
                if (!TextUtils.isEmpty(mEditPhone.getText().toString().trim()) && !TextUtils.isEmpty(mEditCode.getText().toString().trim())) {
                    login();
                } else {
                    ToastUtils.showToast("参数不能为空");
                }
                break;
            case R.id.mGetCode:
                if (!TextUtils.isEmpty(mEditPhone.getText().toString().trim())) {
                    // Asks the presenter to send a code to the trimmed number; the 60-second lock
                    // on this button is started from onSuccess.
                    mPresenter.getCode(mEditPhone.getText().toString().trim());
                    DownTimer();
                } else {
                    ToastUtils.showToast("手机号不能为空");
                }
                break;
            case R.id.mWeChatLogin:
                WeChatLogin();
                break;
        }
    }

    //账号登录
    private void login() {
        // The second input holds a code when mType is 0 and a password otherwise, so only the map
        // key and presenter method differ. For example, mType 1 sends mobile, password and
        // clientType ANDROID to PasswordLogin.
        if (mType == 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", mEditPhone.getText().toString().trim());
            map.put("code", mEditCode.getText().toString().trim());
            map.put("clientType", "ANDROID");
            mPresenter.MobileLogin(map);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", mEditPhone.getText().toString().trim());
            map.put("password", mEditCode.getText().toString().trim());
            map.put("clientType", "ANDROID");
            mPresenter.PasswordLogin(map);
        }
    }


    // 发送验证码倒计时
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        // Runs every 1000 ms of the 60000 ms countdown. Integer division shows whole seconds left,
        // e.g. 42500 ms becomes "42 s", while the button stays disabled and greyed.
        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {
            mGetCode.setText(millisUntilFinished / 1000 + " s");
            mGetCode.setEnabled(false);
            mGetCode.setTextColor(getResources().getColor(R.color.color_gray));
            mGetCode.setBackground(getDrawable(R.drawable.regsiter_button_code_false));
        }

        // When the countdown ends or is not cancelled early, this restores the button's label,
        // yellow colour, normal background and enabled state so another code can be requested.
        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            mGetCode.setText("获取验证码");
            mGetCode.setEnabled(true);
            mGetCode.setTextColor(getResources().getColor(R.color.color_yellow));
            mGetCode.setBackground(getDrawable(R.drawable.regsiter_button_code));
        }
    };


    private void DownTimer() {
    }

    private void setTablayoutText() {
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A fresh TextView replaces the tab's default view on every selection so the
                // selected title can be styled. applyDimension with the PX unit returns 17
                // unchanged, so the text size is 17 sp.
                TextView textView = new TextView(RegisterActivity.this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 17, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.color_black));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
                // The mode is picked by matching the tab title against the two literal titles; any
                // other title leaves mType and the inputs unchanged. Code mode shows the input as
                // plain text with the resend button, while password mode masks it and shows the
                // visibility checkbox instead.
                if (tab.getText().equals("验证码登录")) {
                    mType = 0;
                    mEditCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mGetCode.setVisibility(View.VISIBLE);
                    mCheckbox.setVisibility(View.GONE);
                    mEditCode.setHint("请输入验证码");
                } else if (tab.getText().equals("密码登录")) {
                    mType = 1;
                    mEditCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mGetCode.setVisibility(View.GONE);
                    mCheckbox.setVisibility(View.VISIBLE);
                    mEditCode.setHint("请输入密码");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Dropping the custom view returns the deselected tab to the TabLayout's default
                // rendering.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the presenter's message, starts the 60-second resend countdown and asks AppManager to
     * finish LoginActivity.
     */
    @Override
    public void onSuccess(MessageBean messageBean) {
        ToastUtils.showToast("" + messageBean.getMsg());
        cdTimer.start();
        AppManager.getAppManager().finishActivity(LoginActivity.class);
    }

    /**
     * Saves token, nickname, user id, mobile and avatar into the "tokenFile" preferences and
     * mirrors the same values into the static Constants fields. It then finishes LoginActivity,
     * runs the Tencent Cloud sync after Constants holds the token, and closes this screen.
     */
    @Override
    public void onSuccesslogin(LoginBean messageBean) {
        ToastUtils.showToast("登录成功");
        SPUtil.put(this, "tokenFile", "Token", messageBean.getData().getJwtToken().getToken());
        SPUtil.put(this, "tokenFile", "NickName", messageBean.getData().getNickName());
        SPUtil.put(this, "tokenFile", "UserId", messageBean.getData().getUserId());
        SPUtil.put(this, "tokenFile", "UserMobile", messageBean.getData().getMobile());
        SPUtil.put(this, "tokenFile", "UserIcon", messageBean.getData().getAvatarUrl());
        Constants.IsLogin = true;
        Constants.Token = messageBean.getData().getJwtToken().getToken();
        Constants.NickName = messageBean.getData().getNickName();
        Constants.UserId = messageBean.getData().getUserId();
        Constants.User_mobile = messageBean.getData().getMobile();
        Constants.UserImg = messageBean.getData().getAvatarUrl();
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        Utils.mSynchronizationTenCentCloud();
        finish();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showToast("" + error);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onDestroy() {
        // mCheckUtil is still null if the activity is destroyed before initView ran.
        if (mCheckUtil != null) {
            mCheckUtil.removeWatcher();
        }
        // Cancelling before dropping the reference stops pending ticks from updating mGetCode
        // after the activity is gone.
        cdTimer.cancel();
        cdTimer = null;
        super.onDestroy();
    }

    /**
     * Takes the root layout and the view that must stay visible. The listener runs on every layout
     * pass, including when the keyboard opens or closes.
     */
    public static void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                // Part of the root view that lies below the visible window frame, usually covered
                // by the soft keyboard.
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                int screenHeight = main.getRootView().getHeight();
                // More than a quarter of the root hidden is taken as the keyboard being open. For
                // example, a 2000 px root with visible bottom 1200 hides 800, which exceeds 500. A
                // button at y 1100 with height 150 gives 1250 - 1200 = 50, so the root scrolls up
                // 50 px. With the keyboard closed, the hidden height is under the threshold and
                // the scroll resets to 0.
                if (mainInvisibleHeight > screenHeight / 4) {
                    int[] location = new int[2];
                    scroll.getLocationInWindow(location);
                    int srollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                    main.scrollTo(0, srollHeight);
                } else {
                    main.scrollTo(0, 0);
                }
            }
        });
    }


    /**
     * Receives the WeChat outcomes posted by WeChatLogin. what 1 carries the authorized Platform,
     * whose stored profile is logged before the success message. 2 and 3 only show a message
     * through the inherited mDisplayDialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Platform platform = (Platform) msg.obj;
                    Logger.d(platform.getDb().getUserId() + platform.getDb().getUserName() + platform.getDb().getUserIcon() + platform.getDb().getUserGender());
                    mDisplayDialog.showMessage("授权登录成功", 1);
                    break;
                case 2:
                    mDisplayDialog.showMessage("授权登录失败", 2);
                    break;
                case 3:
                    mDisplayDialog.showMessage("授权登录取消", 0);
                    break;
            }
        }
    };

    /**
     * Registers a listener that turns each authorization outcome into a Message for mHandler: 1
     * for complete, 2 for error, 3 for cancel. showUser then starts the authorization, with
     * results arriving through that listener.
     */
    private void WeChatLogin() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = platform;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message message = Message.obtain();
                message.what = 2;
                message.obj = platform;
                mHandler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message message = Message.obtain();
                message.what = 3;
                message.obj = platform;
                mHandler.sendMessage(message);
            }
        });
        if (!platform.isClientValid()) {    //判断是否存在微信客户端
            Toast.makeText(RegisterActivity.this, "微信未安装,请先安装微信", Toast.LENGTH_LONG).show();
        }
        platform.showUser(null);//执行登录，登录后在回调里面获取用户资料
    }
}
