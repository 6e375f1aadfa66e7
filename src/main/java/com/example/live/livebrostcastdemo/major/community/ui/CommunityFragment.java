/*
 * Shows the community feed as a paged, pull-to-refresh list and handles the actions on each post,
 * plus a popup for starting a new text, image or video post. initView wires the adapter and
 * listeners and asks the presenter for page 1 and for the report reasons. The presenter answers
 * through getCommunityData, getLoadReport, addFollowStatus and onError, which update the list, the
 * cached reasons and the paging counters. Fields carry state from a user action to its later
 * callback: mPosition links a detail screen to onActivityResult, isAttentionPosition links the
 * more-menu to addFollowStatus, and pageNo with mLoadingMore is rolled back when a load-more
 * fails. Playback goes through the shared GSYVideoManager, which follows the fragment's lifecycle
 * and is released when the playing row scrolls out of view.
 */
package com.example.live.livebrostcastdemo.major.community.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseFragment;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.CommunityBean;
import com.example.live.livebrostcastdemo.bean.loadReportBean;
import com.example.live.livebrostcastdemo.major.adapter.CommunityAdapter;
import com.example.live.livebrostcastdemo.major.adapter.CommunityDialog1Adapter;
import com.example.live.livebrostcastdemo.major.adapter.CommunityDialogAdapter;
import com.example.live.livebrostcastdemo.major.community.ui.details.CommunityDetailsActivity;
import com.example.live.livebrostcastdemo.major.community.ui.send.PostMessageActivity;
import com.example.live.livebrostcastdemo.utils.DefaultItemAnimator;
import com.example.live.livebrostcastdemo.utils.GlideCacheEngine;
import com.example.live.livebrostcastdemo.utils.GlideEngine;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.dialog.CommunityDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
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
import java.util.Map;

/**
 * 社区
 */
public class CommunityFragment extends BaseFragment<CommunityPresenter> implements CommunityContract.View {

