/*
 * Connects BindNumberActivity's five view fields and its onClick handler to the layout. The
 * constructor looks up each required view through the Finder, assigns the typed fields, and stores
 * the four click views so unbind can remove their listeners. Every listener forwards to the same
 * target.onClick, which switches on the view id.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class BindNumberActivity_ViewBinding<T extends BindNumberActivity> implements Unbinder {
  protected T target;

  private View view2131297772;

  private View view2131296971;

  private View view2131296801;

  private View view2131296905;

  /**
   * @param target 目标activity
   * @param source activity的根View
   */
  public BindNumberActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    // This view is both a field and a click target. It is found once untyped, then castView checks
    // and assigns its type, while the same reference is kept for its listener.
    view2131297772 = finder.findRequiredView(source, R.id.tv_right_toolbar, "field 'tv_right_toolbar' and method 'onClick'");
    target.tv_right_toolbar = finder.castView(view2131297772, R.id.tv_right_toolbar, "field 'tv_right_toolbar'", TextView.class);
    // The debouncing wrapper filters rapid repeat clicks before they reach onClick.
    view2131297772.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditPhone = finder.findRequiredViewAsType(source, R.id.mEditPhone, "field 'mEditPhone'", EditText.class);
    target.mEditCode = finder.findRequiredViewAsType(source, R.id.mEditCode, "field 'mEditCode'", EditText.class);
    view2131296971 = finder.findRequiredView(source, R.id.mGetCode, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = finder.castView(view2131296971, R.id.mGetCode, "field 'mGetCode'", Button.class);
    view2131296971.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296801 = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    view2131296801.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296905 = finder.findRequiredView(source, R.id.mBTBind, "method 'onClick'");
    view2131296905.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing sets target to null, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title_toolbar = null;
    target.tv_right_toolbar = null;
    target.mEditPhone = null;
    target.mEditCode = null;
    target.mGetCode = null;

    // Listeners are detached as well as fields cleared, so the views no longer hold the anonymous
    // listeners and, through them, the activity.
    view2131297772.setOnClickListener(null);
    view2131297772 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;

    this.target = null;
  }
}
