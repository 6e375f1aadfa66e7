/*
 * Reads the host's nickname and avatar URL from the launching intent into the header. It then asks
 * the presenter for page 1 of four recommended lives and shows them in a two-column grid. The
 * presenter answers through onRecommend, which refills mLiveList in place and refreshes the
 * adapter. The adapter was built over that same list instance, so the list must be changed, never
 * reassigned. Tapping a grid item opens that live through WatchLiveUtils.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.LiveListBean;
import com.example.live.livebrostcastdemo.major.adapter.BroadCastListAdapter;
import com.example.live.livebrostcastdemo.major.contract.AudienceFinishContract;
import com.example.live.livebrostcastdemo.major.my.presenter.AudienceFinishPresenter;
import com.example.live.livebrostcastdemo.major.my.utils.WatchLiveUtils;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 观众端 直播结束：主播头像和昵称，推荐的直播间
 */
public class AudienceFinishActivity extends BaseActivity<AudienceFinishPresenter> implements AudienceFinishContract.View {

    @BindView(R.id.mImgIcon)
    ImageView mImgIcon;
    @BindView(R.id.mTVName)
    TextView mTVName;
    @BindView(R.id.mRVRecommend)
    RecyclerView mRVRecommend;

    /**
     * Shared with mAdapter, which holds this exact instance, so onRecommend must use clear and
     * addAll rather than assign a new list.
     */
    private List<LiveListBean.DataBean> mLiveList = new ArrayList<>();
    private BroadCastListAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_audience_finish;
    }

    @Override
    public void initView() {
        setGoneTitle();
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        Intent intent = getIntent();
        mTVName.setText(intent.getStringExtra("nickname"));
        // Glide shows iv_placeholder while the avatar loads and iv_error if loading fails, then
        // crops the bitmap to a circle.
        Glide.with(this).load(intent.getStringExtra("avatarUrl"))
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mImgIcon);

        mRVRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new BroadCastListAdapter(R.layout.broadcastpersonal_item, mLiveList);
        mRVRecommend.setAdapter(mAdapter);
        mAdapter.onSetOpenBroadCastListener(new BroadCastListAdapter.BroadCastLister() {
            @Override
            public void mBroadCastPersonal(String id, List<LiveListBean.DataBean> mData, int postion) {
                // The live is opened only when Utils.isFastClick() returns true. Otherwise the tap
                // is ignored.
                if (Utils.isFastClick()) {
                    // Hands over the adapter's whole list, the tapped position and the tag
                    // "LIVELIST" along with the room id.
                    new WatchLiveUtils(AudienceFinishActivity.this).joinlive(AudienceFinishActivity.this, id, mData, "LIVELIST", postion);
                }
            }
        });

        HashMap<String, String> map = new HashMap<>();
        // A page size of 4 fills exactly two rows of the two-column grid.
        map.put("pageNo", "1");
        map.put("pageSize", "4");
        // When Constants.UserId is 0, the request carries Constants.Tourist_id as userId instead.
        if (Constants.UserId != 0) {
            map.put("userId", "" + Constants.UserId);
        } else {
            map.put("userId", "" + Constants.Tourist_id);
        }
        mPresenter.getRecommend(map);
    }

    @Override
    protected AudienceFinishPresenter createPresenter() {
        return new AudienceFinishPresenter(this);
    }

    @Override
    public void onRecommend(LiveListBean liveListBean) {
        mLiveList.clear();
        // The old items are cleared either way. A null data field leaves the grid empty instead of
        // throwing.
        if (liveListBean.getData() != null) {
            mLiveList.addAll(liveListBean.getData());
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.mLinefinish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLinefinish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // to the toast.
        ToastUtils.showToast(msg + "");
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }
}
