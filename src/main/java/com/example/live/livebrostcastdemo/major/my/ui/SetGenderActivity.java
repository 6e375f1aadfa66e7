/*
 * Profile setup step. The user edits a nickname prefilled from Constants.NickName and picks a
 * gender with radio buttons. next rejects a blank name and sends the nickname and gender to the
 * presenter. On success, the name is stored both in preferences and in Constants, then the screen
 * moves to BindNumberActivity if no mobile number is recorded and to MainActivity otherwise.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.contract.SetGenderContract;
import com.example.live.livebrostcastdemo.major.my.presenter.SetGenderPresenter;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;

import java.util.HashMap;

public class SetGenderActivity extends BaseActivity<SetGenderPresenter> implements SetGenderContract.View {

    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.mRGGender)
    RadioGroup mRGGender;

    @BindView(R.id.mETName)
    EditText mETName;
    /**
     * Updated by the radio listener. It stays 0 until another button is checked, and a checked id
     * other than the two buttons leaves it unchanged.
     */
    private int GenderType = 0; //0 表示 男  1 表示的是女


    @Override
    protected SetGenderPresenter createPresenter() {
        return new SetGenderPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_gender;
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    public void initView() {
        mTv_title_toolbar.setText("");

        mETName.setText(""+Constants.NickName);
        //给单选按钮设置监听
        mRGGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRBMan:
                        GenderType = 0;
                        break;
                    case R.id.mRBWoMan:
                        GenderType = 1;
                        break;
                }

            }
        });

    }

    @OnClick({R.id.iv_back_toolbar, R.id.mBTNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                // Back closes this screen and opens MainActivity instead of only returning.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.mBTNext:
                next();
                break;
        }
    }

    /**
     * 下一步 进入设置手机号页面
     */
    private void next() {
        // A name made only of whitespace counts as empty and stops the request.
        if (mETName.getText().toString().trim().equals("")){
            ToastUtils.showToast("姓名必须填写");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("nickname",""+mETName.getText().toString().trim());
        // Any GenderType other than 0 sends the female value.
        if (GenderType==0){
            map.put("gender","男");
        }else {
            map.put("gender","女");
        }
        // The result arrives later through onSuccess or onError.
        mPresenter.mUpdata(map);    //修改个人信息


    }

    @Override
    public void onSuccess(MessageBean bean) {
        // The trimmed field text is stored, both in preferences and in Constants.
        SPUtil.put(this,"tokenFile","NickName",mETName.getText().toString().trim());
        Constants.NickName=mETName.getText().toString().trim();
        // Constants.User_mobile must be non-null. An empty value sends the user on to bind a phone
        // number.
        if (Constants.User_mobile.equals("")){
            startActivity(new Intent(this,BindNumberActivity.class));
        }else {
            startActivity(new Intent(this,MainActivity.class));
        }
        // Finishing after starting the next screen keeps this step out of the back stack.
        finish();
    }

    @Override
    public void onError(String msg) {
        mDisplayDialog.showMessage("" + msg, 2);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
