/*
 * Binds SalesReturnActivity's seven view fields by id from source. It attaches debounced click
 * forwarders, all calling target.onViewClicked, to the two type tabs and the toolbar back icon.
 * The three clickable views are held privately so unbind can remove their listeners. unbind then
 * nulls the activity's fields and may be called only once.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.lihang.ShadowLayout;

public class SalesReturnActivity_ViewBinding<T extends SalesReturnActivity> implements Unbinder {
  protected T target;

  private View slTab1View;

  private View slTab2View;

  private View ivBackToolbarView;

  public SalesReturnActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAttribute = finder.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Each tab is both a field and a click target, so it is found once, and the same instance is
    // cast and given the listener.
    view = finder.findRequiredView(source, R.id.sl_tab1, "field 'slTab1' and method 'onViewClicked'");
    target.slTab1 = finder.castView(view, R.id.sl_tab1, "field 'slTab1'", ShadowLayout.class);
    slTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.sl_tab2, "field 'slTab2' and method 'onViewClicked'");
    target.slTab2 = finder.castView(view, R.id.sl_tab2, "field 'slTab2'", ShadowLayout.class);
    slTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    // The back icon needs only the click forwarder, so no activity field receives it.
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
    // A repeat unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhoto = null;
    target.tvContent = null;
    target.tvAttribute = null;
    target.tvCount = null;
    target.slTab1 = null;
    target.slTab2 = null;
    target.mTvTitle = null;

    // Removing the listeners drops their captured target, so the views no longer keep the activity
    // reachable.
    slTab1View.setOnClickListener(null);
    slTab1View = null;
    slTab2View.setOnClickListener(null);
    slTab2View = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;

    this.target = null;
  }
}
