/*
 * Base screen for the app's activities. It sets a shared shell layout and wraps the subclass
 * layout from getLayout() in a StatusLayoutManager, which can switch between content, loading,
 * empty, error and network-error views. That wrapper sits inside a SmartRefreshLayout whose
 * refresh and load-more stay off until a subclass turns them on. onCreate runs a fixed sequence:
 * presenter, status bar, crash handler, status layout, ButterKnife, EventBus, network receiver,
 * then initView. onDestroy undoes those registrations, and EventBus network events switch between
 * the network-error and content views.
 */
package com.example.live.livebrostcastdemo.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.SelectedListBean;
import com.example.live.livebrostcastdemo.utils.NetBroadCastReciver;
import com.example.live.livebrostcastdemo.utils.dialog.DisplayDialog;
import com.example.live.livebrostcastdemo.utils.event.Event;
import com.example.live.livebrostcastdemo.utils.event.EventBusUtil;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;
import com.example.live.livebrostcastdemo.utils.statuslayout.OnRetryListener;
import com.example.live.livebrostcastdemo.utils.statuslayout.StatusLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wanjian.cockroach.Cockroach;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * P is the presenter type a subclass returns from createPresenter; it is detached in onDestroy.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements OnRefreshLoadMoreListener {

    protected P mPresenter;
    protected DisplayDialog mDisplayDialog;
    private Unbinder mUnbinder;
    /**
     * One receiver per activity, registered through setBreoadcast and unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver = new NetBroadCastReciver();//网络监听广播
    private boolean checkNetworkStatusChangeListenerEnable = true;         //网络变化广播监听过滤逻辑
    /**
     * When false, dispatchTouchEvent leaves the soft keyboard open on outside touches; set through
     * isHideKeyboard.
     */
    private boolean mIsKeyboard = true;
    private SmartRefreshLayout mSmartRefreLayout; //刷新
    private LinearLayout mLinearLayout_toolbar; //导航栏
    protected StatusLayoutManager mStatusLayoutManager;  //默认布局管理器
    protected   SelectedListBean.DataBean mData;
    /**
     * Makes the setBreoadcast calls from onCreate and from every onResume register the receiver
     * only once.
     */
    private boolean mReceiverRegistered = false;
    /**
     * Shared by all activities of this class: it counts live instances so Cockroach is uninstalled
     * only when the last one is destroyed.
     */
    private static int sCockroachUsers = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shell has to be set first, because the findViewById calls below look up its refresh
        // layout, toolbar and container.
        setContentView(R.layout.layout_base);

        // Created before initView, so subclasses can already use mPresenter there.
        mPresenter = createPresenter();
        // AutoSize scaling is stopped for this activity on screens that isTablet accepts.
        if (isTablet(this)){
            Log.e("BaseActivity","平板");
            AutoSizeConfig.getInstance().stop(this);
        }
        //创建侵入式状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //状态栏字体设置为深色，不支持时设置半透明状态栏颜色
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            // Fallback when dark status-bar text is not supported: black with alpha 0x55, so light
            // text stays readable.
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        mDisplayDialog = new DisplayDialog(this);
        // Incremented before install so that the decrement in onDestroy pairs with this call.
        sCockroachUsers++;
        // The handler posts to the main looper and only logs the thread and throwable; the empty
        // catch keeps a failure while logging inside that runnable.
        Cockroach.install(new Cockroach.ExceptionHandler() {
            @Override
            public void handlerException(final Thread thread, final Throwable throwable) {
                //其他异常处理
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.e("AndroidRuntime", "--->CockroachException:" + thread + "<---", throwable);
                        } catch (Throwable e) {
                        }
                    }
                });
            }
        });

        // The retry button of the network-error view only shows a no-network message; it does not
        // reload anything.
        mStatusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(getLayout())
                .emptyDataView(R.layout.activity_emptydata)
                .errorView(R.layout.activity_error)
                .loadingView(R.layout.activity_loading)
                .netWorkErrorView(R.layout.activity_networkerror)
                .netWorkErrorRetryViewId(R.id.button_retry)
                .onRetryListener(new OnRetryListener() {
                    @Override
                    public void onRetry() {
                        mDisplayDialog.showMessage("当前无网络", 0);
                    }
                })
                .build();
        mSmartRefreLayout = findViewById(R.id.mSmartRefreLayout);
        mLinearLayout_toolbar = findViewById(R.id.mLinearLayout_toolbar);
        LinearLayout main_rl = findViewById(R.id.main_rl);
        // Every state view therefore appears inside the refresh layout, below the toolbar.
        main_rl.addView(mStatusLayoutManager.getRootLayout());
        mStatusLayoutManager.showLoading();

        //初始化Refresh
        mSmartRefreLayout.setOnRefreshLoadMoreListener(this);
        // Both gestures start disabled; subclasses enable them with setOpenRefre and setOpenLoad.
        mSmartRefreLayout.setEnableLoadMore(false);
        mSmartRefreLayout.setEnableRefresh(false);

        // Bound after the status layout root is attached, so ButterKnife can reach views from the
        // subclass layout.
        mUnbinder = ButterKnife.bind(this);
        //注册事件总线事件
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }

        //设置网路变化监听广播
        setBreoadcast();

        // Runs after binding, EventBus and the receiver are set up; the loading view is replaced
        // by content only after it returns.
        initView();
        mStatusLayoutManager.showContent();
    }

    /**
     * 判断是否为 平板
     *
     * @param context
     * @return
     */
    public static boolean isTablet(Context context) {
        // A missing WindowManager counts as a tablet.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return true;
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // The ratio is height over width: 1920x1080 gives about 1.78, a phone, while 1280x800
        // gives 1.6, a tablet. In landscape the ratio is below 1, so any device counts as a tablet
        // then.
        double x = displayMetrics.heightPixels * 1.0 / displayMetrics.widthPixels;
        if (x < 1.7) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The mReceiverRegistered flag makes this call a no-op once the receiver is registered.
        super.onResume();
        //设置网路变化监听广播
        setBreoadcast();
    }

    /**
     * 获取布局id
     *
     * @return
     */
    protected abstract int getLayout();

    @Override
    protected void onDestroy() {
        // Unbinds views first; the steps after super undo the EventBus, receiver, presenter and
        // crash-handler setup of onCreate.
        mUnbinder.unbind();
        super.onDestroy();
        //反注册事件总线事件
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (mReceiver != null) {
            unregisterReceiver(mReceiver); //注销网络监听广播
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // With two activities alive the count drops from 2 to 1 and Cockroach stays installed; the
        // last activity drops it to 0 and uninstalls it.
        if (--sCockroachUsers == 0) {
            Cockroach.uninstall();
        }
    }

    /**
     * 手动点击空白收起键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event always goes on to super, so the touched view
        // still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (mIsKeyboard && isShouldHideKeyboard(v, ev)) {
                // v is non-null here, because isShouldHideKeyboard returns false for null.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置点击输入框以外区域时是否收起键盘（默认收起）
     *
     */
    protected void isHideKeyboard(boolean mIsKeyboard) {
        this.mIsKeyboard = mIsKeyboard;
    }


    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; null or any other view returns false.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The inequalities are strict, so an edge counts as outside. With left 100 and width
            // 200, a touch at x 100 or x 300 hides the keyboard, while x 150 within the vertical
            // range keeps it.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was force-shown on screen.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化控件等操作
     */
    public abstract void initView();

    protected abstract P createPresenter();

    /**
     * 下拉刷新数据
     */
    protected abstract void onRefreshInitData();

    /**
     * 上拉加载数据
     */
    protected abstract void onLoadInitData();

    /**
     * 是否需要事件分发
     *
     * @return 默认返回true
     */
    protected boolean isRegisterEventBus() {

        // A subclass returning false skips both registration in onCreate and unregistration in
        // onDestroy.
        return true;
    }

    /**
     * 设置导航栏隐藏
     */
    public void setGoneTitle() {
        mLinearLayout_toolbar.setVisibility(View.GONE);
    }

    /**
     * 打开刷新功能
     */
    public void setOpenRefre(){
        // A new ClassicsHeader is set on each call before refresh is enabled.
        mSmartRefreLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefreLayout.setEnableRefresh(true);
    }

    /**
     * 关闭刷新功能
     */
    public void setCloseRefre(){
        mSmartRefreLayout.setEnableRefresh(false);
    }

    /**
     * 开启加载功能
     */
    public void setOpenLoad(){
        // A new ClassicsFooter is set on each call before load-more is enabled.
        mSmartRefreLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefreLayout.setEnableLoadMore(true);
    }

    /**
     * 关闭加载功能
     */
    public void setCloseLoad(){
        mSmartRefreLayout.setEnableLoadMore(false);
    }

    /**
     * 事件总线事件接收主线程
     *
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event Event) {
        // Null events are dropped here before reaching receiveEvent, which subclasses may
        // override.
        if (Event != null) {
            receiveEvent(Event);
        }
    }

    /**
     * 粘性事件接收黏性主线程
     *
     */

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Event Event) {
        if (Event != null) {
            // Sticky events already posted are delivered on registration too; by default
            // receiveStickyEvent ignores them.
            receiveStickyEvent(Event);
        }
    }

    public void setCheckNetworkStatusChangeListenerEnable(boolean checkNetworkStatusChangeListenerEnable) {
        this.checkNetworkStatusChangeListenerEnable = checkNetworkStatusChangeListenerEnable;
    }

    /**
     * 接收事件
     *
     * @param Event
     */
    protected void receiveEvent(Event Event) {
        // Network events are matched by exact type and content text, and any content other than
        // the disconnected text restores content. Type and content must be non-null when compared.
        // Overrides keep this switching only if they call super.
        if (Event.getType().equals("广播网络变化")) {
            if (Event.getContect().equals("网络已断开")) {
                mStatusLayoutManager.showNetWorkError();
            } else {
                mStatusLayoutManager.showContent();
            }
        }
    }

    /**
     * 接收黏性事件
     *
     * @param Event
     */
    protected void receiveStickyEvent(Event Event) {
    }

    /**
     * 展示空数据布局
     */
    protected void showEmptyData() {
        mStatusLayoutManager.showEmptyData();
    }

    /**
     * 展示错误布局
     */
    protected void showError() {
        mStatusLayoutManager.showError();
    }


    /**
     * 设置网络变化监听广播
     */
    private void setBreoadcast(){
        if (mReceiverRegistered) {
            return;
        }
        // 新建IntentFilter用于接收广播
        IntentFilter filter = new IntentFilter();
        // 添加wifi状态变化的Action
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Wi-Fi on/off, Wi-Fi connection changes and general connectivity changes all reach the
        // same receiver.
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // 添加Action，接收ConnectivityManager广播
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 注册广播监听网络状态
        registerReceiver(mReceiver, filter);
        mReceiverRegistered = true;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The subclass load runs first, then the footer finishes after a 200 ms delay whether or
        // not its data has arrived.
        onLoadInitData();
        mSmartRefreLayout.finishLoadMore(200);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefreshInitData();
        // Same pattern as onLoadMore: the header closes 200 ms after onRefreshInitData returns.
        mSmartRefreLayout.finishRefresh(200);
    }

}
