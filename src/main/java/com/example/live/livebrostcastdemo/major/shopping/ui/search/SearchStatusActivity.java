/*
 * Shows shopping search results in a two-column grid for the keyword received as the "msg" extra,
 * loading 20 items per page, with four sort tabs. Requests go through mPresenter.loadSearchGoods,
 * and results come back to getSearchGoods. That method replaces the list when page is 1 and
 * appends otherwise. All of this shares the fields page, orderByField and msg: a sort tab resets
 * page to 1 and changes orderByField, onLoadInitData advances page, and onError steps it back.
 * Tapping a result opens ShopDetailsActivity with that item's id.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.SearchListBean;
import com.example.live.livebrostcastdemo.major.adapter.SearchStatusAdapter;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopDetailsActivity;
import com.example.live.livebrostcastdemo.utils.RecyclerItemDecoration;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;

import java.util.List;

/**
 * 搜索状态
 */
public class SearchStatusActivity extends BaseActivity<SearchStatusPresenter> implements SearchStatusContract.View {

    /**
     * Each sort label pairs with an indicator view: tv_all with tv_all_view, tv_niceNum with
     * tv_payment_view, tv_saleNum with tv_send_view, and tv_createTime with tv_collect_view.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all_view)
    View tvAllView;
    @BindView(R.id.tv_niceNum)
    TextView tvNiceNum;
    @BindView(R.id.tv_payment_view)
    View tvPaymentView;
    @BindView(R.id.tv_saleNum)
    TextView tvSaleNum;
    @BindView(R.id.tv_send_view)
    View tvSendView;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_collect_view)
    View tvCollectView;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.tv_right_toolbar)
    TextView mTvRight;
    // 排序
    private String orderByField = "realSaleNum";
    // 分页
    private int page = 1;
    // 搜索信息
    private String msg;
    private SearchStatusAdapter mSearchStatusAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected SearchStatusPresenter createPresenter() {
        return new SearchStatusPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_status;
    }

    @Override
    protected void onLoadInitData() {
        // page is advanced before the request so getSearchGoods treats the response as an append.
        // For example, loading after page 2 asks for page 3; a failure brings page back to 2, so
        // the next attempt asks for 3 again.
        page++;
        mPresenter.loadSearchGoods(msg, orderByField, page, 20);
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void initView() {
        mTvRight.setText("取消");
        rcList.setLayoutManager(new GridLayoutManager(this, 2));
        mSearchStatusAdapter = new SearchStatusAdapter(R.layout.commoditylist_classification_item);
        rcList.setAdapter(mSearchStatusAdapter);
        // Spacing is given as 12dp and 7dp converted to pixels, and the last argument matches the
        // grid's span count of 2.
        rcList.addItemDecoration(new RecyclerItemDecoration(Utils.dip2px(SearchStatusActivity.this, 12), Utils.dip2px(SearchStatusActivity.this, 7), 2));
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // msg must be read before the first request, which searches it on page 1 with the default
        // realSaleNum order and 20 items per page.
        msg = getIntent().getStringExtra("msg");
        mPresenter.loadSearchGoods(msg, orderByField, page, 20);
        mTv_title_toolbar.setText(msg);
        // getSearchGoods later switches between setOpenLoad and setCloseLoad depending on whether
        // a page returned records.
        setOpenLoad();
        mSearchStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(SearchStatusActivity.this, ShopDetailsActivity.class);
                // The id is appended to an empty string so the extra is sent as a String.
                intent.putExtra("id", mSearchStatusAdapter.getData().get(position).getId() + "");
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.iv_back_toolbar, R.id.tv_all, R.id.tv_niceNum, R.id.tv_saleNum, R.id.tv_createTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_all:
                initAll();
                break;
            case R.id.tv_niceNum:
                initNiceNum();
                break;
            case R.id.tv_saleNum:
                initSaleNum();
                break;
            case R.id.tv_createTime:
                initCreateTime();
                break;
            default:
                break;
        }
    }

    /**
     * Sorts by createTime. Resetting page to 1 makes getSearchGoods replace the list instead of
     * appending. This label turns black and the others gray, and only tv_collect_view stays
     * visible; INVISIBLE keeps the other indicators' space in the layout.
     */
    private void initCreateTime() {
        page = 1;
        orderByField = "createTime";
        mPresenter.loadSearchGoods(msg, orderByField, page, 20);
        tvCreateTime.setTextColor(getResources().getColor(R.color.text_black_color));
        tvAll.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvNiceNum.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvSaleNum.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvCollectView.setVisibility(View.VISIBLE);
        tvAllView.setVisibility(View.INVISIBLE);
        tvPaymentView.setVisibility(View.INVISIBLE);
        tvSendView.setVisibility(View.INVISIBLE);
    }

