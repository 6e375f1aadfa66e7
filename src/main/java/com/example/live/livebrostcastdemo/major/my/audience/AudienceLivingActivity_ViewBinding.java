/*
 * Finds the view R.id.mVVPLive as a CustomViewPager and assigns it to the activity's mVVPLive when
 * constructed. On unbind it clears that field and the target.
 */
package com.example.live.livebrostcastdemo.major.my.audience;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.my.utils.CustomViewPager;

public class AudienceLivingActivity_ViewBinding<T extends AudienceLivingActivity> implements Unbinder {
  protected T target;

  public AudienceLivingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mVVPLive = finder.findRequiredViewAsType(source, R.id.mVVPLive, "field 'mVVPLive'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second unbind throws instead of clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mVVPLive = null;

    this.target = null;
  }
}
