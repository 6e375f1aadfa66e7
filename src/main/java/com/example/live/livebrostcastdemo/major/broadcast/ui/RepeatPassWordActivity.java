/*
 * Second step of setting a youth-mode password: the user enters again the password passed in the
 * "pwd" extra. initView reads that extra and listens on the PassWordLayout, where only onFinished
 * acts. A mismatch shows a toast and clears the input so the user can retry. A match stores the
 * password under YouthPwd, the value MainActivity checks at startup, and then starts youth mode.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.major.broadcast.custom.PassWordLayout;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;

public class RepeatPassWordActivity extends BaseActivity {

    @BindView(R.id.mPWlayout)
    PassWordLayout mPWlayout;
    @BindView(R.id.iv_back_toolbar)
    RelativeLayout iv_back_toolbar;

    private String mLastPwd;

    @OnClick({R.id.iv_back_toolbar})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back_toolbar:
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_repeat_pass_word;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    @Override
    protected void onLoadInitData() {
    }

    @Override
    protected void onRefreshInitData() {
    }

    @Override
    public void initView() {
        mLastPwd = getIntent().getStringExtra("pwd");
        mPWlayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {

            }

            @Override
            public void onNull() {

            }

            @Override
            public void onFinished(String pwd) {
                // If the "pwd" extra is missing, mLastPwd is null and no entry can match.
                if (!pwd.equals(mLastPwd)){
                    ToastUtils.showToast("输入密码不一致");
                    mPWlayout.removeAllPwd();
                }else {
                    SPUtil.put(RepeatPassWordActivity.this, "YouthPwd", "YouthPwd",pwd);
                    ToastUtils.showToast("已开启青少年模式");
                    Constants.BeginYouthModel(RepeatPassWordActivity.this);
                }
            }
        });
    }
}
