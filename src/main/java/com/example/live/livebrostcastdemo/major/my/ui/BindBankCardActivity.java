/*
 * initView requests the supported banks at once. onBankList stores their names, and the bank
 * picker turns those names into dialog items. Picking an item only fills the bank-name field. The
 * submit button requires all four trimmed fields and sends them in one map to BindBank. onSuccess
 * then toasts and closes the screen, and errors from either request are toasted through onError.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.BankListBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.contract.BindBankCardContract;
import com.example.live.livebrostcastdemo.major.my.presenter.BindBankCardPresenter;
import com.example.live.livebrostcastdemo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 绑定提现银行卡：卡号、开户行（可从支持的银行列表中选）、持卡人姓名、手机号，一次提交。
 */
public class BindBankCardActivity extends BaseActivity<BindBankCardPresenter> implements BindBankCardContract.View {

    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.mETBankCard)
    EditText mETBankCard;
    @BindView(R.id.mETBankName)
    EditText mETBankName;
    @BindView(R.id.mETNickName)
    EditText mETNickName;
    @BindView(R.id.mETPhone)
    EditText mETPhone;

    /**
     * Empty until an onBankList arrives. showBankDialog treats an empty list as "still loading".
     */
    private List<String> mBankNames = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    protected BindBankCardPresenter createPresenter() {
        return new BindBankCardPresenter(this);
    }

    @Override
    public void initView() {
        mTv_title_toolbar.setText("绑定银行卡");
        mPresenter.getBankList();
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @OnClick({R.id.iv_back_toolbar, R.id.mTVBankDialog, R.id.mLoginButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.mTVBankDialog:
                showBankDialog();
                break;
            case R.id.mLoginButton:
                String cardNo = mETBankCard.getText().toString().trim();
                String bankName = mETBankName.getText().toString().trim();
                String realName = mETNickName.getText().toString().trim();
                String mobile = mETPhone.getText().toString().trim();
                // Each value was trimmed, so whitespace-only input also fails. Nothing is sent
                // until all four fields have text.
                if (cardNo.equals("") || bankName.equals("") || realName.equals("") || mobile.equals("")) {
                    ToastUtils.showToast("参数不能为空");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("cardNo", cardNo);
                map.put("bankName", bankName);
                map.put("realName", realName);
                map.put("mobile", mobile);
                mPresenter.BindBank(map);
                break;
        }
    }

    /**
     * 选择开户银行
     */
    private void showBankDialog() {
        // While the list is empty (the first request has not returned, it failed, or the server
        // sent no banks), this asks again and shows no dialog. A later tap opens the picker once
        // the names are in.
        if (mBankNames.size() == 0) {
            mPresenter.getBankList();
            ToastUtils.showToast("银行列表加载中");
            return;
        }
        // The dialog's click handler reads this array copy, so a later onBankList cannot shift the
        // indexes. For example, with names [A, B], tapping which=1 puts B in the field.
        final String[] names = mBankNames.toArray(new String[0]);
        new AlertDialog.Builder(this)
                .setTitle("选择银行")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mETBankName.setText(names[which]);
                    }
                })
                .show();
    }

    @Override
    public void onBankList(BankListBean bean) {
        // Replaces rather than appends, so the repeat request made from showBankDialog never
        // duplicates names.
        mBankNames.clear();
        if (bean.getData() != null) {
            for (BankListBean.DataBean dataBean : bean.getData()) {
                mBankNames.add(dataBean.getBankName());
            }
        }
    }

    @Override
    public void onSuccess(MessageBean messageBean) {
        ToastUtils.showToast("绑定成功");
        finish();
    }

    @Override
    public void onError(String msg) {
        // Prefixing "" turns a null message into the text "null" for the toast.
        ToastUtils.showToast("" + msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
