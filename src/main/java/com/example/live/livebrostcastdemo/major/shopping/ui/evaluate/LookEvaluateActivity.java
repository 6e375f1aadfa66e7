/*
 * Shows the review centre's two tabs: 待评价 lists orders still waiting for a review and 已评价 lists
 * reviews already posted, each in its own RecyclerView inside one SmartRefreshLayout. initView
 * sets up the lists, the refresh and load-more handlers and the video scroll listener, and
 * requests page 1 of posted reviews. onResume requests page 1 of waiting orders each time the
 * screen returns. The presenter answers through setMyOrderList and setOrderList, or through
 * onError, which rolls back a load-more page that failed. The type field records the shown tab and
 * decides which list a refresh or load-more reaches and which response may change the empty view
 * and load-more state.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.MyOrderListBean;
import com.example.live.livebrostcastdemo.bean.OrderDetailsInfo;
import com.example.live.livebrostcastdemo.bean.OrderListBean;
import com.example.live.livebrostcastdemo.major.adapter.EvaluatePhotoAdapter;
import com.example.live.livebrostcastdemo.major.adapter.LookEvaluateAdapter;
import com.example.live.livebrostcastdemo.major.adapter.LookWaitEvaluateAdapter;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.DefaultItemAnimator;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看評價（产品）
 */
