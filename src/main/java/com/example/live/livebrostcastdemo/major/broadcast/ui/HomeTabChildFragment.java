/*
 * Shows one home-page tab of live rooms, chosen by a tab id in the fragment's arguments: followed
 * anchors plus recommendations, a hall grid with a banner, a location-based list, or a channel
 * list. A delayed handler message builds every adapter and starts presenter requests, whose
 * replies come back through the contract callbacks and fill or extend the adapters depending on
 * one shared page counter. Refresh resets that counter and load-more raises it before the current
 * tab's loader runs again. A second delayed message reads the city from the location helper and
 * picks a nearby or a plain recommendation request. Every room tap ends in CikckOpen.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseFragment;
import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.BananerListBean;
import com.example.live.livebrostcastdemo.bean.HallLiveListBean;
import com.example.live.livebrostcastdemo.bean.HomeFollowBean;
import com.example.live.livebrostcastdemo.bean.ImageBean;
import com.example.live.livebrostcastdemo.bean.LiveListBean;
import com.example.live.livebrostcastdemo.major.adapter.BroadCastHallListAdapter;
import com.example.live.livebrostcastdemo.major.adapter.BroadCastListAdapter;
import com.example.live.livebrostcastdemo.major.adapter.BroadCastListFollowAdapter;
import com.example.live.livebrostcastdemo.major.adapter.ImageUrlAdapter;
import com.example.live.livebrostcastdemo.major.broadcast.presenter.HomeTabChildPresenter;
import com.example.live.livebrostcastdemo.major.contract.HomeTabChildContract;
import com.example.live.livebrostcastdemo.major.my.utils.TIMLOGIN;
import com.example.live.livebrostcastdemo.major.my.utils.WatchLiveUtils;
import com.example.live.livebrostcastdemo.major.shopping.ui.web.BaseWebViewActivity;
import com.example.live.livebrostcastdemo.utils.LoctionUtils;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances are meant to come from getiniturl so that initView finds both argument keys; tab id 0
 * is the follow tab, 1 the hall, 2 nearby, and any other value the channel list.
 */
public class HomeTabChildFragment extends BaseFragment<HomeTabChildPresenter> implements HomeTabChildContract.View {

    /**
     * Sent as pageSize in every list request, so each page asks for 10 rooms.
     */
    private int mPageSize = 10;
    /**
     * One page counter shared by all loaders and all list callbacks: 1 means a reply replaces its
     * list, above 1 means it is appended. Refresh sets it to 1 and load-more adds 1, so after two
     * load-mores the next request sends pageNo 3.
     */
    private int mPage = 1;
    private String mNickname;
    private String mAvatarUrl;
    private int mAnchorId;

    /**
     * Read in initView; only getParamHash sends it, as liveChannelId.
     */
    private int mLiveChannelId;
    /**
     * Banner items, rebuilt by onBananerList and indexed by position in the banner click listener,
     * so a banner position must always be a valid index here.
     */
    private List<ImageBean> list_image = new ArrayList<>();

    @BindView(R.id.mLinearLoading)
    LinearLayout mLinearLoading;

    @BindView(R.id.mLinearUi)
    LinearLayout mLinearUi;

    /**
     * The login button hands off to Constants.isLogin; the location row opens the system location
     * settings, and on coming back onResume calls initnearby, which reads the location again one
     * second later.
     */
    @OnClick({R.id.mFollowLoginButton, R.id.mRelateOpenLoction})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mFollowLoginButton:
                Constants.isLogin(getActivity());
                break;
            case R.id.mRelateOpenLoction:
                //跳转到系统的定位设置界面
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /*
     * 首页，附近列表适配器
     * */
    private BroadCastListAdapter adapter_nearby_list;

    // 热门页面适配器
    private BroadCastListAdapter mAdapter_FollowRemmed;

    @BindView(R.id.mRecyclerView_remmed)
    RecyclerView mRecyclerView_remmed;

    private GridLayoutManager gridLayoutManger_hall;

    /**
     * Read in initView; selects the container initpage shows and which loader refresh and
     * load-more call.
     */
    private int mHometab_layout_id;

    private BroadCastHallListAdapter mHallRemmedadapter;

    @BindView(R.id.mRecycler_currency)
    RecyclerView mRecycler_currency;

    @BindView(R.id.mLinear_follow)
    LinearLayout mLinear_follow;
    @BindView(R.id.mLinear_follow_nologin)
    LinearLayout mLinear_follow_nologin;

