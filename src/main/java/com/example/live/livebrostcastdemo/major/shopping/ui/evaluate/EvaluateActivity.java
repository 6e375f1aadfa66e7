/*
 * Shows a product's reviews with a star rating and good-review percentage, and lets the user like
 * reviews, play review videos, buy the product, or add it to the cart. initView reads the goods id
 * and title from the Intent and asks EvaluatePresenter for the first review page, the rating
 * summary and the SKU spec data; the View methods below take in those results. Paging state lives
 * in page and mLoadingMore, which the refresh listeners, setOrderList and onError share. Cart
 * additions go to a JSON list in local preferences when Constants.Token is empty, and to the
 * presenter otherwise. GSYVideoManager playback follows the activity lifecycle and is released
 * when a playing row scrolls out of view.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.GoodsCarCount;
import com.example.live.livebrostcastdemo.bean.GoodsCarListBean;
import com.example.live.livebrostcastdemo.bean.GoodsSpecSkuBean;
import com.example.live.livebrostcastdemo.bean.LoadRatingBean;
import com.example.live.livebrostcastdemo.bean.OrderListBean;
import com.example.live.livebrostcastdemo.major.adapter.AllEvaluateAdapter;
import com.example.live.livebrostcastdemo.major.adapter.EvaluatePhotoAdapter;
import com.example.live.livebrostcastdemo.major.shopping.ui.shopping.ShoppingCarActivity;
import com.example.live.livebrostcastdemo.utils.DefaultItemAnimator;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.dialog.BuyBottomDialog;
import com.example.live.livebrostcastdemo.utils.view.RatingBar;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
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
 * 全部评价
 *
 * */
