/*
 * Connects ShoppingFragment's annotated fields and click handler to views found in source. The
 * constructor looks up each required view by id, stores it in the fragment, and wires the search,
 * classification and cart views to the fragment's onClick. unbind reverses all of this. The three
 * clickable views are kept in fields so their listeners can be removed there.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingFragment_ViewBinding<T extends ShoppingFragment> implements Unbinder {
  protected T target;

  private View rlSearchView;
  private View mButtonClassificationView;
  private View rlShopView;

  /**
   * Each required lookup throws, quoting the field or method description, if the id is absent or
   * the view has the wrong type, so binding stops at the first missing view.
   */
  public ShoppingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRV_Shopping = finder.findRequiredViewAsType(source, R.id.mRV_Shopping, "field 'mRV_Shopping'", RecyclerView.class);
    target.rcShopList = finder.findRequiredViewAsType(source, R.id.rc_shop_list, "field 'rcShopList'", RecyclerView.class);
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tvCarCount = finder.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearchView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one is processed. It then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mButtonClassification, "method 'onClick'");
    mButtonClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop, "method 'onClick'");
    rlShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRV_Shopping = null;
    target.rcShopList = null;
    target.mSmartRefresh = null;
    target.scrollview = null;
    target.tvCarCount = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    mButtonClassificationView.setOnClickListener(null);
    mButtonClassificationView = null;
    rlShopView.setOnClickListener(null);
    rlShopView = null;

    this.target = null;
  }
}
