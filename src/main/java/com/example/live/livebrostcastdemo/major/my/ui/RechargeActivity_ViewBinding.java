/*
 * Connects RechargeActivity's views and click handling. The constructor fills nine view fields
 * from the layout and gives four views debounced click listeners that all call the same onClick,
 * which tells them apart by view id. unbind undoes this by setting the fields to null and
 * detaching each listener, and it may run only once per binding.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the four View fields keeps one clickable view (right toolbar text, agreement link,
   * back button, recharge button) so that unbind can remove its listener.
   */
  private View view2131297772;

  private View view2131297211;

  private View view2131296801;

  private View view2131296911;

  public RechargeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a layout change shows up here when the activity
    // binds.
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    target.mRVMoneySize = finder.findRequiredViewAsType(source, R.id.mRVMoneySize, "field 'mRVMoneySize'", RecyclerView.class);
    target.mRGType = finder.findRequiredViewAsType(source, R.id.mRGType, "field 'mRGType'", RadioGroup.class);
    // A view used both as a field and as a click source is found once, cast to the field type,
    // then kept for the listener, so the field and the listener refer to the same view.
    view = finder.findRequiredView(source, R.id.tv_right_toolbar, "field 'tv_right_toolbar' and method 'onClick'");
    target.tv_right_toolbar = finder.castView(view, R.id.tv_right_toolbar, "field 'tv_right_toolbar'", TextView.class);
    view2131297772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTVBalance = finder.findRequiredViewAsType(source, R.id.mTVBalance, "field 'mTVBalance'", TextView.class);
    target.mCBAgreement = finder.findRequiredViewAsType(source, R.id.mCBAgreement, "field 'mCBAgreement'", CheckBox.class);
    target.mTVId = finder.findRequiredViewAsType(source, R.id.mTVId, "field 'mTVId'", TextView.class);
    target.mIIcon = finder.findRequiredViewAsType(source, R.id.mIIcon, "field 'mIIcon'", ImageView.class);
    view = finder.findRequiredView(source, R.id.mTVRechargeMent, "field 'mTVRechargeMent' and method 'onClick'");
    target.mTVRechargeMent = finder.castView(view, R.id.mTVRechargeMent, "field 'mTVRechargeMent'", TextView.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mBTRecharge, "method 'onClick'");
    view2131296911 = view;
    // The debounced listener ignores a second click posted before the first has been handled, so a
    // double tap on the recharge button does not start two recharge requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so calling unbind twice fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title_toolbar = null;
    target.mRVMoneySize = null;
    target.mRGType = null;
    target.tv_right_toolbar = null;
    target.mTVBalance = null;
    target.mCBAgreement = null;
    target.mTVId = null;
    target.mIIcon = null;
    target.mTVRechargeMent = null;

    view2131297772.setOnClickListener(null);
    view2131297772 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;

    this.target = null;
  }
}
