/*
 * Shows one paged list inside a pager tab. When mPagestate is 0 it asks the presenter for a follow
 * or fan relation list; for any other state it asks for info or dynamic records, and
 * mFans_layout_id picks between the two. initData reads the arguments set by getiniturl, builds
 * the adapter, wires the item callbacks, sends the first request and installs the refresh and
 * load-more listeners. Results come back through onSuccess, which appends later pages and replaces
 * the list for page 1. mPageNo is the shared page cursor: refresh resets it and load-more
 * increments it before each request.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseFragment;
import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.LiveOneBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.RelationBean;
import com.example.live.livebrostcastdemo.major.adapter.RelationRecyclerViewAdapter;
import com.example.live.livebrostcastdemo.major.contract.RelationContract;
import com.example.live.livebrostcastdemo.major.my.presenter.RelationPresenter;
import com.example.live.livebrostcastdemo.major.my.utils.WatchLiveUtils;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelationFragment extends BaseFragment<RelationPresenter> implements RelationContract.View {

    @BindView(R.id.mRelationRecyclerView)
    RecyclerView mRelationRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Tab index taken from the arguments. 0 and 1 select the request variant. Any other value
     * makes setRecord send nothing and makes setRequest send getList without a userRelation key.
     */
    private int mFans_layout_id ;
    /**
     * One-based page cursor sent as pageNo. onSuccess compares it with 1 to decide between
     * appending and replacing.
     */
    private int mPageNo = 1;


    /**
     * Passed to the adapter's constructor and cleared in onSuccess before first-page results are
     * added. The follow callback looks up records in it by adapter position.
     */
    private List<RelationBean.DataBean.RecordsBean> mList_record = new ArrayList<>();
    private RelationRecyclerViewAdapter adapter;
    /**
     * 0 means relation lists (follow or fans). Any other value means info or dynamic records. The
     * hosting activity passes the same value it uses to choose its tab titles.
     */
    private int mPagestate;

    @Override
    protected RelationPresenter createPresenter() {
        return new RelationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fans_recyclerview;
    }

    @Override
    protected void initData() {

        //获取布局id
        mFans_layout_id = getArguments().getInt("mFans_layout_id");
        mPagestate = getArguments().getInt("mPagestate");

        mRelationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the tab id and the page state along with the shared record list.
        adapter = new RelationRecyclerViewAdapter(R.layout.fans_recyclerview_item, mList_record,mFans_layout_id,mPagestate);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);  //加载动画
        // The inflated layout_empty view is passed to Utils.showLoadView before the adapter is
        // attached, so it is in place for the first request.
        Utils.showLoadView(adapter,inflate);
        mRelationRecyclerView.setAdapter(adapter);

        adapter.onSetDeleteListener(new RelationRecyclerViewAdapter.FollowItemLister() {
            //添加关注
            @Override
            public void mFollowItem(int position,boolean b) {



                // Request body for the follow toggle: attention is b rendered as "true" or
                // "false", and toUserId comes from the record at position. The position must be
                // inside mList_record.
                HashMap<String,String> map =new HashMap<>();
                map.put("attention",""+b);
                map.put("toUserId",""+ mList_record.get(position).getUserId());
                mPresenter.addFollow(map);
            }

            //进入个人页面
            @Override
            public void mFollowPersonal(int mUserid) {
                Intent intent = new Intent(getActivity(), PersonalinformationActivity.class);
                intent.putExtra("mUserid",mUserid);
                startActivity(intent);
            }
            //点击观看直播
            @Override
            public void watichLister(String liveRoomId) {
                // WatchLiveUtils gets a local BaseView that only toasts errors and ignores the
                // loading callbacks.
                WatchLiveUtils watchLiveUtils = new WatchLiveUtils(new BaseView() {
                    @Override
                    public void onError(String message) {
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }
                });

                // joinlive is given a one-element list whose only entry carries the room id, along
                // with the "ONELIVE" mode and index 0.
                List<LiveOneBean> list =new ArrayList<>();
                LiveOneBean oneBean = new LiveOneBean();
                oneBean.setLiveRoomId(liveRoomId);
                list.add(oneBean);
                watchLiveUtils.joinlive(getActivity(),liveRoomId, list,"ONELIVE",0);
            }
        });

        //判断传过来的是 1 资料
        if (mPagestate==0){
            // First request, sent with mPageNo still at 1.
            setRequest();
        }else {
            setRecord();
        }

        //刷新
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes onSuccess clear the list and replace it with the new data
                // instead of appending.
                mPageNo =1;
                if (mPagestate==0){
                    setRequest();
                }else {
                    setRecord();
                }
                // Ends the header animation after a 200 ms delay without waiting for the response.
                mSmartRefresh.finishRefresh(200);

            }
        });
        //加载
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request. For example, after page 1 a load-more asks for
                // pageNo 2, and onSuccess appends that page because mPageNo > 1.
                mPageNo++;
                if (mPagestate==0){
                    setRequest();
                }else {
                    setRecord();
                }
                mSmartRefresh.finishLoadMore(200);
            }
        });


    }

    /**  请求 资料 / 动态
     *
     * pageNo
     * pageSize
     */
    private void setRecord() {
        // Page size is fixed at 10 for both record variants.
        Map<String,String> map = new HashMap<>();
        map.put("pageNo",""+mPageNo);
        map.put("pageSize","10");
        // Tab 0 requests info and tab 1 requests dynamic records. Any other id sends no request.
        switch (mFans_layout_id){
            case 0:
                mPresenter.getInfo(map);    //资料

                break;
            case 1:
                mPresenter.getDynamic(map);  //动态

                break;
        }
    }

    /**
     * pageNo:1
     * pageSize:10
     * userRelation:ATTENTION    --关注 FANS --粉丝
     */
    private void setRequest() {

        // Example: tab 1 on page 3 sends {pageNo: 3, pageSize: 10, userRelation: FANS}.
        Map<String,String> map = new HashMap<>();
        map.put("pageNo",""+mPageNo);
        map.put("pageSize","10");
        switch (mFans_layout_id){
            case 0:
                map.put("userRelation","ATTENTION");

                break;
            case 1:
                map.put("userRelation","FANS");
                break;
        }

        mPresenter.getList(map);  //获取关注 粉丝  列表
    }

    @Override
    protected void initView(View view) {
        //刷新的样式
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
    }

    /**
     * Factory that stores the tab position and page state in the arguments bundle, which initData
     * reads back.
     */
    public static RelationFragment getiniturl(int position,int pagestate){
        RelationFragment fansFragment = new RelationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mFans_layout_id",position);
        bundle.putInt("mPagestate",pagestate);

        fansFragment.setArguments(bundle);
        return  fansFragment;
    }

    //----------------------------------P层传过来的数据---------------------
    @Override
    public void onSuccess(RelationBean bean) {

        // Later pages are appended. Page 1 clears mList_record first, so a refresh does not
        // duplicate rows.
        if (mPageNo>1){
            adapter.addData(bean.getData().getRecords());
        }else {
            mList_record.clear();
            adapter.addData(bean.getData().getRecords());
            // Only an empty first page switches the adapter to the empty layout. An empty later
            // page adds nothing and leaves the view unchanged.
            if (bean.getData().getRecords().size() <= 0) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);  //空数据页面
                Utils.showEmptyView(adapter,inflate);
            }
        }


    }

    @Override
    public void onFollow(MessageBean bean) {
        // Shows the message returned by the follow request.
        ToastUtils.showToast(""+bean.getMsg());
    }

    @Override
    public void onError(String url) {
        // Shows the error text as a toast.
        ToastUtils.showToast(""+url);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
