/*
 * Binds a CommodityClassificationListActivity to its views. The constructor fills five target
 * fields through the Finder and gives two views, the mIVType_toolbar image and the iv_back_toolbar
 * view, debounced listeners that call target.onClick. unbind clears those fields, detaches both
 * listeners and drops the target, and it throws if called again.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.classifica;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class CommodityClassificationListActivity_ViewBinding<T extends CommodityClassificationListActivity> implements Unbinder {
  protected T target;

  private View view2131296997;

  private View view2131296801;

  public CommodityClassificationListActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.mRcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    target.mRcList2 = finder.findRequiredViewAsType(source, R.id.rc_list2, "field 'mRcList2'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.mIVType_toolbar, "field 'mIVType_toolbar' and method 'onClick'");
    target.mIVType_toolbar = finder.castView(view, R.id.mIVType_toolbar, "field 'mIVType_toolbar'", ImageView.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    // iv_back_toolbar is bound for its click only, so it has no target field, and view2131296801
    // is the one reference unbind can use to detach its listener.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The listeners are removed because they capture target; leaving them in place would keep the
   * activity reachable from the views after unbind.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcList = null;
    target.mRcList2 = null;
    target.mIVType_toolbar = null;
    target.mTv_title_toolbar = null;
    target.rlNoData = null;

    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;

    this.target = null;
  }
}
