/*
 * Drives the login screen, where a user signs in with a phone number and SMS code, through QQ
 * authorization, or through WeChat authorization. OnClick validates input and calls
 * LoginPresenter, which answers through the LoginContract.View methods here. Every successful path
 * ends in loginSuccessAfter, which stores the user data, copies it into Constants and opens the
 * next screen on a fresh task. QQ results pass through mHandler. The WeChat result arrives as an
 * event-bus Event, which receiveEvent acts on only once WeChatLogin has set Constants.flag_wechat
 * to 2.
 */
package com.example.live.livebrostcastdemo.major.login.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.LoginBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.contract.LoginContract;
import com.example.live.livebrostcastdemo.major.login.presenter.LoginPresenter;
import com.example.live.livebrostcastdemo.major.my.ui.BindNumberActivity;
import com.example.live.livebrostcastdemo.major.my.ui.SetGenderActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.web.BaseWebViewActivity;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.CustomVideoView;
import com.example.live.livebrostcastdemo.utils.IEditTextsChangeListener;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.TextColorSizeHelper;
import com.example.live.livebrostcastdemo.utils.TextSizeCheckUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.event.Event;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Created and registered in initView, so WeChatLogin must not run before initView has.
     */
    private IWXAPI mIwxapi;
    private TextSizeCheckUtil mCheckUtil;

    /**
     * Butter Knife fills these view fields. mEditPassword actually holds the SMS code, which login
     * sends under the code key.
     */
    @BindView(R.id.mEditPhone)
    EditText mEditPhone;
    @BindView(R.id.mEditPassword)
    EditText mEditPassword;
    @BindView(R.id.mLoginButton)
    Button mLoginButton;
    @BindView(R.id.mIVfinish)
    ImageView mIVfinish;
    @BindView(R.id.mGetCode)
    Button mGetCode;
    @BindView(R.id.videoview)
    CustomVideoView mVideoview;
    @BindView(R.id.mTextAgreement)
    TextView mTextAgreement;
    @BindView(R.id.mLogin_LL)
    FrameLayout mLogin_LL;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    /**
     * Returning true requests event-bus registration from the base class; receiveEvent is where
     * the WeChat authorization result then arrives.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        if (event != null) {
            // Only WECHATLOGIN events are handled, and only while flag_wechat holds 2, the value
            // WeChatLogin writes. The flag is a shared static and stays 2 after a WeChat attempt.
            if (event.getType().equals("WECHATLOGIN")) {
                if (Constants.flag_wechat == 2) {
                    // String concatenation turns the event content into text, so a null content
                    // becomes the string null rather than a null token.
                    mPresenter.WeChatLogin("" + event.getContect());
                }

            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCheckUtil != null) {
            mCheckUtil.removeWatcher();
        }

        // Cancelling stops further onTick and onFinish calls, which would otherwise write to
        // mGetCode after the screen is destroyed.
        cdTimer.cancel(); // 及时清除倒计时
        cdTimer = null;

        AppManager.getAppManager().finishActivity(LoginActivity.this);


    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void initView() {
        //解决键盘遮挡   输入框随软键盘向上滑动。
        addLayoutListener(mLogin_LL, mLoginButton);
        // The listener's isCanClick sets the button state directly. Whatever rule
        // TextSizeCheckUtil applies to the two fields therefore decides when the login button is
        // enabled.
        mCheckUtil = TextSizeCheckUtil.getInstance().setBtn(mLoginButton).addAllEditText(mEditPhone, mEditPassword)
                .setChangeListener(new IEditTextsChangeListener() {
                    @Override
                    public void textChange(boolean isCanClick) {
                        if (isCanClick) {
                            mLoginButton.setEnabled(true);
                        } else {
                            mLoginButton.setEnabled(false);
                        }
                    }
                });

        //设置关于用户服务协议和隐私政策 颜色大小
        List<TextColorSizeHelper.SpanInfo> infos = new ArrayList<>();
        // LinkMovementMethod is needed for the ClickableSpan objects below to receive taps;
        // without it the text would be colored but would not respond.
        mTextAgreement.setMovementMethod(LinkMovementMethod.getInstance());//响应事件
        // Each SpanInfo pairs a bracketed title with white and accent colors and a click handler.
        // The handler opens BaseWebViewActivity with a url extra and an empty title extra.
        infos.add(new TextColorSizeHelper.SpanInfo("《用户服务协议》", Color.WHITE, Color.parseColor("#FFDD24"), new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent it = new Intent(LoginActivity.this, BaseWebViewActivity.class);
                it.putExtra("url", "https://common-protocol.example/#/protocol/user");
                it.putExtra("title", "");
                startActivity(it);
            }
        }, true, true));

        infos.add(new TextColorSizeHelper.SpanInfo("《隐私政策》", Color.WHITE, Color.parseColor("#FFDD24"), new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent it = new Intent(LoginActivity.this, BaseWebViewActivity.class);
                it.putExtra("url", "https://common-protocol.example/#/protocol/privacy");
                it.putExtra("title", "");
                startActivity(it);

            }
        }, true, true));
        mTextAgreement.setText(TextColorSizeHelper.getTextSpan(LoginActivity.this, mTextAgreement.getText().toString().trim(), infos, 0));


        //微信登录相关设置
        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The WeChat API object must be registered with the app id before sendReq in WeChatLogin
        // can reach the WeChat client. The true flag passed to createWXAPI turns on signature
        // checking.
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");

        setGoneTitle();
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        startVideo();

        //存 activity到list中方便以后 统一关闭
        AppManager.getAppManager().addActivity(LoginActivity.this);
    }

    //主布局，滚动布局
    public static void addLayoutListener(final View main, final View scroll) {
        // Scrolls main so that scroll stays above the soft keyboard. On each global layout, the
        // part of the root view below the visible frame counts as hidden. For example, a root
        // height of 2000 and rect.bottom of 1200 give 800 hidden. With scroll's top at 1300 and a
        // height of 100, main then scrolls by 1300 + 100 - 1200 = 200.
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        int mainInvisibleHeight = main.getRootView().getHeight()
                                - rect.bottom;
                        int screenHeight = main.getRootView().getHeight();
                        // A hidden strip taller than a quarter of the root height is taken as an
                        // open keyboard. Anything smaller, including no keyboard at all, resets
                        // the scroll to 0.
                        if (mainInvisibleHeight > screenHeight / 4) {
                            int[] location = new int[2];
                            scroll.getLocationInWindow(location);
                            // 2.计算主内容高度 - 滚动的距离
                            int srollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                            main.scrollTo(0, srollHeight);
                        } else {
                            // 3.键盘隐藏
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }

    /**
     * Left empty, so the showLoading call in the presenter's getCode has no visible effect on this
     * screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onReturnNumber(LoginBean loginBean) {
        loginSuccessAfter(loginBean);
    }

    @Override
    public void onWeChat(LoginBean loginBean) {
        loginSuccessAfter(loginBean);
    }

    @Override
    public void onQQLogin(LoginBean bean) {
        loginSuccessAfter(bean);
    }

    /**
     * Reached only after a code request succeeds. Because cdTimer starts here, a failed request
     * leaves the code button usable.
     */
    @Override
    public void onSuccess(MessageBean messageBean) {
        ToastUtils.showToast("发送成功");
        cdTimer.start();
    }

    @Override
    public void onSuccesslogin(LoginBean loginBean) {
        loginSuccessAfter(loginBean);
    }

    /**
     * Completes any login. It calls Utils.TIMLoginOut, stores the token, nickname, user id, mobile
     * and avatar in the tokenFile preferences, copies the same values into Constants, and then
     * opens the next screen. The checks run in order: an empty gender opens SetGenderActivity even
     * when the mobile is also empty. Otherwise an empty mobile opens BindNumberActivity, and
     * MainActivity opens only when both are present.
     */
    public void loginSuccessAfter(LoginBean loginBean) {
        Utils.TIMLoginOut(this);
        ToastUtils.showToast("登录成功");

        SPUtil.put(this, "tokenFile", "Token", loginBean.getData().getJwtToken().getToken());
        SPUtil.put(this, "tokenFile", "NickName", loginBean.getData().getNickName());
        SPUtil.put(this, "tokenFile", "UserId", loginBean.getData().getUserId());
        SPUtil.put(this, "tokenFile", "UserMobile", loginBean.getData().getMobile());
        SPUtil.put(this, "tokenFile", "UserIcon", loginBean.getData().getAvatarUrl());

        Constants.IsLogin = true;
        Constants.Token = loginBean.getData().getJwtToken().getToken();
        Constants.NickName = loginBean.getData().getNickName();
        Constants.UserId = loginBean.getData().getUserId();
        Constants.User_mobile = loginBean.getData().getMobile();
        Constants.UserImg = loginBean.getData().getAvatarUrl();


        //同步腾讯云用户信息，比如  头像和 昵称
        Utils.mSynchronizationTenCentCloud();

        Intent LoginSuccessIntent;
        if (loginBean.getData().getGender().equals("")) {
            LoginSuccessIntent = new Intent(LoginActivity.this, SetGenderActivity.class);
        } else if (Constants.User_mobile.equals("")) {
            LoginSuccessIntent = new Intent(LoginActivity.this, BindNumberActivity.class);
        } else {
            LoginSuccessIntent = new Intent(LoginActivity.this, MainActivity.class);
        }
        // NEW_TASK combined with CLEAR_TASK discards the existing task, so Back from the next
        // screen does not return here; finish also closes this instance.
        LoginSuccessIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(LoginSuccessIntent);
        finish();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Every presenter failure is shown through mDisplayDialog at level 2, the same level the QQ
     * failure message uses. Appending an empty string turns a null message into the text null.
     */
    @Override
    public void onError(String errorMsg) {
        mDisplayDialog.showMessage(errorMsg + "", 2);
    }


    @OnClick({R.id.mGetCode, R.id.mIVfinish, R.id.mLoginButton, R.id.mButtonWeChatLogin, R.id.mQqlogin})
    public void OnClick(View View) {
        switch (View.getId()) {
            case R.id.mGetCode:
                // The code request is sent only when the trimmed phone number is non-empty;
                // otherwise a toast is shown and nothing is sent.
                if(!TextUtils.isEmpty(mEditPhone.getText().toString().trim())){
                    mPresenter.getCode(mEditPhone.getText().toString().trim());
                }else {
                    ToastUtils.showToast("手机号不能为空");
                }
                break;

            case R.id.mIVfinish:
                finish();
                break;

            case R.id.mLoginButton:
                if (!TextUtils.isEmpty(mEditPhone.getText().toString().trim()) && !TextUtils.isEmpty(mEditPassword.getText().toString().trim())) {
                    login();
                } else {
                    ToastUtils.showToast("参数不能为空");
                }
                break;
            case R.id.mQqlogin:
                QQLogin();
                break;
            case R.id.mButtonWeChatLogin:
                WeChatLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the code-login body, for example {mobile: 12345, code: 6789, clientType: ANDROID},
     * and sends it through MobileLogin; the reply lands in onSuccesslogin.
     */
    private void login() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", mEditPhone.getText().toString().trim());
        hashMap.put("code", mEditPassword.getText().toString().trim());
        hashMap.put("clientType", "ANDROID");
        mPresenter.MobileLogin(hashMap);

    }


    /**
     * 调用第三方QQ登录
     */

    public void QQLogin() {

        // Starts QQ authorization through ShareSDK. The listener does no work itself: it wraps the
        // platform in a Message with what set to 1 for success, 2 for error or 3 for cancel, and
        // sends it to mHandler.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.SSOSetting(true);  //设置false表示使用SSO授权方式
        qq.setPlatformActionListener(new PlatformActionListener() {


            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {     //第三方授权登录成功，在此获取用户信息
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = platform;
                mHandler.sendMessage(msg);

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {        //进行第三方授权登录错误
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = platform;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onCancel(Platform platform, int i) {        //第三方授权登录取消
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = platform;
                mHandler.sendMessage(msg);
            }
        });

        if (!qq.isClientValid()) {
            Toast.makeText(this, "QQ未安装,请先安装QQ", Toast.LENGTH_LONG).show();
        }
        // Starts authorization and the profile request; the outcome arrives later through the
        // listener above.
        qq.showUser(null);//授权用户信息

    }


    /**
     * A Handler created without a Looper argument binds to the thread that creates it, here the
     * main thread during field setup. The QQ results are therefore handled on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Platform qqPlatform = (Platform) msg.obj;  //此处的platfrom对象即为用户登录成功的对象，通过此对象可以获取用户信息
                    // The platform's stored token and user id become the accessToken and openId
                    // sent to getQQlogin; the nickname, icon and gender are only logged.
                    String accessToken = qqPlatform.getDb().getToken();
                    String openId = qqPlatform.getDb().getUserId();
                    String userNickName = qqPlatform.getDb().getUserName();
                    String userIcon = qqPlatform.getDb().getUserIcon();
                    String userGender = qqPlatform.getDb().getUserGender();
                    Logger.d(openId + userNickName + userIcon + userGender);

                    Logger.d(openId);

                    mPresenter.getQQlogin(accessToken, openId);
                    qqPlatform.removeAccount(true);  //移除授权状态和本地缓存，下次授权会重新授权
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


    private void WeChatLogin() {
        // When WeChat is not installed, only a toast is shown. Otherwise a SendAuth request with
        // the userinfo scope goes to the WeChat client.
        if (!mIwxapi.isWXAppInstalled()) {
            Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mIwxapi.sendReq(req);
        }
        // Set on every call, whether WeChat is installed or not, so receiveEvent will accept a
        // later WECHATLOGIN event.
        Constants.flag_wechat = 2;
    }

    /**
     * audio 服务改由 Application 的 Context 提供
     *
     * @param newBase
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before handing it to the superclass, so every system service
        // lookup through this activity passes the wrapper. Only the audio service is redirected;
        // all other names fall through unchanged.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if ("audio".equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });

    }


    /**
     * Counts down 60000 ms in 1000 ms ticks. onTick shows whole seconds left by integer division,
     * so 45800 ms remaining shows as 45 s.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {

        @SuppressLint("NewApi")
        public void onTick(long millisUntilFinished) {
            mGetCode.setText( millisUntilFinished / 1000 + " s");
            // The button stays disabled while the ticks run, which blocks repeated code requests
            // until onFinish enables it again and restores its label.
            mGetCode.setEnabled(false);
            mGetCode.setTextColor(getResources().getColor(R.color.color_white));
            mGetCode.setBackground(getDrawable(R.drawable.regsiter_button_code_login));

        }

        @SuppressLint("NewApi")
        public void onFinish() {
            mGetCode.setText("获取验证码");
            mGetCode.setEnabled(true);
            mGetCode.setTextColor(getResources().getColor(R.color.color_white));
            mGetCode.setBackground(getDrawable(R.drawable.regsiter_button_code_login));

        }
    };


    private void startVideo() {
    }


}
