/*
 * Runs the anchor's start-and-end-live screen through LiveBroadCastPresenter. The user picks a
 * channel from a horizontal list, may type a title, and taps open, which sends the start request.
 * The channel list arrives through onLiveChanneList into mChannelList, which the adapter also
 * reads; a tap on an item sets mLiveChannelId. onSuccessOpen swaps the open button for the close
 * button. Closing calls setFinishLive, and onFinishLive hands the result to EndLiveActivity and
 * leaves this screen. The contract's other callbacks do nothing here.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.AnchorBeginLiveBean;
import com.example.live.livebrostcastdemo.bean.AnchordataBean;
import com.example.live.livebrostcastdemo.bean.AudienceLiveListBean;
import com.example.live.livebrostcastdemo.bean.BananerListBean;
import com.example.live.livebrostcastdemo.bean.CompeteBean;
import com.example.live.livebrostcastdemo.bean.FinishLiveBean;
import com.example.live.livebrostcastdemo.bean.GifTitleListBean;
import com.example.live.livebrostcastdemo.bean.GiftRecordBean;
import com.example.live.livebrostcastdemo.bean.LiveChanneBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.MessageDataStringBean;
import com.example.live.livebrostcastdemo.bean.MyTaskBean;
import com.example.live.livebrostcastdemo.bean.RecordListBean;
import com.example.live.livebrostcastdemo.major.adapter.RecyclerViewChooseChannelAdapter;
import com.example.live.livebrostcastdemo.major.contract.LiveBroadCastContract;
import com.example.live.livebrostcastdemo.major.my.presenter.LiveBroadCastPresenter;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 开播：选择直播频道、填写标题后开播，关播后进入直播结束页
 */
public class LiveBroadcastActivity extends BaseActivity<LiveBroadCastPresenter> implements LiveBroadCastContract.View {

    /**
     * LiveBroadcastActivity_ViewBinding fills these fields from the layout by assigning them
     * directly, so they cannot be private.
     */
    @BindView(R.id.mEditTitle)
    EditText mEditTitle;
    @BindView(R.id.mTVChannel)
    TextView mTVChannel;
    @BindView(R.id.mRVChannel)
    RecyclerView mRVChannel;
    @BindView(R.id.mTVOpenLive)
    TextView mTVOpenLive;
    @BindView(R.id.mTVCloseLive)
    TextView mTVCloseLive;

    /**
     * The adapter is built on this same list object, so it is filled in place and then announced
     * with notifyDataSetChanged; assigning a new list to the field would leave the adapter showing
     * the old one.
     */
    private List<LiveChanneBean.DataBean> mChannelList = new ArrayList<>();
    private RecyclerViewChooseChannelAdapter mChannelAdapter;
    /**
     * 0 means no channel has been chosen yet; the open request is refused while it stays 0.
     */
    private int mLiveChannelId = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_live_broadcast;
    }

    @Override
    public void initView() {
        setGoneTitle();
        mRVChannel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mChannelAdapter = new RecyclerViewChooseChannelAdapter(R.layout.item_live_channel, mChannelList);
        mRVChannel.setAdapter(mChannelAdapter);
        mChannelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes mChannelList directly because the adapter was created on that
                // list, so adapter rows and list entries line up.
                mLiveChannelId = mChannelList.get(position).getLiveChannelId();
                mTVChannel.setText("频道：" + mChannelList.get(position).getChannelName());
            }
        });
        // The channels come back through onLiveChanneList, which fills the list this adapter
        // shows.
        mPresenter.getLiveChanneList();
    }

    /**
     * The binding class routes clicks on all three ids to this one method, and the switch tells
     * them apart.
     */
    @OnClick({R.id.mImgBack, R.id.mTVOpenLive, R.id.mTVCloseLive})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBack:
                finish();
                break;
            case R.id.mTVOpenLive:
                if (mLiveChannelId == 0) {
                    ToastUtils.showToast("请选择直播频道");
                    break;
                }
                // The request is built and sent only when Utils.isFastClick() returns true, so a
                // tap for which it returns false is ignored.
                if (Utils.isFastClick()) {
                    HashMap<String, String> map = new HashMap<>();
                    // Cover, latitude and longitude go out as empty strings, and liveType is
                    // always "GENERAL".
                    map.put("coverUrl", "");
                    map.put("latitude", "");
                    map.put("longitude", "");
                    map.put("liveType", "GENERAL");
                    map.put("liveChannelId", "" + mLiveChannelId);
                    // A title that is empty after trimming is replaced by the nick name plus
                    // "正在直播"; for example, nick name "abc" gives "abc正在直播".
                    if (mEditTitle.getText().toString().trim().equals("")) {
                        map.put("title", Constants.NickName + "正在直播");
                    } else {
                        map.put("title", mEditTitle.getText().toString().trim());
                    }
                    // On success the presenter answers through onSuccessOpen.
                    mPresenter.setOpenLivew(map);
                }
                break;
            case R.id.mTVCloseLive:
                if (Utils.isFastClick()) {
                    // The end-of-live data comes back through onFinishLive.
                    mPresenter.setFinishLive();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected LiveBroadCastPresenter createPresenter() {
        return new LiveBroadCastPresenter(this);
    }

    @Override
    public void onLiveChanneList(LiveChanneBean liveChanne) {
        // Clearing first means a repeated response replaces the list instead of appending to it;
        // null data leaves the list empty.
        mChannelList.clear();
        if (liveChanne.getData() != null) {
            mChannelList.addAll(liveChanne.getData());
        }
        mChannelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessOpen(AnchorBeginLiveBean liveChanne) {
        ToastUtils.showToast("开播成功");
        // After a successful start, the open button is hidden and the close button becomes
        // visible.
        mTVOpenLive.setVisibility(View.GONE);
        mTVCloseLive.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishLive(FinishLiveBean bean) {
        Intent intent = new Intent(this, EndLiveActivity.class);
        // EndLiveActivity receives the summary under "finishLiveBean" and the avatar url from
        // Constants.UserImg under "mAvatarUrl"; the key strings must stay the same on both sides.
        intent.putExtra("finishLiveBean", bean);
        intent.putExtra("mAvatarUrl", Constants.UserImg);
        startActivity(intent);
        // Finishing here means Back on the end page does not return to this screen.
        finish();
    }

    @Override
    public void onError(String data) {
        // Concatenating with "" turns a null message into the text "null" before it reaches
        // ToastUtils.
        ToastUtils.showToast("" + data);
    }

    /**
     * This and the following empty callbacks are contract or BaseActivity hooks that need no
     * action on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onAnchorPersonal(AnchordataBean bean) {

    }

    @Override
    public void onGiftTitleList(GifTitleListBean bean) {

    }

    @Override
    public void onGiftRecord(GiftRecordBean bean) {

    }

    @Override
    public void onForward(MessageBean messageBean) {

    }

    @Override
    public void FollowMessage(MessageBean messageBean) {

    }

    @Override
    public void onAudienceList(AudienceLiveListBean audienceLiveListBean) {

    }

    @Override
    public void onCompete(CompeteBean compete) {

    }

    @Override
    public void outFinsih(MessageBean messageBean) {

    }

    @Override
    public void onBananerList(BananerListBean bananerListBean) {

    }

    @Override
    public void onRecordList(RecordListBean bean) {

    }

    @Override
    public void onupDataTokenSuccess(MessageDataStringBean bean) {

    }

    @Override
    public void onTask(MyTaskBean bean) {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }
}