public class LookEvaluateActivity extends BaseActivity<LookEvaluatePresenter> implements LookEvaluateContract.View {
    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;

    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_view1)
    View tvView1;
    @BindView(R.id.ll_wait_evaluate)
    LinearLayout llWaitEvaluate;

    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_view2)
    View tvView2;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;

    @BindView(R.id.rc_wait_list)
    RecyclerView rcWaitList;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Adapters for the waiting-order list (rcWaitList) and the posted-review list (rcList);
     * initWait and initEvaluate read their data sizes to choose whether the empty view shows.
     */
    private LookWaitEvaluateAdapter mLookWaitEvaluateAdapter;
    private LookEvaluateAdapter mLookEvaluateItemAdapter;

    /**
     * 1-based page numbers of the two lists, always requested with a page size of "20"; refresh
     * resets the one for the shown tab to 1, onResume resets waitPage, and load-more increments
     * the shown tab's counter.
     */
    private int waitPage = 1;
    private int Page = 1;
    /**
     * True only while a load-more request for that list is pending, so onError knows which page
     * counter to step back.
     */
    private boolean mWaitLoadingMore, mLoadingMore;
    /**
     * Starts at "1", so the waiting tab is the default; only initWait and initEvaluate change it.
     */
    private String type = "1"; //1代表待评论，2代表已评论
    /**
     * Read from the "type" intent extra; the value "evaluate" opens the screen on the
     * posted-review tab.
     */
    private String mType;


    @Override
    protected int getLayout() {
        return R.layout.activity_look_evaluate;
    }

    @Override
    protected LookEvaluatePresenter createPresenter() {
        return new LookEvaluatePresenter(this);
    }

    /**
     * Left empty; the first loads happen in initView and onResume instead.
     */
    @Override
    protected void onLoadInitData() {

    }


    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void initView() {
        mTvTitle.setText("评价中心");

        rcWaitList.setLayoutManager(new LinearLayoutManager(this));
        rcList.setLayoutManager(new LinearLayoutManager(this));
        mLookWaitEvaluateAdapter = new LookWaitEvaluateAdapter(R.layout.adapter_look_wait_evaluate);
        rcWaitList.setAdapter(mLookWaitEvaluateAdapter);

        mLookEvaluateItemAdapter = new LookEvaluateAdapter(R.layout.adapter_look_evaluate, this);
        // DefaultItemAnimator here is the project's own class from utils, not RecyclerView's.
        rcList.setItemAnimator(new DefaultItemAnimator());
        rcList.setAdapter(mLookEvaluateItemAdapter);

        mType = getIntent().getStringExtra("type");
        // Posted reviews are requested here for page 1, with an empty goodsId and isOneself 1,
        // whichever tab is shown; after this only refresh and load-more on that tab request them
        // again.
        mPresenter.getOrderList("", Page, "20", 1);
        // initEvaluate runs before the response arrives and shows the empty view; setOrderList
        // hides it once records come back, because type is then "2".
        if (!TextUtils.isEmpty(mType) && mType.equals("evaluate")) {
            initEvaluate();
        }

        /**监听RecyclerView的滑动事件，正在播放的视频滑出范围时释放播放器*/
        rcList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because both lists were given a LinearLayoutManager above.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Only a non-negative play position is checked against the visible range.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(EvaluatePhotoAdapter.TAG) && (position < firstVisibleItem || position > lastVisibleItem)) {
                        // A player in full screen keeps playing even when its row scrolls away.
                        if (GSYVideoManager.isFullState(LookEvaluateActivity.this)) {
                            return;
                        }
                        Log.e("LookEvaluateActivity", "滑出去了");
                        GSYVideoManager.releaseAllVideos();
                        // Rebinding the row after the release resets its player view.
                        mLookEvaluateItemAdapter.notifyItemChanged(position);
                    }
                }
            }
        });

        // Builds the goods list for SendEvaluateActivity from the tapped order. Each order item
        // becomes an OrderitemGoodsResponseBean holding its title, sku, price, picture, goods id
        // and a copy of its spec list. The list travels as a JSON string in "data", next to the
        // order id in "orderId".
        mLookWaitEvaluateAdapter.setOnSendEvaluateClickListener(new LookWaitEvaluateAdapter.onSendEvaluateClickListener() {
            @Override
            public void OnClick(int position) {
                AppManager.getAppManager().addActivity(LookEvaluateActivity.this);
                Intent intent = new Intent(LookEvaluateActivity.this, SendEvaluateActivity.class);
                List<OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean> list = new ArrayList<>();
                List<MyOrderListBean.DataBean.RecordsBean.OrderItemListBean> orderItemList = mLookWaitEvaluateAdapter.getData().get(position).getOrderItemList();
                for (int i = 0; i < orderItemList.size(); i++) {
                    OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean bean = new OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean();
                    bean.setGoodsTitle(orderItemList.get(i).getGoodsTitle());
                    bean.setSkuId(orderItemList.get(i).getSkuId());
                    bean.setSkuPriceAmount(orderItemList.get(i).getSkuPriceAmount());
                    bean.setGoodsPicUrl(orderItemList.get(i).getGoodsPicUrl());
                    bean.setGoodsId(orderItemList.get(i).getGoodsId());
                    List<OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean> listBeans = new ArrayList<>();
                    List<MyOrderListBean.DataBean.RecordsBean.OrderItemListBean.SpecListBean> specList = orderItemList.get(i).getSpecList();
                    for (int y = 0; y < specList.size(); y++) {
                        OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean listBean = new OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean();
                        listBean.setSpecValue(specList.get(y).getSpecValue());
                        listBean.setSpecName(specList.get(y).getSpecName());
                        listBeans.add(listBean);
                    }
                    bean.setSpecList(listBeans);

                    list.add(bean);
                }
                Bundle bundle = new Bundle();
                bundle.putString("data", JSONObject.toJSONString(list));
                bundle.putInt("orderId", mLookWaitEvaluateAdapter.getData().get(position).getId());
                intent.putExtras(bundle);

                startActivity(intent);
            }
        });

        mSmartRefresh.setRefreshHeader(new ClassicsHeader(this));
        // Reloads page 1 of whichever tab is shown and clears that tab's load-more flag, so a
        // later error does not roll its page back.
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (type.equals("1")) {
                    waitPage = 1;
                    mWaitLoadingMore = false;
                    mPresenter.getMyOrderList("wait_evaluate", waitPage, "20");
                } else {
                    Page = 1;
                    mLoadingMore = false;
                    mPresenter.getOrderList("", Page, "20", 1);
                }
                // The header closes after 200 ms, whether or not the response has arrived.
                mSmartRefresh.finishRefresh(200);
            }
        });
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        // Advances the shown tab's page and marks the request as load-more. If it fails, onError
        // steps the page back: a failed waitPage 3 returns to 2, so the next load-more asks for 3
        // again.
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (type.equals("1")) {
                    waitPage++;
                    mWaitLoadingMore = true;
                    mPresenter.getMyOrderList("wait_evaluate", waitPage, "20");
                } else {
                    Page++;
                    mLoadingMore = true;
                    mPresenter.getOrderList("", Page, "20", 1);

                }
                mSmartRefresh.finishLoadMore(200);
            }
        });

    }

    /**
     * Handles the back arrow and the two tab headers; the view binding attaches these ids to this
     * method.
     */
    @OnClick({R.id.ll_wait_evaluate, R.id.ll_evaluate, R.id.iv_back_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.ll_wait_evaluate:
                initWait();
                break;
            case R.id.ll_evaluate:
                initEvaluate();
                break;
        }
    }

    /**
     * 已评价选中状态
     */
    private void initEvaluate() {
        // Only restyles the headers and swaps the visible list; no request is made, so the tab
        // shows whatever setOrderList last stored.
        tvEvaluate.setTextColor(getResources().getColor(R.color.text_black_color));
        tvWait.setTextColor(getResources().getColor(R.color.text_gray));
        tvEvaluate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvWait.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        type = "2";
        tvView1.setVisibility(View.INVISIBLE);
        tvView2.setVisibility(View.VISIBLE);
        rcWaitList.setVisibility(View.GONE);
        rcList.setVisibility(View.VISIBLE);
        // The empty view follows the rows the adapter already holds.
        if (mLookEvaluateItemAdapter.getData().size() > 0) {
            rlNoData.setVisibility(View.GONE);
        } else {
            rlNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 待评价选中状态
     */
    private void initWait() {
        // Sets type first, then applies the mirror image of initEvaluate's styling and list swap;
        // no data is requested here either.
        type = "1";
        tvWait.setTextColor(getResources().getColor(R.color.text_black_color));
        tvEvaluate.setTextColor(getResources().getColor(R.color.text_gray));
        tvWait.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvEvaluate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvView1.setVisibility(View.VISIBLE);
        tvView2.setVisibility(View.INVISIBLE);
        rcWaitList.setVisibility(View.VISIBLE);
        rcList.setVisibility(View.GONE);
        if (mLookWaitEvaluateAdapter.getData().size() > 0) {
            rlNoData.setVisibility(View.GONE);
        } else {
            rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMyOrderList(MyOrderListBean bean) {
        // Any answer ends a pending load-more, so a later error will not roll waitPage back.
        mWaitLoadingMore = false;
        List<MyOrderListBean.DataBean.RecordsBean> list = bean.getData().getRecords();
        // On the first page, while 待评价 is shown, an empty result shows the empty view and disables
        // load-more. On later pages an empty result shows a toast and disables load-more instead.
        if (waitPage == 1) {
            if (list.size() > 0) {
                if (type.equals("1")) {
                    mSmartRefresh.setEnableLoadMore(true);
                    rlNoData.setVisibility(View.GONE);
                }
                mLookWaitEvaluateAdapter.setList(list);
            } else {
                if (type.equals("1")) {
                    mSmartRefresh.setEnableLoadMore(false);
                    rlNoData.setVisibility(View.VISIBLE);
                }
                // On page 1 the adapter is replaced even with an empty list, which clears any rows
                // left from before.
                mLookWaitEvaluateAdapter.setList(list);
            }
        } else {
            if (list.size() > 0) {
                mSmartRefresh.setEnableLoadMore(true);
                // Later pages append to the rows already shown, and load-more changes whichever
                // tab is visible.
                mLookWaitEvaluateAdapter.addData(list);
            } else {
                mSmartRefresh.setEnableLoadMore(false);
                ToastUtils.showToast("没有更多数据了");
            }
        }

        // The header counts the rows loaded so far, not a server total: 20 rows on page 1 plus 5
        // on page 2 read 待评价(25).
        if (mLookWaitEvaluateAdapter.getData().size() > 0) {
            tvWait.setText("待评价(" + mLookWaitEvaluateAdapter.getData().size() + ")");
        } else {
            tvWait.setText("待评价");
        }
    }

    @Override
    public void setOrderList(OrderListBean bean) {
        // Ends any pending load-more, so a later error will not roll Page back.
        mLoadingMore = false;
        List<OrderListBean.DataBean.RecordsBean> list = bean.getData().getRecords();
        // The empty view and load-more follow this list only while 已评价 is shown. Otherwise
        // initEvaluate sets the empty view when the tab is chosen.
        if (type.equals("2")) {
            if (list.size() > 0) {
                rlNoData.setVisibility(View.GONE);
            } else {
                rlNoData.setVisibility(View.VISIBLE);
            }
        }

        // Page 1 with no records leaves the adapter's earlier rows in place; only load-more is
        // turned off, and only while this tab is shown.
        if (Page == 1) {
            if (list.size() > 0) {
                if (type.equals("2")) {
                    mSmartRefresh.setEnableLoadMore(true);
                }
                mLookEvaluateItemAdapter.setList(list);
            } else if (type.equals("2")) {
                mSmartRefresh.setEnableLoadMore(false);
            }
        } else {
            // Later pages change load-more whichever tab is shown.
            if (list.size() > 0) {
                mSmartRefresh.setEnableLoadMore(true);
                mLookEvaluateItemAdapter.addData(list);
            } else {
                mSmartRefresh.setEnableLoadMore(false);
                ToastUtils.showToast("没有更多数据了");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it left full-screen video, and the back press stops
        // there.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses any playing video with the screen, and onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen fetches the waiting list again from page 1, including after
        // SendEvaluateActivity closes.
        waitPage = 1;
        mWaitLoadingMore = false;
        mPresenter.getMyOrderList("wait_evaluate", waitPage, "20");
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so that the "audio" system service comes from the application
        // context, while every other service comes from the wrapped context as usual.
        super.attachBaseContext(new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                if ("audio".equals(name)) {
                    return getApplicationContext().getSystemService(name);
                } else {
                    return super.getSystemService(name);
                }
            }
        });
    }

    /**
     * Left empty: the presenter calls showLoading and hideLoading around each request, but this
     * screen shows no indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Steps back only a page that load-more was fetching; a failed refresh or first load leaves
     * the counter at 1.
     */
    @Override
    public void onError(String errorMsg) {
        if (mWaitLoadingMore) {
            mWaitLoadingMore = false;
            waitPage--;
        }
        if (mLoadingMore) {
            mLoadingMore = false;
            Page--;
        }
    }
}
