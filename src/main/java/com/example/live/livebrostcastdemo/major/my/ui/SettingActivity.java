/*
 * Settings menu screen. initView sets the title and relabels the logout button as login when no
 * token is held. onClick sends each row id to its screen: logout goes through Utils.LoginOut, and
 * broadcast settings open only for anchors. The screen sends no requests of its own, so
 * createPresenter returns null.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.major.broadcast.ui.YouthModelActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.address.AddressListActivity;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.mRLSetBroadCast)
    RelativeLayout mRLSetBroadCast;
    @BindView(R.id.mLoginOutButton)
    Button mLoginOutButton;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }


    @Override
    public void initView() {

        mTv_title_toolbar.setText("通用设置");

        // Constants.Token must be non-null; an empty token means no one is logged in. Only the
        // label changes, and the button still calls Utils.LoginOut.
        if (Constants.Token.equals("")){
            mLoginOutButton.setText("登陆");
        }


    }
    @OnClick({R.id.iv_back_toolbar,R.id.mAccountSecurity, R.id.mLoginOutButton, R.id.mRLAboutWe, R.id.mRLPrivacy, R.id.mRLSetBroadCast,R.id.mRLYouthModel,R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.mAccountSecurity: //账号与安全
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.mLoginOutButton: //退出登陆
                Utils.LoginOut(this);
                break;
            case R.id.mRLAboutWe: //关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.mRLPrivacy:   //隐私设置
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.mRLSetBroadCast:  //直播设置
                // Users who are not anchors get a toast and stay on this screen.
                if (!Constants.isAnchor){
                    ToastUtils.showToast("您还不是主播");
                    return;
                }
                startActivity(new Intent(this, BroadCastSettingActivity.class));
                break;
            case R.id.mRLYouthModel:    //青少年模式
                Intent intent = new Intent(this, YouthModelActivity.class);
                // The youth screen is opened with the extra youth set to 2.
                intent.putExtra("youth",2);
                startActivity(intent);
                break;
            case R.id.rl_address:
                startActivity(new Intent(this, AddressListActivity.class));//地址管理
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen does no presenter work.
        return null;
    }
}
