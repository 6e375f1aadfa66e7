/*
 * Shows the user's own posts as a list loaded 20 at a time, and lets the user refresh it, page
 * through it, like posts and delete them. initView sets up the adapter, asks the presenter for
 * page 1 and wires up the scroll, click, like and delete handlers. The presenter answers through
 * setMyDynamicData, onError and deleteStatus. Those callbacks share the fields page, mLoadingMore
 * and deletePosition with the request side. The video player is global, so it is released when its
 * row scrolls away and follows the activity's pause, resume and destroy.
 */
package com.example.live.livebrostcastdemo.major.community.ui.dynamic;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.CommunityBean;
import com.example.live.livebrostcastdemo.custom.MediumBoldTextView;
import com.example.live.livebrostcastdemo.major.adapter.CommunityAdapter;
import com.example.live.livebrostcastdemo.major.adapter.CommunityDialog1Adapter;
import com.example.live.livebrostcastdemo.major.community.ui.details.CommunityDetailsActivity;
import com.example.live.livebrostcastdemo.utils.DefaultItemAnimator;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.dialog.OrderAllLoseDialog;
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

public class RecentlyDynamicActivity extends BaseActivity<RecentlyDynamicPresenter> implements RecentlyDynamicContract.View {
    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Created in initView; every handler reads the record it acts on from this adapter's data list
     * by position.
     */
    private CommunityAdapter mCommunityAdapter;

    @Override
    protected RecentlyDynamicPresenter createPresenter() {
        return new RecentlyDynamicPresenter(this);
    }

    @Override
    protected void onRefreshInitData() {
    }

