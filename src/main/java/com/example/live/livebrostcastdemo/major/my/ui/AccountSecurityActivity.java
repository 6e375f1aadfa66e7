/*
 * Runs the account-and-security screen. It loads the binding state through the presenter, shows
 * the mobile number and styles the WeChat and QQ buttons by whether each account is linked.
 * Tapping a linked account sends an UNBIND request at once. Tapping an unlinked one starts that
 * platform's authorization, whose result arrives later through receiveEvent for WeChat or mHandler
 * for QQ and is sent as a BIND request; BindWechat and BindQQ carry the operation type to that
 * callback. A successful request ends in onThirdParty, which reloads the binding state.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.example.live.livebrostcastdemo.bean.BindInfoBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.contract.AccountSecurityContract;
import com.example.live.livebrostcastdemo.major.my.presenter.AccountSecurityPresenter;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.event.Event;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class AccountSecurityActivity extends BaseActivity<AccountSecurityPresenter> implements AccountSecurityContract.View {
    @BindView(R.id.mTvNumber)
    TextView mTvNumber;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.mBTWeChat)
    Button mBTWeChat;
    @BindView(R.id.mBTQQ)
    Button mBTQQ;
    /**
     * This is created and registered in initView, and WeChatLogin depends on it, so initView must
     * run before any button tap.
     */
    private IWXAPI mIwxapi;
    /*QQ绑定操作类型 BIND/UNBIND*/
    private String BindQQ;
    /*微信绑定操作类型 BIND/UNBIND*/
    private String BindWechat;
    /*是否已绑定微信,true时点击按钮解绑,false时点击按钮绑定*/
    private boolean isBindWeChat;
    /*是否已绑定QQ,true时点击按钮解绑,false时点击按钮绑定*/
    private boolean isBindQQ;
    private int flag;

    @Override
    protected AccountSecurityPresenter createPresenter() {
        return new AccountSecurityPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        mTv_title_toolbar.setText("账号与安全");
        // The answer arrives in onSuccess, which sets isBindWeChat and isBindQQ; until then both
        // are false, so a tap starts a bind.
        mPresenter.getBindInfo();
        mIwxapi = WXAPIFactory.createWXAPI(AccountSecurityActivity.this, "YOUR_WECHAT_APP_ID", true);
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(""+msg);
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        if (event == null) return;
        // Only a WECHATLOGIN event counts, and only while Constants.flag_wechat is 3. Its content
        // becomes the identity token, sent with the operation type chosen at tap time.
        if (event.getType().equals("WECHATLOGIN") && Constants.flag_wechat ==3){
            HashMap<String,String> hashMap=new HashMap<>();
            hashMap.put("identityToken", "" + event.getContect());
            hashMap.put("operationType", "" + BindWechat);
            hashMap.put("thirdPartyType", "WECHAT");
            mPresenter.setThirdParty(hashMap);
        }
    }

    @Override
    public void onSuccess(BindInfoBean bindInfoBean) {
        mTvNumber.setText(bindInfoBean.getData().getMobile());
        isBindQQ=bindInfoBean.getData().isBindQQ();
        isBindWeChat=bindInfoBean.getData().isBindWeChat();
        changestyle(bindInfoBean.getData().isBindQQ(),2);
        changestyle(bindInfoBean.getData().isBindWeChat(),1);
    }

    @Override
    public void onThirdParty(MessageBean bean) {
        ToastUtils.showToast("操作成功");
        // Reloads the binding state so the flags and button backgrounds reflect the change just
        // made.
        mPresenter.getBindInfo();
    }
    /**
     * Type 1 styles the WeChat button, and any other value styles the QQ button. A bound account
     * gets bind_false and an unbound one gets bind_ture; for example, changestyle(true, 2) gives
     * mBTQQ the bind_false background.
     */
    public void changestyle(boolean isBind ,int type){
//        1微信 2qq
        if (type==1){
            if (isBind){
                mBTWeChat.setBackground(getResources().getDrawable(R.drawable.bind_false));
            }else {
                mBTWeChat.setBackground(getResources().getDrawable(R.drawable.bind_ture));
            }
        }else {
            if (isBind){
                mBTQQ.setBackground(getResources().getDrawable(R.drawable.bind_false));
            }else {
                mBTQQ.setBackground(getResources().getDrawable(R.drawable.bind_ture));
            }
        }
    }
    /**
     * Sends a SendAuth request with scope snsapi_userinfo when WeChat is installed, then sets
     * Constants.flag_wechat to 3 in either case; receiveEvent acts on a WECHATLOGIN event only
     * while that flag is 3.
     */
    private void WeChatLogin() {
        if (!mIwxapi.isWXAppInstalled()) {
            ToastUtils.showToast("您的客户端没有安装微信");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mIwxapi.sendReq(req);
        }
        //微信登录标识
        Constants.flag_wechat=3;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_security;
    }

    @OnClick({R.id.iv_back_toolbar,R.id.mSet_password,R.id.mBinding_number,R.id.mBTWeChat,R.id.mBTQQ})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back_toolbar:
                finish();
                break;
            //微信绑定
            case R.id.mBTWeChat:
                flag = 1;
                // Authorization starts first and BindWechat is set right after. This order works
                // because the result only reaches receiveEvent in a later callback, after this
                // handler has returned.
                if(!isBindWeChat){
                    WeChatLogin();
                    BindWechat="BIND";
                }else {
                    // An unbind needs no authorization, so the request goes out at once with an
                    // empty identity token.
                    BindWechat="UNBIND";
                    HashMap<String,String> hashMap=new HashMap<>();
                    hashMap.put("identityToken", "");
                    hashMap.put("operationType", "" + BindWechat);
                    hashMap.put("thirdPartyType", "WECHAT");
                    mPresenter.setThirdParty(hashMap);

                }

                break;
            //    QQ绑定
            case R.id.mBTQQ:
                flag=2;
                // As with WeChat, BindQQ is set after QQLogin starts. The QQ result is queued to
                // mHandler on this thread, so it is handled only after this method returns.
                if(!isBindQQ){
                    QQLogin();
                    BindQQ="BIND";
                }else {
                    BindQQ="UNBIND";
                    HashMap<String,String> hashMap=new HashMap<>();
                    hashMap.put("identityToken", "");
                    hashMap.put("operationType", "" + BindQQ);
                    hashMap.put("thirdPartyType", "QQ");
                    mPresenter.setThirdParty(hashMap);

                }
                break;
            //绑定手机号
            case R.id.mBinding_number:
                    // Opens BindNumberActivity only when Constants.User_mobile is empty; otherwise
                    // a toast reports that a number is already bound.
                    if(Constants.User_mobile.equals("")){
                        startActivity(new Intent(this,BindNumberActivity.class));
                    }else {
                        ToastUtils.showToast("已经绑定手机手机号");
                    }

                break;
            default:
                break;
        }
    }

    public void QQLogin() {
        // The listener turns each callback into a message for mHandler (what 1 for complete, 2 for
        // error, 3 for cancel), so the result is handled on the handler's thread rather than the
        // thread ShareSDK calls back on.
        final Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.SSOSetting(true);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = platform;
                mHandler.sendMessage(msg);

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = platform;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = platform;
                mHandler.sendMessage(msg);
            }
        });
        // The install check only shows a toast and does not return, so showUser(null) runs either
        // way.
        if (!qq.isClientValid()){
            Toast.makeText(AccountSecurityActivity.this,"QQ未安装,请先安装QQ",Toast.LENGTH_LONG).show();
        }
        qq.showUser(null);
    }

    /**
     * This handler is built with the no-argument constructor while the activity is constructed, so
     * it processes messages on that thread's looper, the same one onClick runs on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {
                case 1:
                    Platform platform = (Platform) message.obj;
                    // The user id becomes the identity token for the request. These values are
                    // read before removeAccount(true) logs the QQ account out of the platform.
                    String userId = platform.getDb().getUserId();
                    String userName = platform.getDb().getUserName();
                    String userImage = platform.getDb().getUserIcon();
                    String userGender = platform.getDb().getUserGender();
                    Logger.d(userId + userName + userImage + userGender);
                    Logger.d(userId);
                    HashMap<String,String> hashMap=new HashMap<>();
                    hashMap.put("identityToken", "" + userId);
                    hashMap.put("operationType", "" + BindQQ);
                    hashMap.put("thirdPartyType", "QQ");
                    mPresenter.setThirdParty(hashMap);
//                    退出qq登陆
                    platform.removeAccount(true);
                    // Success is shown as soon as the request is sent; the server outcome is
                    // reported separately through onThirdParty or onError.
                    mDisplayDialog.showMessage("授权登录成功", 1);
                    break;
                case 2:
                    mDisplayDialog.showMessage("授权登录失败", 2);
                    break;
                case 3:
                    mDisplayDialog.showMessage("授权登录取消", 0);
                    break;
                default:
                    break;
            }
        }
    };
}