    @BindView(R.id.mRlFollow)
    RelativeLayout mRlFollow;

    @BindView(R.id.mScrollView_hall)
    ScrollView mScrollView_hall;

    @BindView(R.id.mScrollView_nearby)
    ScrollView mScrollView_nearby;

    @BindView(R.id.mScrollView_currency)
    ScrollView mScrollView_currency;

    @BindView(R.id.mScrollView_follow)
    ScrollView mScrollView_follow;

    /*
     * 首页，关注页面
     * */
    @BindView(R.id.mRecyclerView_follow)
    RecyclerView mRecyclerView_follow;

    /*
     * 首页，关注,推荐页面
     * */
    @BindView(R.id.mRecyclerView_followremmed)
    RecyclerView mRecyclerView_followremmed;

    /*
     * 首页，广播页面，热门列表数据
     * */
    private List<HallLiveListBean.DataBean> mLiveListHallRemmed = new ArrayList<>();

    @BindView(R.id.mRecyclerView_nearbyremmed)
    RecyclerView mRecyclerView_nearbyremmed;

    /*
     * locationPage:  当前已开播android定位
     * */
    private LoctionUtils loctionUtils;
    /**
     * Reset to an empty string by initnearby and set from the location helper by handler message 3
     * just before initnearbyList compares it.
     */
    private String mCity_Name;

    @BindView(R.id.mText_loction)
    TextView mText_loction;

    @BindView(R.id.mRelateIsLoction)
    RelativeLayout mRelateIsLoction;

    @BindView(R.id.mRelat_loction_Text)
    RelativeLayout mRelat_loction_Text;

    @BindView(R.id.mRelateOpenLoction)
    RelativeLayout mRelateOpenLoction;

    /**
     * Sent as text, so before any location is stored both go out as "0.0"; they are only
     * overwritten when message 3 reads a non-empty city name, and otherwise keep their last
     * values.
     */
    private double mLatitude = 0.0;
    private double mLongitude = 0.0;

    @BindView(R.id.mLLNearbyRemmed)
    LinearLayout mLLNearbyRemmed;   //位置页面推荐没有
    @BindView(R.id.mLLFollow)
    LinearLayout mLLFollow;  // 关注页面为空
    @BindView(R.id.mLLHallRemmed)
    LinearLayout mLLHallRemmed;   //广场页面为空

    /*
     * 推荐数据
     * */
    private List<LiveListBean.DataBean> mLiveList_nearby_recommend = new ArrayList<>();

    /**
     * Backing list of the nearby adapter; onNearbyLiveList clears it on page 1.
     */
    private List<LiveListBean.DataBean> mLiveList_nearby_list = new ArrayList<>();

    /**
     * Backing list of the follow-tab recommendation adapter, cleared on page 1 by
     * onHomeFollowrecommend.
     */
    private List<LiveListBean.DataBean> mLiveListFollowRemmed = new ArrayList<>();

    @BindView(R.id.mTextFollow_text_empty)
    TextView mTextFollow_text_empty;

    @BindView(R.id.mSmatrRefresh)
    SmartRefreshLayout mSmatrRefresh;
    @BindView(R.id.mBan)
    Banner mBan;

    /**
     * Used on the nearby tab when no location is available; initnearbyList builds a new one on
     * each such call and onRecommendList fills or extends it.
     */
    private BroadCastListAdapter adapter_nearby_recommend;

    /**
     * The presenter gets this view and answers through the HomeTabChildContract.View callbacks
     * further down.
     */
    @Override
    protected HomeTabChildPresenter createPresenter() {
        return new HomeTabChildPresenter(this);
    }

