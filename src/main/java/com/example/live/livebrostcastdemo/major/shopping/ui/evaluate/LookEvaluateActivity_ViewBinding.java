/*
 * Fills the bound view fields of a LookEvaluateActivity from the views found in source, and routes
 * clicks on the two tab headers and the back arrow to onViewClicked. The constructor does every
 * lookup at once. unbind undoes this by nulling each field, removing the three click listeners and
 * dropping the target; a second unbind call then throws.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookEvaluateActivity_ViewBinding<T extends LookEvaluateActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released.
   */
  protected T target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131296891;

  private View view2131296874;

  private View view2131296801;

  public LookEvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each lookup that also needs a click listener.
    View view;
    target.tvView1 = finder.findRequiredView(source, R.id.tv_view1, "field 'tvView1'");
    view = finder.findRequiredView(source, R.id.ll_wait_evaluate, "field 'llWaitEvaluate' and method 'onViewClicked'");
    // castView turns the found View into a LinearLayout and uses the field description in its
    // failure message.
    target.llWaitEvaluate = finder.castView(view, R.id.ll_wait_evaluate, "field 'llWaitEvaluate'", LinearLayout.class);
    view2131296891 = view;
    // Each click reaches onViewClicked, which chooses its action by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvView2 = finder.findRequiredView(source, R.id.tv_view2, "field 'tvView2'");
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate' and method 'onViewClicked'");
    target.llEvaluate = finder.castView(view, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcWaitList = finder.findRequiredViewAsType(source, R.id.rc_wait_list, "field 'rcWaitList'", RecyclerView.class);
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    target.tvWait = finder.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.tvEvaluate = finder.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    // The back arrow has no field of its own; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    view2131296801 = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvView1 = null;
    target.llWaitEvaluate = null;
    target.tvView2 = null;
    target.llEvaluate = null;
    target.rcWaitList = null;
    target.rcList = null;
    target.mTvTitle = null;
    target.tvWait = null;
    target.mSmartRefresh = null;
    target.tvEvaluate = null;
    target.rlNoData = null;

    // Removing the listeners stops them from holding the target after unbind.
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;

    this.target = null;
  }
}
