/*
 * Binds ShopDetailsActivity's view fields to their layout ids and sends clicks on eight views to
 * target.onViewClicked, passing the clicked view. The constructor does every lookup through the
 * Finder's required-view calls, which give the Finder the field or method name to report if a view
 * is absent or has the wrong type. Each clickable view is also kept in one of the viewNNNN fields,
 * so that unbind can detach its listener. unbind nulls everything and then nulls target, so a
 * second call throws IllegalStateException.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.utils.historySearch.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

// Generated code from Butter Knife. Do not modify!
public class ShopDetailsActivity_ViewBinding<T extends ShopDetailsActivity> implements Unbinder {
  /**
   * Set for the lifetime of the binding; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * view7261 holds the btn_buy view. Each of the eight viewNNNN fields keeps one clickable view so
   * that unbind can remove its listener, even for views the activity has no field for.
   */
  private View view7261;

  private View view7274;

  private View view7258;

  private View view7263;

  private View view7235;

  private View view7298;

  private View view7247;

  private View view7233;

  public ShopDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvMarkingPrice = finder.findRequiredViewAsType(source, R.id.tv_markingPrice, "field 'tvMarkingPrice'", TextView.class);
    target.mRecommendationBanner = finder.findRequiredViewAsType(source, R.id.recommendation_banner, "field 'mRecommendationBanner'", Banner.class);
    target.mShopIntroduction = finder.findRequiredViewAsType(source, R.id.shop_introduction, "field 'mShopIntroduction'", RecyclerView.class);
    // The view is first found untyped, so the same instance can be stored in view7261 for
    // unbinding and also cast to Button for target.btnBuy.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    view7261 = view;
    // Every listener forwards p0 to the single onViewClicked, so that method has to tell the eight
    // views apart by the view it receives. DebouncingOnClickListener filters rapid repeated clicks
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLayout = finder.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMaxPrice = finder.findRequiredViewAsType(source, R.id.tv_maxPrice, "field 'tvMaxPrice'", TextView.class);
    target.tvSaleNum = finder.findRequiredViewAsType(source, R.id.tv_saleNum, "field 'tvSaleNum'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = finder.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_server, "field 'llServer' and method 'onViewClicked'");
    target.llServer = finder.castView(view, R.id.ll_server, "field 'llServer'", RelativeLayout.class);
    view7235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcOrder = finder.findRequiredViewAsType(source, R.id.rc_order, "field 'rcOrder'", RecyclerView.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvRecommendation = finder.findRequiredViewAsType(source, R.id.tv_recommendation, "field 'tvRecommendation'", TextView.class);
    target.llLayout2 = finder.findRequiredViewAsType(source, R.id.ll_layout2, "field 'llLayout2'", LinearLayout.class);
    target.tagServer = finder.findRequiredViewAsType(source, R.id.tag_server, "field 'tagServer'", TagFlowLayout.class);
    target.Circle = finder.findRequiredViewAsType(source, R.id.Circle, "field 'Circle'", CircleIndicator.class);
    target.tvRecommendationCount = finder.findRequiredViewAsType(source, R.id.tv_recommendation_count, "field 'tvRecommendationCount'", TextView.class);
    target.tvGoodsService = finder.findRequiredViewAsType(source, R.id.tv_goods_service, "field 'tvGoodsService'", TextView.class);
    target.tvGoodsCount = finder.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // btn_add_shopping, rl_go_shopping and rl_service are bound only for clicks; no target field
    // is assigned, so view7298, view7247 and view7233 are the only references kept to them.
    view = finder.findRequiredView(source, R.id.btn_add_shopping, "method 'onViewClicked'");
    view7298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_go_shopping, "method 'onViewClicked'");
    view7247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_service, "method 'onViewClicked'");
    view7233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and checks it, so that binding twice-cleared fails fast instead of
    // nulling fields on nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields keeps it from holding views after unbinding.
    target.mBanner = null;
    target.tvMarkingPrice = null;
    target.mRecommendationBanner = null;
    target.mShopIntroduction = null;
    target.btnBuy = null;
    target.llLayout = null;
    target.ivClose = null;
    target.tvMaxPrice = null;
    target.tvSaleNum = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivRight = null;
    target.tvAll = null;
    target.llServer = null;
    target.rcOrder = null;
    target.tvTotal = null;
    target.tvRecommendation = null;
    target.llLayout2 = null;
    target.tagServer = null;
    target.Circle = null;
    target.tvRecommendationCount = null;
    target.tvGoodsService = null;
    target.tvGoodsCount = null;
    target.mSmartRefresh = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable through them.
    view7261.setOnClickListener(null);
    view7261 = null;
    view7274.setOnClickListener(null);
    view7274 = null;
    view7258.setOnClickListener(null);
    view7258 = null;
    view7263.setOnClickListener(null);
    view7263 = null;
    view7235.setOnClickListener(null);
    view7235 = null;
    view7298.setOnClickListener(null);
    view7298 = null;
    view7247.setOnClickListener(null);
    view7247 = null;
    view7233.setOnClickListener(null);
    view7233 = null;

    // Nulling target last is what makes a later unbind call fail the check above.
    this.target = null;
  }
}
