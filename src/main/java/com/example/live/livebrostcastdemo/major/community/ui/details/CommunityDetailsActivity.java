/*
 * Shows one community post with its comment and like lists, switched by two tabs, plus an input
 * bar for posting a comment. The post comes from a serialized "data" extra when one is present.
 * Otherwise the presenter fetches it by the "id" extra. Either way, mId then keys every comment,
 * like and like-toggle request. Presenter callbacks (setDetailsData, setCommentData, setGiveData,
 * getLoadReport, onError) fill the adapters and read or roll back the page counters that the
 * refresh and load-more listeners advance. Like taps change counts on screen as soon as the
 * request is sent. Video playback follows the activity lifecycle through GSYVideoManager.
 */
package com.example.live.livebrostcastdemo.major.community.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.CommunityBean;
import com.example.live.livebrostcastdemo.bean.CommunityCommentListBean;
import com.example.live.livebrostcastdemo.bean.CommunityDetailsBean;
import com.example.live.livebrostcastdemo.bean.CommunityGiveListBean;
import com.example.live.livebrostcastdemo.bean.loadReportBean;
import com.example.live.livebrostcastdemo.major.adapter.CommunityCommentAdapter;
import com.example.live.livebrostcastdemo.major.adapter.CommunityDetailsAdapter;
import com.example.live.livebrostcastdemo.major.adapter.CommunityDialog1Adapter;
import com.example.live.livebrostcastdemo.major.adapter.CommunityDialogAdapter;
import com.example.live.livebrostcastdemo.major.adapter.CommunityGiveAdapter;
import com.example.live.livebrostcastdemo.major.my.utils.SoftKeyBoardListener;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.dialog.CommunityDialog;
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
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommunityDetailsActivity extends BaseActivity<CommunityDetailsPresenter> implements CommunityDetailsContract.View {
    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.rc_comment)
    RecyclerView rcComment;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_send_post)
    TextView tvSend;
    @BindView(R.id.tv_dianzai)
    TextView tvDianzai;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.rc_give)
    RecyclerView rcGive;
    @BindView(R.id.tv_give)
    TextView tvGive;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Only the tab clicks in onViewClicked change this value. The load-more listener reads it to
     * choose which list's page counter to advance.
     */
    private int mType = 1;//1 评论 2 点赞

    private CommunityCommentAdapter mCommunityCommentAdapter;

    private CommunityGiveAdapter mCommunityGiveAdapter;
    /**
     * Report reasons stored by getLoadReport. This stays null until that callback arrives, and is
     * passed as is to the report dialog's adapter.
     */
    private List<loadReportBean.DataBean> mDialogData;
    private CommunityDetailsAdapter mCommunityDetailsAdapter;
    /**
     * Post id taken from the "data" extra, or from the "id" extra, which defaults to 0 when
     * absent. All later requests depend on it.
     */
    private int mId;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_community_details;
    }

    @Override
    protected CommunityDetailsPresenter createPresenter() {
        return new CommunityDetailsPresenter(this);
    }

    /**
     * Page counters for comments and likes start at 1 and always request 20 rows. A page of 1
     * replaces the adapter data, and higher pages append to it.
     */
    private int page = 1;
    private int GivePage = 1;
    /**
     * Each flag is true while a load-more request for that list is pending, so onError knows which
     * counter to step back.
     */
    private boolean mLoadingMore, mGiveLoadingMore;

    /**
     * Adapters are created before the first presenter calls, so early callbacks always find them.
     * The three list requests come after mId is resolved because they depend on it.
     */
    @Override
    public void initView() {

        mTvTitle.setText("详情");
        isHideKeyboard(false);

        tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The like list starts hidden to match mType = 1, the comment tab.
        rcGive.setVisibility(View.GONE);
        initSmartRefresh();


        rcList.setLayoutManager(new LinearLayoutManager(this));
        mCommunityDetailsAdapter = new CommunityDetailsAdapter(this);
        rcList.setAdapter(mCommunityDetailsAdapter);


        // When the extra is present the post is shown at once and the checkbox takes its like
        // state. No details request is made in that case.
        CommunityBean.DataBean.RecordsBean serializableExtra = (CommunityBean.DataBean.RecordsBean)
                getIntent().getSerializableExtra("data");
        if (serializableExtra != null) {
            mDataList.clear();
            mDataList.add(serializableExtra);
            mId = serializableExtra.getId();
            mCommunityDetailsAdapter.setList(mDataList);

            checkbox.setChecked(serializableExtra.getIsClick() == 1);
        } else {
            // Without the extra only the id is known, so the post and the checkbox state are
            // filled in later by setDetailsData.
            mId = getIntent().getIntExtra("id", 0);
            //拉取详情数据
            mPresenter.getDetailsData(mId);
        }


        rcComment.setLayoutManager(new LinearLayoutManager(this));
        mCommunityCommentAdapter = new CommunityCommentAdapter(R.layout.adapter_community_comment, this);
        rcComment.setAdapter(mCommunityCommentAdapter);

        // The empty view stays until a first page with records calls removeEmptyView.
        View mEmptyView = View.inflate(this, R.layout.fragment_empty_view, null);
        mCommunityCommentAdapter.setEmptyView(mEmptyView);


        ///  点赞
        rcGive.setLayoutManager(new LinearLayoutManager(this));
        mCommunityGiveAdapter = new CommunityGiveAdapter(R.layout.adapter_community_give, this);
        rcGive.setAdapter(mCommunityGiveAdapter);

        View mEmptyView2 = View.inflate(this, R.layout.fragment_empty_view, null);
        mCommunityGiveAdapter.setEmptyView(mEmptyView2);


        mPresenter.getLoadReport("community");
        mPresenter.getCommentData(page, 20, mId);
        mPresenter.getGiveData(GivePage, 20, mId);


        //监听软键盘
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                checkbox.setVisibility(View.GONE);
                tvDianzai.setVisibility(View.GONE);
                tvSend.setVisibility(View.VISIBLE);

                bgView.setVisibility(View.VISIBLE);
                bgView.setAlpha(0.2f);
            }

            @Override
            public void keyBoardHide(int height) {
                checkbox.setVisibility(View.VISIBLE);
                tvDianzai.setVisibility(View.VISIBLE);
                tvSend.setVisibility(View.GONE);

                bgView.setVisibility(View.GONE);
            }
        });

        /// 弹出评论Item  输入状态 点击背景阴影框隐藏
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(CommunityDetailsActivity.this);
            }
        });

        ///  评论点赞
        mCommunityCommentAdapter.setOnItemGiveClickListener(new CommunityCommentAdapter.onItemGiveClickListener() {
            @Override
            public void OnClick(int position, boolean b) {
                // The toggle inverts isClick and moves the count by one before any reply arrives.
                // For example, isClick 1 with count 5 sends 0 and shows 4. The last argument, 2,
                // differs from the 1 used for the post's own like.
                CommunityCommentListBean.DataBean.RecordsBean multiItem =
                        mCommunityCommentAdapter.getData().get(position);
                int click = multiItem.getIsClick();
                int clickGoodsCount = multiItem.getClickGoodsCount();

                mPresenter.ClickGive(click == 1 ? 0 : 1, multiItem.getId(), 2);
                multiItem.setClickGoodsCount(click == 1 ? clickGoodsCount - 1 : clickGoodsCount + 1);
                multiItem.setIsClick(click == 1 ? 0 : 1);
                mCommunityCommentAdapter.notifyItemChanged(position);
            }
        });


        ///  关注和举报
        mCommunityDetailsAdapter.setOnItemMoreClickListener(new CommunityDetailsAdapter.OnItemMoreClickListener() {
            @Override
            public void OnClick(int position) {
                // The tapped item's userId and isAttention decide the follow request and whether
                // the dialog offers the follow entry.
                int userId = mCommunityDetailsAdapter.getData().get(position).getUserId();
                int follow = mCommunityDetailsAdapter.getData().get(position).getIsAttention();

                initDialog(userId, follow);

            }
        });

        /// 帖子点赞
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled itself before this runs. When Constants.isLogin
                // returns true, the toggle is undone and nothing is sent.
                if (Constants.isLogin(CommunityDetailsActivity.this)) {
                    checkbox.setChecked(!checkbox.isChecked());
                    return;
                }

                // The details list is empty until the post arrives, so a tap before then changes
                // only the checkbox.
                if (mCommunityDetailsAdapter.getData().size() > 0) {
                    int isLike = mCommunityDetailsAdapter.getData().get(0).getIsClick();
                    // Index 0 is used because the details adapter holds the single post.
                    mPresenter.ClickGive(isLike == 1 ? 0 : 1, mId, 1);

                    mCommunityDetailsAdapter.getData().get(0).setIsClick(isLike == 1 ? 0 : 1);
                    int clickGoodsCount = mCommunityDetailsAdapter.getData().get(0).getClickGoodsCount();
                    mCommunityDetailsAdapter.getData().get(0).setClickGoodsCount(isLike == 1 ? clickGoodsCount - 1 : clickGoodsCount + 1);

                    // Result code 3 carries the state from before the toggle. For example, a user
                    // who just unliked gets isClick = 1.
                    Intent intent = new Intent();
                    intent.putExtra("isClick", isLike);
                    setResult(3, intent);
                }
            }
        });


    }

    /**
     * Builds a bottom action sheet whose entries are matched by their text, not by position. When
     * follow == 1 the "关注" entry is left out and the remaining entries shift up. No login check
     * happens before the sheet opens.
     */
    private void initDialog(int UserId, int follow) {
        DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(new ViewHolder(R.layout.dialog_community))
                .create();
        dialogPlus.show();

        RecyclerView rcList = (RecyclerView) dialogPlus.findViewById(R.id.rc_list);
        rcList.setLayoutManager(new LinearLayoutManager(this));
        CommunityDialog1Adapter communityDialog1Adapter = new CommunityDialog1Adapter(R.layout.adapter_dialog_community, this);
        rcList.setAdapter(communityDialog1Adapter);
        List<String> list = new ArrayList<>();
        if (follow != 1)
            list.add("关注");
        list.add("举报");
        list.add("取消");
        communityDialog1Adapter.setList(list);
        communityDialog1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (list.get(position).equals("关注")) {

                    // Same login gate as the post like: when Constants.isLogin returns true, the
                    // sheet closes and no request is made.
                    if (Constants.isLogin(CommunityDetailsActivity.this)) {
                        dialogPlus.dismiss();
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("attention", "true");
                    map.put("toUserId", "" + UserId);
                    mPresenter.addFollow(map);

                } else if (list.get(position).equals("举报")) {
                    if (Constants.isLogin(CommunityDetailsActivity.this)) {
                        dialogPlus.dismiss();
                        return;
                    }
                    // The report dialog lists mDialogData. Picking a reason only shows a toast and
                    // closes that dialog.
                    CommunityDialog dialog = new CommunityDialog(CommunityDetailsActivity.this);
                    dialog.show();
                    RecyclerView rcList = (RecyclerView) dialog.findViewById(R.id.rc_list);
                    rcList.setLayoutManager(new LinearLayoutManager(CommunityDetailsActivity.this));
                    CommunityDialogAdapter communityDialogAdapter = new CommunityDialogAdapter(R.layout.adapter_dialog_community, CommunityDetailsActivity.this);
                    rcList.setAdapter(communityDialogAdapter);
                    communityDialogAdapter.setList(mDialogData);
                    communityDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            ToastUtils.showToast("举报成功");
                            dialog.dismiss();
                        }
                    });
                }
                

                // Runs for every choice, including "取消", which has no branch of its own. The
                // separate report dialog stays open after the sheet closes.
                dialogPlus.dismiss();
            }
        });
    }


    /**
     * 软键盘外部区域点击取消软键盘
     *
     * @param mActivity
     */
    public void hideSoftKeyboard(Activity mActivity) {
        // The window token comes from the focused view; with no focused view, nothing happens.
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Refresh resets both counters and flags and reloads page 1 of both lists. finishRefresh(200)
     * closes the indicator after 200 ms without waiting for the responses.
     */
    private void initSmartRefresh() {
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                GivePage = 1;
                mLoadingMore = false;
                mGiveLoadingMore = false;

                mPresenter.getCommentData(page, 20, mId);
                mPresenter.getGiveData(GivePage, 20, mId);

                mSmartRefresh.finishRefresh(200);

            }
        });
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the list on the active tab is paged. Its flag is set so a failure can be
                // rolled back.
                if (mType == 1) {
                    page++;
                    mLoadingMore = true;
                    mPresenter.getCommentData(page, 20, mId);
                } else {
                    GivePage++;
                    mGiveLoadingMore = true;
                    mPresenter.getGiveData(GivePage, 20, mId);
                }
                mSmartRefresh.finishLoadMore(200);
            }
        });
    }

    /**
     * Rolls back whichever load-more is pending. For example, if page went from 2 to 3 and the
     * call fails, it returns to 2, so the next load-more asks for 3 again. Any error rolls back a
     * pending counter, even one from an unrelated request.
     */
    @Override
    public void onError(String message) {
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
        }
        if (mGiveLoadingMore) {
            mGiveLoadingMore = false;
            GivePage--;
        }
        ToastUtils.showToast(message);
    }


    /**
     * Tab clicks set mType, swap bold text, color and underline between the two tabs, and show
     * only the matching list.
     */
    @OnClick({R.id.iv_back_toolbar, R.id.tv_send_post, R.id.ll_give, R.id.ll_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_send_post:
                //发表评论
                Utils.hideBottomUIMenu(this);
                // Sending is skipped when Constants.isLogin returns true.
                if (Constants.isLogin(this))
                    return;
                initSend();
                break;
            case R.id.ll_comment:
                mType = 1;
                tvComment.setTextColor(getResources().getColor(R.color.text_black_color));
                tvGive.setTextColor(getResources().getColor(R.color.text_gray));
                tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvGive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);

                rcComment.setVisibility(View.VISIBLE);
                rcGive.setVisibility(View.GONE);

                break;
            case R.id.ll_give:
                mType = 2;
                tvComment.setTextColor(getResources().getColor(R.color.text_gray));
                tvGive.setTextColor(getResources().getColor(R.color.text_black_color));

                tvGive.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);

                rcComment.setVisibility(View.GONE);
                rcGive.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Whitespace-only input counts as empty. The field is cleared only later, in getCommentStatus,
     * so it keeps its text while the request runs.
     */
    private void initSend() {
        String string = edContent.getText().toString().trim();
        if (TextUtils.isEmpty(string)) {
            ToastUtils.showToast("评论内容不能为空");
            return;
        }

        mPresenter.putComment(string, mId);
    }


    /**
     * Page 1 with no records leaves the list and empty view as they were. A later empty page turns
     * load-more off. The label counts loaded rows, not a server total: pages of 20, 20 and 5 give
     * "点赞(45)". The label is not updated when the list is empty.
     */
    @Override
    public void setGiveData(CommunityGiveListBean bean) {
        mGiveLoadingMore = false;
        List<CommunityGiveListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
        if (GivePage == 1) {
            if (records.size() > 0) {
                mCommunityGiveAdapter.removeEmptyView();
                mCommunityGiveAdapter.setList(records);
                // setEnableLoadMore is shared with the comment list, so whichever reply arrives
                // last decides load-more for both tabs.
                mSmartRefresh.setEnableLoadMore(true);
            }
        } else {
            if (records.size() > 0) {
                mSmartRefresh.setEnableLoadMore(true);
                mCommunityGiveAdapter.addData(records);
            } else {
                mSmartRefresh.setEnableLoadMore(false);
            }
        }
        List<CommunityGiveListBean.DataBean.RecordsBean> data = mCommunityGiveAdapter.getData();
        if (data.size() > 0)
            tvGive.setText("点赞(" + data.size() + ")");
    }

    @Override
    public void GiveStatus() {
    }

    /**
     * Mirrors setGiveData for comments, using page and mLoadingMore instead of the like counters.
     */
    @Override
    public void setCommentData(CommunityCommentListBean bean) {
        mLoadingMore = false;
        List<CommunityCommentListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
        if (page == 1) {
            if (records.size() > 0) {
                mCommunityCommentAdapter.removeEmptyView();
                mSmartRefresh.setEnableLoadMore(true);
                mCommunityCommentAdapter.setList(records);
            }
        } else {
            if (records.size() > 0) {
                mSmartRefresh.setEnableLoadMore(true);
                mCommunityCommentAdapter.addData(records);
            } else {
                mSmartRefresh.setEnableLoadMore(false);
            }
        }

        List<CommunityCommentListBean.DataBean.RecordsBean> data = mCommunityCommentAdapter.getData();
        if (data.size() > 0)
            tvComment.setText("评论(" + data.size() + ")");
    }

    /**
     * After a successful post the input is cleared and the keyboard hidden. The new comment is not
     * added to the list.
     */
    @Override
    public void getCommentStatus() {
        edContent.setText("");
        hideSoftKeyboard(this);
        ToastUtils.showToast("待审核,请稍后查看");
    }

    @Override
    public void getLoadReport(loadReportBean bean) {
        mDialogData = bean.getData();
    }

    ArrayList<CommunityBean.DataBean.RecordsBean> mDataList = new ArrayList<>();

    /**
     * Copies the details reply field by field into the same bean type used by the "data" extra, so
     * the adapter always receives one type. Nothing changes when data is null.
     */
    @Override
    public void setDetailsData(CommunityDetailsBean bean) {
        CommunityDetailsBean.DataBean data = bean.getData();
        if (data != null) {
            mDataList.clear();
            CommunityBean.DataBean.RecordsBean dataBean = new CommunityBean.DataBean.RecordsBean();
            /// 点赞数量
            dataBean.setClickGoodsCount(data.getClickGoodsCount());
            //是否点赞  1点赞  0未点赞
            dataBean.setIsClick(data.getIsClick());
            //地址
            dataBean.setAddress(data.getAddress());
            //评论数量
            dataBean.setCommentCount(data.getCommentCount());
            //内容
            dataBean.setContent(data.getContent());
            //    等级
            dataBean.setGrade(data.getGrade());
            //     等级图标,
            dataBean.setGradeUrl(data.getGradeUrl());
            //头像
            dataBean.setHead(data.getHead());
            //       id
            dataBean.setId(data.getId());
            //      昵称
            dataBean.setName(data.getName());
            //     性别
            dataBean.setSex(data.getSex());
            //  展示类型  图片 视频
            dataBean.setShowType(data.getShowType());
            //时间
            dataBean.setTimes(data.getTimes());
            //     时间戳
            dataBean.setTimesStamp(data.getTimesStamp());
            dataBean.setUserId(data.getUserId());

            dataBean.setIsAttention(data.getIsAttention());

            List<CommunityDetailsBean.DataBean.OpenPostsAnnexResponseListBean> list1 = data.getOpenPostsAnnexResponseList();
            // Only each attachment's URL is copied into the new list.
            List<CommunityBean.DataBean.RecordsBean.OpenPostsAnnexResponseListBean> mList = new CopyOnWriteArrayList<>();
            for (int i = 0; i < list1.size(); i++) {
                CommunityBean.DataBean.RecordsBean.OpenPostsAnnexResponseListBean responseListBean = new CommunityBean.DataBean.RecordsBean.OpenPostsAnnexResponseListBean();
                responseListBean.setUrl(list1.get(i).getUrl());
                mList.add(responseListBean);
            }
            dataBean.setOpenPostsAnnexResponseList(mList);
            mDataList.add(dataBean);

            mCommunityDetailsAdapter.setList(mDataList);

            // Keeps the checkbox in step with the fetched like state.
            checkbox.setChecked(data.getIsClick() == 1);

        }
    }


    /**
     * 音频服务改由 ApplicationContext 提供
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Only the audio service is taken from the application context; every other service lookup
        // is unchanged.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A back press first leaves full-screen video; only when nothing was full screen does the
        // activity close.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video playback pauses and resumes with the activity.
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
        // All players are released when the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

}
