/*
 * Shows the privacy settings screen. initView sets the toolbar title to "隐私设置", the back icon
 * finishes the activity, and the screen uses no presenter and loads no data.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.BasePresenter;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;

    @Override
    protected int getLayout() {
        return R.layout.activity_privacy;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter; nothing in this class calls one.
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
        mTv_title_toolbar.setText("隐私设置");

    }

    /**
     * Bound through ButterKnife, and the switch handles only the back icon.
     */
    @OnClick(R.id.iv_back_toolbar)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
        }
    }

}
