/*
 * Shows the about screen: a toolbar title, the app name followed by its version code, and rows
 * that either open an agreement page in BaseWebViewActivity or raise an account-cancellation
 * prompt. ButterKnife binds the two text views and sends every listed click to onClick, which
 * tells them apart by view id. The presenter and the loading, error and refresh hooks are required
 * by BaseActivity and the contract, and do nothing here.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.major.contract.AboutUsContract;
import com.example.live.livebrostcastdemo.major.my.presenter.AboutUsPresenter;
import com.example.live.livebrostcastdemo.major.shopping.ui.web.BaseWebViewActivity;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.dialog.DialogCenter;

public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsContract.View {

  @BindView(R.id.tv_code)
  TextView tvCode;
  @BindView(R.id.mTv_title_toolbar)
  TextView mTv_title_toolbar;

  @Override
  protected AboutUsPresenter createPresenter() {
    return new AboutUsPresenter(this);
  }

  @Override
  public void initView() {
    mTv_title_toolbar.setText("关于我们");
    // The two values are joined with no separator, so an app name Demo with version code 12 shows
    // Demo12.
    tvCode.setText(Utils.getAppName(this)+Utils.getVersionCode(this));
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void onError(String msg) {

  }

  @Override
  protected void onRefreshInitData() {

  }

  @Override
  protected void onLoadInitData() {

  }

  /**
   * ButterKnife wires each listed id to this one method, so the switch on v.getId() is the only
   * thing that separates the rows.
   */
  @OnClick({
          R.id.iv_back_toolbar,
          R.id.mRLUserAgreement,
          R.id.mRLPrivacyAgreement,
          R.id.mRLBroadCastAgreement,
          R.id.mRLCancellationAgreement,
  })
  public void onClick(View v) {
      Intent intent;
      switch (v.getId()) {
          case R.id.iv_back_toolbar:
              finish();
          break;
          case R.id.mRLUserAgreement:
              // Each agreement row builds a fresh intent with a url extra and an empty title
              // extra; the three rows differ only in the url.
              intent = new Intent(AboutUsActivity.this,BaseWebViewActivity.class);
              intent.putExtra("url","https://common-protocol.example/#/protocol/user");
              intent.putExtra("title","");
              startActivity(intent);
              break;
          case R.id.mRLPrivacyAgreement:
              intent = new Intent(AboutUsActivity.this,BaseWebViewActivity.class);
              intent.putExtra("url","https://common-protocol.example/#/protocol/privacy");
              intent.putExtra("title","");
              startActivity(intent);
              break;
          case R.id.mRLBroadCastAgreement:
              intent = new Intent(AboutUsActivity.this,BaseWebViewActivity.class);
              intent.putExtra("url","https://common-protocol.example/#/protocol/anchor");
              intent.putExtra("title","");
              startActivity(intent);
              break;
          //注销协议
          case R.id.mRLCancellationAgreement:
              showCancel();
              break;
      }
  }

  private void showCancel() {
      // A new dialog is built on each tap, and the listener below captures this local instance, so
      // each button acts on the dialog it belongs to.
      DialogCenter dialogCenter = new DialogCenter(this);
      dialogCenter.showCenter("注销提示","注销账号将会影响您的账号的正常使用,以及贵族权益和交易记录." +
                      "是否申请注销该账户信息?",
              "取消注销","确认注销");
      // Both callbacks only call setCancelDialog on this dialog, so either button leads to the
      // same result on this screen.
      dialogCenter.setDialogCenterLister(new DialogCenter.DialogCenterLister() {
          @Override
          public void CancelClick() {
              dialogCenter.setCancelDialog();
          }
          @Override
          public void SureClick() {
              dialogCenter.setCancelDialog();
          }
      });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and attaches the @OnClick handler; until this runs, tvCode and
    // mTv_title_toolbar are null.
    ButterKnife.bind(this);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_about_us;
  }

}
