/*
 * Binds the order-form screen's views into fields of an OrderFormActivity and routes clicks from
 * four views to its single onViewClicked method, looking up each required view by resource id in
 * the given source through ButterKnife's Finder. The constructor does every lookup and listener
 * attachment at once. unbind undoes that work: it nulls each bound field, detaches each stored
 * listener and then clears the target. The required order is construct, then unbind once; a second
 * unbind throws because target is already null.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.orderform;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

/**
 * T lets one binding serve OrderFormActivity or a subclass; target is set in the constructor and
 * nulled by unbind, and that null is the "already unbound" marker.
 */
public class OrderFormActivity_ViewBinding<T extends OrderFormActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received click listeners are kept so unbind can detach them; for the back button
   * this is the only reference, since the target has no field for it.
   */
  private View btnNextView;

  private View rlAddressView;

  private View llResidueDataView;

  private View backToolbarView;

  public OrderFormActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused local for views that need both a field cast and a click listener.
    View view;
    // The quoted string only describes the binding; ButterKnife puts it in the exception it throws
    // when the id is missing or the view has the wrong type.
    target.ivGps = finder.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGps'", ImageView.class);
    target.ivWeixin = finder.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.ivZhifubao = finder.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.llLayout = finder.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // Clickable views are found once and then cast separately, so the same instance that fills the
    // field also gets the listener.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the previous one has
    // been handled, so fast double taps don't call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same method, so onViewClicked must tell the views apart from
        // the clicked view it receives.
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    target.llAddress = finder.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddAddress = finder.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkboxWx = finder.findRequiredViewAsType(source, R.id.checkbox_wx, "field 'checkboxWx'", CheckBox.class);
    target.checkboxAli = finder.findRequiredViewAsType(source, R.id.checkbox_ali, "field 'checkboxAli'", CheckBox.class);
    target.edRemark = finder.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvAddressName = finder.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFreight = finder.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rcOrder = finder.findRequiredViewAsType(source, R.id.rc_order, "field 'rcOrder'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.ll_residue_data, "field 'llResidueData' and method 'onViewClicked'");
    target.llResidueData = finder.castView(view, R.id.ll_residue_data, "field 'llResidueData'", LinearLayout.class);
    llResidueDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llOrderInfo = finder.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvResidue = finder.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
    // The back button is bound only for its click: no field on the target, so backToolbarView is
    // its sole holder.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    backToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local first means a repeated unbind fails at the check below instead of on a
    // null target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the activity drop its view references once unbound.
    target.ivGps = null;
    target.ivWeixin = null;
    target.ivZhifubao = null;
    target.llLayout = null;
    target.btnNext = null;
    target.mTvTitle = null;
    target.llAddress = null;
    target.tvAddAddress = null;
    target.rlAddress = null;
    target.checkboxWx = null;
    target.checkboxAli = null;
    target.edRemark = null;
    target.tvTotalPrice = null;
    target.tvAddressName = null;
    target.tvAddress = null;
    target.tvFreight = null;
    target.tvTotal = null;
    target.rcOrder = null;
    target.llResidueData = null;
    target.llOrderInfo = null;
    target.tvResidue = null;

    // Listeners are removed so the views no longer call back into the target after unbind.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    llResidueDataView.setOnClickListener(null);
    llResidueDataView = null;
    backToolbarView.setOnClickListener(null);
    backToolbarView = null;

    // Cleared last, so any later unbind hits the IllegalStateException above.
    this.target = null;
  }
}