    @Override
    protected void onLoadInitData() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recently_dynamic;
    }

    /**
     * 1-based number of the page last requested. Refresh resets it to 1 and load-more increments
     * it. setMyDynamicData tests page == 1 to choose between replacing the list and appending to
     * it.
     */
    private int page = 1;
    /**
     * True only while a load-more request is waiting for its result, so onError knows whether page
     * must be stepped back.
     */
    private boolean mLoadingMore;
    /**
     * Row picked in the more menu. deleteStatus removes this row once the server confirms the
     * delete.
     */
    private int deletePosition = 0;

    @Override
    public void initView() {
        mTvTitle.setText("最近动态");
        rcList.setLayoutManager(new LinearLayoutManager(this));
        rcList.setItemAnimator(new DefaultItemAnimator());
        mCommunityAdapter = new CommunityAdapter(this);
        rcList.setAdapter(mCommunityAdapter);

        // Asks for page 1 before the listeners are attached; the rows arrive later through
        // setMyDynamicData.
        mPresenter.getMyDynamicData(page, 20);
        rcList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set above.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // 不小于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    // 当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // 对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(mCommunityAdapter.TAG)
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        //是否全屏
                        if (!GSYVideoManager.isFullState(RecentlyDynamicActivity.this)) {
                            // Example: row 3 is playing while rows 5 to 9 are visible, so 3 < 5.
                            // The video is released and row 3 is rebound to reset its player. If
                            // the video is in full screen, it keeps playing.
                            GSYVideoManager.releaseAllVideos();
                            mCommunityAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });

        initSmartRefresh();

        //点击进入帖子详情
        mCommunityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Status 2 opens the details screen with the whole record under key "data". Status
                // 1 only shows a "under review" toast. Any other status does nothing.
                if (mCommunityAdapter.getData().get(position).getStatus() == 2) {
                    Intent intent = new Intent(RecentlyDynamicActivity.this, CommunityDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mCommunityAdapter.getData().get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (mCommunityAdapter.getData().get(position).getStatus() == 1) {
                    ToastUtils.showToast("审核中");
                }

            }
        });

        //点赞
        mCommunityAdapter.setOnItemGiveClickListener(new CommunityAdapter.onItemGiveClickListener() {
            @Override
            public void OnClick(int position, boolean isClick1) {
                // The like is toggled locally before the server answers. Example: isClick 1 with
                // count 5 becomes count 4 and isClick 0, and 0 is sent. isClick 0 with count 5
                // becomes 6 and isClick 1, and 1 is sent.
                int isClick = mCommunityAdapter.getData().get(position).getIsClick();
                int clickGoodsCount = mCommunityAdapter.getData().get(position).getClickGoodsCount();
                mCommunityAdapter.getData().get(position).setClickGoodsCount(isClick == 1 ? --clickGoodsCount : ++clickGoodsCount);
                mCommunityAdapter.getData().get(position).setIsClick(isClick == 1 ? 0 : 1);
                mPresenter.ClickGive(isClick == 1 ? 0 : 1, mCommunityAdapter.getData().get(position).getId(), 1);
                mCommunityAdapter.notifyItemChanged(position);
            }
        });

        //更多操作：删除帖子
        mCommunityAdapter.setOnItemMoreClickListener(new CommunityAdapter.OnItemMoreClickListener() {
            @Override
            public void OnClick(int position) {
                // The id is captured here for the confirm button; the position is kept so
                // deleteStatus removes the same row.
                deletePosition = position;
                int id = mCommunityAdapter.getData().get(position).getId();
                // Bottom sheet holding a two-entry list: delete, then cancel.
                final DialogPlus dialogPlus = DialogPlus.newDialog(RecentlyDynamicActivity.this)
                        .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                        .setGravity(Gravity.BOTTOM)
                        .setContentHolder(new ViewHolder(R.layout.dialog_community))
                        .create();
                dialogPlus.show();
                RecyclerView recyclerView = (RecyclerView) dialogPlus.findViewById(R.id.rc_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(RecentlyDynamicActivity.this));
                CommunityDialog1Adapter communityDialog1Adapter = new CommunityDialog1Adapter(R.layout.adapter_dialog_community, RecentlyDynamicActivity.this);
                recyclerView.setAdapter(communityDialog1Adapter);
                List<String> list = new ArrayList<>();
                list.add("删除");
                list.add("取消");
                communityDialog1Adapter.setList(list);
                communityDialog1Adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // This position is the index within the sheet's list. Index 0 (delete)
                        // opens a confirmation dialog. Every tap, including cancel at index 1,
                        // then closes the sheet.
                        if (position == 0) {
                            final OrderAllLoseDialog dialog = new OrderAllLoseDialog(RecentlyDynamicActivity.this);
                            dialog.show();
                            MediumBoldTextView tvTitle = (MediumBoldTextView) dialog.findViewById(R.id.tv_title);
                            Button btnFinish = (Button) dialog.findViewById(R.id.btn_finish);
                            Button btnAmendAddress = (Button) dialog.findViewById(R.id.btn_amend_address);
                            tvTitle.setText("确认要删除该帖子吗？");
                            btnFinish.setText("取消");
                            btnAmendAddress.setText("确定");
                            btnFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            btnAmendAddress.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The row is not removed here; that waits for deleteStatus
                                    // after the server succeeds.
                                    mPresenter.deleteDynamic(id);
                                    dialog.dismiss();
                                }
                            });


                        }
                        dialogPlus.dismiss();
                    }
                });

            }
        });
    }


    /**
     * Pull-down reloads from page 1 and pull-up requests the next page. Both animations finish
     * after 200 ms, whether or not data has arrived.
     */
    private void initSmartRefresh() {
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新
                // 请求数据 重新初始化列表
                Log.e("initSmartRefresh", "走了+" + "onRefresh");
                // Clearing mLoadingMore means a failed refresh leaves page at 1 instead of
                // stepping it back.
                page = 1;
                mLoadingMore = false;
                mPresenter.getMyDynamicData(page, 20);
                mSmartRefresh.finishRefresh(200);

            }
        });
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.e("initSmartRefresh", "走了+" + "onLoadMore");
                // 加载更多 追加数据到列表
                page++;
                // page is raised before the request. If the request fails, onError steps it back:
                // 3 becomes 4, the request fails, and page returns to 3.
                mLoadingMore = true;
                mPresenter.getMyDynamicData(page, 20);
                mSmartRefresh.finishLoadMore(200);

            }
        });


    }

    @OnClick({R.id.iv_back_toolbar})
    public void onViewClicked(View view) {
        // The toolbar back button is the only view bound to this handler.
        if (view.getId() == R.id.iv_back_toolbar) {
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setMyDynamicData(CommunityBean my) {
        // Cleared so a later error from a different request does not step back a page that loaded
        // successfully.
        mLoadingMore = false;
        // 第一页无数据时显示缺省图，后续页无数据时关闭加载更多
        List<CommunityBean.DataBean.RecordsBean> records = my.getData().getRecords();
        // Four cases. Page 1 with rows replaces the list and hides the empty view. Page 1 with no
        // rows clears the list, shows the empty view and turns off load-more. A later page with
        // rows appends them. A later empty page only turns off load-more.
        if (page == 1) {
            if (records.size() > 0) {
                mSmartRefresh.setEnableLoadMore(true);
                rlNoData.setVisibility(View.GONE);
                mCommunityAdapter.setList(records);
            } else {
                mSmartRefresh.setEnableLoadMore(false);
                mCommunityAdapter.setList(records);
                rlNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (records.size() > 0) {
                mSmartRefresh.setEnableLoadMore(true);
                mCommunityAdapter.addData(records);
            } else {
                mSmartRefresh.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onError(String msg) {
        // The page is only rolled back when a load-more was pending; refresh, like and
        // initial-load errors just show the message.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void deleteStatus() {
        ToastUtils.showToast("删除成功");
        // Removes the row recorded when the more menu was opened.
        mCommunityAdapter.removeAt(deletePosition);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the "audio" system service comes from the application context;
        // every other service is looked up as usual.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if ("audio".equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If a video is showing in full screen, back only leaves full screen; otherwise the
        // activity closes.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the shared player together with the screen.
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
        // Releases every player when the screen is destroyed, so no video keeps playing after it.
        GSYVideoManager.releaseAllVideos();
    }

}
