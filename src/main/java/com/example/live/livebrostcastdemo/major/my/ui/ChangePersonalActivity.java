/*
 * Lets the user edit either the nickname or the personal signature, chosen by the int extra
 * "flag", and returns the trimmed text to the caller as an activity result. initView reads the
 * extras, shows only the matching input row and prefills it. onClick then either finishes without
 * a result, clears the nickname input, or packs the edited text into the result and finishes. The
 * caller reads the text from "desc_personal" and the edited field from "flag_personal" (1 for
 * nickname, 2 for signature), under result code 1001.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.utils.statuslayout.StatusLayoutManager;
import com.google.android.material.textfield.TextInputEditText;

public class ChangePersonalActivity extends BaseActivity {


    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.et_username)
    TextInputEditText mEt_username;
    @BindView(R.id.et_userdesc)
    TextInputEditText mEt_userdesc;
    @BindView(R.id.tv_right_toolbar)
    TextView mTv_right_toolbar;
    @BindView(R.id.mRelatName)
    RelativeLayout mRelatName;
    @BindView(R.id.mRelatDesc)
    RelativeLayout mRelatDesc;


    /**
     * A value of 1 means nickname editing. Any other value, including the default 0 when the extra
     * is absent, means signature editing.
     */
    private int mFlag;
    private String mDesc;

    @Override
    protected int getLayout() {
        // Besides naming the layout, this builds the status layout manager around the same content
        // layout.
        mStatusLayoutManager = StatusLayoutManager.newBuilder(this).contentView(R.layout.activity_change_personal).build();
        return R.layout.activity_change_personal;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mFlag = intent.getIntExtra("flag",0);
        mDesc = intent.getStringExtra("desc");

        // Example: flag=1 shows the "昵称" title and the name row, while flag=0 or flag=2 falls
        // through to the signature row.
        if (mFlag ==1){
            mTv_title_toolbar.setText("昵称");
            mEt_username.setText(mDesc);
            mRelatDesc.setVisibility(View.GONE);
            mRelatName.setVisibility(View.VISIBLE);
        }else{
            mTv_title_toolbar.setText("个性签名");
            mEt_userdesc.setText(mDesc);
            mRelatDesc.setVisibility(View.VISIBLE);
            mRelatName.setVisibility(View.GONE);
        }

        mTv_right_toolbar.setText("保存");



    }

    @OnClick({R.id.iv_back_toolbar,R.id.mImgClear, R.id.tv_right_toolbar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_right_toolbar:
                //保存跳转
                Intent intent = new Intent();
                // This mirrors the branch in initView, so the returned text comes from whichever
                // input was shown. Trimming drops surrounding spaces, so "  abc " comes back as
                // "abc".
                if (mFlag == 1){
                    intent.putExtra("desc_personal",mEt_username.getText().toString().trim());
                    intent.putExtra("flag_personal",1);
                }else{
                    intent.putExtra("desc_personal",mEt_userdesc.getText().toString().trim());
                    intent.putExtra("flag_personal",2);
                }
                setResult(1001,intent);

                finish();
                break;
            // Empties only the nickname input.
            case R.id.mImgClear:///清除
                mEt_username.setText("");

                break;
            default:
                break;
        }
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
