/*
 * Hosts the app's four-tab home screen and runs the startup checks. initView either hands off to
 * youth mode when a YouthPwd value is stored, or registers with AppManager, logs in through
 * TIMLOGIN, builds the tab fragments, requests permissions and asks the presenter for update
 * information. The update reply in onVistionDate leads to the youth-mode check through getPattern,
 * either at once or after the update dialog is dismissed, and onPattern may then show the youth
 * prompt. Tabs are switched by setIndexSelected, which tracks mIndex and tags fragments "tabN" so
 * they are found again after the activity is recreated. onResume requests fresh QiNiu upload
 * tokens into static Constants fields, and once a download has started, onResume and onPause
 * forward the lifecycle to it.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.MessageDateBlBean;
import com.example.live.livebrostcastdemo.bean.QiNiuTokenBean;
import com.example.live.livebrostcastdemo.bean.UpdateTipsBean;
import com.example.live.livebrostcastdemo.download.AppDownloadManager;
import com.example.live.livebrostcastdemo.major.broadcast.presenter.MainPresenter;
import com.example.live.livebrostcastdemo.major.community.ui.CommunityFragment;
import com.example.live.livebrostcastdemo.major.contract.MainContract;
import com.example.live.livebrostcastdemo.major.my.ui.MyFragment;
import com.example.live.livebrostcastdemo.major.my.utils.TIMLOGIN;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShoppingFragment;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View  {

    /**
     * Tab fragments in button order (0 home, 1 community, 2 shopping, 3 my); null until
     * initFragment runs, which happens only in the branch of initView where no YouthPwd value is
     * stored.
     */
    private Fragment[] mFragments;
    /**
     * Index of the tab currently shown; starts at 0 to match the home fragment that initFragment
     * shows.
     */
    private int mIndex = 0;
    /**
     * Set only when the user taps the update button; while it is null, onResume and onPause skip
     * the download calls.
     */
    private AppDownloadManager mDownloadManager;



    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in initView, so the activity is taken off AppManager's list when
        // it is destroyed.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onLoadInitData() {
    }

    @Override
    protected void onRefreshInitData() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void initView() {
        setGoneTitle();
       // Any stored YouthPwd other than the "" default sends control to Constants.BeginYouthModel,
       // and none of the setup in the else branch runs.
       if (!((String) SPUtil.get(this, "YouthPwd", "YouthPwd", "")).equals("")){
           Constants.BeginYouthModel(this);
       }else {
           AppManager.getAppManager().addActivity(this);
           initTIMYOUKE();
           // initFragment has to run before any tab click reaches setIndexSelected, which indexes
           // into mFragments.
           initFragment();
           mStatusLayoutManager.showContent();
           requestPermissions();
           //获取手机应用版本号
           String versionCode = Utils.getVersionCode(this);
           Logger.e(versionCode + "");
           // Request body for the update check; for example, version code 12 gives
           // {platFormType=ANDROID, version=12}. onVistionDate handles the UpdateTipsBean that
           // comes back.
           HashMap params = new HashMap<>();
           params.put("platFormType", "ANDROID");
           params.put("version", versionCode + "");
           mPresenter.getUdpdateTips(params);
       }
    }

    /**
     * 登录TIM
     */
    public void initTIMYOUKE(){
        // The anonymous BaseView leaves loading and error callbacks empty, so a failed login is
        // not reported on this screen.
        new TIMLOGIN(new BaseView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onError(String errorMsg) {

            }
        }).login(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back sends the whole task to the background instead of finishing, so the tabs and
            // their state survive; returning true stops the default finish.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onVistionDate(UpdateTipsBean updateTipsBean) {
        // Every handled value reaches the youth-mode check: 0 requests the pattern at once, while
        // 1 and 2 request it when the update dialog is dismissed. Any other value does neither.
        switch (updateTipsBean.getData().getVersionControlEnum()){
            case 0://无更新
                mPresenter.getPattern(Constants.DEVICEID);
                break;
            case 1://选择更新
                // Optional update: the dialog can be cancelled and the skip link is shown.
                ShowUpdateDialog(updateTipsBean.getData().getMsg(),true,updateTipsBean.getData().getUrl());
                break;
            case 2://强制更新
                // Forced update: the dialog cannot be cancelled and has no skip link, so it closes
                // through the update button, which starts the download first.
                ShowUpdateDialog(updateTipsBean.getData().getMsg(),false,updateTipsBean.getData().getUrl());
                break;
        }
    }

    @Override
    public void onPattern(MessageDateBlBean messageDateBlBean) {
        // Shows the youth-mode prompt only when the reply's data flag is true.
        if (messageDateBlBean.isData()){
            ShowYoungDialog();
        }
    }

    @Override
    public void setQiNiuToken(QiNiuTokenBean qiNiuTokenBean) {
        QiNiuTokenBean.DataBean dataBean  = qiNiuTokenBean.getData();
        // Each reply overwrites the shared static image-upload token, time and client name;
        // setQiNiuVideoToken writes a separate set of fields.
        Constants.QiNiuImgToken = dataBean.getToken();
        Constants.QiNiuImgTime = dataBean.getCurrentTime();
        Constants.QiNiuImgClickName = dataBean.getClientName();
    }

    @Override
    public void setQiNiuVideoToken(QiNiuTokenBean qiNiuTokenBean) {
        QiNiuTokenBean.DataBean dataBean  = qiNiuTokenBean.getData();
        Constants.QiNiuVideoToken = dataBean.getToken();
        Constants.QiNiuVideoTime = dataBean.getCurrentTime();
        Constants.QiNiuVideoClickName = dataBean.getClientName();
    }


    /**
     * 青少年模式弹窗
     */
    public void ShowYoungDialog(){
        // Checked again because a youth password may have been stored since initView ran; in that
        // case youth mode starts instead of the prompt appearing.
        if (!((String) SPUtil.get(this, "YouthPwd", "YouthPwd", "")).equals("")){
            Constants.BeginYouthModel(this);
        }else {
            DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(R.layout.dialog_young))
                    .create();
            dialog.show();
            Button mBTClose = (Button)dialog.findViewById(R.id.mBTClose);
            LinearLayout mLLComeIn = (LinearLayout)dialog.findViewById(R.id.mLLComeIn);
            mBTClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Opens YouthModelActivity with the youth extra set to 2; the dialog is not dismissed
            // here.
            mLLComeIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this,YouthModelActivity.class);
                    intent.putExtra("youth",2);
                    startActivity(intent);
                }
            });
        }
    }



    /**
     * show sets both whether the dialog can be cancelled and whether the skip link mTVNoUpdate is
     * visible: true for optional updates, false for forced ones. Every dismissal, including the
     * one after the update button, calls getPattern, so the youth-mode check follows the update
     * prompt.
     */
    public void ShowUpdateDialog(String text,boolean show,String url){
        //显示更新信息提示框
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(show)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        mPresenter.getPattern(Constants.DEVICEID);
                    }
                })
                .setContentHolder(new ViewHolder(R.layout.update_dialog))
                .create();
        dialog.show();
        TextView mTVUpdateText = (TextView)dialog.findViewById(R.id.mTVUpdateText);
        Button mBTNowUpdate = (Button)dialog.findViewById(R.id.mBTNowUpdate);
        TextView mTVNoUpdate = (TextView)dialog.findViewById(R.id.mTVNoUpdate);
        mTVUpdateText.setText(text);
        if (show)
            mTVNoUpdate.setVisibility(View.VISIBLE);
        else
            mTVNoUpdate.setVisibility(View.GONE);
        mTVNoUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mBTNowUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the singleton in mDownloadManager is what turns on the resume and pause
                // forwarding in onResume and onPause. The progress listener is empty, so no
                // progress is shown here.
                mDownloadManager = AppDownloadManager.getInstance();
                AppDownloadManager.getInstance().setUpdateListener(new AppDownloadManager.OnUpdateListener() {
                    @Override
                    public void update(int progress, int total) {
                    }
                });
                // The download starts before the dismiss, and the dismiss then triggers the
                // pattern request through the dismiss listener.
                mDownloadManager.downloadApk(url, Utils.getAppName(MainActivity.this), text);
                dialog.dismiss();
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Both upload tokens are requested again on every resume, with img.png and video.mp4
        // passed as the names.
        mPresenter.getQiNiuToken("img.png");
        mPresenter.getQiNiuVideoToken("video.mp4");
        // Only after a download has been started: the manager is resumed and the TIM login runs
        // again.
        if (mDownloadManager!=null){
            mDownloadManager.resume();
            initTIMYOUKE();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: the download is paused only once one has been started.
        if (mDownloadManager!=null)
            mDownloadManager.onPause();
    }

    /**
     * 初始化四个Fragment
     */
    private void initFragment() {
        // Fragments restored from saved state are reused. Otherwise only the home fragment is added
        // now, and the other three are added on their first selection in setIndexSelected.
        BroadCastFragment homeFragment = findTab(0) != null ? (BroadCastFragment) findTab(0) : new BroadCastFragment();
        CommunityFragment bussinessFragment = findTab(1) != null ? (CommunityFragment) findTab(1) : new CommunityFragment();
        ShoppingFragment infomationFragment = findTab(2) != null ? (ShoppingFragment) findTab(2) : new ShoppingFragment();
        MyFragment wisdomFragment = findTab(3) != null ? (MyFragment) findTab(3) : new MyFragment();
        // Array order fixes the mapping from tab index to fragment that setIndexSelected and the
        // tags tab0 to tab3 rely on.
        mFragments = new Fragment[]{homeFragment, bussinessFragment, infomationFragment, wisdomFragment};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Starts at 1: restored tabs other than home are hidden, so after recreation only home is
        // visible, which matches mIndex starting at 0.
        for (int i = 1; i < mFragments.length; i++) {
            if (mFragments[i].isAdded()) {
                ft.hide(mFragments[i]);
            }
        }
        if (homeFragment.isAdded()) {
            ft.show(homeFragment);
        } else {
            // The tag tab0 lets findTab(0) find this fragment after the activity is recreated, so
            // a second copy is not added.
            ft.add(R.id.mLacontent, homeFragment, "tab0");
        }
        ft.commit();
        // 默认设置为第0个
        setIndexSelected(0);
        // The setIndexSelected(0) call above returns at once because mIndex already starts at 0;
        // home is shown by the transaction above instead. Executing now attaches home before initView continues.
        getSupportFragmentManager().executePendingTransactions();
    }

    private Fragment findTab(int index) {
        // Returns null when the fragment manager holds no fragment with that tag, as on a fresh
        // start.
        return getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    /**
     * 选择图标并显示Frgment
     *
     * @param index 选定下标
     */
    private void setIndexSelected(int index) {
        // Selecting the tab that is already shown does nothing.
        if (mIndex == index) {
            return;
        }
        // Example: moving from 0 to 2 for the first time hides tab0, adds fragment 2 with tag tab2
        // and shows it; a later switch back to 2 only shows it. index must be 0 to 3, and
        // mFragments must already be set.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 隐藏
        ft.hide(mFragments[mIndex]);
        // 判断是否添加
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.mLacontent, mFragments[index], "tab" + index).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        mIndex = index;
    }

    @OnClick({R.id.mButtonMain, R.id.mButtonCommunity,R.id.mButtonShopping, R.id.mButtonMy})
    public void onClick(View view) {
        // Maps the four bottom buttons to tab indices 0 to 3; each one also sets the status bar to
        // white.
        switch (view.getId()) {
            case R.id.mButtonMain:
                setIndexSelected(0);
                StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.color_white));
                break;
            case R.id.mButtonCommunity:
                setIndexSelected(1);
                StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.color_white));
                break;
            case R.id.mButtonShopping:
                setIndexSelected(2);
                StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.color_white));
                break;
            case R.id.mButtonMy:
                StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.color_white));
                setIndexSelected(3);
                break;
            default:
                break;
        }
    }


    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void requestPermissions() {
        // Runs only on API levels above LOLLIPOP, and only when write storage is not yet granted;
        // in that case all ten permissions are requested together.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            int checkWriteStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (checkWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {

                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.requestEach(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.SEND_SMS
                )
                        .subscribe(new io.reactivex.functions.Consumer<Permission>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Permission permission) throws Exception {
                                // requestEach emits one Permission for each name; every branch is
                                // empty, so a denial changes nothing here.
                                if (permission.granted) {
                                    // `permission.name` is granted !
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                } else {
                                    // Denied permission with ask never again
                                }
                            }
                        });
            }
        }
    }
}
