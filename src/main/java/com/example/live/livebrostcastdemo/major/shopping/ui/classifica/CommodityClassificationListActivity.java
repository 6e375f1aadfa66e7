/*
 * Shows the goods of one category tag, taken from the "id" intent extra, in two lists that hold
 * the same records: a two-column grid and a single-column list, with a toolbar button switching
 * which one is visible. initView builds both adapters and requests page 1 through the presenter,
 * and each load-more callback raises page and requests the next 10 items. Results arrive in
 * setGoodsTagPage, which replaces both lists for page 1 and appends for later pages; failures
 * arrive in onError, which undoes the page increase. Tapping an item in either list opens
 * ShopDetailsActivity with that item's id.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.classifica;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.GoodsTagBean;
import com.example.live.livebrostcastdemo.major.adapter.ClassifyTagDetailsList2Adapter;
import com.example.live.livebrostcastdemo.major.adapter.ClassifyTagDetailsListAdapter;
import com.example.live.livebrostcastdemo.major.contract.CommodityClassificationListContract;
import com.example.live.livebrostcastdemo.major.shopping.presenter.CommodityClassificationListPresenter;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopDetailsActivity;
import com.example.live.livebrostcastdemo.utils.RecyclerItemDecoration;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;

import java.util.List;

public class CommodityClassificationListActivity extends BaseActivity<CommodityClassificationListPresenter>  implements CommodityClassificationListContract.View{
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    @BindView(R.id.rc_list2)
    RecyclerView mRcList2;
    @BindView(R.id.mIVType_toolbar)
    ImageView mIVType_toolbar;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTv_title_toolbar;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;


    private ClassifyTagDetailsListAdapter classifyTagDetailsListAdapter;
    private ClassifyTagDetailsList2Adapter classifyTagDetailsList2Adapter;
    private String categoryTagId;
    /**
     * True while the single-column mRcList2 is shown and the grid hidden; only the mIVType_toolbar
     * click flips it.
     */
    private boolean isListHorizontal=false;
    /**
     * One-based page number. It is raised before each load-more request and lowered again if that
     * request fails.
     */
    private int page=1;
    @Override
    protected CommodityClassificationListPresenter createPresenter() {
        return new CommodityClassificationListPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_commodity_classification_list;
    }

    /**
     * Left empty, so a refresh requests nothing from this class.
     */
    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {
        // Raised before the request so that it names the next page: after page 1 this asks for
        // page "2" with size "10", and onError lowers it back to 1 if that request fails.
        page++;
        mPresenter.getGoodsTagPage(categoryTagId,page+"","10");
    }

    @Override
    public void initView() {
        mIVType_toolbar.setVisibility(View.VISIBLE);
        mRcList.setLayoutManager(new GridLayoutManager(this,2));
        // Either extra may be absent: a null id is passed on to the presenter unchanged, while a
        // missing or empty title leaves the toolbar text as it is.
        categoryTagId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)){
            mTv_title_toolbar.setText(title);
        }

        classifyTagDetailsListAdapter = new ClassifyTagDetailsListAdapter(R.layout.commoditylist_classification_item);
        mRcList.setAdapter(classifyTagDetailsListAdapter);
        // Spacing for the two-column grid, converted from dp; mRcList2 gets no decoration.
        mRcList.addItemDecoration(new RecyclerItemDecoration(Utils.dip2px(this, 12.0F),  Utils.dip2px(this, 7.0F),2));
        setOpenLoad();

        mRcList2.setLayoutManager(new LinearLayoutManager(this));
        classifyTagDetailsList2Adapter = new ClassifyTagDetailsList2Adapter(R.layout.commoditylist_classificastion_scord);
        mRcList2.setAdapter(classifyTagDetailsList2Adapter);

        // First request, made while page is still 1, so its result takes the replace branch of
        // setGoodsTagPage.
        mPresenter.getGoodsTagPage(categoryTagId,page+"","10");

        classifyTagDetailsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Details open only when Utils.isFastClick returns true; position indexes this
                // adapter's current data, which holds the same records as the other list.
                if (Utils.isFastClick()){
                    Intent intent = new Intent(CommodityClassificationListActivity.this, ShopDetailsActivity.class);
                    intent.putExtra("id",classifyTagDetailsListAdapter.getData().get(position).getId()+"");
                    startActivity(intent);
                }
            }
        });
        classifyTagDetailsList2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (Utils.isFastClick()){
                    Intent intent = new Intent(CommodityClassificationListActivity.this, ShopDetailsActivity.class);
                    intent.putExtra("id",classifyTagDetailsList2Adapter.getData().get(position).getId()+"");
                    startActivity(intent);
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
        // The guard keeps page at 1 or above: a failed first load leaves it at 1, while a failed
        // request for page 3 drops it to 2, so the next load-more asks for page 3 again.
        if (page>1){
            page--;
        }
        ToastUtils.showToast(msg);
    }

    @OnClick({R.id.iv_back_toolbar,R.id.mIVType_toolbar})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.mIVType_toolbar:
                // Both lists already hold the same records, so switching only swaps their
                // visibility and makes no new request.
                if (!isListHorizontal){
                    mRcList.setVisibility(View.GONE);
                    mRcList2.setVisibility(View.VISIBLE);
                    isListHorizontal=true;
                }else{
                    mRcList.setVisibility(View.VISIBLE);
                    mRcList2.setVisibility(View.GONE);
                    isListHorizontal=false;
                }
                break;
            default:
                break;
        }
    }



    @Override
    public void setGoodsTagPage(GoodsTagBean data) {
        // A null records list is handled like an empty one in both branches below.
        List<GoodsTagBean.DataBean.RecordsBean> records = data.getData().getRecords();

        // Page 1 replaces both adapters' lists and shows rlNoData when it is empty; later pages
        // append. With 10 items per request, a third page that returns 0 records leaves 20 items
        // shown and calls setCloseLoad.
        if (page==1){
            if (records!=null&&records.size()>0){
                rlNoData.setVisibility(View.GONE);
                setOpenLoad();
                classifyTagDetailsListAdapter.setList(records);
                classifyTagDetailsList2Adapter.setList(records);
            }else{
                setCloseLoad();
                rlNoData.setVisibility(View.VISIBLE);
            }
        }else{
            if (records!=null&&records.size()>0){
                classifyTagDetailsListAdapter.addData(records);
                classifyTagDetailsList2Adapter.addData(records);
            }else{
                setCloseLoad();
            }
        }
    }
}
