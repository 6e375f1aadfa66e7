/*
 * Connects MyOrderActivity's views to its fields through Butter Knife's Finder and sends clicks on
 * five tab labels and the toolbar back button to target.onViewClicked. The constructor looks up
 * every required view in source and casts it to the field's type. It also keeps each clickable
 * view in a private field so that unbind can later detach its listener. Call the constructor once
 * and unbind once; a second unbind throws IllegalStateException.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Keeps the tv_all view so unbind can remove its listener; the five fields below do the same for
   * the other clickable views.
   */
  private View view7f0906c2;

  private View view7f0906c6;

  private View view7f0906c8;

  private View view7f0906b8;

  private View view7f0906ba;

  private View view7f09048c;

  /**
   * Each findRequiredView call fails if the view is absent from source. Its description string
   * names the field and method for that error. Fields set before a failing lookup stay set on
   * target.
   */
  public MyOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The single local view is reused for every clickable lookup, so it must be stored in its
    // private field before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f0906c2 = view;
    // Every clickable view gets a debounced listener that calls the same onViewClicked. The
    // activity must therefore tell the tabs apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
    target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    view7f0906c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f0906c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view7f0906b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    view7f0906ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views take no click handler, so they are stored only on target and not in private
    // fields.
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    target.mTitleIvRight = finder.findRequiredViewAsType(source, R.id.title_iv_right_msg, "field 'mTitleIvRight'", ImageView.class);
    target.mTvMsg = finder.findRequiredViewAsType(source, R.id.tv_right_msg, "field 'mTvMsg'", TextView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    // The underline views are bound as plain View with no cast, so any widget type in the layout
    // is accepted.
    target.tvAllView = finder.findRequiredView(source, R.id.tv_all_view, "field 'tvAllView'");
    target.tvPaymentView = finder.findRequiredView(source, R.id.tv_payment_view, "field 'tvPaymentView'");
    target.tvSendView = finder.findRequiredView(source, R.id.tv_send_view, "field 'tvSendView'");
    target.tvCollectView = finder.findRequiredView(source, R.id.tv_collect_view, "field 'tvCollectView'");
    target.tvEvaluateView = finder.findRequiredView(source, R.id.tv_evaluate_view, "field 'tvEvaluateView'");
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // The back button is bound only for its click and is never assigned to a target field, so
    // view7f09048c is the only reference this binding keeps.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    view7f09048c = view;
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
    // Guards against a second unbind; the target field is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the view fields stops the activity from holding views after unbind.
    target.tvAll = null;
    target.tvPayment = null;
    target.tvSend = null;
    target.tvCollect = null;
    target.tvEvaluate = null;
    target.rcList = null;
    target.mTvTitle = null;
    target.mTitleIvRight = null;
    target.mTvMsg = null;
    target.rlNoData = null;
    target.tvAllView = null;
    target.tvPaymentView = null;
    target.tvSendView = null;
    target.tvCollectView = null;
    target.tvEvaluateView = null;
    target.mSmartRefresh = null;

    // Each listener is an anonymous class that captures target, so it is cleared before the stored
    // view reference is dropped.
    view7f0906c2.setOnClickListener(null);
    view7f0906c2 = null;
    view7f0906c6.setOnClickListener(null);
    view7f0906c6 = null;
    view7f0906c8.setOnClickListener(null);
    view7f0906c8 = null;
    view7f0906b8.setOnClickListener(null);
    view7f0906b8 = null;
    view7f0906ba.setOnClickListener(null);
    view7f0906ba = null;
    view7f09048c.setOnClickListener(null);
    view7f09048c = null;

    // Cleared last so that the guard above fires on any later call.
    this.target = null;
  }
}
