/*
 * Connects LookEMSActivity's annotated fields and click handler to real views. The constructor
 * looks up each id in the source through the Finder, assigns the typed views to the activity's
 * fields and attaches click listeners, and unbind reverses every assignment. Both listeners route
 * to the same onViewClicked, which switches on the view id.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.lookems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class LookEMSActivity_ViewBinding<T extends LookEMSActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners; iv_back_toolbar has no field in the activity.
   */
  private View tvCopyView;

  private View ivBackToolbarView;

  public LookEMSActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of the wrong type, and the quoted
    // description goes into that error message.
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvEmsName = finder.findRequiredViewAsType(source, R.id.tv_ems_name, "field 'tvEmsName'", TextView.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // DebouncingOnClickListener ignores a click that follows too soon after another, so a double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivImg2 = finder.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.tvCode2 = finder.findRequiredViewAsType(source, R.id.tv_code2, "field 'tvCode2'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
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
    // A second call fails, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.tvEmsName = null;
    target.tvCode = null;
    target.tvCopy = null;
    target.ivImg2 = null;
    target.tvCode2 = null;
    target.tvAddress = null;
    target.rcList = null;
    target.mTvTitle = null;

    // Removing the listeners drops their captured reference to target, so the activity is not held
    // after unbinding.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;

    this.target = null;
  }
}
