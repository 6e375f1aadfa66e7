/*
 * Connects SearchShoppingActivity's @BindView fields and @OnClick handler to views found in
 * source. The constructor looks up each required view and assigns the typed fields. It wires the
 * three clickable views to onViewClicked through debouncing listeners and keeps those views so
 * unbind can detach them later. unbind nulls every field and listener, and a second call throws.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.utils.historySearch.TagFlowLayout;

public class SearchShoppingActivity_ViewBinding<T extends SearchShoppingActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View ivFinishView;

  private View tvSearchView;

  private View ivDeleteView;

  public SearchShoppingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id. This view
    // serves both as the ivFinish field and as a click target.
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = finder.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener drops repeated clicks fired in quick succession before passing the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearch = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.mFlSearchHisetroyShopping = finder.findRequiredViewAsType(source, R.id.mFl_search_hisetroy_shopping, "field 'mFlSearchHisetroyShopping'", TagFlowLayout.class);
    target.mTVHot = finder.findRequiredViewAsType(source, R.id.mTVHot, "field 'mTVHot'", TextView.class);
    target.mFlSearchHotShopping = finder.findRequiredViewAsType(source, R.id.mFl_search_hot_shopping, "field 'mFlSearchHotShopping'", TagFlowLayout.class);
    target.edContent = finder.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    // iv_delete has no field in the activity, only the click binding.
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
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
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFinish = null;
    target.tvSearch = null;
    target.rlSearch = null;
    target.mFlSearchHisetroyShopping = null;
    target.mTVHot = null;
    target.mFlSearchHotShopping = null;
    target.edContent = null;

    // The listeners are removed so these views no longer reference the activity through the
    // anonymous listeners.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;

    this.target = null;
  }
}
