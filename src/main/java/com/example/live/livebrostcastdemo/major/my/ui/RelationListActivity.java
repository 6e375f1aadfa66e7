/*
 * Hosts a two-tab pager of RelationFragment pages. The mPagestate intent extra chooses the tab
 * titles (follow/fans for 0, info/dynamic otherwise) and is passed on to each page. In state 0,
 * fans_flag chooses the starting tab. Myadapter takes its page count and titles from mTitles and
 * builds each page through getfragment, using the tab position as the page's layout id.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.RelationBean;
import com.example.live.livebrostcastdemo.major.contract.RelationListContract;
import com.example.live.livebrostcastdemo.major.my.presenter.RelationListPresenter;
import com.example.live.livebrostcastdemo.utils.TablayoutText;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RelationListActivity extends BaseActivity<RelationListPresenter> implements RelationListContract.View {

    @BindView(R.id.mFansTabLayout)
    TabLayout mFansTabLayout;
    @BindView(R.id.mViewPagerFans)
    ViewPager mViewPagerFans;
    /**
     * Tab titles. Their count sets both the adapter's page count and the offscreen limit.
     */
    private List<String> mTitles = new ArrayList<>();
    private Fragment[] mFragment_array;
    private int mPagestate;

    @Override
    protected RelationListPresenter createPresenter() {
        return new RelationListPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fans_list;
    }

    @Override
    public void initView() {
        //获取传过来的数据区分 0--关注 1--粉丝

        Intent intent = getIntent();
        // Starting tab, used only when mPagestate is 0. Defaults to 0.
        int type = intent.getIntExtra("fans_flag", 0);

        // Styles the tab text with size 16 and color_yellow.
        new TablayoutText(this, mFansTabLayout).setTablayoutText(16, R.color.color_yellow);

        mPagestate = intent.getIntExtra("mPagestate", 0);
        if (mPagestate == 0) {
            mTitles.add("关注");
            mTitles.add("粉丝");
        }else {
            mTitles.add("资料");
            mTitles.add("动态");
        }

        // Linked before the adapter is set; TabLayout then fills its tabs from getPageTitle once
        // the adapter is attached.
        mFansTabLayout.setupWithViewPager(mViewPagerFans);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
        Myadapter myadapter = new Myadapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPagerFans.setAdapter(myadapter);
        // The limit equals the page count (2), so both pages stay alive and switching tabs does
        // not rebuild them.
        mViewPagerFans.setOffscreenPageLimit(mTitles.size());
        if (mPagestate==0){
            // Other page states always open on the first tab.
            mViewPagerFans.setCurrentItem(type);
        }

    }

    @Override
    public void onSuccess(RelationBean bean) {

    }

    @Override
    public void onError(String url) {
        // Shows the error text as a toast.
        ToastUtils.showToast("" + url);
    }

    @OnClick({R.id.iv_back_toolbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when it finds no fragment already attached for that
     * position.
     */
    class Myadapter extends FragmentPagerAdapter {

        public Myadapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return getfragment(position);
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    /*
     * 获取布局
     * */
    public Fragment getfragment(int position) {
        mFragment_array = new Fragment[mTitles.size()];
        // The pager position doubles as the page's layout id: position 0 is the first title and
        // position 1 the second.
        Fragment fansFragment = mFragment_array[position];
        if (fansFragment == null) {
//                    创建一个fragment对象
            fansFragment = RelationFragment.getiniturl(position, mPagestate);
//                    放入数组中
            mFragment_array[position] = fansFragment;
        }
        return fansFragment;
    }


    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
