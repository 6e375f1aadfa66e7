/*
 * Searches points of interest in a city with Baidu PoiSearch and returns the name of the chosen
 * place to the caller. initView reads the "city" and "street" extras, sends a first page-1 search,
 * and wires load-more paging, live keyword search from the text box, item selection and the
 * no-location option. Results arrive asynchronously in onGetPoiResult, which either replaces or
 * appends the adapter data. The choice depends on the shared page field, which load-more
 * increments and each text change resets. Picking a place or tvNo sets result code 2 with a "name"
 * extra and finishes.
 */
package com.example.live.livebrostcastdemo.major.community.ui.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.major.adapter.NearbyLocationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class NearbyLocationActivity extends BaseActivity<NearByLocationPresenter> implements NearByLocationContract.View, OnGetPoiSearchResultListener {

    @BindView(R.id.iv_back_left)
    ImageView ivBackLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ed_seach)
    EditText edSeach;
    @BindView(R.id.mTv_title_toolbar)
    TextView TitleToolbar;
    @BindView(R.id.tv_right_toolbar)
    TextView tvRightToolbar;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_no)
    TextView tvNo;
    /**
     * Created in initView and released in onDestroy; this activity is its only result listener.
     */
    private PoiSearch mPoiSearch;
    /**
     * Sent as pageNum with load-more searches and read in onGetPoiResult to choose between
     * replacing and appending; starts at 1.
     */
    private int page = 1;
    private NearbyLocationAdapter nearbyLocationAdapter;
    /**
     * Fixed from the launching intent; no search is sent while it is null or empty.
     */
    private String mCity;
    /**
     * Current keyword, replaced by typed text so that later load-more pages continue the latest
     * query.
     */
    private String mStreet;

    @Override
    protected NearByLocationPresenter createPresenter() {
        return new NearByLocationPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_nearby_location;
    }

    /**
     * The loading, error and init-data hooks below do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void initView() {

        TitleToolbar.setText("所在位置");

        tvTitleLeft.setVisibility(View.VISIBLE);
        tvTitleLeft.setText("取消");
        ivBackLeft.setVisibility(View.GONE);

        tvRightToolbar.setText("完成");
        tvRightToolbar.setTextColor(getResources().getColor(R.color.text_black_color));


        // getStringExtra yields null when an extra is missing, and TextUtils.isEmpty treats null
        // as empty, so a missing extra simply skips the first search.
        mCity = getIntent().getStringExtra("city");
        mStreet = getIntent().getStringExtra("street");
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);


        // Only footer load-more is used; pull-down refresh is turned off.
        mSmartRefresh.setEnableRefresh(false);

        if (!TextUtils.isEmpty(mCity)&&!TextUtils.isEmpty(mStreet)){
            mPoiSearch.searchInCity((new PoiCitySearchOption())
                    .city(mCity).keyword(mStreet)
                    .pageNum(page).cityLimit(false)
                    .scope(1));
        }


        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented even when city or keyword is empty and no request goes out, so after
                // the first search the next load-more asks for page 2, then 3.
                page++;

                if (!TextUtils.isEmpty(mCity)&&!TextUtils.isEmpty(mStreet)){
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(mCity).keyword(mStreet)
                            .pageNum(page).cityLimit(false)
                            .scope(1));
                }

                // Ends the footer animation after 200 ms whether or not a result has arrived yet.
                mSmartRefresh.finishLoadMore(200);
            }
        });
        edSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Resetting to 1 makes the next result replace the list instead of appending, and
                // storing the text keeps load-more on the new keyword.
                page = 1;
                mStreet = s.toString();
                if (!TextUtils.isEmpty(mCity)){
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(mCity).keyword(s.toString())
                            .pageNum(1).cityLimit(false)
                            .scope(1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rcList.setLayoutManager(new LinearLayoutManager(this));
        nearbyLocationAdapter = new NearbyLocationAdapter(R.layout.adapter_nearby_location);
        rcList.setAdapter(nearbyLocationAdapter);
        nearbyLocationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, which comes only from
                // onGetPoiResult.
                String name = nearbyLocationAdapter.getData().get(position).getName();
                Intent intent = new Intent();
                intent.putExtra("name", name);
                // Result code 2 carries the picked POI name; tvNo below uses the same code with an
                // empty name.
                setResult(2, intent);
                finish();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("name", "");
                setResult(2, intent);
                finish();
            }
        });
    }


    /**
     * Bound through the generated ViewBinding; both buttons finish without calling setResult.
     */
    @OnClick({R.id.iv_back_toolbar, R.id.tv_right_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_right_toolbar:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the click handler through the generated binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Null only if initView never ran, since that is where the search object is created.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {

        List<PoiInfo> allPoi = poiResult.getAllPoi();
        // A null or empty first page clears the list; an empty later page leaves it untouched.
        if (allPoi != null && allPoi.size() > 0) {
            // Logs each returned POI's address and name at error level.
            for (int i = 0; i < allPoi.size(); i++) {
                Log.e("allPoi", allPoi.get(i).address + "name=" + allPoi.get(i).name);
            }

            // Reads page as it stands when the result arrives, not the page the request carried;
            // for example, page 1 replaces the list via setList and page 3 appends via addData.
            if (page == 1) {
                nearbyLocationAdapter.setList(allPoi);
            } else {
                nearbyLocationAdapter.addData(allPoi);
            }

        } else if (page == 1) {
            nearbyLocationAdapter.setList(null);
        }


    }

    /**
     * Detail and indoor results are not requested here, so these callbacks stay empty.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }
}
