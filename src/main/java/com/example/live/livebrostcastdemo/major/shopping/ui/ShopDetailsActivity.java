/*
 * Shows one product's detail screen. initView reads the "id" extra and initData sends the detail,
 * recommendation, paged description-image, SKU and visit requests; the presenter answers through
 * the View callbacks (setDetailsInfo, setGoodsRecommended, setGoodsDes, setGoodsSpecSku,
 * setOrderList, setGoodsCarCount), which fill the banner, tags, reviews and image list.
 * Pull-to-refresh resets page to 1 and repeats initData, load-more advances page, and onError
 * undoes a failed advance. The buy and add-to-cart buttons open a SKU dialog only after both mData
 * and the SKU bean have arrived; a guest cart is kept as a JSON list through SPUtil, while a
 * logged-in cart goes through the presenter. The banner's video player is picked up from the
 * banner's current holder and paused and resumed with the activity lifecycle.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.GoodsCarCount;
import com.example.live.livebrostcastdemo.bean.GoodsCarListBean;
import com.example.live.livebrostcastdemo.bean.GoodsDesBean;
import com.example.live.livebrostcastdemo.bean.GoodsRecommendedBean;
import com.example.live.livebrostcastdemo.bean.GoodsSpecSkuBean;
import com.example.live.livebrostcastdemo.bean.ImageBean;
import com.example.live.livebrostcastdemo.bean.OrderListBean;
import com.example.live.livebrostcastdemo.bean.ShopDetailsInfoBean;
import com.example.live.livebrostcastdemo.major.adapter.MultipleTypesAdapter;
import com.example.live.livebrostcastdemo.major.adapter.OrderItemAdapter;
import com.example.live.livebrostcastdemo.major.adapter.RecommendBannerAdapter;
import com.example.live.livebrostcastdemo.major.adapter.ShopDetailsImgListAdapter;
import com.example.live.livebrostcastdemo.major.adapter.ShopServiceAdapter;
import com.example.live.livebrostcastdemo.major.contract.ShopDetailsContract;
import com.example.live.livebrostcastdemo.major.shopping.presenter.ShopDetailsPresenter;
import com.example.live.livebrostcastdemo.major.shopping.ui.evaluate.EvaluateActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.shopping.ShoppingCarActivity;
import com.example.live.livebrostcastdemo.major.viewholder.VideoHolder;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.dialog.AddShopCarDialog;
import com.example.live.livebrostcastdemo.utils.dialog.BuyBottomDialog;
import com.example.live.livebrostcastdemo.utils.historySearch.FlowLayout;
import com.example.live.livebrostcastdemo.utils.historySearch.TagAdapter;
import com.example.live.livebrostcastdemo.utils.historySearch.TagFlowLayout;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class ShopDetailsActivity extends BaseActivity<ShopDetailsPresenter> implements ShopDetailsContract.View {


    @BindView(R.id.banner)
    Banner mBanner;//顶部轮播图
    @BindView(R.id.Circle)
    CircleIndicator Circle;//轮播图的小圆点
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_markingPrice)
    TextView tvMarkingPrice;// 划线的价格
    @BindView(R.id.tv_maxPrice)
    TextView tvMaxPrice;// 最大价格
    @BindView(R.id.tv_title)
    TextView tvTitle;// 标题
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;//副标题
    @BindView(R.id.tv_saleNum)
    TextView tvSaleNum;//销量
    @BindView(R.id.ll_server)
    RelativeLayout llServer;//服务
    @BindView(R.id.tag_server)
    TagFlowLayout tagServer;//服务标签
    @BindView(R.id.tv_goods_service)
    TextView tvGoodsService;//说明
    @BindView(R.id.rc_order)
    RecyclerView rcOrder;//评价列表
    /**
     * Null until setDetailsInfo runs; initDialogSku, initService and the review-click handler
     * check it before use, and initAddShopping reads its title without a check because it is only
     * reached after initDialogSku's check has passed.
     */
    private ShopDetailsInfoBean.DataBean mData; //主要数据数据
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.ll_layout2)
    LinearLayout llLayout2;
    /**
     * Cart badge: hidden in initView, then shown by onResume, initAddShopping or setGoodsCarCount
     * when the cart count is positive.
     */
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;

    private OrderItemAdapter mOrderItemAdapter;//评价的适配器
    @BindView(R.id.tv_total)
    TextView tvTotal;//评价数量
    @BindView(R.id.tv_all)
    TextView tvAll; //查看全部

    @BindView(R.id.recommendation_banner)
    Banner mRecommendationBanner;// 相关推荐的数据轮播图
    @BindView(R.id.tv_recommendation)
    TextView tvRecommendation;//相关推荐 字样
    @BindView(R.id.tv_recommendation_count)
    TextView tvRecommendationCount;//相关推荐数量

    /**
     * Product id from the "id" extra; every presenter request takes it, and it is forwarded to the
     * evaluation and cart screens.
     */
    private String mId;
    /**
     * Set by setGoodsSpecSku; initDialogSku opens the SKU dialog only when this is non-null and
     * has at least one spec value and one full-spec SKU.
     */
    private GoodsSpecSkuBean mGoodsSpecSkuBean;//商品详情-商品SKU
    /**
     * 1-based page of description images, 10 per request: reset to 1 on refresh, incremented on
     * load-more and decremented by onError when a load-more fails.
     */
    private int page = 1;
    /**
     * True from a load-more request until setGoodsDes or onError handles its result; onError uses
     * it to decide whether to undo the page increment.
     */
    private boolean mLoadingMore;
    @BindView(R.id.shop_introduction)
    RecyclerView mShopIntroduction;//商品详情
    private ShopDetailsImgListAdapter mShopDetailsImgListAdapter;//商品详情的适配器
    private BuyBottomDialog mGoodsSpecSkuDialog;
    private MultipleTypesAdapter multipleTypesAdapter; // 处理轮播图的视频画面
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;//刷新加载
    /**
     * The same list instance is given to RecommendBannerAdapter and refilled in place by
     * setGoodsRecommended, and its size feeds the "n/total" counter.
     */
    private List<GoodsRecommendedBean.DataBean> mGoodsRecommendedData = new ArrayList<>();// 相关推荐数据实体


    @Override
    protected int getLayout() {
        return R.layout.activity_shop_details;
    }


    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected ShopDetailsPresenter createPresenter() {
        // The presenter is built with this activity as its view, so its results come back through
        // the View callbacks below.
        return new ShopDetailsPresenter(this);
    }

    @Override
    public void initView() {
        AppManager.getAppManager().addActivity(this);
        // mId is read before initData because every request takes it; a missing extra leaves it
        // null for all of them.
        mId = getIntent().getStringExtra("id");
        // Hidden until onResume works out the cart count.
        tvGoodsCount.setVisibility(View.GONE);
        initSmartRefresh();
        initData();
        setGoneTitle(); //隐藏标题栏
        initBanner();//处理轮播图
        initEvaluateList();//初始化商品评论列表
        initRecommendationBanner();
        mShopIntroduction.setLayoutManager(new LinearLayoutManager(this));
        mShopDetailsImgListAdapter = new ShopDetailsImgListAdapter(R.layout.adapter_shop_introduction);
        mShopIntroduction.setAdapter(mShopDetailsImgListAdapter);

    }

    /**
     * Called from initView and again by pull-to-refresh, so each refresh re-requests details,
     * recommendations, SKU data and the visit record, along with description images for the
     * current page.
     */
    private void initData() {
        //获取商品详情
        mPresenter.getDetailsBean(mId);
        //商品详情-相关推荐
        mPresenter.getGoodsRecommended(mId);
        //商品详情-商品详情图
        mPresenter.getGoodsDesc(mId, page, 10);
        //商品详情-商品SKU
        mPresenter.getGoodsSpecSku(mId);

        //添加足迹
        if (TextUtils.isEmpty(Constants.Token) || Constants.Token.equals("")) {
            mPresenter.addVisit(mId, (int) Constants.Tourist_id);
        } else {
            mPresenter.addVisit(mId, Constants.UserId);

        }
    }

    private void initSmartRefresh() {


        mSmartRefresh.setRefreshHeader(new ClassicsHeader(this)); //下拉刷新
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes setGoodsDes replace the image list instead of
                // appending to it; clearing mLoadingMore stops onError from decrementing the page.
                page = 1;
                mLoadingMore = false;
                initData();
                // The spinner closes after 200 ms whether or not the requests have returned.
                mSmartRefresh.finishRefresh(200);
            }
        });

        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));//上拉加载
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // From page 1 this asks for page 2 with 10 items; if that request fails, onError
                // sets page back to 1 so the next pull retries page 2.
                page++;
                mLoadingMore = true;
                //商品详情-商品详情图
                mPresenter.getGoodsDesc(mId, page, 10);
                mSmartRefresh.finishLoadMore(200);
            }
        });

    }

    /**
     * 相关推荐
     */
    private void initRecommendationBanner() {

        // Auto loop is off; the adapter keeps a reference to mGoodsRecommendedData, so refilling
        // that list changes what the banner reads.
        mRecommendationBanner.addBannerLifecycleObserver(this)
                .isAutoLoop(false)
                .setAdapter(new RecommendBannerAdapter(this, mGoodsRecommendedData));
        mRecommendationBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter only changes during scrolling; at position 0 with 5 recommendations
                // it shows "1/5".
                tvRecommendationCount.setText((position + 1) + "/" + mGoodsRecommendedData.size());

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 商品评论
     */
    private void initEvaluateList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Reviews scroll sideways in a single row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcOrder.setLayoutManager(linearLayoutManager);
        mOrderItemAdapter = new OrderItemAdapter(R.layout.banner_custom);
        rcOrder.setAdapter(mOrderItemAdapter);
        // Tapping any review opens the full review screen for this product, adding the title only
        // once the details have arrived.
        mOrderItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(ShopDetailsActivity.this, EvaluateActivity.class);
                intent.putExtra("id", mId);
                if (mData != null) {
                    if (!TextUtils.isEmpty(mData.getTitle())) {
                        intent.putExtra("title", mData.getTitle());
                    }
                }
                startActivity(intent);
            }
        });

    }

    private void initBanner() {
        // The adapter starts with the list from ImageBean.getTestDataVideo(); setDetailsInfo later
        // replaces the banner data and passes the real URLs to this adapter.
        multipleTypesAdapter = new MultipleTypesAdapter(this, ImageBean.getTestDataVideo());
        mBanner.setNestedScrollingEnabled(false);
        mBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .isAutoLoop(false)
                .setAdapter(multipleTypesAdapter)
                .setIndicator(Circle, false)
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setIndicatorSpace(Utils.dip2px(this, 9))
                .setIndicatorSelectedColorRes(R.color.white)
                .setIndicatorNormalColorRes(R.color.indicator_normal_color)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // The first scroll takes the player from the current holder when it is a
                        // VideoHolder; after that, any scroll reported at a position other than 0
                        // resets it. setDetailsInfo puts the video at position 0 when there is
                        // one, so scrolling away from it stops playback, and scrolling on page 0
                        // leaves it running.
                        if (player == null) {
                            Log.e("onPageSelected", "player==null+position=" + position);
                            //去处理滑出播放器和销毁播放器
                            RecyclerView.ViewHolder holder = mBanner.getAdapter().getViewHolder();
                            if (holder instanceof VideoHolder) {
                                VideoHolder videoHolder = (VideoHolder) holder;
                                player = videoHolder.player;
                                if (player != null) {
                                    if (position != 0) {
                                        player.onVideoReset();
                                    }
                                }
                            }
                        } else {
                            if (position != 0) {
                                Log.e("onPageSelected", "player=!=0:" + position);
                                player.onVideoReset();
                            }
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }

    @Override
    public void showLoading() {
        mDisplayDialog.Progress("加载中...", true);
    }

    @Override
    public void hideLoading() {
        mDisplayDialog.Progress("加载中...", false);
    }

    @Override
    public void onError(String error) {
        // Only a failed load-more rolls the page back; for example, a failure on page 3 sets page
        // to 2 so the next load-more asks for page 3 again. Errors from other requests just show
        // the toast.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
        }
        ToastUtils.showToast(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    StandardGSYVideoPlayer player;

    @Override
    protected void onPause() {
        super.onPause();
        // player is normally set on the first banner scroll; if not yet, it is taken from the
        // current banner holder here so that pausing and resuming reach it.
        if (player == null) {
            RecyclerView.ViewHolder holder = mBanner.getAdapter().getViewHolder();
            if (holder instanceof VideoHolder) {
                player = ((VideoHolder) holder).player;
            }
        }
        // When no video holder has been found, pausing does nothing to the banner.
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reviews are requested on each resume rather than once in initData, so they are fetched
        // again when returning from another screen.
        mPresenter.getOrderList(mId, 1, "3", 0);


        // A guest's badge counts the entries in the locally stored cart JSON, not their
        // quantities: two SKUs with quantities 3 and 1 show "2". A logged-in user's count comes
        // from the server through setGoodsCarCount.
        if (TextUtils.isEmpty(Constants.Token) || Constants.Token.equals("")) {

            String goods = SPUtil.getString(this, "goods", "shopping", "");
            tvGoodsCount.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(goods)) {
                List<GoodsCarListBean.DataBean.CartListBean> cartListBeans = JSONArray.parseArray(goods, GoodsCarListBean.DataBean.CartListBean.class);
                if (cartListBeans.size() > 0) {
                    tvGoodsCount.setVisibility(View.VISIBLE);
                    tvGoodsCount.setText(cartListBeans.size() + "");
                }
            }
        } else {
            mPresenter.getGoodsCarCount();
        }

        // Resumes only a player found earlier by a banner scroll or by onPause.
        if (player != null) {
            player.onVideoResume();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every GSY video player when the activity is destroyed.
        GSYVideoManager.releaseAllVideos();

    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            // The player's callbacks are cleared before the activity is left.
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_close, R.id.iv_right, R.id.ll_server, R.id.rl_go_shopping, R.id.btn_buy
            , R.id.btn_add_shopping, R.id.tv_all, R.id.tv_goods_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_right:
            case R.id.tv_all:
                // iseEvaluateSize becomes true in setOrderList once the review total is above 0;
                // until then both the arrow and "view all" only show a toast.
                if (!iseEvaluateSize) {
                    ToastUtils.showToast("暂无评价");
                    return;
                }
                Intent intent = new Intent(this, EvaluateActivity.class);
                intent.putExtra("id", mId);
                // The title is null if the details have not arrived yet.
                intent.putExtra("title", mData == null ? null : mData.getTitle());
                startActivity(intent);
                break;
            case R.id.ll_server:
                // initService returns without a dialog until mData is set.
                initService();
                break;
            case R.id.rl_go_shopping:
                Intent intent2 = new Intent(this, ShoppingCarActivity.class);
                intent2.putExtra("goodsId", mId);
                startActivity(intent2);
                break;
            case R.id.btn_buy:// 立即购买
                initDialogSku(true);
                break;
            case R.id.btn_add_shopping:// 添加到购物车
                initDialogSku(false);
                break;
        }
    }

    /**
     * 商品详情-商品SKU
     */
    private void initDialogSku(boolean isBtn) {
        // isBtn is true for "buy now" and false for "add to cart". Only buy-now checks login and
        // stops when Constants.isLogin returns true, so a guest can still add to a cart, which
        // initAddShopping then stores locally.
        if (isBtn) {
            // 先判断一下是否登录
            if (Constants.isLogin(this)) return;
        }

        // Both dialogs show the product title, so nothing opens before setDetailsInfo has run.
        if (mData == null) return;

        // Both the detail and SKU responses must have arrived and the SKU data must be non-empty;
        // otherwise only a toast is shown.
        if (mGoodsSpecSkuBean != null && mGoodsSpecSkuBean.getData().getSpecVals().size() > 0 && mGoodsSpecSkuBean.getData().getFullSpecValSkus().size() > 0) {
            mGoodsSpecSkuDialog = new BuyBottomDialog(this);
            mGoodsSpecSkuDialog.show();
            Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高

            WindowManager.LayoutParams p = mGoodsSpecSkuDialog.getWindow().getAttributes(); //获取对话框当前的参数值

            // The dialog takes 70% of the screen height; on a 2000 px tall display that is 1400
            // px.
            p.height = (int) (d.getHeight() * 0.7); //高度设置为屏幕的0.7

            mGoodsSpecSkuDialog.getWindow().setAttributes(p);

            mGoodsSpecSkuDialog.setGoodsSpecSkuBean(mGoodsSpecSkuBean);
            mGoodsSpecSkuDialog.setTitle(mData.getTitle());
            mGoodsSpecSkuDialog.isBuy(isBtn);
            mGoodsSpecSkuDialog.setGoodsId(mId);// 商品id
            mGoodsSpecSkuDialog.setAddOrderType(2);// 从这里提交订单，2 商品详情
            // The dialog reports the chosen quantity, SKU id, picture, price, spec text and stock,
            // and they are passed to initAddShopping together with mId.
            mGoodsSpecSkuDialog.setOnAddShopClickListener(new BuyBottomDialog.onAddShopClick() {
                @Override
                public void OnClick(int goodsNum, int goodsSkuId, String goodsSkuPic, String goodsSkuPrice, String goodsSpecValList, int stock) {
                    // 添加到购物车  goodsNum 商品数量 goodsSkuId SKU商品规格id goodsSkuPic SKU商品规格图片地址
                    initAddShopping(mId, goodsNum, goodsSkuId, goodsSkuPic, goodsSkuPrice, goodsSpecValList, stock);
                }
            });

        } else {
            ToastUtils.showToast("获取不到数据");
        }
    }

    //    是否存在了

    boolean isExistData = false;

    /**
     * 添加到购物车
     */
    private void initAddShopping(String goodsId, int goodsNum, int goodsSkuId, String goodsSkuPic, String goodsSkuPrice, String goodsSpecValList, int stock) {

        // A guest cart is read, changed and written back as one JSON list. An entry with the same
        // SKU id and product id gets the new quantity added and its limit set to the current
        // stock; otherwise a new entry with status 1 is appended. For example, 2 stored of SKU 7
        // plus 3 more gives one entry of 5, and the badge still shows the number of entries. With
        // a token the item is sent to the server through AddGoodsCar instead.
        if (TextUtils.isEmpty(Constants.Token)) {
            String goods = SPUtil.getString(this, "goods", "shopping", "");
            List<GoodsCarListBean.DataBean.CartListBean> listBeans;
            if (TextUtils.isEmpty(goods)) {
                listBeans = new ArrayList<>();
            } else {
                listBeans = JSONArray.parseArray(goods, GoodsCarListBean.DataBean.CartListBean.class);
            }

            // The empty-list branch below builds the same new entry as the no-match case here.
            if (listBeans.size() > 0) {
                isExistData = false;
                for (int i = 0; i < listBeans.size(); i++) {
                    // goodsId is parsed with Integer.valueOf for this comparison and for new
                    // entries, so it has to be a decimal integer string.
                    if (listBeans.get(i).getGoodsSkuId() == goodsSkuId && listBeans.get(i).getGoodsId() == Integer.valueOf(goodsId)) {
                        listBeans.get(i).setGoodsNum(listBeans.get(i).getGoodsNum() + goodsNum);
                        listBeans.get(i).setGoodsCountLimit(stock);
                        isExistData = true;
                        break;
                    }
                }
                if (!isExistData) {
                    GoodsCarListBean.DataBean.CartListBean cartListBean = new GoodsCarListBean.DataBean.CartListBean();
                    cartListBean.setGoodsNum(goodsNum);
                    cartListBean.setGoodsSkuId(goodsSkuId);
                    cartListBean.setGoodsId(Integer.valueOf(goodsId));
                    cartListBean.setGoodsSkuPic(goodsSkuPic);
                    cartListBean.setGoodsSkuPrice(goodsSkuPrice);
                    cartListBean.setGoodsStatus(1);
                    cartListBean.setGoodsSpecValList(goodsSpecValList);
                    cartListBean.setGoodsTitle(mData.getTitle());
                    cartListBean.setGoodsCountLimit(stock);
                    listBeans.add(cartListBean);
                }
            } else {
                GoodsCarListBean.DataBean.CartListBean cartListBean = new GoodsCarListBean.DataBean.CartListBean();
                cartListBean.setGoodsNum(goodsNum);
                cartListBean.setGoodsSkuId(goodsSkuId);
                cartListBean.setGoodsId(Integer.valueOf(goodsId));
                cartListBean.setGoodsSkuPic(goodsSkuPic);
                cartListBean.setGoodsStatus(1);
                cartListBean.setGoodsSkuPrice(goodsSkuPrice);
                cartListBean.setGoodsSpecValList(goodsSpecValList);
                cartListBean.setGoodsTitle(mData.getTitle());
                cartListBean.setGoodsCountLimit(stock);
                listBeans.add(cartListBean);
            }
            // The whole list replaces the stored value under the "goods"/"shopping" keys that
            // onResume reads.
            SPUtil.put(this, "goods", "shopping", JSONObject.toJSONString(listBeans));
            tvGoodsCount.setVisibility(View.VISIBLE);
            tvGoodsCount.setText(listBeans.size() + "");
            AddShopCarDialog addShopCarDialog = new AddShopCarDialog(this);
            addShopCarDialog.show();
            // The confirmation closes after 1000 ms; a Handler created without a looper argument
            // posts to the current thread, which is the UI thread here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addShopCarDialog.dismiss();
                }
            }, 1000);
        } else {
            mPresenter.AddGoodsCar(goodsId, goodsNum, goodsSkuId);
        }
    }

    /**
     * 加载服务列表弹窗
     */
    private void initService() {
        if (mData == null) return;
        // The service list opens as a bottom sheet; only its close button and its list are wired
        // up.
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(new ViewHolder(R.layout.dialog_shop_service))
                .create();
        dialog.show();
        View viewById = dialog.findViewById(R.id.btn_next);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView rc_list = (RecyclerView) dialog.findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        ShopServiceAdapter mShopServiceAdapter = new ShopServiceAdapter(R.layout.adapter_shop_service);
        rc_list.setAdapter(mShopServiceAdapter);
        // This reads mData, so the service dialog opens only after setDetailsInfo has run.
        mShopServiceAdapter.setList(mData.getServerTags());
    }

    @Override
    public void setDetailsInfo(ShopDetailsInfoBean bean) {

        //处理商品详情
        mData = bean.getData();
        tvMarkingPrice.setText(mData.getMarkingPrice());//市场价格
        // The strike-through flag marks the market price as the crossed-out original.
        tvMarkingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间的横线
        // The prices are compared as strings: equal values show once, otherwise "10" and "20"
        // become "10~20".
        if (mData.getMinPrice().equals(mData.getMaxPrice())) {//最大和最小值
            tvMaxPrice.setText(mData.getMinPrice());
        } else {
            tvMaxPrice.setText(mData.getMinPrice() + "~" + mData.getMaxPrice());
        }
        tvTitle.setText(mData.getTitle());
        tvSubTitle.setText(mData.getSubTitle());
        tvSaleNum.setText("总销量 " + mData.getSaleNum());

//        处理轮播图的轮播数据
        List<ImageBean> imageBeanList = new ArrayList<>();
        ArrayList<String> listImages = new ArrayList<>();
        // The video, with its cover, is added first as type 2 so that it sits at position 0, which
        // the banner's scroll listener treats as the video page; images follow as type 1.
        if (!TextUtils.isEmpty(mData.getVideoUrl())) { //如果存在视频就是type =2
            isVideo = true;
            imageBeanList.add(new ImageBean(mData.getVideoUrl(), null, 2, mData.getCoverUrl()));

        }
        //开始添加图片数据
        if (mData.getImgUrls() != null && mData.getImgUrls().size() > 0) {
            for (int i = 0; i < mData.getImgUrls().size(); i++) {
                imageBeanList.add(new ImageBean(mData.getImgUrls().get(i), null, 1, null));
                listImages.add(mData.getImgUrls().get(i));
            }
        }

        // The adapter also gets the image URLs alone and the isVideo flag, apart from the full
        // entry list passed to setDatas.
        mBanner.setDatas(imageBeanList);
        //多视频适配器
        multipleTypesAdapter.setListData(listImages, isVideo);

        // Each service tag inflates its own view holding the tag name and logo; if the logo fails
        // to load, iv_safeguard is shown.
        tagServer.setAdapter(new TagAdapter<ShopDetailsInfoBean.DataBean.ServerTagsBean>(mData.getServerTags()) {
            @Override
            public View getView(FlowLayout parent, int position, ShopDetailsInfoBean.DataBean.ServerTagsBean bean) {
                View inflate = View.inflate(ShopDetailsActivity.this, R.layout.adapter_server_tag, null);

                TextView tv = inflate.findViewById(R.id.tv_server);
                tv.setText(bean.getName());

                ImageView iv_img = inflate.findViewById(R.id.iv_img);
                Glide.with(ShopDetailsActivity.this)
                        .load(bean.getLogoUrl())
                        .error(R.drawable.iv_safeguard)
                        .into(iv_img);

                return inflate;
            }
        });

    }

    /**
     * Set to true in setOrderList when the review total is above 0; onViewClicked reads it before
     * opening the review screen.
     */
    private boolean iseEvaluateSize = false;

    /**
     * 评价列表
     */
    @Override
    public void setOrderList(OrderListBean bean) {

        // The review row is hidden when this page has no records, while the total in the label
        // comes from the server's count.
        if (bean.getData().getRecords().size() > 0) {
            rcOrder.setVisibility(View.VISIBLE);
        } else {
            rcOrder.setVisibility(View.GONE);
        }
        mOrderItemAdapter.setList(bean.getData().getRecords());
        tvTotal.setText("评价 " + bean.getData().getTotal());//评价几个
        if (bean.getData().getTotal() > 0) {// 评价几个
            iseEvaluateSize = true;
        }


    }

    /**
     * 相关推荐
     */
    @Override
    public void setGoodsRecommended(GoodsRecommendedBean mGoodsRecommendedBean) {

        List<GoodsRecommendedBean.DataBean> data = mGoodsRecommendedBean.getData();
        // Non-empty data shows the label and refills the shared list that drives the "n/total"
        // counter; empty data only hides the label.
        if (data != null && data.size() > 0) {
            tvRecommendation.setVisibility(View.VISIBLE);
            mRecommendationBanner.setDatas(data);
            mGoodsRecommendedData.clear();
            mGoodsRecommendedData.addAll(data);
        } else
            tvRecommendation.setVisibility(View.GONE);

    }

    /**
     * 音频服务改从 ApplicationContext 获取
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Context.AUDIO_SERVICE is the string "audio", so the audio service comes from the
        // application context; every other service name uses the normal lookup.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if ("audio".equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    /**
     * 商品详情 -商品详情图
     */
    @Override
    public void setGoodsDes(GoodsDesBean mGoodsDesBean) {
        // Cleared first so a later error is not taken for a failed load-more.
        mLoadingMore = false;

        List<String> goodsDes = mGoodsDesBean.getData();
        // Page 1 replaces the list and turns load-more back on; a later page with items is
        // appended; an empty later page turns load-more off. For example, if page 4 comes back
        // empty the footer stops and page stays at 4 until a refresh resets it.
        if (page == 1) {//第一页直接替换数据
            mSmartRefresh.setEnableLoadMore(true);
            mShopDetailsImgListAdapter.setList(goodsDes);
        } else if (goodsDes.size() > 0) {// 后续页追加数据
            mShopDetailsImgListAdapter.addData(goodsDes);
        } else {
            mSmartRefresh.setEnableLoadMore(false);
        }

    }

    /**
     * 商品详情-商品SKU
     */
    @Override
    public void setGoodsSpecSku(GoodsSpecSkuBean mGoodsSpecSkuBean) {
        // Only stored; initDialogSku reads it when a buy or add-to-cart button is pressed.
        this.mGoodsSpecSkuBean = mGoodsSpecSkuBean;
    }

    @Override
    public void getGoodsCarStatus() {
        // Asks for the new cart count and shows the same confirmation as the guest path, closed
        // after 1000 ms.
        mPresenter.getGoodsCarCount();
        AddShopCarDialog addShopCarDialog = new AddShopCarDialog(this);
        addShopCarDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addShopCarDialog.dismiss();
            }
        }, 1000);
    }

    @Override
    public void setGoodsCarCount(GoodsCarCount goodsCarCount) {
        // The badge is capped in text: 120 shows "99+", 5 shows "5", and 0 or less hides it.
        int size = goodsCarCount.getData().getUserCartCount();
        if (size > 0) {
            tvGoodsCount.setVisibility(View.VISIBLE);
            if (size > 99) {
                tvGoodsCount.setText("99+");
            } else {
                tvGoodsCount.setText(size + "");
            }
        } else {
            tvGoodsCount.setVisibility(View.GONE);
        }
    }

    /**
     * Set to true in setDetailsInfo when the product has a video URL, and passed with the image
     * list to multipleTypesAdapter.
     */
    boolean isVideo = false;
}
