/*
 * Shows the signed-in user's level screen. initView sets the title, asks the presenter for level
 * data and loads the avatar, and the presenter answers through onLevelInfo or onError. onLevelInfo
 * fills in the level, the experience still needed and the current experience, and sizes the
 * SeekBar so its fill shows progress toward the next level.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.MyLevelBean;
import com.example.live.livebrostcastdemo.major.contract.MyGradeContract;
import com.example.live.livebrostcastdemo.major.my.presenter.MyGradePresenter;

public class MyGradeActivity extends BaseActivity<MyGradePresenter> implements MyGradeContract.View {

    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.mIcon)
    ImageView mIcon;
    @BindView(R.id.mTVlevel)
    TextView mTVlevel;
    @BindView(R.id.mTVPromote)
    TextView mTVPromote;
    @BindView(R.id.mTVCurrent)
    TextView mTVCurrent;
    @BindView(R.id.mPB)
    SeekBar mPB;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_grade;
    }

    @Override
    protected MyGradePresenter createPresenter() {
        return new MyGradePresenter(this);
    }

    @Override
    public void initView() {
        mTv_title_toolbar.setText("我的等级");
        // The type is the fixed string MEMBER and the user id is passed as text; the result
        // arrives later in onLevelInfo.
        mPresenter.getLevelInfo("MEMBER", Constants.UserId + "");
        // Glide loads the avatar asynchronously, shows the placeholder meanwhile and the error
        // drawable on failure, and crops the image to a circle.
        Glide.with(this)
                .load(Constants.UserImg)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIcon);
    }

    @OnClick({ R.id.iv_back_toolbar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 获取用户等级信息
     * @param bean
     */
    @Override
    public void onLevelInfo(MyLevelBean bean) {
        mTVlevel.setText("Lv." + bean.getData().getCurrentLevel());
        // Example: with upGrowValue 500 and currentGrowValue 320, diff is 180, the text reads
        // 升级还需180, and the bar is set to max 500 and progress 320, about 64 percent filled.
        int diff = bean.getData().getUpGrowValue() - bean.getData().getCurrentGrowValue();
        mTVPromote.setText("升级还需" + diff);
        mTVCurrent.setText("当前经验值" + bean.getData().getCurrentGrowValue());
        //设置进度条数值
        mPB.setMax(bean.getData().getUpGrowValue());
        //设置显示数值
        mPB.setProgress(bean.getData().getCurrentGrowValue());
    }

    @Override
    public void onError(String msg) {
        // mDisplayDialog is inherited, not declared here; the message is passed with 0 as its
        // second argument.
        mDisplayDialog.showMessage(msg, 0);
    }
    @Override
    protected void onLoadInitData() {

    }
    @Override
    protected void onRefreshInitData() {

    }
}
