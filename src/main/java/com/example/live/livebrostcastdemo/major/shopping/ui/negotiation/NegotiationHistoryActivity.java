/*
 * Shows the negotiation history for one after-sale case as a list. initView reads the case id from
 * the launching intent, asks the presenter for its operations, and sets up a RecyclerView with a
 * NegotiationHistoryAdapter. When the presenter calls back with a NegotiationBean, its data list
 * replaces the adapter's contents. Loading and error callbacks are empty, so nothing is shown
 * while waiting or when a request fails.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.negotiation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.NegotiationBean;
import com.example.live.livebrostcastdemo.major.adapter.NegotiationHistoryAdapter;

import java.util.List;

/**
 * 协商历史
 */

public class NegotiationHistoryActivity extends BaseActivity<NegotiationHistoryPresenter> implements NegotiationHistoryContract.View {


    /**
     * These view fields are filled by ButterKnife.bind in onCreate and cleared again by the
     * binding's unbind.
     */
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.btn_call)
    Button btnCall;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;

    private NegotiationHistoryAdapter negotiationHistoryAdapter;

    @Override
    protected NegotiationHistoryPresenter createPresenter() {
        return new NegotiationHistoryPresenter(this);
    }


    @Override
    public void initView() {
        mTvTitle.setText("协商历史");
        // Falls back to 0 when the intent has no postsaleId, and that 0 is still sent to the
        // presenter.
        int postsaleId = getIntent().getIntExtra("postsaleId", 0);
        mPresenter.LoadOperationList(postsaleId);
        rcList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets its row layout and this activity, and it starts with no items until
        // getLoadOperationList supplies them.
        negotiationHistoryAdapter = new NegotiationHistoryAdapter(R.layout.adapter_negotiation_history, this);
        rcList.setAdapter(negotiationHistoryAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both the toolbar back icon and btn_call just close the screen.
     */
    @OnClick({R.id.iv_back_toolbar, R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.btn_call:
                finish();
                break;
        }
    }


    @Override
    public void getLoadOperationList(NegotiationBean negotiationBean) {
        // The adapter's list is replaced by the bean's data as returned.
        List<NegotiationBean.DataBean> data = negotiationBean.getData();
        negotiationHistoryAdapter.setList(data);
    }


    /**
     * Left empty, so the presenter's showLoading and hideLoading calls have no visible effect
     * here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors are dropped silently; the list keeps whatever it held before.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_negotiation_history;
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }
}
