/*
 * Wires the SalesReturn2Activity screen's views into the activity's fields through ButterKnife's
 * Finder, and clears them again later. The constructor looks up each view by id in source and
 * assigns it to target. Four views also get a click listener that forwards to
 * target.onViewClicked: the status row, the cargo-status row, the next button and the toolbar back
 * icon. One handler therefore serves all four and must branch on the clicked view's id. unbind
 * must run at most once, after the constructor.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.lihang.ShadowLayout;

public class SalesReturn2Activity_ViewBinding<T extends SalesReturn2Activity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null here as a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view; the three view fields below
   * serve the same purpose.
   */
  private View rlStatusView;

  private View rlCargoStatusView;

  private View btnNextView;

  private View ivBackToolbarView;

  public SalesReturn2Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field if the layout lacks that id or
    // the view has another type, so layout and field types must match.
    target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAttribute = finder.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.slTab1 = finder.findRequiredViewAsType(source, R.id.sl_tab1, "field 'slTab1'", ShadowLayout.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    // Views that are both fields and click targets are found once as a plain View and then cast
    // for the field, so the same instance gets the listener.
    view = finder.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = finder.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    rlStatusView = view;
    // Debounced listener: a rapid second tap is dropped instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCause = finder.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_cargo_status, "field 'rlCargoStatus' and method 'onViewClicked'");
    target.rlCargoStatus = finder.castView(view, R.id.rl_cargo_status, "field 'rlCargoStatus'", RelativeLayout.class);
    rlCargoStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFuhao = finder.findRequiredViewAsType(source, R.id.tv_fuhao, "field 'tvFuhao'", TextView.class);
    // The field mEdMoney is bound to the view with id ed_content.
    target.mEdMoney = finder.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdMoney'", EditText.class);
    target.tvFreight = finder.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvExplain = finder.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edApplyDesc = finder.findRequiredViewAsType(source, R.id.ed_applyDesc, "field 'edApplyDesc'", EditText.class);
    target.tvApplyReason = finder.findRequiredViewAsType(source, R.id.tv_applyReason, "field 'tvApplyReason'", TextView.class);
    target.tvGoodsStatus = finder.findRequiredViewAsType(source, R.id.tv_goodsStatus, "field 'tvGoodsStatus'", TextView.class);
    target.tvMoneyStatus = finder.findRequiredViewAsType(source, R.id.tv_money_status, "field 'tvMoneyStatus'", TextView.class);
    // The back icon has no field; it is looked up only to attach the click forwarder.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    ivBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the views; activity code must not use
    // them after unbind.
    target.ivPhoto = null;
    target.tvContent = null;
    target.tvAttribute = null;
    target.tvCount = null;
    target.tv1 = null;
    target.slTab1 = null;
    target.mTvTitle = null;
    target.rcList = null;
    target.rlStatus = null;
    target.tvCause = null;
    target.rlCargoStatus = null;
    target.tvFuhao = null;
    target.mEdMoney = null;
    target.tvFreight = null;
    target.tvExplain = null;
    target.btnNext = null;
    target.edApplyDesc = null;
    target.tvApplyReason = null;
    target.tvGoodsStatus = null;
    target.tvMoneyStatus = null;

    // The listeners capture target, so they are removed before the references are dropped.
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;
    rlCargoStatusView.setOnClickListener(null);
    rlCargoStatusView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;

    this.target = null;
  }
}
