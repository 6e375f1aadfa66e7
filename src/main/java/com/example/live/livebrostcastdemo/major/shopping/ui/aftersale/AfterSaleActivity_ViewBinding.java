/*
 * Looks up the views behind AfterSaleActivity's fields and installs the back-button click handler,
 * then clears them again in unbind. The constructor fills the four fields through the Finder,
 * which fails if a required view is missing or has the wrong type. unbind nulls the fields and
 * removes the listener, and it can run only once.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.aftersale;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSaleActivity_ViewBinding<T extends AfterSaleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view2131296801;

  public AfterSaleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    view2131296801 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcList = null;
    target.mTvTitle = null;
    target.mSmartRefresh = null;
    target.rlNoData = null;

    view2131296801.setOnClickListener(null);
    view2131296801 = null;

    this.target = null;
  }
}
