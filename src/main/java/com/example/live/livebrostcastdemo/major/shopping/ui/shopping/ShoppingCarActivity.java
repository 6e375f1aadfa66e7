/*
 * Runs the shopping-cart screen in one of two modes, chosen by whether Constants.Token is empty.
 * Without a token, the cart is a JSON list stored by SPUtil under group "goods", key "shopping",
 * and most edits change the rows, the running total and that stored JSON locally. With a token,
 * onResume sets up pull-to-refresh and then either asks the presenter to merge the stored list
 * into the server cart or loads cart page 1. Presenter callbacks such as setGoodsCarList,
 * getUpdateCarNum and getDeleteGoodsCarStatus then change the list and the total. The total is the
 * string AllPrice, adjusted step by step, and once the cart is fully paged, load-more switches to
 * a recommendation grid.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.example.live.livebrostcastdemo.bean.EmptyCarDataBean;
import com.example.live.livebrostcastdemo.bean.GoodsCarListBean;
import com.example.live.livebrostcastdemo.bean.MergeCartListBean;
import com.example.live.livebrostcastdemo.bean.PayGoodsDefeatedInfoBean;
import com.example.live.livebrostcastdemo.bean.PaySucceedRecommendedBean;
import com.example.live.livebrostcastdemo.major.adapter.PaySucceedAdapter;
import com.example.live.livebrostcastdemo.major.adapter.ShoppingCarAdapter;
import com.example.live.livebrostcastdemo.major.adapter.ShoppingCloseAdapter;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopDetailsActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.orderform.OrderFormActivity;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.MyBigDecimal;
import com.example.live.livebrostcastdemo.utils.RecyclerItemDecoration;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.dialog.ShopCarLoseDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of ShoppingCarContract. The presenter built in createPresenter makes
 * the requests and reports back through the overridden callbacks further down, so those callbacks,
 * not the click handlers, apply logged-in changes to the list and the total.
 */
public class ShoppingCarActivity extends BaseActivity<ShoppingCarPresenter> implements ShoppingCarContract.View {


