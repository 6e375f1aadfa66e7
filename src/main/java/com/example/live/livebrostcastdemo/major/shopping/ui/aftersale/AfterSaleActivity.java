/*
 * Shows a paged list of after-sale records with pull-to-refresh and load-more, and lets the user
 * cancel an application or delete a record. initView builds the list, asks the presenter for page
 * 1 of 20 records and wires the item and refresh callbacks. The presenter answers through
 * getPostSaleInfo, cancelApplyStatus, deleteStatus or onError. The fields pageNo, mLoadingMore and
 * mDeletePosition are set when a request is sent and read by those callbacks to decide how to
 * apply the result.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.aftersale;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.LoadPostInfoBean;
import com.example.live.livebrostcastdemo.major.adapter.AfterSaleAdapter;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description:售后页面
 */

public class AfterSaleActivity extends BaseActivity<AfterSalePresenter> implements AfterSaleContract.View {

    private AfterSaleAdapter mAfterSaleAdapter;
    /**
     * Page currently shown or being requested; 1 means a response replaces the list, larger values
     * append to it.
     */
    private int pageNo = 1;
    /**
     * Adapter index stored when a delete is requested and read by deleteStatus once the server
     * confirms it.
     */
    private int mDeletePosition;
    /**
     * True while a load-more request is in flight, so a failed request can step pageNo back.
     */
    private boolean mLoadingMore;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @Override
    protected int getLayout() {
        return R.layout.activity_after_sale;
    }

    @Override
    public void initView() {
        mTvTitle.setText("退款/售后");
        rcList.setLayoutManager(new LinearLayoutManager(this));
        mAfterSaleAdapter = new AfterSaleAdapter(R.layout.adapter_after_sale,this);
        rcList.setAdapter(mAfterSaleAdapter);

        // First request is page 1 with 20 records per page; the result arrives in getPostSaleInfo.
        mPresenter.loadPostSalePage(pageNo,20);

        mAfterSaleAdapter.setOnItemCancelClickListener(new AfterSaleAdapter.OnItemCancelClickListener() {
            @Override
            public void OnClick(int position,String type) {
                // The adapter passes the label of the tapped button: the cancel label sends
                // cancelApply with the record id, and any other label is handled as a delete.
                if (type.equals("取消申请")){
                    mPresenter.cancelApply(mAfterSaleAdapter.getData().get(position).getId());
                }else {
                    // The position is stored before the call because deleteStatus only learns that
                    // the delete succeeded, not which row it was.
                    mDeletePosition = position;
                    mPresenter.deleteByUser(mAfterSaleAdapter.getData().get(position).getId());
                }
            }
        });

        mSmartRefresh.setRefreshHeader( new ClassicsHeader(this));
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("initSmartRefresh", "走了+onRefresh");
                // Refresh restarts at page 1 so getPostSaleInfo replaces the list instead of
                // appending to it.
                pageNo = 1;
                mPresenter.loadPostSalePage(pageNo,20);
                // The header animation ends after a fixed 200 ms delay, not when the response
                // arrives.
                mSmartRefresh.finishRefresh(200);
            }
        });

        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.e("initSmartRefresh", "走了+onLoadMore");
                // The page is advanced before the request, e.g. from 1 to 2; mLoadingMore lets
                // onError step it back to 1 if this request fails.
                pageNo++;
                mLoadingMore = true;
                mPresenter.loadPostSalePage(pageNo,20);
                mSmartRefresh.finishLoadMore(200);
            }
        });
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
        // Only a failed load-more rolls pageNo back, so the next load-more asks for the same page
        // again; when the flag is not set, pageNo is left as it is.
        if (mLoadingMore) {
            mLoadingMore = false;
            // Keeps pageNo at 1 or above.
            if (pageNo > 1) {
                pageNo--;
            }
        }
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button click handler to this activity's views.
        ButterKnife.bind( this );
    }

    @OnClick({ R.id.iv_back_toolbar})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getPostSaleInfo(LoadPostInfoBean postSaleBean) {
        // Any successful page clears the load-more flag, so a later error from another request
        // does not roll pageNo back.
        mLoadingMore = false;
        // Page 1 (first load, refresh or reload after cancel) replaces the adapter contents; an
        // empty first page shows the no-data view and turns load-more off.
        if (pageNo == 1) {
            if (postSaleBean.getData().getRecords().size() > 0) {
                rlNoData.setVisibility(android.view.View.GONE);
                mSmartRefresh.setEnableLoadMore(true);
                List<LoadPostInfoBean.DataBean.RecordsBean> recordsList = postSaleBean.getData().getRecords();
                mAfterSaleAdapter.setList(recordsList);
            } else {
                rlNoData.setVisibility(android.view.View.VISIBLE);
                mAfterSaleAdapter.setList(postSaleBean.getData().getRecords());
                mSmartRefresh.setEnableLoadMore(false);
            }
        } else {
            // Later pages append; an empty page tells the user there is nothing more and turns
            // load-more off until a non-empty page 1 turns it on again.
            List<LoadPostInfoBean.DataBean.RecordsBean> recordsList = postSaleBean.getData().getRecords();
            if (recordsList.size() > 0) {
                mSmartRefresh.setEnableLoadMore(true);
                mAfterSaleAdapter.addData(recordsList);
            } else {
                ToastUtils.showToast("没有更多数据了");
                mSmartRefresh.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void cancelApplyStatus() {
        // After a cancel the whole list is reloaded from page 1 to show the changed status, rather
        // than editing one row.
        pageNo = 1;
        mPresenter.loadPostSalePage(pageNo,20);
        ToastUtils.showToast("取消成功");
    }

    @Override
    public void deleteStatus() {
        ToastUtils.showToast("删除成功");
        // Removes the row stored by the item callback; unlike a cancel, no reload is made.
        mAfterSaleAdapter.removeAt(mDeletePosition);
    }

    /**
     * Left empty; loading starts in initView and refreshing is handled by the SmartRefreshLayout
     * listeners.
     */
    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected AfterSalePresenter createPresenter() {
        // The presenter gets this activity as its view, so its callbacks land here.
        return new AfterSalePresenter(this);
    }
}
