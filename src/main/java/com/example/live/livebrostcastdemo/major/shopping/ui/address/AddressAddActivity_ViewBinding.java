/*
 * Binds AddressAddActivity's view fields to views found in the source and routes clicks on the
 * address row, save text and back arrow to onViewClicked. The constructor does every lookup with
 * the required finders and keeps each clickable view so unbind can detach its listener. unbind
 * then clears every field and the target, and it may be called once.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class AddressAddActivity_ViewBinding<T extends AddressAddActivity> implements Unbinder {
  protected T target;

  private View rlAddressClick;

  private View tvRightToolbarClick;

  private View ivBackToolbarClick;

  public AddressAddActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edName = finder.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvSheng = finder.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tvSheng'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // rlAddress is both a field and a click source, so it is found once, cast for the field and
    // kept for its listener.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClick = view;
    // Each debouncing listener forwards the clicked view to onViewClicked, where its id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInDetail = finder.findRequiredViewAsType(source, R.id.ed_in_detail, "field 'edInDetail'", EditText.class);
    target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_right_toolbar, "field 'mTvRightToolbar' and method 'onViewClicked'");
    target.mTvRightToolbar = finder.castView(view, R.id.tv_right_toolbar, "field 'mTvRightToolbar'", TextView.class);
    tvRightToolbarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field, only a click handler, so nothing is cast here.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    ivBackToolbarClick = view;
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
    // A second unbind finds target null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edName = null;
    target.edPhone = null;
    target.tvSheng = null;
    target.tvAddress = null;
    target.ivRight = null;
    target.rlAddress = null;
    target.edInDetail = null;
    target.checkbox = null;
    target.mTvTitle = null;
    target.mTvRightToolbar = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the released activity.
    rlAddressClick.setOnClickListener(null);
    rlAddressClick = null;
    tvRightToolbarClick.setOnClickListener(null);
    tvRightToolbarClick = null;
    ivBackToolbarClick.setOnClickListener(null);
    ivBackToolbarClick = null;

    this.target = null;
  }
}
