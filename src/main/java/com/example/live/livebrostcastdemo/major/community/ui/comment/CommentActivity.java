/*
 * Shows a paged list of comment records with pull-to-refresh and load-more, fetching 20 records
 * per page through CommentPresenter. Tapping a record opens CommunityDetailsActivity for that
 * record's postsId. The field page is shared state. The refresh and load-more listeners set it
 * before each request, setCommentData reads it to choose between replacing and appending the list,
 * and onError steps it back after a failed load.
 */
package com.example.live.livebrostcastdemo.major.community.ui.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.MyCommentBean;
import com.example.live.livebrostcastdemo.major.adapter.CommentAdapter;
import com.example.live.livebrostcastdemo.major.community.ui.details.CommunityDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View {

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    private CommentAdapter mCommentAdapter;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * One-based number of the most recently requested page.
     */
    private int page = 1;

    @Override//初始化Presenter
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override//初始化View
    public void initView() {
        mTvTitle.setText("评论");
        rcList.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new CommentAdapter(R.layout.adapter_comment, this);
        rcList.setAdapter(mCommentAdapter);

        initSmartRefresh();
        // The first load asks for page 1, so the reply replaces the adapter's (empty) list.
        mPresenter.getCommentData(page, 20);
        mCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //跳转详情页面
                Intent intent = new Intent(CommentActivity.this, CommunityDetailsActivity.class);
                // The tapped record's postsId goes to the details screen as the extra "id".
                intent.putExtra("id", mCommentAdapter.getData().get(position).getPostsId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comment;
    }

    @Override
    public void onError(String msg) {
        // Undoes the increment from load-more so that the same page is asked for again. For
        // example, a failed request for page 3 leaves page at 2, and the next load-more requests 3
        // again. At page 1 nothing changes, so page never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override//请求开始
    public void showLoading() {
        mDisplayDialog.Progress("加载中...", true);
    }

    @Override//请求结束
    public void hideLoading() {
        mDisplayDialog.Progress("加载中...", false);
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    /*
     * 刷新，加载
     * */
    private void initSmartRefresh() {
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes setCommentData replace the list rather than append to it.
                page = 1;
                mPresenter.getCommentData(page, 20);
                // The header closes 200 ms later whether or not the response has arrived.
                mSmartRefresh.finishRefresh(200);

            }
        });

        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that setCommentData sees a page above
                // 1 and appends.
                page++;
                mPresenter.getCommentData(page, 20);
                mSmartRefresh.finishLoadMore(200);
            }
        });
    }

    /*
     * 点击事件
     * */
    @OnClick({R.id.iv_back_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // CommentActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void setCommentData(MyCommentBean bean) {
        List<MyCommentBean.DataBean.RecordsBean> dataList = bean.getData().getRecords();

        // Page 1 replaces the list and toggles the no-data view. Later pages only append and never
        // touch the no-data view.
        if (page == 1) {
            if (dataList.size() > 0) {
                rlNoData.setVisibility(View.GONE);
                mCommentAdapter.setList(dataList);
                mSmartRefresh.setEnableLoadMore(true);
            } else {
                rlNoData.setVisibility(View.VISIBLE);
                mCommentAdapter.setList(dataList);
                // An empty first page means there is nothing further to load, so load-more is
                // switched off.
                mSmartRefresh.setEnableLoadMore(false);
            }
        } else {
            if (dataList.size() > 0) {
                mCommentAdapter.addData(dataList);
                mSmartRefresh.setEnableLoadMore(true);
            } else {
                // An empty later page ends paging. Load-more is enabled again only after a refresh
                // returns a non-empty page 1.
                mSmartRefresh.setEnableLoadMore(false);
            }
        }
    }
}
