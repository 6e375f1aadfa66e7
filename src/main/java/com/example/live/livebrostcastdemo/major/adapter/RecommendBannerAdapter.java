/*
 * Banner pages where each DataBean holds one page of recommended goods, shown as a three-column
 * grid inside the page. onCreateHolder inflates banner_recommendation into a RecommendationHolder.
 * onBindView gives the holder's inner RecyclerView a new grid manager and adapter on every bind.
 * Tapping a product opens ShopDetailsActivity with its id and closes the host activity.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.GoodsRecommendedBean;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopDetailsActivity;
import com.example.live.livebrostcastdemo.major.viewholder.RecommendationHolder;
import com.example.live.livebrostcastdemo.utils.RecyclerItemDecoration;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class RecommendBannerAdapter extends BannerAdapter<GoodsRecommendedBean.DataBean, RecyclerView.ViewHolder> {

    private final Activity mActivity;

    public RecommendBannerAdapter(Activity activity, List<GoodsRecommendedBean.DataBean> list) {
        super(list);
        this.mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new RecommendationHolder(BannerUtils.getView(parent, R.layout.banner_recommendation));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindView(RecyclerView.ViewHolder holder, GoodsRecommendedBean.DataBean data, int position, int size) {
        List<GoodsRecommendedBean.DataBean.RecommendedGoodsPageBean> recommendedGoodsPage = data.getRecommendedGoodsPage();
        RecommendationHolder recommendationHolder = (RecommendationHolder) holder;
        // A new layout manager and adapter are made on every bind, so a reused page never shows
        // the goods of the page it showed before.
        GridLayoutManager mgr = new GridLayoutManager(mActivity, 3);
        recommendationHolder.mRcList.setLayoutManager(mgr);
        RecommendationAdapter recommendationAdapter = new RecommendationAdapter(R.layout.adapter_recommendation);
        recommendationHolder.mRcList.setAdapter(recommendationAdapter);
        recommendationAdapter.setList(recommendedGoodsPage);
        // The holder's RecyclerView is reused across binds, and each addItemDecoration would stack
        // another set of spacing; the check keeps a single decoration built from 12dp and 6dp in
        // pixels for 3 columns.
        if (recommendationHolder.mRcList.getItemDecorationCount() == 0) {
            recommendationHolder.mRcList.addItemDecoration(new RecyclerItemDecoration(Utils.dip2px(mActivity, 12), Utils.dip2px(mActivity, 6), 3));
        }
        recommendationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mActivity, ShopDetailsActivity.class);
                // position indexes this page's goods list, and the id is passed as a String extra
                // under "id" because of the empty-string concatenation.
                intent.putExtra("id", "" + recommendedGoodsPage.get(position).getId());
                mActivity.startActivity(intent);
                // finish() takes the host activity off the back stack, so Back from the details
                // screen does not return to it.
                mActivity.finish();
            }
        });
    }
}