public class EvaluateActivity extends BaseActivity<EvaluatePresenter> implements EvaluateContract.View {
    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.rc_layout)
    RelativeLayout rcLayout;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_service)
    TextView tvGoodsService;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.rl_go_shopping)
    RelativeLayout rlGoShopping;
    @BindView(R.id.btn_add_shopping)
    Button btnAddShopping;
    private AllEvaluateAdapter mAllEvaluateAdapter;
    /**
     * The 1-based review page last requested. Load-more raises it before sending the request. If
     * that request fails, onError lowers it again, so the same page is asked for next time.
     */
    private int page = 1;
    /**
     * True only between a load-more request and its result or error. onError uses it to decide
     * whether page must be rolled back.
     */
    private boolean mLoadingMore;
    private String mId,mTitle;
    /**
     * Stays null until setGoodsSpecSku delivers data, and initDialogSku will not open the buy
     * dialog until then.
     */
    private GoodsSpecSkuBean mGoodsSpecSkuBean;
    /**
     * Set by the match loop in initAddShopping. It is reset there only when the stored list is
     * non-empty, the only case where it is read.
     */
    boolean isExistData = false;	//选择的产品购物车中已经存在

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the @OnClick handler through
        // EvaluateActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("全部评价");
        ratingbar.setClickable(false);
        // The id is later passed to Integer.valueOf when building guest cart entries, so it must
        // be a numeric string for that path.
        mId = getIntent().getStringExtra("id");
        mTitle = getIntent().getStringExtra("title");
        // Sends three independent requests: the first review page of 10 with isOneself 0, the
        // rating summary, and the SKU specs. Their results are handled by setOrderList,
        // setLoadRating and setGoodsSpecSku, in whatever order they arrive.
        mPresenter.getOrderList(mId, page, "10", 0);
        mPresenter.getLoadRating(mId);
        mPresenter.getGoodsSpecSku(mId);
        // A guest has an empty token, so the badge counts entries in the locally stored JSON list.
        // For a logged-in user the count comes from the presenter and is shown by
        // setGoodsCarCount.
        if (TextUtils.isEmpty(Constants.Token)){
            String goods = SPUtil.getString(this, "goods", "shopping", "");
            if (!TextUtils.isEmpty(goods)){
                List<GoodsCarListBean.DataBean.CartListBean> goodsCarListBeans = JSONArray.parseArray(goods,GoodsCarListBean.DataBean.CartListBean.class);
                if (goodsCarListBeans.size()>0){
                    tvGoodsCount.setVisibility(View.VISIBLE);
                    // This counts stored entries, not units: two SKUs with 3 units each show 2.
                    // Unlike setGoodsCarCount, this path has no 99+ cap.
                    tvGoodsCount.setText("" + goodsCarListBeans.size());
                }else {
                    tvGoodsCount.setVisibility(View.GONE);
                }
            }else {
                tvGoodsCount.setVisibility(View.GONE);
            }
        }else {
            mPresenter.getGoodsCarCount();
        }
        ratingbar.setStepSize(RatingBar.StepSize.Full);
        ratingbar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.iv_kongxing));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(EvaluateActivity.this));
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page rises before the request is sent. setOrderList appends instead of replacing
                // whenever page is above 1.
                page++;
                mLoadingMore = true;
                mPresenter.getOrderList(mId, page, "10", 0);
                // The footer closes after 200 ms whether or not the response has arrived.
                mSmartRefresh.finishLoadMore(200);
            }
        });
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(EvaluateActivity.this));
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so setOrderList replaces the whole list and turns
                // load-more back on.
                page = 1;
                mLoadingMore = false;
                mPresenter.getOrderList(mId, page, "10", 0);
                mSmartRefresh.finishRefresh(200);
            }
        });
        rcList.setLayoutManager(new LinearLayoutManager(this));
        rcList.setItemAnimator(new DefaultItemAnimator());
        mAllEvaluateAdapter = new AllEvaluateAdapter(R.layout.adapter_all_evaluate, this);
        rcList.setAdapter(mAllEvaluateAdapter);
        rcList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Compares the playing adapter position with the visible range. Example: row 2
                // playing while rows 5 to 9 are visible counts as off screen.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(EvaluatePhotoAdapter.TAG)
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        // While the player is fullscreen, scrolling must not stop it.
                        if (GSYVideoManager.isFullState(EvaluateActivity.this)) {
                            return;
                        }
                        // Stops playback that belongs to the review photo list and then re-binds
                        // the row that was playing.
                        GSYVideoManager.releaseAllVideos();
                        mAllEvaluateAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
        mAllEvaluateAdapter.setOnItemLikeClickListener(new AllEvaluateAdapter.OnItemLikeClickListener() {
            @Override
            public void OnClick(int position,boolean isCheckLove) {
                // Likes update the UI at once without waiting for a reply. The request carries
                // type 1 for a like and 2 for an unlike, while the local flag becomes 1 or 0.
                // Example: liking a review with 7 likes shows 8.
                mPresenter.clickGood((mAllEvaluateAdapter.getData().get(position).getId()), isCheckLove?1:2);
                mAllEvaluateAdapter.getData().get(position).setIsClickGood(isCheckLove?1:0);
                int clickGoodCount = mAllEvaluateAdapter.getData().get(position).getClickGoodCount();
                mAllEvaluateAdapter.getData().get(position).setClickGoodCount(isCheckLove?clickGoodCount + 1:clickGoodCount - 1);
                mAllEvaluateAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    public void showLoading() {
        mDisplayDialog.Progress("加载中...",true);
    }

    @Override
    public void hideLoading() {
        mDisplayDialog.Progress("加载中...",false);
    }

    @Override
    public void onError(String msg) {
        // Only a failed load-more is rolled back. If page 3 fails, page returns to 2, so the next
        // pull asks for 3 again. The error message itself is not shown here.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
        }
    }
    /**
     * 音频服务从 Application Context 获取
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                // Only AUDIO_SERVICE is redirected. Every other service name falls through to the
                // wrapped context.
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }
    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void setLoadRating(LoadRatingBean loadRatingBean) {
        int niceRate = loadRatingBean.getData().getNiceRate();
        // Only the exact values 100, 95, 90 and 85 map to 5, 4, 3 and 2 stars. Any other rate, for
        // example 97 or 80, shows one star.
        if (niceRate == 100){
            ratingbar.setStar(5);
        }else if (niceRate == 95){
            ratingbar.setStar(4);
        }else if (niceRate == 90){
            ratingbar.setStar(3);
        }else if (niceRate == 85){
            ratingbar.setStar(2);
        }else {
            ratingbar.setStar(1);
        }
        // Shows the raw rate, such as 好评度 95%, whatever number of stars was chosen.
        tvPraise.setText("好评度 " + loadRatingBean.getData().getNiceRate()+"%");
    }

    @Override
    public void setOrderList(OrderListBean orderListBean) {
        // Cleared on success, so a later error cannot roll page back for a request that already
        // worked.
        mLoadingMore = false;
        if (page ==1){
            mAllEvaluateAdapter.setList(orderListBean.getData().getRecords());
            mSmartRefresh.setEnableLoadMore(true);
        }else {
            // An empty page after the first means there is no more data. Load-more stays off until
            // a refresh turns it back on.
            if (orderListBean.getData().getRecords().size() > 0){
                mSmartRefresh.setEnableLoadMore(true);
                mAllEvaluateAdapter.addData(orderListBean.getData().getRecords());
            }else {
                ToastUtils.showToast("没有数据了");
                mSmartRefresh.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void setGoodsSpecSku(GoodsSpecSkuBean goodsSpecSkuBean) {
        mGoodsSpecSkuBean = goodsSpecSkuBean;
    }

    @Override
    public void setGoodsCarCount(GoodsCarCount goodsCarCount) {
        int userCartCount = goodsCarCount.getData().getUserCartCount();
        if (userCartCount > 0){
            tvGoodsCount.setVisibility(View.VISIBLE);
            // The badge is capped: 150 shows 99+, 42 shows 42, and 0 or less hides it.
            if (userCartCount > 99){
                tvGoodsCount.setText("99+");
            }else {
                tvGoodsCount.setText("" + userCartCount);
            }
        }else {
            tvGoodsCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGoodsCarStatus() {
        // Asks for a fresh cart count, then shows dialog_add_shopping centred on a transparent
        // overlay.
        mPresenter.getGoodsCarCount();
        final DialogPlus dialog = DialogPlus.newDialog(EvaluateActivity.this)
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setOverlayBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(R.layout.dialog_add_shopping))
                .create();
        dialog.show();
        // Closes the dialog by itself after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
    }
    @Override
    public void getLikeStatus() {
    }

    @Override
    public void onBackPressed() {
        // When a video is in window-full mode, back only leaves that mode and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video playback pauses and resumes together with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees every player when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }


    @OnClick({R.id.btn_buy, R.id.iv_back_toolbar,R.id.btn_add_shopping,R.id.rl_go_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                // Buy and add-to-cart open the same SKU dialog and differ only in the isBuy flag.
                initDialogSku(true);
                break;
            case R.id.btn_add_shopping:
                initDialogSku(false);
                break;
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.rl_go_shopping:
                Intent intent = new Intent(EvaluateActivity.this,ShoppingCarActivity.class);
                // The cart screen receives the current goods id under the goodsId extra.
                intent.putExtra("goodsId",mId);
                startActivity(intent);
                break;
        }
    }
    /**
     * Opens BuyBottomDialog only when the spec data has loaded and has at least one spec value and
     * one full-spec SKU. Otherwise it shows a toast.
     */
    private void initDialogSku(boolean isBuy){
        if (mGoodsSpecSkuBean != null && mGoodsSpecSkuBean.getData().getSpecVals().size()>0 && mGoodsSpecSkuBean.getData().getFullSpecValSkus().size()>0){
            BuyBottomDialog buyBottomDialog = new BuyBottomDialog(EvaluateActivity.this);
            buyBottomDialog.show();
            Display d = getWindowManager().getDefaultDisplay();
            android.view.WindowManager.LayoutParams p = buyBottomDialog.getWindow().getAttributes();
            // The dialog is 80% of the display height: a 1920-pixel screen gives 1536. The height
            // is applied after show().
            p.height = (int) (d.getHeight() * 0.8);
            buyBottomDialog.getWindow().setAttributes(p);
            buyBottomDialog.setGoodsSpecSkuBean(mGoodsSpecSkuBean);
            buyBottomDialog.setTitle(mTitle);
            buyBottomDialog.isBuy(isBuy);
            buyBottomDialog.setGoodsId(mId);
            buyBottomDialog.setAddOrderType(2);
            // The chosen quantity, SKU id, picture, price, spec text and stock are passed on to
            // initAddShopping with the current goods id.
            buyBottomDialog.setOnAddShopClickListener(new BuyBottomDialog.onAddShopClick() {
                @Override
                public void OnClick(int goodsNum, int goodsSkuId, String goodsSkuPic, String goodsSkuPrice,String goodsSpecValList, int stock) {
                    initAddShopping(mId,goodsNum,goodsSkuId,goodsSkuPic,goodsSkuPrice,goodsSpecValList,stock);
                }
            });
        }else {
            ToastUtils.showToast("获取不到数据");
        }
    }

    private void initAddShopping(String goodsId, int goodsNum, int goodsSkuId, String goodsSkuPic, String goodsSkuPrice, String goodsSpecValList, int stock) {
        // A guest's cart is kept in preferences as a JSON array of CartListBean. A logged-in
        // user's cart goes to the server through the presenter.
        if (TextUtils.isEmpty(Constants.Token)){
            List<GoodsCarListBean.DataBean.CartListBean> goodsCarListBeans = null;
            String goods = SPUtil.getString(this, "goods", "shopping", "");
            // An empty stored string starts a new, empty list.
            if (TextUtils.isEmpty(goods)) {
                goodsCarListBeans = new ArrayList<>();
            } else {
                goodsCarListBeans = JSONArray.parseArray(goods, GoodsCarListBean.DataBean.CartListBean.class);
            }
            if (goodsCarListBeans.size()>0){
                isExistData = false;
                for (int i = 0; i < goodsCarListBeans.size(); i++) {
                    // An entry matches only when both the SKU id and the goods id are equal. The
                    // same SKU of another product counts as a separate entry.
                    if (goodsCarListBeans.get(i).getGoodsSkuId() == goodsSkuId && goodsCarListBeans.get(i).getGoodsId() == Integer.valueOf(goodsId)) {
                        // A matching entry's quantity grows by the count added: a stored 2
                        // followed by an add of 3 leaves 5.
                        goodsCarListBeans.get(i).setGoodsNum(goodsCarListBeans.get(i).getGoodsNum() + goodsNum);
                        // The stock limit is overwritten with the latest stock value for the SKU.
                        goodsCarListBeans.get(i).setGoodsCountLimit(stock);
                        isExistData = true;
                        break;
                    }
                }

                // With no match, the selection is appended as a new entry with goods status 1 and
                // the current title.
                if (!isExistData){
                    GoodsCarListBean.DataBean.CartListBean cartListBean = new GoodsCarListBean.DataBean.CartListBean();
                    cartListBean.setGoodsNum(goodsNum);
                    cartListBean.setGoodsSkuId(goodsSkuId);
                    cartListBean.setGoodsId(Integer.valueOf(goodsId));
                    cartListBean.setGoodsSkuPic(goodsSkuPic);
                    cartListBean.setGoodsSkuPrice(goodsSkuPrice);
                    cartListBean.setGoodsStatus(1);
                    cartListBean.setGoodsSpecValList(goodsSpecValList);
                    cartListBean.setGoodsTitle(mTitle);
                    cartListBean.setGoodsCountLimit(stock);
                    goodsCarListBeans.add(cartListBean);
                }
            }else {
                // An empty stored list gets the same new entry that the no-match path would build.
                GoodsCarListBean.DataBean.CartListBean cartListBean = new GoodsCarListBean.DataBean.CartListBean();
                cartListBean.setGoodsNum(goodsNum);
                cartListBean.setGoodsSkuId(goodsSkuId);
                cartListBean.setGoodsId(Integer.valueOf(goodsId));
                cartListBean.setGoodsSkuPic(goodsSkuPic);
                cartListBean.setGoodsStatus(1);
                cartListBean.setGoodsSkuPrice(goodsSkuPrice);
                cartListBean.setGoodsSpecValList(goodsSpecValList);
                cartListBean.setGoodsTitle(mTitle);
                cartListBean.setGoodsCountLimit(stock);
                goodsCarListBeans.add(cartListBean);
            }
            // The whole list is written back. The badge then shows the number of entries, so
            // topping up an existing SKU leaves the badge unchanged.
            SPUtil.put(this,"goods","shopping", JSONObject.toJSONString(goodsCarListBeans));
            tvGoodsCount.setVisibility(View.VISIBLE);
            tvGoodsCount.setText("" + goodsCarListBeans.size());
            final DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                    .setOverlayBackgroundResource(getResources().getColor(R.color.transparent))
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(R.layout.dialog_add_shopping))
                    .create();
            dialog.show();
            // Closes the confirmation after 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 1000);
        }else {
            // Nothing is written locally for a logged-in user. The server cart is updated through
            // the presenter instead.
            mPresenter.AddGoodsCar(goodsId,goodsNum,goodsSkuId);
        }
    }
}
