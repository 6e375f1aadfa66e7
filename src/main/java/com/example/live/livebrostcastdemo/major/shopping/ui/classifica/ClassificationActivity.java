/*
 * Shows a single-column list of product categories fetched through ClassificationPresenter, and
 * swaps in an empty-state view when none come back. initView asks the presenter for the list and
 * installs the adapter. The presenter hands the result back through setClassifyList, which stores
 * it in mData and fills the adapter. Tapping a row opens CommodityClassificationActivity with that
 * row's id and name, read from mData by position. The back view finishes the screen and the search
 * view opens SearchShoppingActivity.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.classifica;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.ClassificationBean;
import com.example.live.livebrostcastdemo.major.adapter.ClassificationAdapter;
import com.example.live.livebrostcastdemo.major.contract.ClassificationContract;
import com.example.live.livebrostcastdemo.major.shopping.presenter.ClassificationPresenter;
import com.example.live.livebrostcastdemo.major.shopping.ui.search.SearchShoppingActivity;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;

import java.util.List;

/**
 * 商品分类
 */
public class ClassificationActivity extends BaseActivity<ClassificationPresenter> implements ClassificationContract.View {

    @BindView(R.id.mRVClassificationOne)
    RecyclerView mRVClassificationOne;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Created in initView; setClassifyList refills it each time a result arrives.
     */
    private ClassificationAdapter mClassificationAdapter;
    /**
     * Holds the last list passed to setClassifyList; the click handler indexes it by adapter
     * position, so it must be the same list handed to the adapter.
     */
    private List<ClassificationBean.DataBean> mData;

    @Override
    protected int getLayout() {
        return R.layout.activity_classification;
    }

    @Override
    protected ClassificationPresenter createPresenter() {
        return new ClassificationPresenter(this);
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void initView() {
        setGoneTitle();
        //设置Activity状态栏颜色
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The request goes out before the adapter exists; its result comes back later through
        // setClassifyList.
        mPresenter.getClassifyList("0");
        mRVClassificationOne.setLayoutManager(new LinearLayoutManager(this));
        mClassificationAdapter = new ClassificationAdapter(R.layout.classificastion_one);
        mRVClassificationOne.setAdapter(mClassificationAdapter);
        mClassificationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The detail screen is opened only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    Intent mIntent = new Intent(ClassificationActivity.this, CommodityClassificationActivity.class);
                    // Concatenating with "" turns the id into a String, so an id of 12 is sent as
                    // "12".
                    mIntent.putExtra("id", mData.get(i).getId() + "");
                    mIntent.putExtra("title", mData.get(i).getName());
                    startActivity(mIntent);
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Both views are routed here by ClassificationActivity_ViewBinding, and the view id picks the
     * action.
     */
    @OnClick({R.id.iv_finish, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_search:
                startActivity(new Intent(this, SearchShoppingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void setClassifyList(ClassificationBean mClassificationBean) {
        // The list is kept before the check so later row clicks can read names and ids from it.
        this.mData = mClassificationBean.getData();
        // A null list and an empty list are handled the same way: the RecyclerView is hidden and
        // the no-data layout is shown.
        if (mData != null && mData.size() > 0) {
            mRVClassificationOne.setVisibility(View.VISIBLE);
            mClassificationAdapter.setList(mData);
            rlNoData.setVisibility(View.GONE);
        } else {
            mRVClassificationOne.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        }
    }
}
