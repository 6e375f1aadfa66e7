/*
 * Fragment base that builds the same shell, status-layout and refresh structure in onCreateView.
 * It then installs a Cockroach handler, registers EventBus and a network receiver on the host
 * activity, and calls initView. Data loading is kept apart: initData runs on the first onResume
 * after each view creation and on pull-to-refresh. onDestroyView releases the bindings and
 * registrations and resets isFirstLoad, so a recreated view loads again.
 */
package com.example.live.livebrostcastdemo.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.utils.NetBroadCastReciver;
import com.example.live.livebrostcastdemo.utils.dialog.DisplayDialog;
import com.example.live.livebrostcastdemo.utils.event.Event;
import com.example.live.livebrostcastdemo.utils.event.EventBusUtil;
import com.example.live.livebrostcastdemo.utils.statuslayout.OnRetryListener;
import com.example.live.livebrostcastdemo.utils.statuslayout.StatusLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wanjian.cockroach.Cockroach;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements OnRefreshLoadMoreListener {

    protected P mPresenter;
    private Unbinder mUnbinder;
    public Context mContext;
    /**
     * Reset to true in onDestroyView; onResume calls initData only while it is true.
     */
    public boolean isFirstLoad = true;//是否是第一次加载
    private SmartRefreshLayout mSmartRefreLayout; //刷新
    protected StatusLayoutManager mStatusLayoutManager;  //默认布局管理器
    protected DisplayDialog mDisplayDialog;
    /**
     * Registered on the host activity in each onCreateView and unregistered in onDestroyView, so
     * registrations pair with the view's lifetime.
     */
    private BroadcastReceiver mReceiver = new NetBroadCastReciver();//网络监听广播


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_base_layout, container, false);
        mStatusLayoutManager = StatusLayoutManager.newBuilder(getActivity())
                .contentView(getLayoutId())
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
        mSmartRefreLayout = view.findViewById(R.id.mSmartRefreLayout);
        LinearLayout main_rl = view.findViewById(R.id.main_rl);
        main_rl.addView(mStatusLayoutManager.getRootLayout());
        mStatusLayoutManager.showLoading();


        mSmartRefreLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreLayout.setEnableLoadMore(false);
        mSmartRefreLayout.setEnableRefresh(false);
        // The header is set once here, so setOpenRefre only enables refresh; no footer is set.
        mSmartRefreLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        // Bound to the inflated view after the status layout root was added, so views of the
        // subclass layout are reachable.
        mUnbinder = ButterKnife.bind(this, view);
        // mContext is the host activity; it is assigned only after the status layout is built.
        mContext = getActivity();
        mDisplayDialog = new DisplayDialog(getActivity());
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
        // Created after binding and before initView, which may use it.
        mPresenter = createPresenter();
        //注册事件总线事件
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }

        // initView receives the shell view; data loading is left to onResume.
        initView(view);
        //设置网路变化监听广播
        setBreoadcast();
        mStatusLayoutManager.showContent();

        return view;
    }


    /**
     * 获取布局id
     */
    protected abstract int getLayoutId();

    /**
     * 设置网络变化监听广播
     */
    private void setBreoadcast() {
        // 新建IntentFilter用于接收广播
        IntentFilter filter = new IntentFilter();
        // 添加wifi状态变化的Action
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // 添加Action，接收ConnectivityManager广播
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 注册广播监听网络状态
        getActivity().registerReceiver(mReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * 打开刷新功能
     */
    public void setOpenRefre() {
        mSmartRefreLayout.setEnableRefresh(true);
    }

    /**
     * 关闭刷新功能
     */
    public void setCloseRefre() {
        mSmartRefreLayout.setEnableRefresh(false);
    }

    /**
     * 开启加载功能
     */
    public void setOpenLoad() {
        mSmartRefreLayout.setEnableLoadMore(true);
    }

    /**
     * 关闭加载功能
     */
    public void setCloseLoad() {
        mSmartRefreLayout.setEnableLoadMore(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering goes to the same activity that registered the receiver in onCreateView.
        mUnbinder.unbind();
        //反注册事件总线事件
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver); //注销网络监听广播
        }
        // A view rebuilt later, for example when returning from the back stack, loads its data
        // again in onResume.
        isFirstLoad = true;
    }

    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 事件总线事件接收主线程
     *
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event Event) {
        if (Event != null) {
            receiveEvent(Event);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first resume after a view is created loads data; later resumes skip it.
        if (isFirstLoad) {
            //初始化要渲染的数据
            initData();
            isFirstLoad = false;
        }
    }

    /**
     * 接收事件
     *
     * @param Event
     */
    protected void receiveEvent(Event Event) {
        // Same network switching as in the activity base; type and content must be non-null when
        // compared.
        if (Event.getType().equals("广播网络变化")) {
            if (Event.getContect().equals("网络已断开")) {
                mStatusLayoutManager.showNetWorkError();
            } else {
                mStatusLayoutManager.showContent();
            }
        }
    }

    /**
     * 初始化控件,不包含initData()方法的初始化
     */
    protected abstract void initView(View view);

    /**
     * 初始化Presenter
     *
     * @return
     */

    protected abstract P createPresenter();


    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only closes the load-more footer after 200 ms and requests no data, so subclasses that
        // enable load-more override this.
        mSmartRefreLayout.finishLoadMore(200);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reruns the same initData used for the first load.
        initData();
        mSmartRefreLayout.finishRefresh(200);
    }
}
