/*
 * Connects NegotiationHistoryActivity's annotated fields and click method to its views. The
 * constructor looks up each view by id, stores it in the target's field, and attaches debounced
 * click listeners that call onViewClicked. The clickable views are kept here so unbind can detach
 * their listeners and clear every reference.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.negotiation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class NegotiationHistoryActivity_ViewBinding<T extends NegotiationHistoryActivity> implements Unbinder {
  protected T target;

  private View btnCallView;

  private View backToolbarView;

  public NegotiationHistoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if rc_list is missing or is not a RecyclerView.
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'", Button.class);
    // Kept so unbind can remove this listener later.
    btnCallView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked will not run twice for
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    // The back icon has no field in the activity; it is bound only to route clicks to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    backToolbarView = view;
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
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcList = null;
    target.btnCall = null;
    target.mTvTitle = null;

    btnCallView.setOnClickListener(null);
    btnCallView = null;
    backToolbarView.setOnClickListener(null);
    backToolbarView = null;

    // Clearing target marks this binding as spent and releases the activity.
    this.target = null;
  }
}