    /**
     * iv1, tv1 and tv2 belong to the empty-cart panel rlNoData. getEmptyData fills them only when
     * the server sends a non-empty picture URL.
     */
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    /**
     * The select-all box. Its own click handler checks or unchecks rows in bulk, and isAllCheckBox
     * sets it back after single-row toggles and after the last cart page arrives.
     */
    @BindView(R.id.all_checkbox)
    CheckBox mAllcheckbox;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    /**
     * The checkout button. It stays disabled while the cart has no rows and is enabled when cached
     * or page-1 rows arrive.
     */
    @BindView(R.id.btn_go_shopping)
    Button btnGoShopping;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rc_recommendation)
    RecyclerView rcRecommendation;
    /**
     * A toolbar action that opens the confirm dialog for clearing rows in bulk. It is shown only
     * while mErrorTotal is greater than mMaxErrorTotal.
     */
    @BindView(R.id.tv_right_toolbar)
    TextView tvRight;
    @BindView(R.id.ll_recommendation)
    LinearLayout llRecommendation;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;



    /**
     * Holds the rows on screen. In logged-in mode its data list is what every handler and callback
     * reads and edits by position.
     */
    private ShoppingCarAdapter mShoppingCarAdapter;
    /**
     * The checked total as a decimal string. Each incremental edit parses it with Double.valueOf,
     * adjusts it through MyBigDecimal and stores the result back. It is also handed to the order
     * screen, so any path that changes a checked row's price, quantity or check flag has to adjust
     * it too.
     */
    private String AllPrice = "0.0";
    /**
     * Scratch sum for full recomputation. It is reset before select-all and before page 1, and
     * taken from AllPrice before later pages.
     */
    private double AllMoney = 0;
    /**
     * Page counters for the cart list and the recommendations. Every request asks for 20 rows per
     * page.
     */
    private int page = 1,RecommendPage = 1;
    /**
     * Decides which list load-more fetches: 1 means cart pages and 2 means recommendation pages.
     * setGoodsCarList switches it to 2 once the cart is exhausted, and a refresh resets it to 1.
     */
    private int mType = 1;
    /**
     * Set while a load-more request is pending, so that onError knows a page counter was advanced
     * and can step it back. Each successful list callback clears it.
     */
    private boolean mLoadingMore;
    /**
     * isAllCheckbox holds the result of the isAllCheckBox scan. isSHiXIao records, at click time,
     * whether the row being deleted has goodsStatus 0, because the row is gone by the time
     * getDeleteGoodsCarStatus reads the flag.
     */
    private boolean isAllCheckbox = false,isSHiXIao = false;
    private PaySucceedAdapter mPaySucceedAdapter;
    /**
     * Guest-mode rows parsed from the stored JSON. It stays null when logged in or when nothing
     * was stored, which is why the guest handlers check for null and empty before indexing it.
     */
    private List<GoodsCarListBean.DataBean.CartListBean> mCacheCartListBeans;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Sum of getEffiveTotal over the loaded cart pages. Deleting a row with goodsStatus 0 lowers
     * it by one, and it is the count shown in the clear dialog.
     */
    private int mErrorTotal = 0;
    /**
     * The latest getCartLoseEfficacyLimit from the server. tvRight is visible only while
     * mErrorTotal is greater than this value.
     */
    private int mMaxErrorTotal = 0;


    @Override
    protected int getLayout() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected ShoppingCarPresenter createPresenter() {
        return new ShoppingCarPresenter(this);
    }

    /**
     * Left empty: loading starts in initView for guests and in onResume for logged-in users.
     */
    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void initView() {

        mTvTitle.setText("\u8d2d\u7269\u8f66");
        tvRight.setText(" \u6e05\u7a7a\u5931\u6548\u5546\u54c1");
        tvRight.setTextColor(getResources().getColor(R.color.text_red));
        tvRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.iv_shopping_clean),null,null,null);

        // Hidden until setGoodsCarList finds that the server count exceeds its limit.
        tvRight.setVisibility(View.GONE);

        rcList.setLayoutManager(new LinearLayoutManager(this));
        mShoppingCarAdapter = new ShoppingCarAdapter(R.layout.adapter_shopping_car);
        rcList.setAdapter(mShoppingCarAdapter);

        // Both gestures stay off for guests. initRefreshLayout turns on refresh only after login,
        // and load-more is enabled only when a page of data arrives.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        btnGoShopping.setClickable(false);
        btnGoShopping.setEnabled(false);

        // Starts on the empty panel. The list becomes visible only when cached or server rows
        // exist.
        rlNoData.setVisibility(View.VISIBLE);
        rcList.setVisibility(View.GONE);
        llRecommendation.setVisibility(View.GONE);

        // Requested in both modes. The answer arrives in getEmptyData and only decorates the empty
        // panel.
        mPresenter.emptyData();

        // Guest mode: read the stored cart JSON and show it without any server call.
        if (TextUtils.isEmpty(Constants.Token) || Constants.Token.equals("")){
            String shopping_cache = SPUtil.getString(this,"goods", "shopping", "");
            if (!TextUtils.isEmpty(shopping_cache)){
                // The parsed list is handed to the adapter, and the guest handlers below index it
                // with adapter positions, so both must keep the same row order.
                mCacheCartListBeans = JSONArray.parseArray(shopping_cache, GoodsCarListBean.DataBean.CartListBean.class);
                if (mCacheCartListBeans!=null && mCacheCartListBeans.size()>0){

                    btnGoShopping.setClickable(true);
                    btnGoShopping.setEnabled(true);

                    rlNoData.setVisibility(View.GONE);
                    rcList.setVisibility(View.VISIBLE);

                    mShoppingCarAdapter.setList(mCacheCartListBeans);

                    // Recomputes the total from scratch, summing price times quantity over rows
                    // whose isCheck is 1. For example, a checked 12.5 x 2 plus an unchecked 8.0 x
                    // 1 gives 25.0.
                    AllMoney = 0;
                    for (int i = 0; i < mCacheCartListBeans.size(); i++){
                        if (mCacheCartListBeans.get(i).getIsCheck() == 1){
                            AllMoney = AllMoney + (Double.valueOf(mCacheCartListBeans.get(i).getGoodsSkuPrice()) * mCacheCartListBeans.get(i).getGoodsNum());
                        }
                    }
                    AllPrice = MyBigDecimal.BigDecimal(AllMoney);
                    tvTotalMoney.setText("\u00a5"+AllPrice);
                }
            }
        }

        // Two-column grid for recommendations. The decoration takes two dip sizes converted to
        // pixels plus the column count.
        rcRecommendation.setLayoutManager(new GridLayoutManager(this,2));
        rcRecommendation.addItemDecoration(new RecyclerItemDecoration(Utils.dip2px(this, 13), Utils.dip2px(this, 7), 2));
        mPaySucceedAdapter = new PaySucceedAdapter(R.layout.adapter_pay_succeed);
        rcRecommendation.setAdapter(mPaySucceedAdapter);

        // Opening a recommended item passes its id as a string extra and closes the cart screen.
        mPaySucceedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(ShoppingCarActivity.this,ShopDetailsActivity.class);
                intent.putExtra("id",""+mPaySucceedAdapter.getData().get(position).getId());
                startActivity(intent);
                finish();
            }
        });



        // Delete button on a row. isCheckbox says whether the row was checked, so that its amount
        // can be taken off the total.
        mShoppingCarAdapter.setOnItemDelClickListener(new ShoppingCarAdapter.OnDeleteClickListener() {
            @Override
            public void OnClick(int position, boolean isCheckbox) {

                // Captured before any removal, because the logged-in path reads it only later, in
                // getDeleteGoodsCarStatus.
                isSHiXIao = mShoppingCarAdapter.getData().get(position).getGoodsStatus() == 0;

                if (TextUtils.isEmpty(Constants.Token) || Constants.Token.equals("")){
                    // Subtracts price times quantity of the deleted checked row. Example: a total
                    // of 33.5 minus a checked 5.0 x 2 gives 23.5. An unchecked row leaves the
                    // total unchanged.
                    if (isCheckbox){
                        Double aDouble = Double.valueOf(AllPrice);
                        AllPrice = MyBigDecimal.sub(aDouble,MyBigDecimal.mul(Double.valueOf(mShoppingCarAdapter.getData().get(position).getGoodsSkuPrice()), mShoppingCarAdapter.getData().get(position).getGoodsNum()));
                    }
                    tvTotalMoney.setText("\u00a5" + AllPrice);
                    // Removal comes before the size check. Deleting the last row disables checkout
                    // and shows the empty panel.
                    mShoppingCarAdapter.removeAt(position);
                    if (mShoppingCarAdapter.getData().size()<=0){
                        btnGoShopping.setEnabled(false);
                        btnGoShopping.setClickable(false);
                        setDeleteNoData();
                    }
                    // Saves the remaining rows as JSON, so the next visit and any later merge see
                    // the deletion.
                    String jsonString = JSONObject.toJSONString(mShoppingCarAdapter.getData());
                    SPUtil.put(ShoppingCarActivity.this,"goods", "shopping", jsonString);
                }else{
                    // Logged in: the server deletes by goodsSkuId. Position and flag are passed
                    // along so that getDeleteGoodsCarStatus can update the same row and the total.
                    mPresenter.deleteGoodsItem(mShoppingCarAdapter.getData().get(position).getGoodsSkuId(),position,isCheckbox);
                }
            }
        });

        // Plus button. goodsSkuNum is the quantity the adapter reports, and it is used only in the
        // logged-in branch.
        mShoppingCarAdapter.setOnItemAddCarNumClickListener(new ShoppingCarAdapter.OnAddNumCarClickListener() {
            @Override
            public void onAddClick(int goodsSkuNum, int position) {
                if (TextUtils.isEmpty(Constants.Token) || Constants.Token.equals("")){
                    if (mCacheCartListBeans!=null && mCacheCartListBeans.size()>0) {
                        // Guest: the quantity rises by one and the total by one unit price, but
                        // only if the row is checked. Example: a checked 10.0 x 2 with a total of
                        // 23.5 becomes 10.0 x 3 and 33.5.
                        int newNum = mCacheCartListBeans.get(position).getGoodsNum() + 1;
                        if (mCacheCartListBeans.get(position).getIsCheck() == 1){
                            Double aDouble = Double.valueOf(AllPrice);
                            AllPrice = MyBigDecimal.add(aDouble,Double.valueOf(mShoppingCarAdapter.getData().get(position).getGoodsSkuPrice()));
                            tvTotalMoney.setText("\u00a5"+AllPrice);
                        }
                        mCacheCartListBeans.get(position).setGoodsNum(newNum);
                        mShoppingCarAdapter.notifyItemChanged(position);
                        String jsonString = JSONObject.toJSONString(mShoppingCarAdapter.getData());
                        SPUtil.put(ShoppingCarActivity.this,"goods", "shopping", jsonString);
                    }
                }else{
                    // Logged in: nothing changes locally until getUpdateCarNum confirms with the
                    // new quantity.
                    mPresenter.updateCarNum(goodsSkuNum,mShoppingCarAdapter.getData().get(position).getGoodsSkuId(),position,true);
                }
            }
        });

        // Minus button. Guest mode never lowers a quantity below 1.
        mShoppingCarAdapter.setOnSubtractCarNumClickListener(new ShoppingCarAdapter.onSubtractNumCarClickListener() {
            @Override
            public void onSubtractClick(int goodsSkuNum, int position) {
                if (TextUtils.isEmpty(Constants.Token) || Constants.Token.equals("")){
                    if (mCacheCartListBeans!=null && mCacheCartListBeans.size()>0) {
                        int newNum = mCacheCartListBeans.get(position).getGoodsNum();
                        // At quantity 1 the row and total stay unchanged, though the JSON is still
                        // saved again below.
                        if (newNum > 1) {
                            newNum = newNum - 1;
                            if (mCacheCartListBeans.get(position).getIsCheck() == 1){
                                Double aDouble = Double.valueOf(AllPrice);
                                AllPrice = MyBigDecimal.sub(aDouble,Double.valueOf(mShoppingCarAdapter.getData().get(position).getGoodsSkuPrice()));
                                tvTotalMoney.setText("\u00a5"+AllPrice);
                            }
                            mCacheCartListBeans.get(position).setGoodsNum(newNum);
                            mShoppingCarAdapter.notifyItemChanged(position);
                        }
                        String jsonString = JSONObject.toJSONString(mShoppingCarAdapter.getData());
                        SPUtil.put(ShoppingCarActivity.this,"goods", "shopping", jsonString);
                    }
                }else{
                    // Logged in: isNum is false, so getUpdateCarNum subtracts one unit price from
                    // the total.
                    mPresenter.updateCarNum(goodsSkuNum,mShoppingCarAdapter.getData().get(position).getGoodsSkuId(),position,false);
                }
            }
        });

        // Row check toggle. isCheck is the new state, and the whole row amount, price times
        // quantity, is added or removed. Guest mode edits mCacheCartListBeans and saves the JSON,
        // while logged-in mode edits the adapter rows only on the client.
        mShoppingCarAdapter.setOnCheckboxClickListener(new ShoppingCarAdapter.onCheckboxClickListener() {
            @Override
            public void OnClick(int position, boolean isCheck) {
                if (TextUtils.isEmpty(Constants.Token) || Constants.Token.equals("")){
                    if (mCacheCartListBeans!=null && mCacheCartListBeans.size()>0) {
                        Double aDouble = Double.valueOf(AllPrice);
                        if (!isCheck){
                            mCacheCartListBeans.get(position).setIsCheck(0);
                            AllPrice = MyBigDecimal.sub(aDouble,MyBigDecimal.mul(Double.valueOf(mCacheCartListBeans.get(position).getGoodsSkuPrice()), mCacheCartListBeans.get(position).getGoodsNum()));
                        }else{
                            mCacheCartListBeans.get(position).setIsCheck(1);
                            AllPrice = MyBigDecimal.add(aDouble,MyBigDecimal.mul(Double.valueOf(mCacheCartListBeans.get(position).getGoodsSkuPrice()), mCacheCartListBeans.get(position).getGoodsNum()));
                        }
                        tvTotalMoney.setText("\u00a5" + AllPrice);
                        String jsonString = JSONObject.toJSONString(mShoppingCarAdapter.getData());
                        SPUtil.put(ShoppingCarActivity.this,"goods", "shopping", jsonString);
                    }
                }else{
                    if (!isCheck){
                        mShoppingCarAdapter.getData().get(position).setIsCheck(0);
                        Double aDouble = Double.valueOf(AllPrice);
                        AllPrice = MyBigDecimal.sub(aDouble,MyBigDecimal.mul(Double.valueOf(mShoppingCarAdapter.getData().get(position).getGoodsSkuPrice()), mShoppingCarAdapter.getData().get(position).getGoodsNum()));
                    }else{
                        mShoppingCarAdapter.getData().get(position).setIsCheck(1);
                        Double aDouble = Double.valueOf(AllPrice);
                        AllPrice = MyBigDecimal.add(aDouble,MyBigDecimal.mul(Double.valueOf(mShoppingCarAdapter.getData().get(position).getGoodsSkuPrice()), mShoppingCarAdapter.getData().get(position).getGoodsNum()));
                    }
                    tvTotalMoney.setText("\u00a5" + AllPrice);
                }
                // After any single toggle, the select-all box is set again from a scan of the
                // rows.
                isAllCheckBox();
            }
        });

        // Select-all recomputes the total from zero rather than adjusting it. Unchecking sets the
        // total to 0.00.
        mAllcheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllMoney = 0;
                if (TextUtils.isEmpty(Constants.Token) || Constants.Token.equals("")){
                    if (mAllcheckbox.isChecked()){
                        // Guest mode marks every row regardless of goodsStatus.
                        if (mCacheCartListBeans!=null && mCacheCartListBeans.size()>0){
                            for (int i = 0; i < mCacheCartListBeans.size(); i++){
                                mCacheCartListBeans.get(i).setIsCheck(1);
                                AllMoney = AllMoney +  (Double.valueOf(mCacheCartListBeans.get(i).getGoodsSkuPrice()) * mCacheCartListBeans.get(i).getGoodsNum());
                            }
                            mShoppingCarAdapter.notifyDataSetChanged();
                            AllPrice = MyBigDecimal.BigDecimal(AllMoney);
                            tvTotalMoney.setText("\u00a5"+AllPrice);
                        }
                    }else{
                        if (mCacheCartListBeans!=null && mCacheCartListBeans.size()>0){
                            for (int i = 0; i < mCacheCartListBeans.size(); i++){
                                mCacheCartListBeans.get(i).setIsCheck(0);
                            }
                            mShoppingCarAdapter.notifyDataSetChanged();
                            AllPrice = "0.00";
                            tvTotalMoney.setText("\u00a5" + AllPrice);
                        }
                    }
                }else{
                    if (mAllcheckbox.isChecked()){
                        if (mShoppingCarAdapter.getData()!=null && mShoppingCarAdapter.getData().size()>0){
                            // Logged in, only rows with goodsStatus 1 are marked and summed. Other
                            // rows keep their check flag and are left out of the total.
                            for (int j = 0; j < mShoppingCarAdapter.getData().size(); j++){
                                if (mShoppingCarAdapter.getData().get(j).getGoodsStatus() == 1){
                                    mShoppingCarAdapter.getData().get(j).setIsCheck(1);
                                    AllMoney = AllMoney +  (Double.valueOf(mShoppingCarAdapter.getData().get(j).getGoodsSkuPrice()) * mShoppingCarAdapter.getData().get(j).getGoodsNum());
                                }
                            }
                            mShoppingCarAdapter.notifyDataSetChanged();
                            AllPrice = MyBigDecimal.BigDecimal(AllMoney);
                            tvTotalMoney.setText("\u00a5"+AllPrice);
                        }
                    }else{
                        if (mShoppingCarAdapter.getData()!=null && mShoppingCarAdapter.getData().size()>0){
                            for (int j = 0; j < mShoppingCarAdapter.getData().size(); j++){
                                if (mShoppingCarAdapter.getData().get(j).getGoodsStatus() == 1){
                                    mShoppingCarAdapter.getData().get(j).setIsCheck(0);
                                }
                            }
                            mShoppingCarAdapter.notifyDataSetChanged();
                            AllPrice = "0.00";
                            tvTotalMoney.setText("\u00a5" + AllPrice);
                        }
                    }
                }
            }
        });

        // Row tap. A goodsCartStatus of "deleted" only shows a toast, and an empty status does
        // nothing. Otherwise the details screen opens with the goodsId, not the sku id, while the
        // cart screen stays open.
        mShoppingCarAdapter.setOnItemClickListener(new ShoppingCarAdapter.onItemClickListener() {
            @Override
            public void OnClick(int position) {
                String goodsStatus = mShoppingCarAdapter.getData().get(position).getGoodsCartStatus();
                if (!TextUtils.isEmpty(goodsStatus)){
                    if (goodsStatus.equals("deleted")){
                        ToastUtils.showToast("\u5546\u54c1\u5df2\u4e0d\u80fd\u8d2d\u4e70");
                        return;
                    }

                    Intent intent = new Intent(ShoppingCarActivity.this,ShopDetailsActivity.class);
                    intent.putExtra("id", "" + mShoppingCarAdapter.getData().get(position).getGoodsId());
                    startActivity(intent);
                }
            }
        });



    }

    /**
     * Unchecks select-all and swaps to the empty panel. The caller has already disabled checkout.
     */
    private void setDeleteNoData() {
        mAllcheckbox.setChecked(false);

        rlNoData.setVisibility(View.VISIBLE);
        rcList.setVisibility(View.GONE);
    }


    /**
     * Runs on every logged-in onResume, so the header, footer and listeners are set again each
     * time.
     */
    private void initRefreshLayout() {

        mSmartRefreshLayout.setEnableRefresh(true);

        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts both counters and cart mode. Recommendations are hidden until
                // the cart is exhausted again.
                mType = 1;
                page = 1;
                RecommendPage = 1;
                mLoadingMore = false;
                mPresenter.getGoodsCarList(page,20);
                // Closes the header after 200 ms, whatever the response; the list updates later in
                // setGoodsCarList.
                mSmartRefreshLayout.finishRefresh(200);
                llRecommendation.setVisibility(View.GONE);
            }
        });

        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request. onError steps it back if the request
                // fails, so the same page is requested again.
                if (mType == 1){
                    page++;
                    mPresenter.getGoodsCarList(page,20);
                }else{
                    RecommendPage ++;
                    mPresenter.getGoodsRecommended(RecommendPage,20);
                }
                mLoadingMore = true;
                mSmartRefreshLayout.finishLoadMore(200);
            }
        });
    }


    /**
     * 判断是否全部被选中
     */
    private void isAllCheckBox() {
        // The box counts as all checked only if every considered row has isCheck 1, and the loop
        // stops at the first unchecked row. Guests consider every row, while logged-in users
        // consider only goodsStatus 1 rows. Example: statuses 1, 0, 1 with checks 1, 0, 1 give
        // true. If no row is considered, the previous isAllCheckbox value is kept.
        if (TextUtils.isEmpty(Constants.Token) || Constants.Token.equals("")){
            for (int i = 0; i < mCacheCartListBeans.size(); i++){
                if (mCacheCartListBeans.get(i).getIsCheck() == 1){
                    isAllCheckbox = true;
                }else{
                    isAllCheckbox = false;
                    break;
                }
            }
        }else{
            if (mShoppingCarAdapter.getData().size()>0){
                for (int i = 0; i < mShoppingCarAdapter.getData().size(); i++){
                    if (mShoppingCarAdapter.getData().get(i).getGoodsStatus() ==1){
                        if (mShoppingCarAdapter.getData().get(i).getIsCheck() == 1){
                            isAllCheckbox = true;
                        }else{
                            isAllCheckbox = false;
                            break;
                        }
                    }
                }
            }
        }
        mAllcheckbox.setChecked(isAllCheckbox);
    }


    /**
     * Logged-in load, run on each resume. If guest rows are stored, only their goodsId, goodsNum
     * and goodsSkuId are sent to MergeData, and getMergeStatus then clears the store and loads the
     * list. Otherwise page 1 is loaded directly.
     */
    private void initData() {
        mType = 1;
        mLoadingMore = false;
        String shopping_cache = SPUtil.getString(this,"goods", "shopping", "");
        if (!TextUtils.isEmpty(shopping_cache)){
            List<GoodsCarListBean.DataBean.CartListBean> shoppingCarListBeans = JSONArray.parseArray(shopping_cache, GoodsCarListBean.DataBean.CartListBean.class);

            if (shoppingCarListBeans!=null && shoppingCarListBeans.size()>0){
                ArrayList<MergeCartListBean> mergeCartListBeans = new ArrayList<>();
                for (int i = 0; i < shoppingCarListBeans.size(); i++){
                    MergeCartListBean mergeCartListBean = new MergeCartListBean();
                    mergeCartListBean.setGoodsId(shoppingCarListBeans.get(i).getGoodsId());
                    mergeCartListBean.setGoodsNum(shoppingCarListBeans.get(i).getGoodsNum());
                    mergeCartListBean.setGoodsSkuId(shoppingCarListBeans.get(i).getGoodsSkuId());
                    mergeCartListBeans.add(mergeCartListBean);
                }
                mPresenter.MergeData(mergeCartListBeans);
            }else{
                // The store held text that parsed to no rows, so this is treated like an empty
                // store.
                page = 1;
                RecommendPage = 1;
                mPresenter.getGoodsCarList(page,20);
            }
        }else{
            page = 1;
            RecommendPage = 1;
            mPresenter.getGoodsCarList(page,20);
        }

    }


    /**
     * The progress dialog is the base activity's mDisplayDialog, shown and hidden with the same
     * message.
     */
    @Override
    public void showLoading() {
        mDisplayDialog.Progress("\u52a0\u8f7d\u4e2d", true);
    }

    @Override
    public void hideLoading() {
        mDisplayDialog.Progress("\u52a0\u8f7d\u4e2d", false);
    }

    /**
     * Only a failed load-more moves a counter back. Example: if page 2 fails, page returns to 1,
     * so the next load-more asks for page 2 again.
     */
    @Override
    public void onError(String message) {
        if (mLoadingMore) {
            mLoadingMore = false;
            if (mType == 1) {
                page--;
            } else {
                RecommendPage--;
            }
        }
        ToastUtils.showToast(message);
    }

    /**
     * Routes the toolbar and bottom-bar clicks bound by ButterKnife.
     */
    @OnClick({R.id.iv_back_toolbar, R.id.iv_go_shopping, R.id.btn_go_shopping, R.id.tv_right_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_right_toolbar:
                initCloseDialog();
                break;
            // Closes any open ShopDetailsActivity tracked by AppManager and then this screen.
            case R.id.iv_go_shopping:
                AppManager.getAppManager().finishActivity(ShopDetailsActivity.class);
                finish();
                break;
            case R.id.btn_go_shopping:
                initGoShopping();
                break;
        }
    }


    /**
     * Only logged-in users reload here. Guest data is read once in initView, so coming back after
     * logging in goes through initData and merges the stored cart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(Constants.Token) && !Constants.Token.equals("")){
            initRefreshLayout();
            initData();
        }
    }

    /**
     * Returns early when Constants.isLogin reports true. Otherwise it collects the goodsSkuIds of
     * checked rows, shows a toast when there are none, and asks the presenter to check them.
     * getPayDefeatedInfo receives the answer.
     */
    private void initGoShopping() {
        if (Constants.isLogin(ShoppingCarActivity.this)) return;
        ArrayList<Integer> cartIds = new ArrayList<>();
        List<GoodsCarListBean.DataBean.CartListBean> data = mShoppingCarAdapter.getData();
        for (int i = 0; i < data.size(); i++){
            if (data.get(i).getIsCheck() == 1){
                cartIds.add(data.get(i).getGoodsSkuId());
            }
        }
        if (cartIds.size()<=0){
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u5546\u54c1");
            return;
        }
        mPresenter.setPayDefeatedInfo(cartIds);
    }


    /**
     * Confirm dialog whose text includes mErrorTotal. Confirming calls clearCloseGoods, and the
     * reload happens in getCleanCloseGoodsStatus.
     */
    private void initCloseDialog() {
        final DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(R.layout.dialog_shopping_close))
                .create();
        dialogPlus.show();
        TextView name = ((TextView) dialogPlus.findViewById(R.id.tv_name));
        name.setText("\u5171\u8ba1" + mErrorTotal + "\u6b3e\u5931\u6548\u5546\u54c1\n\u662f\u5426\u786e\u8ba4\u4ece\u8d2d\u7269\u8f66\u5168\u90e8\u6e05\u9664");
        dialogPlus.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clearCloseGoods();
                dialogPlus.dismiss();
            }
        });
        dialogPlus.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPlus.dismiss();
            }
        });
    }

    /**
     * Page 1 replaces the grid and turns load-more on. Later pages append while they have records.
     * An empty later page shows a toast and turns load-more off.
     */
    @Override
    public void setGoodsRecommended(PaySucceedRecommendedBean succeedRecommendedBean) {
        mLoadingMore = false;
        llRecommendation.setVisibility(View.VISIBLE);
        List<PaySucceedRecommendedBean.DataBean.RecordsBean> records = succeedRecommendedBean.getData().getRecords();
        if (RecommendPage ==1){
            mSmartRefreshLayout.setEnableLoadMore(true);
            mPaySucceedAdapter.setList(records);
        }else{
            if (records.size()>0){
                mSmartRefreshLayout.setEnableLoadMore(true);
                mPaySucceedAdapter.addData(records);
            }else{
                ToastUtils.showToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                mSmartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * First page replaces the list and recomputes the total from the rows flagged as checked.
     * Later pages append and add their checked rows to the shown total, AllPrice, which holds the
     * edits made since page 1. Example: page 1 has checked rows 10.0 x 2
     * and 3.5 x 1, so the total is 23.5; page 2 adds a checked 5.0 x 2, giving 33.5.
     */
    @Override
    public void setGoodsCarList(GoodsCarListBean goodsCardBean) {
        mLoadingMore = false;
        List<GoodsCarListBean.DataBean.CartListBean> data = goodsCardBean.getData().getCartList();
        // Page 1 resets the list, the count and the total. Later pages only add to them.
        if (page == 1){
            if (data!=null && data.size()>0){

                mSmartRefreshLayout.setEnableLoadMore(true);

                btnGoShopping.setClickable(true);
                btnGoShopping.setEnabled(true);

                rlNoData.setVisibility(View.GONE);
                rcList.setVisibility(View.VISIBLE);

                // The count is reset and then replaced by this page's getEffiveTotal.
                mErrorTotal = 0;
                AllMoney = 0;
                mErrorTotal = goodsCardBean.getData().getEffiveTotal();
                for (int i = 0; i < data.size(); i++){
                    if (data.get(i).getIsCheck() ==1){
                        AllMoney = AllMoney +  (Double.valueOf(data.get(i).getGoodsSkuPrice()) *data.get(i).getGoodsNum());
                    }
                }
                AllPrice = MyBigDecimal.BigDecimal(AllMoney);
                tvTotalMoney.setText("\u00a5"+AllPrice);

                mShoppingCarAdapter.setList(data);
            }else{
                // An empty first page clears rows, total, select-all and checkout, and shows the
                // empty panel.
                mErrorTotal = 0;
                AllPrice = "0.00";
                mShoppingCarAdapter.setList(new ArrayList<GoodsCarListBean.DataBean.CartListBean>());
                tvTotalMoney.setText("\u00a5 0.00");
                mAllcheckbox.setChecked(false);
                btnGoShopping.setClickable(false);
                btnGoShopping.setEnabled(false);
                rlNoData.setVisibility(View.VISIBLE);
                rcList.setVisibility(View.GONE);
            }
        }else{
            // An empty later page changes neither rows nor total.
            if (data!=null && data.size()>0){
                mErrorTotal = mErrorTotal + goodsCardBean.getData().getEffiveTotal();
                mSmartRefreshLayout.setEnableLoadMore(true);
                AllMoney = Double.valueOf(AllPrice);
                for (int i = 0; i < data.size(); i++){
                    if (data.get(i).getIsCheck() ==1){
                        AllMoney = AllMoney + (Double.valueOf(data.get(i).getGoodsSkuPrice())*data.get(i).getGoodsNum());
                    }
                }
                AllPrice = MyBigDecimal.BigDecimal(AllMoney);
                tvTotalMoney.setText("\u00a5"+AllPrice);
                mShoppingCarAdapter.addData(data);
            }
        }
        // Switches load-more to recommendations when the cart is empty or all rows are loaded.
        // Example: with a total of 45 and 20-row pages, the adapter reaches 45 after page 3, so
        // select-all is set from the rows and recommendation page 1 is requested.
        int total = goodsCardBean.getData().getTotal();
        if (total == 0){
            mType = 2;
            mPresenter.getGoodsRecommended(RecommendPage,20);
        }else{
            if (total == mShoppingCarAdapter.getData().size() ){
                isAllCheckBox();
                mType = 2;
                mPresenter.getGoodsRecommended(RecommendPage,20);
            }
        }
        mMaxErrorTotal = goodsCardBean.getData().getCartLoseEfficacyLimit();
        // Example: a count of 3 against a limit of 2 shows tvRight, and a count of 2 hides it.
        if (mErrorTotal > goodsCardBean.getData().getCartLoseEfficacyLimit()){
            tvRight.setVisibility(View.VISIBLE);
        }else{
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDeleteGoodsCarStatus(int position,boolean isCheckbox) {
        if (isCheckbox){
            Double aDouble = Double.valueOf(AllPrice);
            AllPrice = MyBigDecimal.sub(aDouble,MyBigDecimal.mul(Double.valueOf(mShoppingCarAdapter.getData().get(position).getGoodsSkuPrice()), mShoppingCarAdapter.getData().get(position).getGoodsNum()));
        }
        tvTotalMoney.setText("\u00a5" + AllPrice);
        mShoppingCarAdapter.removeAt(position);
        if (mShoppingCarAdapter.getData().size()<=0){
            btnGoShopping.setEnabled(false);
            btnGoShopping.setClickable(false);
            setDeleteNoData();
        }

        // Only deleting a row with goodsStatus 0 lowers the count, never below zero, and then the
        // visibility of tvRight is checked again.
        if (isSHiXIao){
            if (mErrorTotal>0){
                mErrorTotal = mErrorTotal -1;
            }
            if (mErrorTotal > mMaxErrorTotal){
                tvRight.setVisibility(View.VISIBLE);
            }else{
                tvRight.setVisibility(View.GONE);
            }
        }

        ToastUtils.showToast("\u5220\u9664\u6210\u529f");
    }

    @Override
    public void getCleanCloseGoodsStatus() {
        ToastUtils.showToast("\u6e05\u9664\u6210\u529f");
        page = 1;
        RecommendPage = 1;
        mLoadingMore = false;
        mPresenter.getGoodsCarList(page,20);
    }

    @Override
    public void getUpdateCarNum(int goodsSkuNum, int position, boolean isNum) {
        if (mShoppingCarAdapter.getData().get(position).getIsCheck() ==1){
            Double aDouble = Double.valueOf(AllPrice);
            if (isNum){
                AllPrice = MyBigDecimal.add(aDouble,Double.valueOf(mShoppingCarAdapter.getData().get(position).getGoodsSkuPrice()));
            }else{
                AllPrice = MyBigDecimal.sub(aDouble,Double.valueOf(mShoppingCarAdapter.getData().get(position).getGoodsSkuPrice()));
            }
            tvTotalMoney.setText("\u00a5" + AllPrice);
        }
        mShoppingCarAdapter.getData().get(position).setGoodsNum(goodsSkuNum);
        mShoppingCarAdapter.notifyItemChanged(position);
    }

    @Override
    public void getEmptyData(EmptyCarDataBean emptyCarDataBean) {
        String cartPic = emptyCarDataBean.getData().getCartPic();
        if (!TextUtils.isEmpty(cartPic)){
            tv1.setText(emptyCarDataBean.getData().getCartTitle());
            tv2.setText(emptyCarDataBean.getData().getCartSubTitle());
            Glide.with(this).load(cartPic).into(iv1);
        }
    }

    @Override
    public void getMergeStatus() {
        SPUtil.clear(this,"goods");
        mPresenter.getGoodsCarList(page,20);
    }

    @Override
    public void getPayDefeatedInfo(PayGoodsDefeatedInfoBean payGoodsDefeatedInfoBean) {
        List<PayGoodsDefeatedInfoBean.DataBean> data = payGoodsDefeatedInfoBean.getData();
        if (data.size()>0){
            final ShopCarLoseDialog shopCarLoseDialog = new ShopCarLoseDialog(this);
            shopCarLoseDialog.show();
            RecyclerView rcList = (RecyclerView) shopCarLoseDialog.findViewById(R.id.rc_list);
            shopCarLoseDialog.findViewById(R.id.btn_good).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shopCarLoseDialog.dismiss();
                }
            });
            rcList.setLayoutManager(new LinearLayoutManager(this));
            ShoppingCloseAdapter shoppingCloseAdapter = new ShoppingCloseAdapter(R.layout.adapter_close_shopping);
            rcList.setAdapter(shoppingCloseAdapter);
            shoppingCloseAdapter.setList(data);

        }else{

            ArrayList<GoodsCarListBean.DataBean.CartListBean> cacheCartListBeans = new ArrayList<>();
            List<GoodsCarListBean.DataBean.CartListBean> data1 = mShoppingCarAdapter.getData();
            for (int j = 0;j < data1.size(); j++){
                if (data1.get(j).getIsCheck() == 1){
                    cacheCartListBeans.add(data1.get(j));
                }
            }
            Intent intent = new Intent(this, OrderFormActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cartList", cacheCartListBeans);
            bundle.putString("AllPrice",AllPrice);
            intent.putExtras(bundle);
            intent.putExtra("addOrderType",1);
            startActivity(intent);
        }
    }
}
