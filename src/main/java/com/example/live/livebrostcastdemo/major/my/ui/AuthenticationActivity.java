/*
 * The submit button checks that both fields are non-blank, then sendRequest posts realName and
 * idCard. The presenter answers with onSuccess, which adds the returned token to a fresh read of
 * the same two fields and sends it through CommitAuth. onSuccessCommit sets
 * Constants.IsAuthentication and closes the screen. A failure in either request shows in onError
 * as a toast.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.AuthenBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.contract.AuthentiocationContract;
import com.example.live.livebrostcastdemo.major.my.presenter.AuthenticationPressenter;
import com.example.live.livebrostcastdemo.utils.ToastUtils;

import java.util.HashMap;

/**
 * 实名认证：填写姓名和身份证号，先取认证token，再带token提交认证。
 */
public class AuthenticationActivity extends BaseActivity<AuthenticationPressenter> implements AuthentiocationContract.View {

    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.mETName)
    EditText mETName;
    @BindView(R.id.mETIdCard)
    EditText mETIdCard;

    @Override
    protected int getLayout() {
        return R.layout.activity_authentication;
    }

    @Override
    protected AuthenticationPressenter createPresenter() {
        return new AuthenticationPressenter(this);
    }

    @Override
    public void initView() {
        mTv_title_toolbar.setText("实名认证");
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @OnClick({R.id.iv_back_toolbar, R.id.mBTCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.mBTCommit:
                // trim() makes whitespace-only input count as empty. For example, "  " in either
                // field fails the check and nothing is sent.
                if (mETName.getText().toString().trim().equals("") || mETIdCard.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("参数不能为空");
                    return;
                }
                mPresenter.sendRequest(getAuthParams());
                break;
        }
    }

    private HashMap<String, String> getAuthParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("realName", mETName.getText().toString().trim());
        params.put("idCard", mETIdCard.getText().toString().trim());
        return params;
    }

    @Override
    public void onSuccess(AuthenBean bean) {
        // The fields are read again here, so CommitAuth receives any edit made between the two
        // requests, not the values sent first.
        HashMap<String, String> params = getAuthParams();
        params.put("token", bean.getData());
        mPresenter.CommitAuth(params);
    }

    @Override
    public void onSuccessCommit(MessageBean messageBean) {
        // Set only after the commit call reports success, and before the screen closes.
        Constants.IsAuthentication = true;
        ToastUtils.showToast("认证成功");
        finish();
    }

    @Override
    public void onError(String data) {
        // Prefixing "" turns a null message into the text "null" for the toast.
        ToastUtils.showToast("" + data);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