    /**
     * Same steps as initCreateTime, but sorts by saleNum and shows tv_send_view.
     */
    private void initSaleNum() {
        page = 1;
        orderByField = "saleNum";
        mPresenter.loadSearchGoods(msg, orderByField, page, 20);
        tvSaleNum.setTextColor(getResources().getColor(R.color.text_black_color));
        tvAll.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvNiceNum.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvCreateTime.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvSendView.setVisibility(View.VISIBLE);
        tvAllView.setVisibility(View.INVISIBLE);
        tvPaymentView.setVisibility(View.INVISIBLE);
        tvCollectView.setVisibility(View.INVISIBLE);
    }

    /**
     * Same steps as initCreateTime, but sorts by niceNum and shows tv_payment_view.
     */
    private void initNiceNum() {
        page = 1;
        orderByField = "niceNum";
        mPresenter.loadSearchGoods(msg, orderByField, page, 20);
        tvNiceNum.setTextColor(getResources().getColor(R.color.text_black_color));
        tvAll.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvSaleNum.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvCreateTime.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvPaymentView.setVisibility(View.VISIBLE);
        tvAllView.setVisibility(View.INVISIBLE);
        tvSendView.setVisibility(View.INVISIBLE);
        tvCollectView.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores the default realSaleNum order that initView starts with, and shows tv_all_view.
     */
    private void initAll() {
        page = 1;
        orderByField = "realSaleNum";
        mPresenter.loadSearchGoods(msg, orderByField, page, 20);
        tvAll.setTextColor(getResources().getColor(R.color.text_black_color));
        tvNiceNum.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvSaleNum.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvCreateTime.setTextColor(getResources().getColor(R.color.text_color_gray));
        tvAllView.setVisibility(View.VISIBLE);
        tvPaymentView.setVisibility(View.INVISIBLE);
        tvSendView.setVisibility(View.INVISIBLE);
        tvCollectView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Rolls back the page that onLoadInitData advanced. Page 1 is never decremented, so a failed
     * first load or sort change keeps page at 1.
     */
    @Override
    public void onError(String msg) {
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void getSearchGoods(SearchListBean searchListBean) {
        List<SearchListBean.DataBean.RecordsBean> records = searchListBean.getData().getRecords();
        // Page 1 means a new search or a sort change. The list is replaced even with an empty
        // result so old results disappear, and rl_no_data shows when nothing came back.
        if (page == 1) {
            if (records.size() > 0) {
                setOpenLoad();
                rlNoData.setVisibility(View.GONE);
                mSearchStatusAdapter.setList(records);
            } else {
                setCloseLoad();
                mSearchStatusAdapter.setList(records);
                rlNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages append their records. An empty page stops further loading and shows a
            // toast, and page stays at that empty page's number.
            if (records.size() > 0) {
                setOpenLoad();
                mSearchStatusAdapter.addData(records);
            } else {
                setCloseLoad();
                ToastUtils.showToast("没有更多数据了");
            }
        }
    }
}
