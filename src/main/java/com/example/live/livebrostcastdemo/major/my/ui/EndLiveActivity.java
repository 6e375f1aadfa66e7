/*
 * Shows a summary after a live broadcast ends: the nickname, the accumulated live seconds, the
 * viewer total, the fan change, the income and a circular avatar. Everything except the nickname
 * comes from the launching intent's "finishLiveBean" serializable extra and its "mAvatarUrl"
 * string, both read once in initView. The presenter is created, but none of the view callbacks
 * here change the screen. Tapping the finish row closes the activity.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.FinishLiveBean;
import com.example.live.livebrostcastdemo.major.contract.EndLiveContract;
import com.example.live.livebrostcastdemo.major.my.presenter.EndLivePresenter;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;

public class EndLiveActivity extends BaseActivity<EndLivePresenter> implements EndLiveContract.View {


    @BindView(R.id.mTextLiveSec)
    TextView mTextLiveSec;
    @BindView(R.id.mTextLiveTime)
    TextView mTextLiveTime;
    @BindView(R.id.mTextLivePerpson)
    TextView mTextLivePerpson;
    @BindView(R.id.mTextLiveNewFans)
    TextView mTextLiveNewFans;
    @BindView(R.id.mTextLiveInCome)
    TextView mTextLiveInCome;
    @BindView(R.id.mImagIcon)
    ImageView mImagIcon;
    @BindView(R.id.mTVName)
    TextView mTVName;

    private String mAvatarUrl;
    @Override
    protected int getLayout() {
        return R.layout.activity_end_live;
    }

    @Override
    public void initView() {
        setGoneTitle();
        // Let the content extend under the status bar
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        Intent intent = getIntent();
        // This extra is required: if it is absent, getData() is called on null and initView
        // throws.
        FinishLiveBean finishLiveBean = (FinishLiveBean) intent.getSerializableExtra("finishLiveBean");
        mAvatarUrl = intent.getStringExtra("mAvatarUrl");
        // The name comes from the shared static Constants.NickName rather than from the intent.
        mTVName.setText(Constants.NickName);
        // Appending "" turns the value into text. If the value were an int, setText would
        // otherwise read it as a string resource id.
        mTextLiveTime.setText(finishLiveBean.getData().getLiveCumulativeSec()+"");
        mTextLivePerpson.setText(finishLiveBean.getData().getTotalPeople()+"");
        mTextLiveNewFans.setText(finishLiveBean.getData().getFansChangeNum()+"");
        mTextLiveInCome.setText(finishLiveBean.getData().getTotalIncome()+"");


        // Shows iv_placeholder while loading and iv_error if the load fails, and crops the image
        // to a circle before it goes into mImagIcon.
        Glide.with(this).load(mAvatarUrl).placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mImagIcon);
    }

    @Override
    protected EndLivePresenter createPresenter() {
        // The presenter receives this activity as its view.
        return new EndLivePresenter(this);
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    /**
     * Only the finish row is bound here, and tapping it just closes the screen.
     */
    @OnClick({ R.id.mLinefinish})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.mLinefinish:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Errors reported by the presenter are ignored.
     */
    @Override
    public void onError(String error) {

    }
}
