/*
 * Binds MyOrderDetailsActivity's order-detail views to its fields: status and amounts, shipping
 * and address rows, the goods list, order info and the three action buttons. Eight clickable
 * views, including the toolbar back button, are routed to target.onViewClicked. The constructor
 * finds and casts each required view in source. It keeps each clickable view in a private field so
 * that unbind can remove its listener before it drops the references. The class follows a
 * construct-once, unbind-once lifecycle, and a repeated unbind throws IllegalStateException.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.myorder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.lihang.ShadowLayout;

public class MyOrderDetailsActivity_ViewBinding<T extends MyOrderDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Each of the eight private View fields holds one clickable view so its listener can be detached
   * in unbind.
   */
  private View view7f09007f;

  private View view7f090394;

  private View view7f090396;

  private View view7f090225;

  private View view7f090082;

  private View view7f090083;

  private View view7f090081;

  private View view7f09048c;

  /**
   * Lookups run in layout-field order. A missing required view throws, and any assignments made to
   * target before that point remain in place.
   */
  public MyOrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWait = finder.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMoneyTime = finder.findRequiredViewAsType(source, R.id.ll_money_time, "field 'llMoneyTime'", LinearLayout.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llMoneyTime2 = finder.findRequiredViewAsType(source, R.id.ll_money_time2, "field 'llMoneyTime2'", LinearLayout.class);
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // btnGoPay is both a target field and a click source, so it is found once, cast to Button, and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.btn_go_pay, "field 'btnGoPay' and method 'onViewClicked'");
    target.btnGoPay = finder.castView(view, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
    view7f09007f = view;
    // All eight listeners call the same onViewClicked, so the activity must branch on the View
    // passed in. Debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExpressage = finder.findRequiredViewAsType(source, R.id.tv_expressage, "field 'tvExpressage'", TextView.class);
    target.tvAccomplishTime = finder.findRequiredViewAsType(source, R.id.tv_accomplish_time, "field 'tvAccomplishTime'", TextView.class);
    // A RelativeLayout row acts as a click target, so the layout and not a child view receives the
    // tap.
    view = finder.findRequiredView(source, R.id.rl_accomplish, "field 'rlAccomplish' and method 'onViewClicked'");
    target.rlAccomplish = finder.castView(view, R.id.rl_accomplish, "field 'rlAccomplish'", RelativeLayout.class);
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ShadowLayout comes from the com.lihang library and is bound by type like the framework
    // widgets.
    target.slAccomplish = finder.findRequiredViewAsType(source, R.id.sl_accomplish, "field 'slAccomplish'", ShadowLayout.class);
    target.ivGps = finder.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGps'", ImageView.class);
    target.tvCargoName = finder.findRequiredViewAsType(source, R.id.tv_cargo_name, "field 'tvCargoName'", TextView.class);
    target.tvCargoAddress = finder.findRequiredViewAsType(source, R.id.tv_cargo_address, "field 'tvCargoAddress'", TextView.class);
    target.llAddress = finder.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view7f090396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcOrder = finder.findRequiredViewAsType(source, R.id.rc_order, "field 'rcOrder'", RecyclerView.class);
    target.tvResidue = finder.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
    // The llResidueData row is clickable, unlike tvResidue just above it.
    view = finder.findRequiredView(source, R.id.ll_residue_data, "field 'llResidueData' and method 'onViewClicked'");
    target.llResidueData = finder.castView(view, R.id.ll_residue_data, "field 'llResidueData'", LinearLayout.class);
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOrderInfo = finder.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvTotalPrices = finder.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
    target.tvFreight = finder.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    // Here tv_payment is a plain TextView with no click handler, unlike the clickable tv_payment
    // tab in MyOrderActivity's binding.
    target.tvPayment = finder.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvOrderSn = finder.findRequiredViewAsType(source, R.id.tv_orderSn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // btn1, btn2 and btn3 share onViewClicked, so whatever each button means is settled in the
    // activity.
    view = finder.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = finder.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = finder.castView(view, R.id.btn_2, "field 'btn2'", Button.class);
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = finder.castView(view, R.id.btn_3, "field 'btn3'", Button.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBtn = finder.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    // The back button has no target field; view7f09048c alone keeps it for listener removal.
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
    // Fails fast on a second unbind instead of dereferencing a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling all the view fields releases the activity's references to views once the bindings
    // are cleared.
    target.tvName = null;
    target.tvWait = null;
    target.tvMoney = null;
    target.llMoneyTime = null;
    target.tvTime = null;
    target.llMoneyTime2 = null;
    target.ivImg = null;
    target.btnGoPay = null;
    target.tvExpressage = null;
    target.tvAccomplishTime = null;
    target.rlAccomplish = null;
    target.slAccomplish = null;
    target.ivGps = null;
    target.tvCargoName = null;
    target.tvCargoAddress = null;
    target.llAddress = null;
    target.rlAddress = null;
    target.rcOrder = null;
    target.tvResidue = null;
    target.llResidueData = null;
    target.llOrderInfo = null;
    target.tvTotalPrices = null;
    target.tvFreight = null;
    target.tvPayment = null;
    target.tvOrderSn = null;
    target.tvOrderTime = null;
    target.tvRemark = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.llBtn = null;
    target.mTvTitle = null;

    // Listeners capture target, so each one is cleared before the stored view is dropped, which
    // keeps the views from holding the activity.
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f090396.setOnClickListener(null);
    view7f090396 = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f09048c.setOnClickListener(null);
    view7f09048c = null;

    // Cleared last so that any later unbind call hits the guard above.
    this.target = null;
  }
}
