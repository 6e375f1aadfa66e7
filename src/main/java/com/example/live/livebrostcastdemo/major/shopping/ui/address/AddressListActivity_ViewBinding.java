/*
 * Fills AddressListActivity's bound fields and click handlers from the view hierarchy, and undoes
 * both in unbind. Both clickable views forward to the same onViewClicked, which switches on the
 * view id. The views are kept in fields so unbind can detach their listeners after the activity's
 * references are cleared.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.address;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

// Generated code from Butter Knife. Do not modify!
public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener it sets.
   */
  private View btnAddAddressView;

  private View backToolbarView;

  public AddressListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    View view;
    // One lookup serves both the btnAddAddress field and the click handler, so the cast and the
    // listener apply to the same view.
    view = finder.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = finder.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", Button.class);
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back icon has no field on the activity, only a click handler.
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
    T target = this.target;
    // After one unbind the target is null, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.rcList = null;
    target.btnAddAddress = null;

    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    backToolbarView.setOnClickListener(null);
    backToolbarView = null;

    this.target = null;
  }
}
