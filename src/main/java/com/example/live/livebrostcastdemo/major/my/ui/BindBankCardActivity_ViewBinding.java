/*
 * Connects BindBankCardActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view in the source through the Finder, writes the typed
 * ones into the target's fields, and keeps the three click views so their listeners can be removed
 * later. unbind undoes all of this and works only once per binding.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class BindBankCardActivity_ViewBinding<T extends BindBankCardActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on its null value to detect a second
   * call.
   */
  protected T target;

  private View view2131296801;

  private View view2131297188;

  private View view2131297074;

  /**
   * @param target 目标activity
   * @param source activity的根View
   */
  public BindBankCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the view is absent or
    // of another type, so a layout change surfaces here rather than as a later null.
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    target.mETBankCard = finder.findRequiredViewAsType(source, R.id.mETBankCard, "field 'mETBankCard'", EditText.class);
    target.mETBankName = finder.findRequiredViewAsType(source, R.id.mETBankName, "field 'mETBankName'", EditText.class);
    target.mETNickName = finder.findRequiredViewAsType(source, R.id.mETNickName, "field 'mETNickName'", EditText.class);
    target.mETPhone = finder.findRequiredViewAsType(source, R.id.mETPhone, "field 'mETPhone'", EditText.class);
    view2131296801 = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    // Each click listener forwards to the single target.onClick, which tells the views apart by
    // id; the debouncing wrapper filters rapid repeat clicks.
    view2131296801.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297188 = finder.findRequiredView(source, R.id.mTVBankDialog, "method 'onClick'");
    view2131297188.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297074 = finder.findRequiredView(source, R.id.mLoginButton, "method 'onClick'");
    view2131297074.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title_toolbar = null;
    target.mETBankCard = null;
    target.mETBankName = null;
    target.mETNickName = null;
    target.mETPhone = null;

    // Listeners are detached as well as fields cleared, so the views stop holding anonymous
    // listeners that capture the activity.
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;

    this.target = null;
  }
}
