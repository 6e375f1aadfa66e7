/*
 * Fills the activity's four annotated view fields from the source. It uses required lookups, which
 * fail when a view is missing or has another type. A click on the toolbar back button is routed to
 * onViewClicked through a debouncing listener. unbind reverses this: it nulls the fields, removes
 * the click listener and drops the target. A second call throws because the target is already
 * null.
 */
package com.example.live.livebrostcastdemo.major.community.ui.dynamic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentlyDynamicActivity_ViewBinding<T extends RecentlyDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131296801;

  public RecentlyDynamicActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view2131296801 = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    view2131296801.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling unbind twice is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcList = null;
    target.mTvTitle = null;
    target.rlNoData = null;
    target.mSmartRefresh = null;

    view2131296801.setOnClickListener(null);
    view2131296801 = null;

    this.target = null;
  }
}
