/*
 * Binds an AnchorAuthenticationActivity's views: the constructor looks up each view by id, stores
 * it in the activity's field, and sends clicks on the three editable rows, the submit button and
 * the back icon to the activity's single onClick. unbind clears the eight fields, removes the five
 * click listeners and drops the target. Every lookup is required, so a layout missing any of these
 * ids fails at bind time. The activity's fields are only usable between the constructor and
 * unbind.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class AnchorAuthenticationActivity_ViewBinding<T extends AnchorAuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * This and the next four fields keep the clickable views so unbind can remove their listeners,
   * even though the activity fields are nulled first.
   */
  private View mRelatChoosePictView;

  private View mRelatChangeNameView;

  private View mRelatChangedscView;

  private View mBtnAuthenView;

  private View ivBackToolbarView;

  public AnchorAuthenticationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    View view;
    // Views that are both a field and a click target are found once as a plain View, then cast to
    // their field type, and the same View gets the listener.
    view = finder.findRequiredView(source, R.id.mRelatChoosePict, "field 'mRelatChoosePict' and method 'onClick'");
    target.mRelatChoosePict = finder.castView(view, R.id.mRelatChoosePict, "field 'mRelatChoosePict'", RelativeLayout.class);
    mRelatChoosePictView = view;
    // Every listener calls the same onClick, which tells the views apart by id, so adding a click
    // target also needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelatChangeName, "field 'mRelatChangeName' and method 'onClick'");
    target.mRelatChangeName = finder.castView(view, R.id.mRelatChangeName, "field 'mRelatChangeName'", RelativeLayout.class);
    mRelatChangeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRelatChangedsc, "field 'mRelatChangedsc' and method 'onClick'");
    target.mRelatChangedsc = finder.castView(view, R.id.mRelatChangedsc, "field 'mRelatChangedsc'", RelativeLayout.class);
    mRelatChangedscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are display-only, so they are looked up and cast in one step and get no
    // listener.
    target.mIcon = finder.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", ImageView.class);
    target.mTextName = finder.findRequiredViewAsType(source, R.id.mTextName, "field 'mTextName'", TextView.class);
    target.mTextDsc = finder.findRequiredViewAsType(source, R.id.mTextDsc, "field 'mTextDsc'", TextView.class);
    view = finder.findRequiredView(source, R.id.mBtnAuthen, "field 'mBtnAuthen' and method 'onClick'");
    target.mBtnAuthen = finder.castView(view, R.id.mBtnAuthen, "field 'mBtnAuthen'", Button.class);
    mBtnAuthenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field on the activity and is only kept here for its listener.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    ivBackToolbarView = view;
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
    // target is nulled at the end, so a second unbind throws instead of calling setOnClickListener
    // on already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_title_toolbar = null;
    target.mRelatChoosePict = null;
    target.mRelatChangeName = null;
    target.mRelatChangedsc = null;
    target.mIcon = null;
    target.mTextName = null;
    target.mTextDsc = null;
    target.mBtnAuthen = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    mRelatChoosePictView.setOnClickListener(null);
    mRelatChoosePictView = null;
    mRelatChangeNameView.setOnClickListener(null);
    mRelatChangeNameView = null;
    mRelatChangedscView.setOnClickListener(null);
    mRelatChangedscView = null;
    mBtnAuthenView.setOnClickListener(null);
    mBtnAuthenView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;

    // Clearing target last is what makes a later unbind call fail the check at the top.
    this.target = null;
  }
}
