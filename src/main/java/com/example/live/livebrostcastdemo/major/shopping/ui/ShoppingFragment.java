/*
 * Drives the shop home screen: a vertical list built from banner and layout data, a two-column
 * grid of recommended goods loaded twenty per page, and a cart badge. The presenter fetches the
 * data and reports back through setBannerList, setRecommend, setGoodsCarCount and onError. The
 * pull-to-refresh and load-more listeners share pageNo and mLoadingMore with those callbacks, so a
 * failed load-more can be undone. On each resume the badge count comes from the locally saved cart
 * when Constants.Token is empty, and from the presenter otherwise.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseFragment;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.GoodsCarCount;
import com.example.live.livebrostcastdemo.bean.GoodsCarListBean;
import com.example.live.livebrostcastdemo.bean.RecommendListBean;
import com.example.live.livebrostcastdemo.bean.ShopGetBannerBean;
import com.example.live.livebrostcastdemo.major.adapter.CommodityListAdapter;
import com.example.live.livebrostcastdemo.major.adapter.ShoppingListAdapter;
import com.example.live.livebrostcastdemo.major.contract.ShoppingContract;
import com.example.live.livebrostcastdemo.major.shopping.presenter.ShoppingPresenter;
import com.example.live.livebrostcastdemo.major.shopping.ui.classifica.ClassificationActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.search.SearchShoppingActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.shopping.ShoppingCarActivity;
import com.example.live.livebrostcastdemo.utils.RecyclerItemDecoration;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShoppingFragment extends BaseFragment<ShoppingPresenter> implements ShoppingContract.View {
    @BindView(R.id.mRV_Shopping)
    RecyclerView mRV_Shopping;
    @BindView(R.id.rc_shop_list)
    RecyclerView rcShopList;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    private CommodityListAdapter mCommodityListAdapter;
    private ShoppingListAdapter mShoppingListAdapter;


    /**
     * Page number of the recommended grid. At 1 the response replaces the grid; higher values
     * append. It is raised before each load-more request and lowered again by onError if that
     * request fails.
     */
    private int pageNo = 1;
    /**
     * True only while a load-more request is outstanding. setRecommend, onError or a
     * pull-to-refresh clears it.
     */
    private boolean mLoadingMore;
    /**
     * Starting list handed to the banner adapter; setBannerList later gives the adapter a new list
     * through setList.
     */
    private List<ShopGetBannerBean.DataBean> mData = new ArrayList<>();

    @Override
    protected ShoppingPresenter createPresenter() {
        return new ShoppingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping;
    }

    @Override
    protected void initData() {
        // The badge stays hidden until onResume or setGoodsCarCount finds a count above zero.
        tvCarCount.setVisibility(View.GONE);
        initValue();
        mPresenter.getBannerList();
        // Both requests go out together; because pageNo is 1, the recommend response replaces
        // whatever the grid holds.
        mPresenter.getRecommend(pageNo, 20);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With an empty token, the count is the number of entries in the cart JSON saved locally
        // under "goods"/"shopping". For example, a saved array of 3 items shows "3"; this path
        // shows the raw size with no 99+ cap.
        if (TextUtils.isEmpty(Constants.Token)) {
            String goods = SPUtil.getString(getActivity(), "goods", "shopping", "");
            if (!TextUtils.isEmpty(goods)) {
                List<GoodsCarListBean.DataBean.CartListBean> list = JSONArray.parseArray(goods, GoodsCarListBean.DataBean.CartListBean.class);
                if (list.size() > 0) {
                    tvCarCount.setVisibility(View.VISIBLE);
                    tvCarCount.setText("" + list.size());
                } else {
                    tvCarCount.setVisibility(View.GONE);
                }
            } else {
                tvCarCount.setVisibility(View.GONE);
            }
        } else {
            // With a token the count is requested from the presenter and shown by
            // setGoodsCarCount.
            mPresenter.getGoodsCarCount();
        }
    }

    @Override
    protected void initView(View view) {

    }

    private void initValue() {
        mRV_Shopping.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommodityListAdapter = new CommodityListAdapter(mData, getActivity());
        mRV_Shopping.setAdapter(mCommodityListAdapter);

        rcShopList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mShoppingListAdapter = new ShoppingListAdapter(R.layout.shopping_list_adapter);
        rcShopList.setAdapter(mShoppingListAdapter);

        // Passes 13dp and 7dp, converted to pixels for this device, plus 2, which matches the
        // grid's span count.
        rcShopList.addItemDecoration(new RecyclerItemDecoration(Utils.dip2px(getActivity(), 13), Utils.dip2px(getActivity(), 7), 2));

        mShoppingListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail screen opens only when Utils.isFastClick() returns true for this tap.
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
                    // The id goes as a String extra under "id", read from the clicked position in
                    // the adapter's current data.
                    intent.putExtra("id", "" + mShoppingListAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });

        initSmartRefresh();
    }


    private void initSmartRefresh() {
        //自定义头部样式
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        //刷新监听
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("initSmartRefresh", "走了+onRefresh");
                mPresenter.getBannerList();
                // Resetting pageNo makes the next setRecommend replace the grid rather than
                // append. Clearing mLoadingMore means an error on this request cannot roll pageNo
                // back below 1; without it, a pending load-more flag would make onError turn 1
                // into 0.
                pageNo = 1;
                mLoadingMore = false;
                mPresenter.getRecommend(pageNo, 20);
                // The header closes after 200 ms whether or not the requests have returned.
                mSmartRefresh.finishRefresh(200);
            }
        });

        //自定义底部样式
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        //加载更多监听
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.e("initSmartRefresh", "走了+onLoadMore");
                // The page is advanced before the request. For example, after the first page the
                // call asks for page 2, and if it fails onError turns pageNo back to 1 so the next
                // pull retries page 2.
                pageNo++;
                mLoadingMore = true;
                mPresenter.getRecommend(pageNo, 20);
                mSmartRefresh.finishLoadMore(200);
            }
        });
    }

    /**
     * Each of the three views opens its own screen: classification, search, or the shopping cart.
     */
    @OnClick({R.id.rl_search, R.id.mButtonClassification,R.id.rl_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mButtonClassification:
                startActivity(new Intent(getActivity(), ClassificationActivity.class));
                break;
            case R.id.rl_search:
                startActivity(new Intent(getActivity(), SearchShoppingActivity.class));
                break;
            case R.id.rl_shop:
                startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
                break;
        }
    }

    @Override
    public void showLoading() {
        // Shows the progress dialog provided by BaseFragment; hideLoading closes the same dialog.
        mDisplayDialog.Progress("加载中...", true);
    }

    @Override
    public void hideLoading() {
        mDisplayDialog.Progress("加载中...", false);
    }

    @Override
    public void onError(String msg) {
        // Only a failed load-more is rolled back; when no load-more is pending, an error changes
        // nothing here.
        if (mLoadingMore) {
            mLoadingMore = false;
            pageNo--;
        }
    }

    @Override
    public void setBannerList(List<ShopGetBannerBean.DataBean> dataList) {
        // An empty or missing list leaves the adapter's current items in place.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        // Tags each entry by layoutType: "carousel_type" becomes 1 and "shop_type" becomes 2. Any
        // other value keeps whatever mType it already had.
        for (int i = 0; i < dataList.size(); i++) {
            String type = dataList.get(i).getLayoutType();
            if (type.equals("carousel_type")) {//轮播图
                dataList.get(i).setmType(1);
            } else if (type.equals("shop_type")) {//商品列表
                dataList.get(i).setmType(2);
            }
        }
        mCommodityListAdapter.setList(dataList);
    }

    @Override
    public void setRecommend(List<RecommendListBean.DataBean.RecordsBean> dataList) {
        // Any response ends the pending load-more, so a later onError will not roll pageNo back.
        mLoadingMore = false;
        if (pageNo == 1) {
            // An empty first page returns early, leaving the old items and the load-more setting
            // as they were.
            if (dataList == null || dataList.size() <= 0) {
                return;
            }
            mSmartRefresh.setEnableLoadMore(true);

            mShoppingListAdapter.setList(dataList);
        } else {
            // An empty later page marks the end, so load-more stays off until a non-empty first
            // page after a refresh turns it back on.
            if (dataList.size() > 0) {
                mSmartRefresh.setEnableLoadMore(true);
                mShoppingListAdapter.addData(dataList);
            } else {
                ToastUtils.showToast("没有更多数据了");
                mSmartRefresh.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void setGoodsCarCount(GoodsCarCount goodsCarCount) {
        // Counts above 99 show as "99+": 150 shows "99+" and 42 shows "42". Zero or less hides the
        // badge.
        int userCartCount = goodsCarCount.getData().getUserCartCount();
        if (userCartCount > 0) {
            tvCarCount.setVisibility(View.VISIBLE);
            if (userCartCount > 99) {
                tvCarCount.setText("99+");
            } else {
                tvCarCount.setText("" + userCartCount);
            }
        } else {
            tvCarCount.setVisibility(View.GONE);
        }
    }
}
