/*
 * Runs a live-stream search screen. While the search box is empty it shows a scroll area with the
 * saved search-history tags and a two-column grid of recommended streams; once the box holds text
 * it hides that area and shows a paged result list. initView configures the views and asks the
 * presenter for recommendations and history, and the presenter answers through the
 * SearchListContract.View callbacks below, which fill the adapters. Typing resets the shared
 * mPageNo to 1 and sends a new search, load-more raises it, and onSearchResultList uses that
 * counter to decide between replacing and appending. Items in both lists can open a live room
 * through WatchLiveUtils.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.LiveListBean;
import com.example.live.livebrostcastdemo.bean.LiveOneBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.SearchHistroyBean;
import com.example.live.livebrostcastdemo.bean.SearchResultBean;
import com.example.live.livebrostcastdemo.major.adapter.BroadCastListAdapter;
import com.example.live.livebrostcastdemo.major.adapter.SearchListAdapter;
import com.example.live.livebrostcastdemo.major.broadcast.presenter.SearchListPresenter;
import com.example.live.livebrostcastdemo.major.contract.SearchListContract;
import com.example.live.livebrostcastdemo.major.my.ui.PersonalinformationActivity;
import com.example.live.livebrostcastdemo.major.my.utils.WatchLiveUtils;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.historySearch.FlowLayout;
import com.example.live.livebrostcastdemo.utils.historySearch.TagAdapter;
import com.example.live.livebrostcastdemo.utils.historySearch.TagFlowLayout;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchListActivity extends BaseActivity<SearchListPresenter> implements SearchListContract.View {

    @BindView(R.id.mIv_arrow)
    ImageView mIv_arrow;
    @BindView(R.id.mIv_delete)
    ImageView mIv_delete;
    @BindView(R.id.mFl_search_hisetroy)
    TagFlowLayout mFl_search_hisetroy;
    @BindView(R.id.mRecyclerView_recommend)
    RecyclerView mRecyclerView_recommend;
    @BindView(R.id.mEditText_Seach)
    EditText mEditText_Seach;
    @BindView(R.id.mIv_clear_search)
    ImageView mIv_clear_search;
    @BindView(R.id.mSerollViewSearch)
    ScrollView mSerollViewSearch;
    @BindView(R.id.mRecyclerViewResult)
    RecyclerView mRecyclerViewResult;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Page counter for keyword searches: reset to 1 on each text change and raised by load-more,
     * so after two load-more pulls the next request sends pageNo=3 with pageSize=10.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    private int mPageSizes = 10;
    /**
     * mPage and mPageSizes are used only for the single recommendation request built in initView.
     */
    private int mPage = 1;
    private TagAdapter mRecordsAdapter, mHotAdapter;
    private final int DEFAULT_RECORD_NUMBER = 10;
    private List<String> mRecordList = new ArrayList<>();
    private List<String> mHotList = new ArrayList<>();

    /**
     * Backing list handed to SearchListAdapter in initList; onSearchResultList clears it when page
     * 1 arrives.
     */
    private List<SearchResultBean.DataBean.RecordsBean> records;
    private SearchListAdapter mAdapter;
    private boolean mAttention;
    private int mPpostion;

    @Override
    protected SearchListPresenter createPresenter() {
        return new SearchListPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void onRefreshInitData() {
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    public void initView() {
        setGoneTitle();
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Pull-to-refresh is off; only the load-more footer is active, and it drives result
        // paging.
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request because mGetSerachList reads mPageNo;
                // onSearchResultList then sees a value above 1 and appends instead of clearing.
                mPageNo++;
                mGetSerachList();
                // Closes the footer animation after 200 ms without waiting for the presenter's
                // response.
                mSmartRefresh.finishLoadMore(200);
            }
        });
        mRecyclerViewResult.setLayoutManager(new LinearLayoutManager(this));

        // Two columns; vertical scrolling is disabled on the grid itself, so any vertical
        // scrolling of the recommendations must come from a parent view.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        initList();
        mRecyclerView_recommend.setLayoutManager(gridLayoutManager);
        // One-off recommendation request: pageNo 1, pageSize 10, and the logged-in user id, or
        // Constants.Tourist_id when Constants.UserId is 0.
        HashMap<String, String> paramsBr = new HashMap<String, String>();
        paramsBr.put("pageNo", mPage + "");
        paramsBr.put("pageSize", mPageSizes + "");
        if (Constants.UserId != 0) {
            paramsBr.put("userId", Constants.UserId + "");
        } else {
            paramsBr.put("userId", Constants.Tourist_id + "");
        }
        // Both requests are sent only after the views are configured, because their callbacks
        // onRemmed and onSuccess write into those views.
        mPresenter.getRemmed(paramsBr);
        mPresenter.getSearchHistoy();
        mSearchList();
    }

    private void initList() {
        records = new ArrayList<>();
        mAdapter = new SearchListAdapter(R.layout.layout_searchlist_item, records);
        View mExeiEmptyView = LayoutInflater.from(this).inflate(R.layout.recycler_view_empty, null);
        mAdapter.setEmptyView(mExeiEmptyView);
        mRecyclerViewResult.setAdapter(mAdapter);
        mAdapter.onSetDeleteListener(new SearchListAdapter.SearchListItemLister() {
            @Override
            public void mSearchListItem(String liveRoomId) {
                // The BaseView passed here only shows errors as a toast; its loading callbacks do
                // nothing.
                WatchLiveUtils mWatchLiveUtils = new WatchLiveUtils(new BaseView() {

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
                // joinlive receives a one-item list holding just the room id, with type ONELIVE
                // and position 0.
                List<LiveOneBean> mList = new ArrayList<>();
                LiveOneBean mLiveOneBean = new LiveOneBean();
                mLiveOneBean.setLiveRoomId(liveRoomId);
                mList.add(mLiveOneBean);
                mWatchLiveUtils.joinlive(SearchListActivity.this, liveRoomId, mList, "ONELIVE", 0);
            }

            @Override
            public void mSearchListPersonal(int id) {
                Intent mIntent = new Intent(SearchListActivity.this, PersonalinformationActivity.class);
                mIntent.putExtra("mUserid", id);
                startActivity(mIntent);

            }

            @Override
            public void mSearchListFollow(int userId, boolean attention) {
                HashMap<String, String> map = new HashMap<>();
                // attention goes to the server as the string true or false, exactly as the adapter
                // reports it.
                map.put("attention", "" + attention);
                map.put("toUserId", "" + userId);
                mPresenter.addFollow(map);
            }
        });
        mEditText_Seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the trimmed field text rather than s, so input of only spaces counts as
                // empty and brings the history area back.
                String keyword = mEditText_Seach.getText().toString().trim();
                if (!keyword.equals("")) {
                    // Each non-empty keystroke starts over: old results are dropped, paging
                    // returns to 1 and a fresh search is sent.
                    records.clear();
                    mAdapter.notifyDataSetChanged();
                    mPageNo = 1;
                    mGetSerachList();
                    mSerollViewSearch.setVisibility(View.GONE);
                    mSmartRefresh.setVisibility(View.VISIBLE);
                } else {
                    mSerollViewSearch.setVisibility(View.VISIBLE);
                    mSmartRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.mLinearCanCel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLinearCanCel:
                finish();
                break;
        }
    }

    private void LoadHisTroy() {

        // Builds a fresh adapter over mRecordList; LoadHisTroy runs from onSuccess, so this
        // adapter and the listeners below are set up only after the history response arrives.
        mRecordsAdapter = new TagAdapter<String>(mRecordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false so the tag gets the flow layout's layout params
                // without being added to it here.
                TextView tv = (TextView) LayoutInflater.from(SearchListActivity.this).inflate(R.layout.layout_gridview_item,
                        mFl_search_hisetroy, false);
                tv.setText(s);
                return tv;
            }
        };
        mFl_search_hisetroy.setAdapter(mRecordsAdapter);

        // 历史搜索记录点击事件
        mFl_search_hisetroy.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Clearing first makes the watcher take its empty branch, then setting the keyword
                // runs a page-1 search for it; the cursor is then moved to the end of the text.
                mEditText_Seach.setText("");
                mEditText_Seach.setText(mRecordList.get(position));
                mEditText_Seach.setSelection(mEditText_Seach.length());
            }
        });

        // 动态设置历史搜索是否显示箭头
        mFl_search_hisetroy.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 判断标签流布局里面的内容是否已经超出限制
                        boolean overFlow = mFl_search_hisetroy.isOverFlow();
                        // The arrow shows only while the tags are limited and overflow; after the
                        // arrow is tapped isLimit() is false, so the next layout pass hides it.
                        if (mFl_search_hisetroy.isLimit() && overFlow) {
                            mIv_arrow.setVisibility(View.VISIBLE);
                        } else {
                            mIv_arrow.setVisibility(View.GONE);
                        }
                    }
                });

        // 箭头图片点击事件
        mIv_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFl_search_hisetroy.setLimit(false);
            }
        });

        // 删除图片点击事件
        mIv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确定要删除全部历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restores the limit so the arrow logic applies again; the list itself is
                        // emptied in onClearSuccess once the presenter reports success.
                        mFl_search_hisetroy.setLimit(true);
                        mPresenter.DeleteHitstroy();
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.setData(mRecordList);
                            mRecordsAdapter.notifyDataChanged();
                        }
                    }
                });
            }
        });

        // 清空关键字图片点击事件
        mIv_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field runs the watcher's empty branch, which brings the history
                // area back.
                mEditText_Seach.setText("");
            }
        });

    }

    public void mSearchList() {
        mEditText_Seach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action to default handling; no search starts
                // here, since typing already triggers it.
                return false;
            }
        });
    }

    public void mGetSerachList() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The keyword is trimmed and pageNo comes from the shared mPageNo, so callers set the page
        // before calling.
        params.put("keyword", mEditText_Seach.getText().toString().trim() + "");
        params.put("pageNo", mPageNo + "");
        params.put("pageSize", mPageSize + "");
        mPresenter.getSearchResult(params);
    }

    private void showDialog(String msg, @NonNull DialogInterface.OnClickListener sureListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", sureListener);
        // A null negative listener just dismisses the dialog with nothing else done.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {
        // Errors pass 2 to showMessage, while the success callbacks pass 1.
        mDisplayDialog.showMessage(msg, 2);
    }

    @Override
    public void onSuccess(SearchHistroyBean bean) {
        // Appends each returned keyword to mRecordList in order; an empty data list still calls
        // LoadHisTroy, which then shows no tags.
        for (int i = 0; i < bean.getData().size(); i++) {
            mRecordList.add(bean.getData().get(i).getKeyword());
        }
        LoadHisTroy();
    }

    @Override
    public void onClearSuccess(MessageBean bean) {
        // Empties the list that backs mRecordsAdapter, and the tags shown from it.
        mRecordList.clear();
        mRecordsAdapter.notifyDataChanged();
        mDisplayDialog.showMessage(bean.getMsg() + "", 1);
    }

    @Override
    public void onRemmed(final LiveListBean bean) {

        // This local mAdapter shadows the field, so the search-result adapter is untouched; the
        // grid gets a new adapter on each recommendation response.
        BroadCastListAdapter mAdapter = new BroadCastListAdapter(R.layout.broadcastpersonal_item, bean.getData());
        View mExeiEmptyView = LayoutInflater.from(this).inflate(R.layout.recycler_view_empty, null);
        mAdapter.setEmptyView(mExeiEmptyView);
        mRecyclerView_recommend.setAdapter(mAdapter);
        mAdapter.onSetOpenBroadCastListener(new BroadCastListAdapter.BroadCastLister() {
            @Override
            public void mBroadCastPersonal(String liveId, List<LiveListBean.DataBean> liveList, int position) {
                // The room opens only when Utils.isFastClick() returns true for this tap.
                if (Utils.isFastClick()) {
                    CikckOpen(liveId, liveList, "LIVELIST", position);
                }
            }
        });
    }

    /**
     * Used by the recommendation grid: hands the list, type and tapped position to
     * WatchLiveUtils.joinlive and shows any error as a toast.
     */
    public void CikckOpen(String liveId, List<?> list, String type, int position) {

        WatchLiveUtils mWatchLiveUtils = new WatchLiveUtils(new BaseView() {

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
        mWatchLiveUtils.joinlive(this, liveId, list, type, position);
    }

    @Override
    public void onSearchResultList(SearchResultBean bean) {
        // Page 1 replaces whatever is listed, so later pages accumulate after it.
        if (mPageNo == 1) {
            records.clear();
        }
        // addData goes through the adapter, so new results follow anything kept from earlier pages
        // in arrival order.
        mAdapter.addData(bean.getData().getRecords());
        mAdapter.notifyDataSetChanged();
        Logger.d(records.toString() + "");
    }

    @Override
    public void onFollow(MessageBean bean) {
        // Shows the server's follow message; the list's follow state is not changed here.
        mDisplayDialog.showMessage(bean.getMsg(), 1);
    }
}
