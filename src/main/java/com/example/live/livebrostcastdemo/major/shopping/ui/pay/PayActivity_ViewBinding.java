/*
 * Connects PayActivity's annotated fields to views found by id in source and routes clicks on four
 * of them to onViewClicked. Each view is looked up as required, so a missing id fails when binding
 * happens. The four clickable views are remembered so that unbind can detach their listeners.
 * unbind clears every field and listener and may run only once.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener; the same holds for the three view
   * fields below.
   */
  private View tvPayNameView;

  private View btnGoView;

  private View ivFinishView;

  private View tvCodeView;

  public PayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_payName, "field 'tvPayName' and method 'onViewClicked'");
    target.tvPayName = finder.castView(view, R.id.tv_payName, "field 'tvPayName'", TextView.class);
    tvPayNameView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are looked up and cast in a single step.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlProgress = finder.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.ivPay = finder.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = finder.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayMoney = finder.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPayName = null;
    target.tvTime = null;
    target.rlProgress = null;
    target.ivPay = null;
    target.btnGo = null;
    target.ivFinish = null;
    target.tvCode = null;
    target.tvPayMoney = null;
    target.ivImg = null;

    tvPayNameView.setOnClickListener(null);
    tvPayNameView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;

    this.target = null;
  }
}