    /**
     * The six bound views below are assigned by CommunityFragment_ViewBinding from the fragment
     * layout and set back to null by its unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.iv_img_add)
    ImageView ivImgAdd;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Request code for the detail screen; onActivityResult only reacts when this code comes back
     * together with result code 3.
     */
    private int COMMUNITYFRAGMENT = 2;
    /**
     * mType is the media kind chosen in the add popup (1 images, 2 video, 0 before any choice) and
     * is read again when the picker returns; mPosition is the row whose detail screen was opened
     * last.
     */
    private int mType = 0, mPosition;
    /**
     * Page number sent to the presenter: reset to 1 on refresh, raised by one on load-more, and
     * lowered again by onError if that load-more fails.
     */
    private int pageNo = 1;
    /**
     * True only while a load-more request is outstanding, so onError knows whether to undo the
     * pageNo increment.
     */
    private boolean mLoadingMore;
    /**
     * Row whose more-menu was opened last; addFollowStatus marks that row as followed, so it must
     * still point at the same post when the reply arrives.
     */
    private int isAttentionPosition;
    private CommunityAdapter mCommunityAdapter;
    /**
     * Report reasons filled by getLoadReport; it starts empty, so the report dialog lists no
     * reasons until that reply has arrived.
     */
    private List<loadReportBean.DataBean> mDialogData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected CommunityPresenter createPresenter() {
        return new CommunityPresenter(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Creates and attaches the adapter before any listener below uses it, then requests page 1
     * with 20 rows and the report reasons for "community".
     */
    @Override
    protected void initView(View view) {

        initSmartRefresh();
        rcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommunityAdapter = new CommunityAdapter(getActivity());
        rcList.setItemAnimator(new DefaultItemAnimator());
        rcList.setAdapter(mCommunityAdapter);
        mPresenter.getCommunityData(pageNo, 20);
        mPresenter.getLoadReport("community");

        // The row is remembered before the menu opens so that a later follow confirmation can
        // update the same post.
        mCommunityAdapter.setOnItemMoreClickListener((position) -> {
            isAttentionPosition = position;
            int userId = mCommunityAdapter.getData().get(position).getUserId();
            int isAttention = mCommunityAdapter.getData().get(position).getIsAttention();
            initDialog(userId, isAttention);
        });
        rcList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because initView sets a LinearLayoutManager on this list.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                // One past the last visible row: with rows 3 to 6 on screen, first is 3 and the
                // count is 4, giving 7.
                int lastVisibleItem = firstVisibleItem + visibleItemCount;
                Log.e("lastVisibleItem", "lastVisibleItem=" + lastVisibleItem);
                Log.e("firstVisibleItem", "firstVisibleItem=" + firstVisibleItem);
                Log.e("visibleItemCount", "visibleItemCount=" + visibleItemCount);
                // getPlayPosition is negative when nothing plays; otherwise a video from this
                // adapter's tag is released once its row is outside first..last, so with first 3
                // and last 7 a video at row 2 or 8 is released and one at row 7 keeps playing.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(CommunityAdapter.TAG)
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        // In full-screen mode the player keeps running even though its row has
                        // scrolled away.
                        if (GSYVideoManager.isFullState(getActivity())) {
                            return;
                        }
                        //播放项滑出可见区域时释放
                        Log.e("LookEvaluateActivity", "滑出去了");
                        GSYVideoManager.releaseAllVideos();
                        // notifyItemChanged makes the adapter rebind that row after playback has
                        // stopped.
                        mCommunityAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
        mCommunityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //防止多次点击
                if (Utils.isFastClick()) {
                    // This block runs only when Utils.isFastClick returns true; the row index is
                    // kept so onActivityResult can update the same post.
                    mPosition = position;
                    Intent intent = new Intent(getActivity(), CommunityDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    CommunityBean.DataBean.RecordsBean recordsBean = mCommunityAdapter.getData().get(position);
                    // The whole record travels to the detail screen as a Serializable extra under
                    // "data".
                    bundle.putSerializable("data", recordsBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, COMMUNITYFRAGMENT);
                }
            }
        });
        mCommunityAdapter.setOnItemGiveClickListener(new CommunityAdapter.onItemGiveClickListener() {
            @Override
            public void OnClick(int position, boolean isButton) {
                // The like is flipped locally before any reply: with isClick 0 and a count of 5
                // the row becomes isClick 1 with count 6 and ClickGive is sent 1 with the post id;
                // with isClick 1 the reverse happens.
                int isClick=mCommunityAdapter.getData().get(position).getIsClick();
                int clickGoodsCount=mCommunityAdapter.getData().get(position).getClickGoodsCount();
                mCommunityAdapter.getData().get(position).setClickGoodsCount(isClick==1?clickGoodsCount-1:clickGoodsCount+1);
                mCommunityAdapter.getData().get(position).setIsClick(isClick==1?0:1);
                mPresenter.ClickGive(isClick==1?0:1,mCommunityAdapter.getData().get(position).getId(),1);
                mCommunityAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned isClick is the state to flip from: 1 lowers the count by one and sets 0,
        // anything else raises it and sets 1. mPosition must still refer to the same post, so the
        // list must not have been reloaded in between.
        if (requestCode == COMMUNITYFRAGMENT && resultCode == 3) {
            int isClick = data.getIntExtra("isClick", 0);
            int clickGoodsCount = mCommunityAdapter.getData().get(mPosition).getClickGoodsCount();
            mCommunityAdapter.getData().get(mPosition).setClickGoodsCount(isClick == 1 ? clickGoodsCount - 1 : clickGoodsCount + 1);
            mCommunityAdapter.getData().get(mPosition).setIsClick(isClick == 1 ? 0 : 1);
            mCommunityAdapter.notifyItemChanged(mPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    /**
     * Builds a bottom sheet for one post's author with follow (only when isAttention is not 1),
     * report and cancel. Choices are matched by their shown text, so changing an option string
     * means changing the checks below too.
     */
    private void initDialog(int userId, int isAttention) {
        DialogPlus dialogPlus = DialogPlus.newDialog(getActivity())
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(new ViewHolder(R.layout.dialog_community))
                .create();
        dialogPlus.show();
        RecyclerView rcList = (RecyclerView) dialogPlus.findViewById(R.id.rc_list);
        rcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        CommunityDialog1Adapter communityAdapter = new CommunityDialog1Adapter(R.layout.adapter_dialog_community, getActivity());
        rcList.setAdapter(communityAdapter);
        List<String> options = new ArrayList<>();
        if (isAttention != 1) {
            options.add("关注");
        }
        options.add("举报");
        options.add("取消");
        communityAdapter.setList(options);
        communityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (options.get(position).equals("关注")) {
                    // When Constants.isLogin returns true the sheet just closes and nothing is
                    // sent; otherwise a follow request for userId goes out and its success arrives
                    // in addFollowStatus.
                    if (Constants.isLogin(getActivity())) {
                        dialogPlus.dismiss();
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("attention", "true");
                    map.put("toUserId", userId + "");
                    mPresenter.addFollow(map);
                } else if (options.get(position).equals("举报")) {
                    // Same isLogin gate as follow; otherwise a separate report dialog lists the
                    // reasons cached in mDialogData.
                    if (Constants.isLogin(getActivity())) {
                        dialogPlus.dismiss();
                        return;
                    }
                    CommunityDialog communityDialog = new CommunityDialog(getActivity());
                    communityDialog.show();
                    RecyclerView rcList = (RecyclerView) communityDialog.findViewById(R.id.rc_list);
                    rcList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    CommunityDialogAdapter mCommunityDialogAdapter = new CommunityDialogAdapter(R.layout.adapter_dialog_community, getActivity());
                    rcList.setAdapter(mCommunityDialogAdapter);
                    mCommunityDialogAdapter.setList(mDialogData);
                    mCommunityDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // Picking any reason shows the success toast and closes the report
                            // dialog.
                            ToastUtils.showToast("举报成功");
                            communityDialog.dismiss();
                        }
                    });
                }
                // Reached for follow, report and cancel alike; the report dialog is its own window
                // and stays open after this sheet closes.
                dialogPlus.dismiss();
            }
        });
    }

    /**
     * Pull-down reloads page 1 and pull-up asks for the next page, 20 rows each. The indicators
     * close after 200 ms without waiting for the reply; getCommunityData later decides whether
     * more pages may be loaded.
     */
    private void initSmartRefresh() {
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        //下拉刷新
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                // Clearing the flag means a failed refresh leaves pageNo at 1.
                mLoadingMore = false;
                mPresenter.getCommunityData(pageNo, 20);
                mSmartRefresh.finishRefresh(200);
            }
        });
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
//上拉加载
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                // Example: on page 2, pulling up requests page 3; if that fails, onError puts
                // pageNo back to 2 so the next pull asks for page 3 again.
                mLoadingMore = true;
                mPresenter.getCommunityData(pageNo, 20);
                mSmartRefresh.finishLoadMore(200);
            }
        });
    }

    @Override
    public void showLoading() {
        // Both loading callbacks drive the same inherited progress dialog, shown with true and
        // hidden with false.
        mDisplayDialog.Progress("加载中...", true);
    }

    @Override
    public void hideLoading() {
        mDisplayDialog.Progress("加载中...", false);
    }

    @Override
    public void onError(String msg) {
        // Only a failed load-more rolls the page back; otherwise just the message is shown.
        if (mLoadingMore) {
            mLoadingMore = false;
            pageNo--;
        }
        ToastUtils.showToast(msg);
    }

    @OnClick(R.id.iv_img_add)
    public void onViewClicked(View v) {
        // The binding class attaches this handler to iv_img_add.
        if (v.getId() == R.id.iv_img_add) {
            initAddContent();
        }
    }

    /**
     * Text opens PostMessageActivity directly; images and video first open the picker with mType 1
     * or 2. Each choice only closes the popup when Constants.isLogin returns true.
     */
    private void initAddContent() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_community_add, null);
        //创建并显示popWindow
        PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        if (!mPopWindow.isShowing()) {
            int[] loc = new int[2];
            ivImgAdd.getLocationOnScreen(loc);
            // The popup is aligned with the button's left edge and its top sits 20 px below the
            // button's bottom: a button at (40, 100) with height 48 places it at (40, 168).
            mPopWindow.showAtLocation(ivImgAdd, 0, loc[0], loc[1] + ivImgAdd.getHeight() + 20);
        }
        contentView.findViewById(R.id.ll_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.isLogin(getActivity())) {
                    mPopWindow.dismiss();
                    return;
                }
                Intent intent = new Intent(getActivity(), PostMessageActivity.class);
                startActivity(intent);
                mPopWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.isLogin(getActivity())) {
                    mPopWindow.dismiss();
                    return;
                }
                // The field is set because the picker callback reads the field, not the OpenPhoto
                // parameter.
                mType = 1;
                OpenPhoto(mType);
                mPopWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.isLogin(getActivity())) {
                    mPopWindow.dismiss();
                    return;
                }
                mType = 2;
                OpenPhoto(mType);
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * @param mType 1是社区相册
     */
    private void OpenPhoto(int mType) {
        // Type 1 opens an image picker allowing up to 9 images and the camera; any other type
        // opens a video picker with one selection, no camera and a 60 second limit. Cancelling
        // does nothing.
        PictureSelector.create(CommunityFragment.this.getActivity())
                .openGallery(mType == 1 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(mType == 1 ? 9 : 1)
                .minSelectNum(0)
                .isCompress(false)
                .isAndroidQTransform(false)
                .maxVideoSelectNum(1)
                .isWeChatStyle(true)
                .imageSpanCount(4)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .videoMaxSecond(60)
                .isPreviewVideo(true)
                .isPreviewEggs(true)
                .isCamera(mType == 1 ? true : false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isWithVideoImage(false)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .recordVideoSecond(60)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The chosen media and the type go to PostMessageActivity under "img" and
                        // "type".
                        Intent intent = new Intent(getActivity(), PostMessageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", CommunityFragment.this.mType);
                        bundle.putParcelableArrayList("img", (ArrayList<? extends Parcelable>) result);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void getLoadReport(loadReportBean bean) {
        List<loadReportBean.DataBean> dialogDataBean = bean.getData();
        // Clearing before adding replaces the cached reasons, so repeated replies don't duplicate
        // entries.
        mDialogData.clear();
        mDialogData.addAll(dialogDataBean);
    }

    @Override
    public void getCommunityData(CommunityBean communityBean) {
        // Cleared first so a later error is not taken for a failed load-more.
        mLoadingMore = false;
        List<CommunityBean.DataBean.RecordsBean> records = communityBean.getData().getRecords();
        // Page 1 replaces the list: with rows it enables load-more and hides the empty view; with
        // none it clears the list, shows the empty view and disables load-more. Later pages
        // append, and an empty one (for example page 4 with 0 rows) disables load-more until a
        // refresh returns rows.
        if (pageNo == 1) {
            if (records.size() > 0) {
                mSmartRefresh.setEnableLoadMore(true);
                mCommunityAdapter.setList(records);
                rlNoData.setVisibility(View.GONE);
            } else {
                mSmartRefresh.setEnableLoadMore(false);
                mCommunityAdapter.setList(records);
                rlNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (records.size() > 0) {
                mCommunityAdapter.addData(records);
            } else {
                mSmartRefresh.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void addFollowStatus() {
        ToastUtils.showToast("关注成功");
        // Uses the row from the last more-menu, so the follow flag lands on that post.
        mCommunityAdapter.getData().get(isAttentionPosition).setIsAttention(1);
        mCommunityAdapter.notifyItemChanged(isAttentionPosition);
    }

    @Override
    public void GiveStatus() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared video manager is paused, resumed and released along with the fragment.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
