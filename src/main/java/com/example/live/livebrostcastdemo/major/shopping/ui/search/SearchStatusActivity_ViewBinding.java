/*
 * Binds the views of a SearchStatusActivity layout to the activity's fields and sends clicks on
 * five views to its onViewClicked method. unbind undoes both. The constructor looks up each view
 * in source through the Finder and stores it on target. For each clickable view it also keeps a
 * private reference, so that unbind can later detach that view's listener. unbind can run once per
 * binding: a second call throws, because target is cleared at the end of the first.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class SearchStatusActivity_ViewBinding<T extends SearchStatusActivity> implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * This field is held only so unbind can remove the listener on tv_all. The other four private
   * View fields serve the same purpose for their views.
   */
  private View view2131297665;

  private View view2131297740;

  private View view2131297773;

  private View view2131297695;

  private View view2131296801;

  public SearchStatusActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the id is absent, so the layout must
    // contain every id bound here. castView also checks that the view is a TextView.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131297665 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // double tap reaches onViewClicked once. All five listeners call the same handler, which must
    // tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_all_view is bound as a plain View with no listener, so only its field is set.
    target.tvAllView = finder.findRequiredView(source, R.id.tv_all_view, "field 'tvAllView'");
    view = finder.findRequiredView(source, R.id.tv_niceNum, "field 'tvNiceNum' and method 'onViewClicked'");
    target.tvNiceNum = finder.castView(view, R.id.tv_niceNum, "field 'tvNiceNum'", TextView.class);
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPaymentView = finder.findRequiredView(source, R.id.tv_payment_view, "field 'tvPaymentView'");
    view = finder.findRequiredView(source, R.id.tv_saleNum, "field 'tvSaleNum' and method 'onViewClicked'");
    target.tvSaleNum = finder.castView(view, R.id.tv_saleNum, "field 'tvSaleNum'", TextView.class);
    view2131297773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSendView = finder.findRequiredView(source, R.id.tv_send_view, "field 'tvSendView'");
    view = finder.findRequiredView(source, R.id.tv_createTime, "field 'tvCreateTime' and method 'onViewClicked'");
    target.tvCreateTime = finder.castView(view, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    view2131297695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCollectView = finder.findRequiredView(source, R.id.tv_collect_view, "field 'tvCollectView'");
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    target.mTvRight = finder.findRequiredViewAsType(source, R.id.tv_right_toolbar, "field 'mTvRight'", TextView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    // The back button gets a listener but no field. Its only reference is in view2131296801.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAll = null;
    target.tvAllView = null;
    target.tvNiceNum = null;
    target.tvPaymentView = null;
    target.tvSaleNum = null;
    target.tvSendView = null;
    target.tvCreateTime = null;
    target.tvCollectView = null;
    target.rcList = null;
    target.mTv_title_toolbar = null;
    target.mTvRight = null;
    target.rlNoData = null;

    // Each listener is detached before its reference is dropped, because afterwards there would be
    // no handle left to reach the view.
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297773.setOnClickListener(null);
    view2131297773 = null;
    view2131297695.setOnClickListener(null);
    view2131297695 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;

    // Clearing target last marks the binding as spent, so any later unbind hits the
    // IllegalStateException above.
    this.target = null;
  }
}
