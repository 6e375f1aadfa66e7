/*
 * Shows the youth-mode status screen and picks its texts from the youth intent extra: 1 means the
 * mode is on, and any other value or a missing extra means off. The button forwards the same value
 * to YouthPassWordActivity, and the back bar closes the screen.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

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

/**
 * 青少年模式
 */

public class YouthModelActivity extends BaseActivity {

    @BindView(R.id.iv_back_toolbar)
    RelativeLayout iv_back_toolbar;
    @BindView(R.id.mBTYoung)
    Button mBTYoung;
    @BindView(R.id.mTVTitle)
    TextView mTVTitle;
    @BindView(R.id.mTVc)
    TextView mTVc;
    @BindView(R.id.mTVcc)
    TextView mTVcc;

    /**
     * The youth extra, read in initView and passed on unchanged when the button is tapped.
     */
    private int flag;

    @Override
    protected int getLayout() {
        return R.layout.activity_youth_model;
    }

    /**
     * No presenter, since this screen makes no data requests.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    public void initView() {
        flag = getIntent().getIntExtra("youth", 0);
        if (flag == 1) {
            // With the mode on, the back bar is hidden and the second hint text is cleared.
            iv_back_toolbar.setVisibility(View.GONE);
            mBTYoung.setText("关闭青少年模式");
            mTVTitle.setText("青少年模式已开启");
            mTVc.setText("在青少年模式中，悦看平台将无法为您提供服务。");
            mTVcc.setText("");
        } else {
            mBTYoung.setText("开启青少年模式");
            mTVTitle.setText("青少年模式未开启");
            mTVc.setText("青少年模式是悦看为促进青少年健康成长做出的尝试，开启青少年模式后，未成年将无法使用悦看核心功能。");
            mTVcc.setText("开启青少年模式,需先设置独立密码,如忘记密码可联系客服找回。");
        }
    }

    @OnClick({R.id.mBTYoung, R.id.iv_back_toolbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBTYoung:
                Intent mIntent = new Intent(this, YouthPassWordActivity.class);
                mIntent.putExtra("youth", flag);
                startActivity(mIntent);
                break;
            case R.id.iv_back_toolbar:
                finish();
                break;
        }
    }
}