    /**
     * 延时刷新页面
     */
    @Override
    protected void initData() {
        // The worker thread only posts message 1 with a 200 ms delay; the handler runs it on its
        // own looper, so mUpdataUi touches views there and not on this thread.
        new Thread(new Runnable() {
            public void run() {
                mHandler.sendEmptyMessageDelayed(1, 200);
            }
        }).start();
    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that
     * constructs the fragment. Message 1 builds the page once; message 3 applies a location read.
     * Both arrive delayed, and onDestroy clears any still pending.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Views and adapters are set up before the loading layout is swapped for the
                    // content layout.
                    mUpdataUi();
                    mLinearLoading.setVisibility(View.GONE);
                    mLinearUi.setVisibility(View.VISIBLE);
                    break;

                case 3:
                    try {
                        // Read one second after initnearby created loctionUtils, which gives the
                        // helper that long to report a city.
                        mCity_Name = loctionUtils.getCityName();
                        // This fixed marker string from the helper means no location is available:
                        // the open-location row replaces the city row, and only the nearby tab
                        // also shows the toast.
                        if (mCity_Name.equals("隐藏定位")) {
                            if (mHometab_layout_id == 2) {
                                ToastUtils.showToast("请手动开启定位");
                            }
                            mRelateIsLoction.setVisibility(View.VISIBLE);
                            mRelat_loction_Text.setVisibility(View.GONE);
                        } else {
                            mRelateIsLoction.setVisibility(View.GONE);
                            mRelat_loction_Text.setVisibility(View.VISIBLE);
                            mText_loction.setText("定位：" + mCity_Name);
                            // An empty name leaves the coordinates at their earlier values, which
                            // start at 0.0.
                            if (!mCity_Name.equals("")) {
                                mLatitude = loctionUtils.getlatitude();
                                mLongitude = loctionUtils.getlongitude();
                            }
                        }
                        // Runs for every tab, but initnearbyList only sends a request on tab 2;
                        // any exception in this block is caught below and the views stay as they
                        // were.
                        initnearbyList();
                    } catch (Exception e) {

                    }
                    break;
            }
        }
    };

    /**
     * Builds the hall adapter, its grid and the banner, then runs the tab initializers in a fixed
     * order: the visible container first, then the loaders, the refresh listener, and the location
     * read last. initfollow runs for every tab, so the follow and follow-recommend requests are
     * sent whatever the tab id; inithall and the channel request check the id themselves.
     */
    private void mUpdataUi() {
        mHallRemmedadapter = new BroadCastHallListAdapter(mLiveListHallRemmed, getActivity());
        gridLayoutManger_hall = getGridLayoutManger();
        mRecyclerView_remmed.setAdapter(mHallRemmedadapter);
        // In the 2-column grid, once the adapter holds more than 4 items the item at index 4 spans
        // both columns and all others one; with 4 or fewer every item takes one column. With 6
        // items the rows are 0-1, 2-3, 4 alone, then 5.
        gridLayoutManger_hall.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mHallRemmedadapter.getData().size() > 4) {
                    if (position == 4) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    if (position == 0) {
                        return 1;
                    } else {
                        return 1;
                    }
                }
            }
        });

        mRecyclerView_remmed.setLayoutManager(gridLayoutManger_hall);

        // 广场页面推荐列表
        mHallRemmedadapter.onSetOpenBroadCastListener(new BroadCastHallListAdapter.BroadCastLister() {
            @Override
            public void mBroadCastPersonal(String mID, List<HallLiveListBean.DataBean> mLiveList, int position) {
                // With more than 4 items, index 4 (the banner row) is left out of the list handed
                // to CikckOpen; a copy is handed on, so the hall keeps its own items.
                if (mHallRemmedadapter.getData().size() > 4) {
                    mLiveList = new ArrayList<>(mLiveList);
                    mLiveList.remove(4);
                    // Example with 7 items: tapping index 6 hands on a 6-item list with position
                    // 5, while tapping index 2 keeps position 2.
                    if (position > 4) {
                        position -= 1;
                    }
                }
                // Every room tap in this class is gated by Utils.isFastClick before CikckOpen
                // runs.
                if (Utils.isFastClick()) {
                    CikckOpen(mID, mLiveList, "HALLLIVELIST", position);
                }

            }
        });

        // The banner adapter shares list_image, so onBananerList only has to clear and refill that
        // list and pass it to setDatas.
        ImageUrlAdapter mImageUrlAdapter = new ImageUrlAdapter(list_image, getActivity());
        mBan.setAdapter(mImageUrlAdapter);
        mBan.setIndicator(new CircleIndicator(getContext()));
        mBan.setBannerRound(BannerUtils.dp2px(5));
        mBan.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent mIntent = new Intent(getActivity(), BaseWebViewActivity.class);
                // Position indexes list_image directly; the empty-string prefix turns a null field
                // into the text "null" rather than passing null on.
                mIntent.putExtra("url", "" + list_image.get(position).coverUrl);
                mIntent.putExtra("title", "" + list_image.get(position).title);
                startActivity(mIntent);
            }
        });

        // 页面初始化
        initpage();

        // 广场页面初始化
        inithall();

        // 同城页面初始化
        initCurrency();

        // 关注初始化
        initfollow();

        // 监听设置
        setlistener();

        // 定位初始化
        initnearby();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Reads the two keys stored by getiniturl; getArguments is dereferenced without a check, so
     * the arguments must be set before the view is created.
     */
    @Override
    protected void initView(View rootView) {
        // 获取页面数据
        mHometab_layout_id = getArguments().getInt("mHometab_layout_id");

        // 直播类型数据
        mLiveChannelId = getArguments().getInt("mLiveChannelId");

        // 自定义刷新头部
        mSmatrRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));

        mSmatrRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
    }

    /**
     * 定位页面，推荐直播间
     */
    private void initnearbyList() {
        // Nearby query with coordinates, page and user; the user id falls back to
        // Constants.Tourist_id when Constants.UserId is 0, the same rule every request map in this
        // class uses.
        Map<String, String> map = new HashMap<>();
        map.put("latitude", "" + mLatitude);
        map.put("longitude", "" + mLongitude);

        //当前页数
        map.put("pageNo", "" + mPage);
        //当前页显示数量
        map.put("pageSize", "" + mPageSize);
        if (Constants.UserId != 0) {
            map.put("userId", "" + Constants.UserId);
        } else {
            map.put("userId", "" + Constants.Tourist_id);
        }

        // A new two-column grid with vertical scrolling off is set on each call, even on tabs that
        // never request here.
        GridLayoutManager nearby_mGridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView_nearbyremmed.setLayoutManager(nearby_mGridLayoutManager);
        // Only the nearby tab requests; mCity_Name holds the value message 3 just read, and the
        // marker string picks the recommendation request, which carries no coordinates.
        if (mHometab_layout_id == 2) {
            if (mCity_Name.equals("隐藏定位")) {
                HashMap<String, String> mRemmedMap = new HashMap<>();
                mRemmedMap.put("pageNo", "" + mPage);
                mRemmedMap.put("pageSize", "" + mPageSize);
                if (Constants.UserId != 0) {
                    mRemmedMap.put("userId", "" + Constants.UserId);
                } else {
                    mRemmedMap.put("userId", "" + Constants.Tourist_id);
                }
                mPresenter.getRecommend(mRemmedMap);
                // A new adapter over the same backing list is made on every call and given its own
                // tap listener.
                adapter_nearby_recommend = new BroadCastListAdapter(R.layout.broadcastpersonal_item, mLiveList_nearby_recommend);
                mRecyclerView_nearbyremmed.setAdapter(adapter_nearby_recommend);

                adapter_nearby_recommend.onSetOpenBroadCastListener(new BroadCastListAdapter.BroadCastLister() {
                    @Override
                    public void mBroadCastPersonal(String mID, List<LiveListBean.DataBean> mLiveList, int position) {
                        if (Utils.isFastClick()) {
                            CikckOpen(mID, mLiveList, "LIVELIST", position);
                        }
                    }
                });
                // Checked again with the response in onRecommendList (showNearby).
                if (adapter_nearby_recommend.getData().size() > 0) {
                    mRecyclerView_nearbyremmed.setVisibility(View.VISIBLE);
                    mLLNearbyRemmed.setVisibility(View.GONE);
                } else {
                    mRecyclerView_nearbyremmed.setVisibility(View.GONE);
                    mLLNearbyRemmed.setVisibility(View.VISIBLE);
                }

            } else {
                mPresenter.getNearbyList(map);
                adapter_nearby_list = new BroadCastListAdapter(R.layout.broadcastpersonal_item, mLiveList_nearby_list);
                mRecyclerView_nearbyremmed.setAdapter(adapter_nearby_list);
                adapter_nearby_list.onSetOpenBroadCastListener(new BroadCastListAdapter.BroadCastLister() {
                    @Override
                    public void mBroadCastPersonal(String mID, List<LiveListBean.DataBean> mLiveList, int position) {
                        if (Utils.isFastClick()) {
                            CikckOpen(mID, mLiveList, "LIVELIST", position);
                        }
                    }
                });
                // Checked before the reply arrives, so this reflects rows already in the backing
                // list; onNearbyLiveList checks again through showNearby once data comes in.
                if (adapter_nearby_list.getData().size() > 0) {
                    mRecyclerView_nearbyremmed.setVisibility(View.VISIBLE);
                    mLLNearbyRemmed.setVisibility(View.GONE);
                } else {
                    mRecyclerView_nearbyremmed.setVisibility(View.GONE);
                    mLLNearbyRemmed.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 定位页面定位信息获取，获取定位，经纬度数据、推荐不做处理
     */
    @SuppressLint("CheckResult")
    private void initnearby() {
        // Each call makes a new location helper, and one second later message 3 reads it and
        // reloads the nearby list; this runs at start, on each onResume, and on refresh or
        // load-more of tab 2.
        mCity_Name = "";
        loctionUtils = new LoctionUtils(getActivity());
        new Thread(new Runnable() {
            public void run() {
                mHandler.sendEmptyMessageDelayed(3, 1000);
            }
        }).start();
    }

    //----------tim登陆
    public void initTIMYOUKE() {
        // Logs in to TIM with a view whose callbacks do nothing, so login errors are not shown;
        // refresh calls it before reloading the tab.
        TIMLOGIN mTimLogin = new TIMLOGIN(new BaseView() {
            @Override
            public void onError(String mString) {

            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {

            }
        });
        mTimLogin.login(getActivity());
    }

    /**
     * 设置监听器
     */
    private void setlistener() {
        // Both callbacks close the header or footer 200 ms after starting the request rather than
        // when the reply arrives; the replies then decide whether load-more stays enabled.
        mSmatrRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initTIMYOUKE();
                // Page 1 makes the replies replace their lists instead of appending.
                mPage = 1;
                switch (mHometab_layout_id) {
                    case 0:
                        initfollow();
                        mSmatrRefresh.finishRefresh(200);
                        break;
                    case 1:
                        inithall();
                        mSmatrRefresh.finishRefresh(200);
                        break;
                    case 2:
                        initnearby();
                        mSmatrRefresh.finishRefresh(200);
                        break;
                    default:
                        initCurrency();
                        mSmatrRefresh.finishRefresh(200);
                        break;
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the loader runs so the request asks for the next page; on tab 2
                // the request only leaves when message 3 runs and uses mPage as it is then.
                mPage += 1;
                switch (mHometab_layout_id) {
                    case 0:
                        initfollow();
                        mSmatrRefresh.finishLoadMore(200);
                        break;
                    case 1:
                        inithall();
                        mSmatrRefresh.finishLoadMore(200);
                        break;
                    case 2:
                        initnearby();
                        mSmatrRefresh.finishLoadMore(200);
                        break;
                    default:
                        initCurrency();
                        mSmatrRefresh.finishLoadMore(200);
                        break;
                }
            }
        });
    }

    /*
     * 获取关注页面数据，关注没有的话，获取热门推荐
     * */
    private void initfollow() {
        // The followed list shows only when logged in; otherwise the login prompt container
        // replaces it.
        if (Constants.IsLogin) {
            mRlFollow.setVisibility(View.VISIBLE);
            mLinear_follow_nologin.setVisibility(View.GONE);

        } else {
            mRlFollow.setVisibility(View.GONE);
            mLinear_follow_nologin.setVisibility(View.VISIBLE);
        }

        // 关注第一页面信息
        GridLayoutManager follow_mGridLayoutManager = getGridLayoutManger();
        mRecyclerView_follow.setLayoutManager(follow_mGridLayoutManager);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        //关注，热门列表
        GridLayoutManager follow_mGridLayoutManagerremmed = getGridLayoutManger();
        mRecyclerView_followremmed.setLayoutManager(follow_mGridLayoutManagerremmed);
        // A new recommendation adapter over mLiveListFollowRemmed is made on every call; while its
        // data is empty it shows the inflated empty layout.
        mAdapter_FollowRemmed = new BroadCastListAdapter(R.layout.broadcastpersonal_item, mLiveListFollowRemmed);
        View empty_Vuew = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_empty, null);
        mAdapter_FollowRemmed.setEmptyView(empty_Vuew);
        mRecyclerView_followremmed.setAdapter(mAdapter_FollowRemmed);

        mAdapter_FollowRemmed.onSetOpenBroadCastListener(new BroadCastListAdapter.BroadCastLister() {
            @Override
            public void mBroadCastPersonal(String mID, List<LiveListBean.DataBean> mLiveList, int position) {
                if (Utils.isFastClick()) {
                    CikckOpen(mID, mLiveList, "LIVELIST", position);
                }
            }
        });
        // Sends both follow requests; since mUpdataUi calls initfollow for every tab, these run
        // whatever the tab id.
        FollowRecommendPer();
    }

    /*
     * 关注推荐页面
     * */
    public void FollowRecommendPer() {
        // 获取关注数据
        mPresenter.getHomeFollow();

        // 获取推荐主播列表
        HashMap<String, String> mRemmedMap = new HashMap<>();
        mRemmedMap.put("pageNo", String.valueOf(mPage));
        mRemmedMap.put("pageSize", String.valueOf(mPageSize));
        if (Constants.UserId != 0) {
            mRemmedMap.put("userId", String.valueOf(Constants.UserId));
        } else {
            mRemmedMap.put("userId", String.valueOf(Constants.Tourist_id));
        }
        // The reply lands in onHomeFollowrecommend, which appends or replaces based on the same
        // mPage sent here.
        mPresenter.getFollowrecommend(mRemmedMap);
    }

    /**
     * 同城第一页面信息获取
     */
    private void initCurrency() {
        // Only tab ids above 2 request the channel list; the layout manager is set for every tab.
        if (mHometab_layout_id > 2) {
            mPresenter.getCurrency(getParamHash());
        }
        GridLayoutManager currency_mGridLayoutManager = getGridLayoutManger();
        mRecycler_currency.setLayoutManager(currency_mGridLayoutManager);
    }

    /**
     * 初始化加载控件设置
     */
    private void initpage() {
        // Makes only this tab's container visible; any id other than 0, 1 or 2 shows the channel
        // container.
        switch (mHometab_layout_id) {
            case 0:
                mLinear_follow.setVisibility(View.VISIBLE);
                break;
            case 1:
                mScrollView_hall.setVisibility(View.VISIBLE);
                break;

            case 2:
                mScrollView_nearby.setVisibility(View.VISIBLE);
                break;
            default:
                mScrollView_currency.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Channel request map; unlike the nearby map it carries liveChannelId. Coordinates are
     * whatever message 3 last stored, so a request sent before any location read carries "0.0" for
     * both.
     */
    public HashMap<String, String> getParamHash() {
        HashMap<String, String> map = new HashMap<>();
        map.put("latitude", "" + mLatitude);
        map.put("longitude", "" + mLongitude);
        map.put("liveChannelId", "" + mLiveChannelId);
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "" + mPageSize);
        if (Constants.UserId != 0) {
            map.put("userId", "" + Constants.UserId);
        } else {
            map.put("userId", "" + Constants.Tourist_id);
        }
        return map;
    }

    /**
     * 加载广场界面数据
     */
    private void inithall() {
        // Only the hall tab requests, asking for both the banner list and the hall page with the
        // same user-id fallback.
        if (mHometab_layout_id == 1) {
            HashMap<String, String> map = new HashMap<>();


            map.put("pageNo", "" + mPage);
            map.put("pageSize", "" + mPageSize);
            if (Constants.UserId != 0) {
                map.put("userId", "" + Constants.UserId);
            } else {
                map.put("userId", "" + Constants.Tourist_id);
            }
            mPresenter.getBananerList("BANNER");
            //广场直播热门列表
            mPresenter.getHalllower(map);
        }
    }

    @Override
    public void onError(String mError) {
        // Any presenter error becomes a toast; the prefix turns a null message into "null".
        ToastUtils.showToast("" + mError);
    }

    /**
     * 在生命周期中onResume方法调用
     */
    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the call until views are bound; after that, every resume, including
        // the return from location settings, reads the location again for any tab.
        if (mRecyclerView_followremmed != null) {
            initnearby();
        }

        // The follow tab also reloads on resume, so the login state decides again which follow
        // container shows.
        if (mRecyclerView_follow != null && mHometab_layout_id == 0) {
            initfollow();
        }

    }

    /**
     * 在生命周期中onStart方法调用
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 在生命周期中onStop方法调用
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 页面销毁时调用HANDLER 中的数据
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages 1 and 3 so their delayed handling does not run after the fragment
        // is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 获取传入值，Fragment 页面数据
     */
    public static HomeTabChildFragment getiniturl(int mhometab_layout_id, int live_type) {
        // Pairs with initView: both values go into the argument bundle under the keys initView
        // reads.
        HomeTabChildFragment mHome_Tab_Child_Fragment = new HomeTabChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mHometab_layout_id", mhometab_layout_id);
        bundle.putInt("mLiveChannelId", live_type);
        mHome_Tab_Child_Fragment.setArguments(bundle);
        return mHome_Tab_Child_Fragment;
    }

    /**
     * 附近主播列表
     */
    @Override
    public void onNearbyLiveList(LiveListBean mLiveListBean) {
        // Later pages append or, when a page comes back empty, turn load-more off; page 1 clears
        // the backing list, turns load-more on and sets new rows only when the reply has any.
        if (mPage > 1) {
            if (mLiveListBean.getData().size() > 0) {
                mSmatrRefresh.setEnableLoadMore(true);
                adapter_nearby_list.addData(mLiveListBean.getData());
            } else {
                mSmatrRefresh.setEnableLoadMore(false);
            }
        } else {
            mSmatrRefresh.setEnableLoadMore(true);
            mLiveList_nearby_list.clear();
            if (mLiveListBean.getData().size() > 0) {
                adapter_nearby_list.setList(mLiveListBean.getData());
            }
        }
        showNearby(adapter_nearby_list);
    }

    /**
     * The nearby tab shows the list when its adapter holds rooms, else the empty text.
     */
    private void showNearby(BroadCastListAdapter adapter) {
        boolean any = adapter.getData().size() > 0;
        mRecyclerView_nearbyremmed.setVisibility(any ? View.VISIBLE : View.GONE);
        mLLNearbyRemmed.setVisibility(any ? View.GONE : View.VISIBLE);
    }

    /**
     * 广场热门列表
     */
    @Override
    public void onHallLiveList(HallLiveListBean mHallLiveListBean) {
        // Same paging rule as the nearby reply, applied to the hall adapter.
        if (mPage > 1) {
            if (mHallLiveListBean.getData().size() > 0) {
                mSmatrRefresh.setEnableLoadMore(true);
                mHallRemmedadapter.addData(mHallLiveListBean.getData());

            } else {
                mSmatrRefresh.setEnableLoadMore(false);
            }
        } else {
            mSmatrRefresh.setEnableLoadMore(true);
            mLiveListHallRemmed.clear();
            if (mHallLiveListBean.getData().size() > 0) {

                mHallRemmedadapter.setList(mHallLiveListBean.getData());

            }
        }

        // The banner shows only while the hall holds 4 items or fewer; from 5 items on it is
        // hidden and index 4 takes the full row.
        if (mHallRemmedadapter.getData().size() > 4) {
            mBan.setVisibility(View.GONE);
        } else {
            mBan.setVisibility(View.VISIBLE);
        }

        if (mHallRemmedadapter.getData().size() > 0) {
            mLLHallRemmed.setVisibility(View.GONE);
            mRecyclerView_remmed.setVisibility(View.VISIBLE);
        } else {
            mLLHallRemmed.setVisibility(View.VISIBLE);
            mRecyclerView_remmed.setVisibility(View.GONE);
        }
    }


    /**
     * 关注推荐页面热门列表
     */
    @Override
    public void onHomeFollowrecommend(LiveListBean mFollowrecommendListBean) {
        // Same paging rule, except that page 1 sets the list even when empty, so the adapter's
        // empty view appears.
        if (mPage > 1) {
            if (mFollowrecommendListBean.getData().size() > 0) {
                mSmatrRefresh.setEnableLoadMore(true);
                mAdapter_FollowRemmed.addData(mFollowrecommendListBean.getData());
            } else {
                mSmatrRefresh.setEnableLoadMore(false);
            }
        } else {
            mSmatrRefresh.setEnableLoadMore(true);
            mLiveListFollowRemmed.clear();
            // The first page clears the backing list and then replaces the data with setList.
            mAdapter_FollowRemmed.setList(mFollowrecommendListBean.getData());
        }
    }

    /**
     * 广场轮播图数据
     */
    @Override
    public void onBananerList(BananerListBean mBananerListBean) {
        // Rebuilds list_image from the reply in order, so banner position i maps to reply item i.
        list_image.clear();
        mBananerList = mBananerListBean.getData();
        for (int i = 0; i < mBananerListBean.getData().size(); i++) {
            list_image.add(new ImageBean(mBananerList.get(i).getPicUrl(), mBananerList.get(i).getTitle(), 1, mBananerList.get(i).getAdvertisingUrl()));
        }
        mBan.setDatas(list_image);
    }

    /*
     * 位置页面未开启权限，推荐
     * */
    @Override
    public void onRecommendList(LiveListBean mLiveListBean) {
        // Same paging rule for the location-less recommendation list, after which showNearby sets
        // visibility from the adapter's rows.
        if (mPage > 1) {
            if (mLiveListBean.getData().size() > 0) {
                mSmatrRefresh.setEnableLoadMore(true);
                adapter_nearby_recommend.addData(mLiveListBean.getData());
            } else {
                mSmatrRefresh.setEnableLoadMore(false);
            }
        } else {
            mSmatrRefresh.setEnableLoadMore(true);
            mLiveList_nearby_recommend.clear();
            adapter_nearby_recommend.setList(mLiveListBean.getData());
        }
        showNearby(adapter_nearby_recommend);
    }

    private List<BananerListBean.DataBean> mBananerList = new ArrayList<>();

    /**
     * 关注页面数据
     */
    @Override
    public void onHomeFollow(HomeFollowBean homeFollowBean) {
        // A new adapter over the reply's attention list is built on every reply; the tap handler
        // indexes that same list by position to get the room id.
        BroadCastListFollowAdapter adapter_follow = new BroadCastListFollowAdapter(R.layout.broadcastpersonal_item, homeFollowBean.getData().getAttentionList());
        if (homeFollowBean.getData().getAttentionList().size() > 0) {
            mRecyclerView_follow.setVisibility(View.VISIBLE);
            mLLFollow.setVisibility(View.GONE);
        } else {
            mRecyclerView_follow.setVisibility(View.GONE);
            mLLFollow.setVisibility(View.VISIBLE);
        }
        // The message text is set on every reply, whether or not the list is empty.
        mTextFollow_text_empty.setText(homeFollowBean.getData().getMessage());
        mRecyclerView_follow.setAdapter(adapter_follow);
        adapter_follow.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Utils.isFastClick()) {
                    CikckOpen(homeFollowBean.getData().getAttentionList().get(position).getLiveRoomId(), homeFollowBean.getData().getAttentionList(), "ATTENTIONIVELIST", position);
                }

            }
        });
    }

    @Override
    public void onCurrencyLiveList(LiveListBean mLiveListBean) {
        // A later page is appended to the shown adapter, whose list the click listener reads; an
        // empty one turns load more off. Page 1 gets a new adapter with the inflated empty view.
        if (mPage > 1) {
            if (mLiveListBean.getData().size() > 0) {
                ((BroadCastListAdapter) mRecycler_currency.getAdapter()).addData(mLiveListBean.getData());
            } else {
                mSmatrRefresh.setEnableLoadMore(false);
            }
            return;
        }
        mSmatrRefresh.setEnableLoadMore(true);
        BroadCastListAdapter currency_adapter = new BroadCastListAdapter(R.layout.broadcastpersonal_item, mLiveListBean.getData());
        View empty_Vuew = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_empty, null);
        currency_adapter.setEmptyView(empty_Vuew);
        mRecycler_currency.setAdapter(currency_adapter);
        mListCilck(mLiveListBean, currency_adapter);
    }

    /**
     * Joins the tapped room through WatchLiveUtils with the whole list and the position; mType
     * names the source list, here LIVELIST, HALLLIVELIST or ATTENTIONIVELIST. Only errors are
     * acted on, as a toast.
     */
    public void CikckOpen(String mID, List<?> mLiveList, String mType, int mPostion) {
        new WatchLiveUtils(new BaseView() {
            @Override
            public void onError(String mString) {
                ToastUtils.showToast(mString);
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {

            }
        }).joinlive(getActivity(), mID, mLiveList, mType, mPostion);
    }

    /**
     * Called only for the channel adapter; the list and position handed to CikckOpen come from the
     * adapter's callback.
     */
    public void mListCilck(LiveListBean mLiveListBean, BroadCastListAdapter currency_adapter) {
        // The card's own click (BroadCastListAdapter.convert) calls this listener.
        currency_adapter.onSetOpenBroadCastListener(new BroadCastListAdapter.BroadCastLister() {
            @Override
            public void mBroadCastPersonal(String mID, List<LiveListBean.DataBean> mLiveList, int position) {
                if (Utils.isFastClick()) {
                    CikckOpen(mID, mLiveList, "LIVELIST", position);
                }
            }
        });
    }

    /**
     * Each call returns a new two-column grid with vertical scrolling off; a fresh one is needed
     * per RecyclerView because one layout manager cannot be attached to two at once.
     */
    public GridLayoutManager getGridLayoutManger() {
        GridLayoutManager layoutManger = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        return layoutManger;
    }

    @Override
    protected int getLayoutId() {
        // This layout holds the containers of all four tabs, and initpage chooses which one shows.
        return R.layout.fragment_home_tab_child;
    }
}
