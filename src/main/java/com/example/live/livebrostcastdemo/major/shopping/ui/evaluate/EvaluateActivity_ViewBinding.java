/*
 * Finds each bound view of an EvaluateActivity by id and stores it in the activity's matching
 * field. It also connects four clickable views to onViewClicked through debouncing listeners. The
 * constructor does all of the binding. unbind undoes it exactly once: it clears the fields and
 * listeners and throws if it is called again.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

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
import com.example.live.livebrostcastdemo.utils.view.RatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields. Setting it to null also marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * The four click-handling views are kept so that unbind can remove their listeners.
   */
  private View btnBuyView;

  private View rlGoShoppingView;

  private View btnAddShoppingView;

  private View ivBackToolbarView;

  public EvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view is not of
    // the requested type. The quoted text names the field in that error.
    target.ratingbar = finder.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.tvPraise = finder.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.rcLayout = finder.findRequiredViewAsType(source, R.id.rc_layout, "field 'rcLayout'", RelativeLayout.class);
    // Buttons that have both a field and a click handler are found once, cast for the field, and
    // given the listener, so the field and the listener share one View.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on buy cannot open
    // two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLayout = finder.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsService = finder.findRequiredViewAsType(source, R.id.tv_goods_service, "field 'tvGoodsService'", TextView.class);
    target.ivImg1 = finder.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.tvGoodsCount = finder.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_go_shopping, "field 'rlGoShopping' and method 'onViewClicked'");
    target.rlGoShopping = finder.castView(view, R.id.rl_go_shopping, "field 'rlGoShopping'", RelativeLayout.class);
    rlGoShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_shopping, "field 'btnAddShopping' and method 'onViewClicked'");
    target.btnAddShopping = finder.castView(view, R.id.btn_add_shopping, "field 'btnAddShopping'", Button.class);
    btnAddShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field in the activity, so it is held only in ivBackToolbarView for
    // unbinding.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    ivBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is set to null. The back arrow is left out because it has no field.
    target.ratingbar = null;
    target.mTvTitle = null;
    target.rcList = null;
    target.mSmartRefresh = null;
    target.tvPraise = null;
    target.rcLayout = null;
    target.btnBuy = null;
    target.llLayout = null;
    target.ivImg = null;
    target.tvGoodsService = null;
    target.ivImg1 = null;
    target.tvGoodsCount = null;
    target.rlGoShopping = null;
    target.btnAddShopping = null;

    // Removing the listeners drops their references to the activity along with the held views.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    rlGoShoppingView.setOnClickListener(null);
    rlGoShoppingView = null;
    btnAddShoppingView.setOnClickListener(null);
    btnAddShoppingView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;

    this.target = null;
  }
}
