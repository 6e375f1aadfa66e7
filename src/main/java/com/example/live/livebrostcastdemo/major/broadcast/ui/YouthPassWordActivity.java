/*
 * Runs a four-digit youth-mode password screen whose title, hint and behaviour are chosen by the
 * int extra "youth". With extra 1, a finished entry is compared with the value SPUtil stores under
 * "YouthPwd". A match clears that value, shows a toast and restarts MainActivity in a fresh task,
 * and a mismatch only shows an error toast. Any other extra passes the entered password to
 * RepeatPassWordActivity to be confirmed. The toolbar back icon closes the screen.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.major.broadcast.custom.PassWordLayout;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;

/**
 * 描述：青少年模式密码设置界面
 */
public class YouthPassWordActivity extends BaseActivity {

    @BindView(R.id.mPWlayout)
    PassWordLayout mPWlayout;
    @BindView(R.id.mTVTi)
    TextView mTVTi;
    @BindView(R.id.mTVCon)
    TextView mTVCon;
    //intent
    private int flag;

    @Override
    protected int getLayout() {
        return R.layout.activity_youth_pass_word;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the screen reads and writes SPUtil directly.
        return null;
    }

    @Override
    public void initView() {
        // A missing extra reads as 0, so the screen then opens in set-password mode.
        flag = getIntent().getIntExtra("youth", 0);
        if (flag == 1) {
            mTVTi.setText("输入密码");
            mTVCon.setText("退出青少年模式需要输入独立的四位数密码");
        }else {
            mTVTi.setText("设置密码");
            mTVCon.setText("启动青少年模式需要先设置独立的四位数密码");
        }
        // Only onFinished acts, so partial or cleared input changes nothing on screen.
        mPWlayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {

            /**
             * 监听密码值有变化的回调
             * @param pwd
             */
            @Override
            public void onChange(String pwd) {
            }

            /**
             * 监听输入设置密码为空的回调
             */
            @Override
            public void onNull() {
            }

            /**
             * 监听密码输入完成的回调
             */
            @Override
            public void onFinished(String pwd) {
                // Every value other than 1, 0 included, goes on to the repeat screen; only 1 is
                // checked against the stored password.
                if (flag != 1) {
                    Intent intent = new Intent(YouthPassWordActivity.this, RepeatPassWordActivity.class);
                    intent.putExtra("pwd", pwd);
                    startActivity(intent);
                } else {
                    String password = (String) SPUtil.get(YouthPassWordActivity.this, "YouthPwd", "YouthPwd", "");
                    if (password.equals(pwd)) {
                        // Writing an empty value over the stored password is what turns youth mode
                        // off, and it happens before navigation.
                        SPUtil.put(YouthPassWordActivity.this, "YouthPwd", "YouthPwd", ""); //置空
                        ToastUtils.showToast("关闭成功");
                        Intent intent = new Intent(YouthPassWordActivity.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK drops the whole back stack, so pressing back in
                        // MainActivity cannot return to this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }else {
                        ToastUtils.showToast("密码错误");
                    }
                }
            }
        });
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @OnClick({R.id.iv_back_toolbar})
    public void onClick(View view){
        if(view.getId() == R.id.iv_back_toolbar){
            finish();
        }
    }
}
