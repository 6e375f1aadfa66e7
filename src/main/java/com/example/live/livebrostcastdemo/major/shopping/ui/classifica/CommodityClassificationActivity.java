/*
 * Shows the goods of one category, whose id comes from the launching intent's "id" extra, either
 * in a two-column staggered grid or in a single-column list, and lets the user sort and filter
 * them. Every goods query goes through the presenter's getSelectedGoodsAndTag using the shared
 * fields orderByField, mBrandIds, mSubCategoryIds, minPrice, maxPrice and page. The presenter
 * answers through setSelectedList with the filter options, through setSelectedGoodsAndTag with the
 * goods, or through onError. Sort and filter changes set page to 1 so the reply replaces both
 * lists, while onLoadInitData advances page so the reply is appended. Filter choices live as
 * checkbox flags on the option beans and become query parameters only when the drawer's btn_next
 * or an item in the sub-category row is pressed.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.classifica;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.SelectedGoodsTagBean;
import com.example.live.livebrostcastdemo.bean.SelectedListBean;
import com.example.live.livebrostcastdemo.major.adapter.Classification2Adapter;
import com.example.live.livebrostcastdemo.major.adapter.CommodityClassification2Adapter;
import com.example.live.livebrostcastdemo.major.adapter.CommodityClassificationAdapter;
import com.example.live.livebrostcastdemo.major.adapter.SelectList1Adapter;
import com.example.live.livebrostcastdemo.major.adapter.SelectList2Adapter;
import com.example.live.livebrostcastdemo.major.adapter.SelectList3Adapter;
import com.example.live.livebrostcastdemo.major.contract.CommodityClassificationContract;
import com.example.live.livebrostcastdemo.major.shopping.presenter.CommodityClassificationPresenter;
import com.example.live.livebrostcastdemo.major.shopping.ui.search.SearchShoppingActivity;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CommodityClassificationActivity extends BaseActivity<CommodityClassificationPresenter> implements CommodityClassificationContract.View {

    @BindView(R.id.mRL_back)
    RelativeLayout mRLBack;
    @BindView(R.id.mTL_follow)
    TabLayout mTLFollow;
    @BindView(R.id.mIVSearch)
    ImageView mIVSearch;
    @BindView(R.id.mIVTypeSetting)
    ImageView mIVTypeSetting;
    @BindView(R.id.mRVSecondClassification)
    RecyclerView mRVSecondClassification;
    @BindView(R.id.mTVScreen)
    TextView mTVScreen;

    @BindView(R.id.rc_classify)
    RecyclerView mRcClassify;
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.rc_select_list)
    RecyclerView mRcSelectList;
    /**
     * Kept in a field because the scroll listener reads the first fully visible position of each
     * of its two spans.
     */
    private StaggeredGridLayoutManager mStaggerdlayoutManager;
    private Classification2Adapter classification2Adapter;
    private CommodityClassificationAdapter mCommodityClassificationAdapter;
    /**
     * Sub-category options from setSelectedList; the horizontal row and the drawer's middle grid
     * are both given this list, and its checkbox flags hold the selection.
     */
    private List<SelectedListBean.DataBean.SubCtgListBean> mSubCtgList;
    private String mCategoryId;
    private SelectList1Adapter mSelectList1Adapter;
    private List<SelectedListBean.DataBean.PriceSelectedListBean> mPriceSelectedList;
    /**
     * Bounds of the flagged price option as the bean gives them; null until the first rebuild,
     * then empty strings when no price option is flagged.
     */
    private String maxPrice;
    private String minPrice;
    private SelectList2Adapter mSelectList2Adapter;
    private SelectList3Adapter mSelectList3Adapter;
    private List<SelectedListBean.DataBean.BrandSelectedListBean> mBrandSelectedList;
    @BindView(R.id.rc_select_list2)
    RecyclerView rcSelectList2;
    @BindView(R.id.rc_select_list3)
    RecyclerView rcSelectList3;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_select_name1)
    TextView tvSelectName1;
    @BindView(R.id.tv_select_name2)
    TextView tvSelectName2;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_select_name3)
    TextView tvSelectName3;
    @BindView(R.id.btn_reset)
    Button btnReset;
    private CommodityClassification2Adapter commodityClassification2Adapter;
    /**
     * true while the single-column mRcClassify2 is shown in place of the grid mRcClassify.
     */
    private boolean isListHorizontal = false;//是否为列表显示
    @BindView(R.id.rc_classify2)
    RecyclerView mRcClassify2;
    /**
     * Ids taken from the flagged brand and sub-category beans; cleared and refilled on each
     * rebuild so an unchecked option drops out of the query.
     */
    ArrayList<String> mBrandIds = new ArrayList<>();
    ArrayList<String> mSubCategoryIds = new ArrayList<>();
    /**
     * 1-based page of the goods query, sent with a page size of "10"; setSelectedGoodsAndTag
     * replaces the lists when it is 1 and appends otherwise.
     */
    private int page = 1;
    /**
     * Set only by onLoadInitData, so onError and setSelectedGoodsAndTag can tell a next-page
     * request from the others.
     */
    private boolean mLoadingMore;
    /**
     * Sort key sent with every goods query; it holds this literal until a tab or sort label sets
     * realSaleNum, niceNum, saleNum or createTime.
     */
    private String orderByField = "orderByField";


    @Override
    protected CommodityClassificationPresenter createPresenter() {
        return new CommodityClassificationPresenter(this);
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {
        // Moves to the next page before asking; if the request fails, onError steps back. Example:
        // page 2 becomes 3 and is requested, a failure restores 2, and the next load asks for 3
        // again.
        page++;
        mLoadingMore = true;
        mPresenter.getSelectedGoodsAndTag(orderByField, mBrandIds, mCategoryId, maxPrice, minPrice, page + "", "10", mSubCategoryIds);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_commodity_classification;

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        setGoneTitle();
        // init creates the adapters before initData starts the requests whose replies fill them.
        init();
        setOpenLoad();
        initData();
    }

    private void initData() {
        String id = getIntent().getStringExtra("id");
        mCategoryId = id;
        String title = getIntent().getStringExtra("title");
        // Keeps the layout's own title when the extra is missing or empty.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Loads the filter options (sub-categories, prices, brands) and the first page of goods
        // separately. The drawer's filter loops skip option lists that have not arrived, while
        // the sub-category row's loop assumes setSelectedList has already arrived.
        mPresenter.getSelectedList(mCategoryId);
        mPresenter.getSelectedGoodsAndTag(orderByField, mBrandIds, mCategoryId, maxPrice, minPrice, page + "", "10", mSubCategoryIds);
    }


    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRVSecondClassification.setLayoutManager(layoutManager);
        classification2Adapter = new Classification2Adapter(R.layout.secondclassification_item, this);
        mRVSecondClassification.setAdapter(classification2Adapter);
        //这里用线性宫格显示 类似于grid view
        mStaggerdlayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling, items keep their spans while scrolling; the listener below
        // re-assigns spans when needed.
        mStaggerdlayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRcClassify.setLayoutManager(mStaggerdlayoutManager);
        mRcClassify.setAnimation(null);
        mRcClassify2.setLayoutManager(new LinearLayoutManager(CommodityClassificationActivity.this));
        mRcClassify.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // One slot per span of the two-span grid.
                int[] firstVisibleItems = new int[2];
                mStaggerdlayoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops and position 1 is the first fully visible item in
                    // either span, near the top, the span lookup is cleared so the next layout
                    // places items again and closes gaps.
                    if (firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1) {
                        mStaggerdlayoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        mCommodityClassificationAdapter = new CommodityClassificationAdapter();
        commodityClassification2Adapter = new CommodityClassification2Adapter();
        mRcClassify.setAdapter(mCommodityClassificationAdapter);
        // Each view has its own adapter, but setSelectedGoodsAndTag gives both the same data, so
        // switching display mode needs no new request.
        mRcClassify2.setAdapter(commodityClassification2Adapter);
        initSelect();
        mTLFollow.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 3 map to the same sort keys as the labels tv_1 to tv_4; any other
                // position keeps the previous key.
                switch (tab.getPosition()) {
                    case 0:
                        orderByField = "realSaleNum";
                        break;
                    case 1:
                        orderByField = "niceNum";
                        break;
                    case 2:
                        orderByField = "saleNum";
                        break;
                    case 3:
                        orderByField = "createTime";
                        break;
                }
                // A new sort restarts at page 1 so the reply replaces the lists instead of being
                // appended.
                page = 1;
                mPresenter.getSelectedGoodsAndTag(orderByField, mBrandIds, mCategoryId, maxPrice, minPrice, page + "", "10", mSubCategoryIds);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        classification2Adapter.setOnItemClickListener(new Classification2Adapter.OnItemClickListener() {
            @Override
            public void OnClick(int position) {
                // Rebuilds the whole query from the flags of all three option lists, not only the
                // clicked item, so every option currently flagged, including those set in the
                // drawer, is sent.
                mSubCategoryIds.clear();
                maxPrice = "";
                minPrice = "";
                mBrandIds.clear();
                for (int i = 0; i < mSubCtgList.size(); i++) {
                    if (mSubCtgList.get(i).isCheckbox()) {
                        mSubCategoryIds.add(mSubCtgList.get(i).getId() + "");
                    }
                }
                for (int i = 0; i < mBrandSelectedList.size(); i++) {
                    if (mBrandSelectedList.get(i).isCheckbox()) {
                        mBrandIds.add(mBrandSelectedList.get(i).getBrandId() + "");
                    }
                }
                // If several price options are flagged, the last one in list order wins; for
                // example, with options 1 and 3 flagged, option 3's bounds are sent.
                for (int i = 0; i < mPriceSelectedList.size(); i++) {
                    if (mPriceSelectedList.get(i).isCheckbox()) {
                        maxPrice = mPriceSelectedList.get(i).getMaxPrice();
                        minPrice =mPriceSelectedList.get(i).getMinPrice();
                    }
                }
                page = 1;
                mPresenter.getSelectedGoodsAndTag(orderByField, mBrandIds, mCategoryId, maxPrice, minPrice, page + "", "10", mSubCategoryIds);
                // Redraws the drawer's sub-category grid, which was given the same list as this
                // row, so its checks match the row.
                mSelectList2Adapter.notifyDataSetChanged();
            }
        });
    }

    private void initSelect() {

        // Three-column drawer grids: the first shows prices, the second sub-categories and the
        // third brands, as setSelectedList fills them.
        mRcSelectList.setLayoutManager(new GridLayoutManager(this,3));
        rcSelectList2.setLayoutManager(new GridLayoutManager(this,3));
        rcSelectList3.setLayoutManager(new GridLayoutManager(this,3));

        mSelectList1Adapter= new SelectList1Adapter(R.layout.adapter_item_select);
        mRcSelectList.setAdapter(mSelectList1Adapter);

        mSelectList2Adapter= new SelectList2Adapter(R.layout.adapter_item_select);
        rcSelectList2.setAdapter(mSelectList2Adapter);

        mSelectList3Adapter= new SelectList3Adapter(R.layout.adapter_item_select);
        rcSelectList3.setAdapter(mSelectList3Adapter);
    }


    @SuppressLint("WrongConstant")
    @OnClick({R.id.mRL_back, R.id.mTVScreen, R.id.mIVTypeSetting, R.id.mIVSearch, R.id.btn_next, R.id.btn_reset, 2131296877, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.mRL_back:
                finish();
                break;
            //搜索
            case R.id.mIVSearch:
                startActivity(new Intent(CommodityClassificationActivity.this, SearchShoppingActivity.class));
                break;
            //筛选
            case R.id.mTVScreen:
                // Opens the filter drawer from the end edge; choices made there change the query
                // only through btn_next.
                mDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.btn_next:
                initNext();
                break;
            case R.id.btn_reset:
                initReset();
                break;
                //切换列表和宫格
            case R.id.mIVTypeSetting:
                // Only swaps which list is visible; both adapters keep their data, so no request
                // is made.
                if(!isListHorizontal){
                    mRcClassify.setVisibility(View.GONE);
                    mRcClassify2.setVisibility(View.VISIBLE);
                    isListHorizontal = true;
                }else{
                    mRcClassify.setVisibility(View.VISIBLE);
                    mRcClassify2.setVisibility(View.GONE);
                    isListHorizontal = false;
                }

                break;
            case R.id.tv_1:
                // Highlights the chosen sort label in black and bold with its indicator shown, and
                // dims the other three; the tv_2 to tv_4 cases repeat this pattern for their own
                // label.
                tv1.setTextColor(getResources().getColor(R.color.text_black_color));
                tv2.setTextColor(getResources().getColor(R.color.text_gray));
                tv3.setTextColor(getResources().getColor(R.color.text_gray));
                tv4.setTextColor(getResources().getColor(R.color.text_gray));
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.INVISIBLE);
                iv3.setVisibility(View.INVISIBLE);
                iv4.setVisibility(View.INVISIBLE);
                // Same key as tab 0; page goes back to 1 so the reply replaces the lists.
                orderByField = "realSaleNum";
                page = 1;
                mPresenter.getSelectedGoodsAndTag(orderByField, mBrandIds, mCategoryId, maxPrice, minPrice, page + "", "10", mSubCategoryIds);
                break;
            case R.id.tv_2:
                tv1.setTextColor(getResources().getColor(R.color.text_gray));
                tv2.setTextColor(getResources().getColor(R.color.text_black_color));
                tv3.setTextColor(getResources().getColor(R.color.text_gray));
                tv4.setTextColor(getResources().getColor(R.color.text_gray));
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                iv1.setVisibility(View.INVISIBLE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.INVISIBLE);
                iv4.setVisibility(View.INVISIBLE);
                // Same key as tab 1, again restarting at page 1.
                orderByField = "niceNum";
                page = 1;
                mPresenter.getSelectedGoodsAndTag(orderByField, mBrandIds, mCategoryId, maxPrice, minPrice, page + "", "10", mSubCategoryIds);
                break;
            case R.id.tv_3:
                tv1.setTextColor(getResources().getColor(R.color.text_gray));
                tv2.setTextColor(getResources().getColor(R.color.text_gray));
                tv3.setTextColor(getResources().getColor(R.color.text_black_color));
                tv4.setTextColor(getResources().getColor(R.color.text_gray));
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                iv1.setVisibility(View.INVISIBLE);
                iv2.setVisibility(View.INVISIBLE);
                iv3.setVisibility(View.VISIBLE);
                iv4.setVisibility(View.INVISIBLE);
                // Same key as tab 2, again restarting at page 1.
                orderByField = "saleNum";
                page=1;
                mPresenter.getSelectedGoodsAndTag(orderByField, mBrandIds, mCategoryId, maxPrice, minPrice, page + "", "10", mSubCategoryIds);
                break;
            case R.id.tv_4:
                tv1.setTextColor(getResources().getColor(R.color.text_gray));
                tv2.setTextColor(getResources().getColor(R.color.text_gray));
                tv3.setTextColor(getResources().getColor(R.color.text_gray));
                tv4.setTextColor(getResources().getColor(R.color.text_black_color));
                tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                iv1.setVisibility(View.INVISIBLE);
                iv2.setVisibility(View.INVISIBLE);
                iv3.setVisibility(View.INVISIBLE);
                iv4.setVisibility(View.VISIBLE);
                // Same key as tab 3, again restarting at page 1.
                orderByField = "createTime";
                page = 1;
                mPresenter.getSelectedGoodsAndTag(orderByField, mBrandIds, mCategoryId, maxPrice, minPrice, page + "", "10", mSubCategoryIds);
                break;
        }
    }

    private void initNext() {
        // Page 1, so the filtered reply replaces the current lists.
        page = 1;
        // Cleared first so unchecked options leave the query; each loop below skips an option list
        // that has not arrived yet.
        mSubCategoryIds.clear();
        maxPrice = "";
        minPrice = "";
        mBrandIds.clear();
        for (int i = 0; mSubCtgList != null && i < mSubCtgList.size(); i++) {
            if (mSubCtgList.get(i).isCheckbox()) {
                mSubCategoryIds.add(mSubCtgList.get(i).getId() + "");
            }
        }
        for (int i = 0; mBrandSelectedList != null && i < mBrandSelectedList.size(); i++) {
            if (mBrandSelectedList.get(i).isCheckbox()) {
                mBrandIds.add(mBrandSelectedList.get(i).getBrandId() + "");
            }
        }
        // As with the row click, the last flagged price option wins; with none flagged, both
        // bounds stay empty.
        for (int i = 0; mPriceSelectedList != null && i < mPriceSelectedList.size(); i++) {
            if (mPriceSelectedList.get(i).isCheckbox()) {
                maxPrice = mPriceSelectedList.get(i).getMaxPrice();
                minPrice = mPriceSelectedList.get(i).getMinPrice();
            }
        }
        mPresenter.getSelectedGoodsAndTag(orderByField, mBrandIds, mCategoryId, maxPrice, minPrice, page + "", "10", mSubCategoryIds);
        // Refreshes the sub-category row, which shares mSubCtgList with the drawer's middle grid.
        classification2Adapter.notifyDataSetChanged();
        mDrawerLayout.closeDrawers();

    }

    /**
     * Clears the flags and redraws the three grids only; the query fields and the goods shown keep
     * their values until btn_next rebuilds them.
     */
    private void initReset() {
        for (int i = 0; mSubCtgList != null && i < mSubCtgList.size(); i++) {
            mSubCtgList.get(i).setCheckbox(false);
        }
        for (int i = 0; mBrandSelectedList != null && i < mBrandSelectedList.size(); i++) {
            mBrandSelectedList.get(i).setCheckbox(false);
        }
        for (int i = 0; mPriceSelectedList != null && i < mPriceSelectedList.size(); i++) {
            mPriceSelectedList.get(i).setCheckbox(false);
        }
        mSelectList1Adapter.notifyDataSetChanged();
        mSelectList2Adapter.notifyDataSetChanged();
        mSelectList3Adapter.notifyDataSetChanged();
    }




    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {
        // Only a failed next-page load rolls page back, and never below 1; a failed page-1 query
        // leaves page as it is.
        if (mLoadingMore) {
            mLoadingMore = false;
            if (page > 1) {
                page--;
            }
        }
    }


    @Override
    public void setSelectedList(SelectedListBean bean) {
        // Sub-categories go to both the row and the drawer's middle grid, prices to the first grid
        // and brands to the third.
        mSubCtgList = bean.getData().getSubCtgList();
        classification2Adapter.setList(mSubCtgList);
        mSelectList2Adapter.setList(mSubCtgList);
        mPriceSelectedList = bean.getData().getPriceSelectedList();
        mSelectList1Adapter.setList(mPriceSelectedList);
        mBrandSelectedList = bean.getData().getBrandSelectedList();
        mSelectList3Adapter.setList(mBrandSelectedList);

    }

    @Override
    public void setSelectedGoodsAndTag(SelectedGoodsTagBean bean) {
        // Any reply ends a pending next-page load.
        mLoadingMore = false;
        List<SelectedGoodsTagBean.DataBean.GoodsCtgTagListBean> goodsCtgTagList = bean.getData() != null ? bean.getData().getGoodsCtgTagList() : null;
        // Sets each item's view type for the adapters: items whose type is "tag" get 2, all others
        // get 1.
        if (bean.getData() != null && goodsCtgTagList.size() > 0) {
            for (int i = 0; i < goodsCtgTagList.size(); i++) {
                if (goodsCtgTagList.get(i).getType().equals("tag")) {
                    goodsCtgTagList.get(i).setItemType(2);
                } else {
                    goodsCtgTagList.get(i).setItemType(1);
                }
            }
        }

        // Page 1 replaces the lists in both adapters; later pages append to them.
        if (page == 1) {
            if (bean.getData() != null && goodsCtgTagList.size() > 0) {
                // Results found: setOpenLoad is called, only the list for the current display mode
                // is shown, the empty view is hidden and both lists scroll to the top.
                setOpenLoad();
             if(!isListHorizontal) {
                 mRcClassify.setVisibility(View.VISIBLE);
             }else{
                 mRcClassify2.setVisibility(View.VISIBLE);
             }
                rlNoData.setVisibility(View.GONE);
                mRcClassify.smoothScrollToPosition(0);
                mRcClassify2.smoothScrollToPosition(0);
                mCommodityClassificationAdapter.setList(goodsCtgTagList);
                commodityClassification2Adapter.setList(goodsCtgTagList);
            } else {
                // No results on page 1: setCloseLoad is called, both adapters get the empty or
                // null list, both lists are hidden and the empty view is shown.
                setCloseLoad();
                mCommodityClassificationAdapter.setList(goodsCtgTagList);
                commodityClassification2Adapter.setList(goodsCtgTagList);
                mRcClassify.setVisibility(View.GONE);
                mRcClassify2.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);

            }
        } else {
            if (bean.getData() != null && goodsCtgTagList.size() > 0) {
                mCommodityClassificationAdapter.addData(goodsCtgTagList);
                commodityClassification2Adapter.addData(goodsCtgTagList);
            } else {
                // An empty later page calls setCloseLoad and leaves page and the shown items
                // unchanged.
                setCloseLoad();
            }
        }
    }
}
