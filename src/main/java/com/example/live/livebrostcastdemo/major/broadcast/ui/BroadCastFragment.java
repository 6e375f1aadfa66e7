/*
 * Builds the home tab strip from the presenter's channel list. initData asks the presenter for
 * channels, and onSuccessLive rebuilds the title and fragment lists side by side and hands them to
 * a ViewPager whose adapter reads both lists by position. The TabLayout is then linked to the
 * pager, so tab labels come from getPageTitle. Errors show as toasts, and the search icon opens
 * the search screen.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseFragment;
import com.example.live.livebrostcastdemo.bean.LiveChanneBean;
import com.example.live.livebrostcastdemo.major.broadcast.presenter.BroadCastPresenter;
import com.example.live.livebrostcastdemo.major.contract.BroadCastFragmentContract;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：关注、广场、附近三个固定标签，其后每个直播频道一个标签，每页一个HomeTabChildFragment
 */
public class BroadCastFragment extends BaseFragment<BroadCastPresenter> implements BroadCastFragmentContract.View {

    @BindView(R.id.mTabLayout_home)
    TabLayout mTabLayout_home;
    @BindView(R.id.mViewPager_home)
    ViewPager mViewPager_home;
    @BindView(R.id.mIvSearch)
    ImageView mIvSearch;

    /**
     * Kept parallel to mTitles: index i in both lists describes the same page, and the adapter
     * relies on that.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broad_cast;
    }

    @Override
    protected BroadCastPresenter createPresenter() {
        return new BroadCastPresenter(this);
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
        mPresenter.getLiveChanne();
    }

    @Override
    public void onSuccessLive(LiveChanneBean liveChanne) {
        // Both lists are cleared first so a repeated success does not add a second set of tabs.
        mTitles.clear();
        mFragments.clear();
        mTitles.add("关注");
        // The three fixed pages use positions 0 to 2 with channel id 0.
        mFragments.add(HomeTabChildFragment.getiniturl(0, 0));
        mTitles.add("广场");
        mFragments.add(HomeTabChildFragment.getiniturl(1, 0));
        mTitles.add("附近");
        mFragments.add(HomeTabChildFragment.getiniturl(2, 0));
        // A null data list leaves only the three fixed tabs.
        if (liveChanne.getData() != null) {
            for (int i = 0; i < liveChanne.getData().size(); i++) {
                mTitles.add(liveChanne.getData().get(i).getChannelName());
                // Channel pages start at position 3: the first channel gets getiniturl(3, its id),
                // the second getiniturl(4, its id), and so on.
                mFragments.add(HomeTabChildFragment.getiniturl(i + 3, liveChanne.getData().get(i).getLiveChannelId()));
            }
        }
        // A new adapter is set on every success; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only
        // the visible page in the resumed state.
        mViewPager_home.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        // Must follow setAdapter so the tabs are created from the adapter's page titles.
        mTabLayout_home.setupWithViewPager(mViewPager_home);
    }

    @OnClick(R.id.mIvSearch)
    public void onClick(View view) {
        if (view.getId() == R.id.mIvSearch) {
            startActivity(new Intent(getActivity(), SearchListActivity.class));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errorMsg) {
        // Prefixing an empty string turns a null message into the text null instead of passing
        // null on.
        ToastUtils.showToast("" + errorMsg);
    }
}
