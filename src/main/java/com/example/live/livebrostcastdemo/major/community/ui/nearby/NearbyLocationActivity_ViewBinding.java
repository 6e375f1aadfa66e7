/*
 * Looks up the activity's views by resource id, stores them in its fields, and routes clicks on
 * the right toolbar text and the toolbar back icon to onViewClicked. unbind reverses this work.
 * The constructor requires every listed view to exist in source. unbind can run only once, because
 * it clears target and a second call then throws.
 */
package com.example.live.livebrostcastdemo.major.community.ui.nearby;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyLocationActivity_ViewBinding<T extends NearbyLocationActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the click listener; the back icon below has no field on the activity
   * and is kept only here.
   */
  private View tvRightToolbarView;

  private View ivBackToolbarView;

  public NearbyLocationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.TitleToolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'TitleToolbar'", TextView.class);
    target.tvTitleLeft = finder.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.ivBackLeft = finder.findRequiredViewAsType(source, R.id.iv_back_left, "field 'ivBackLeft'", ImageView.class);
    View view;
    // A single lookup serves both the field and the click method, so the error description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_right_toolbar, "field 'tvRightToolbar' and method 'onViewClicked'");
    target.tvRightToolbar = finder.castView(view, R.id.tv_right_toolbar, "field 'tvRightToolbar'", TextView.class);
    tvRightToolbarView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSeach = finder.findRequiredViewAsType(source, R.id.ed_seach, "field 'edSeach'", EditText.class);
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.tvNo = finder.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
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
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rcList = null;
    target.TitleToolbar = null;
    target.tvTitleLeft = null;
    target.ivBackLeft = null;
    target.tvRightToolbar = null;
    target.edSeach = null;
    target.mSmartRefresh = null;
    target.tvNo = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    tvRightToolbarView.setOnClickListener(null);
    tvRightToolbarView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;

    // Clearing target is what makes any later unbind throw.
    this.target = null;
  }
}
