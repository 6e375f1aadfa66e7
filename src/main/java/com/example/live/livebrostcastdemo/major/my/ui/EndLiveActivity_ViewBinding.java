/*
 * Fills EndLiveActivity's seven view fields from a source through ButterKnife's Finder and sends
 * clicks on the finish row to the activity's onClick. Every lookup happens in the constructor and
 * throws if an id is missing or the view type differs. unbind clears the fields and the listener
 * and may be called only once.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class EndLiveActivity_ViewBinding<T extends EndLiveActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener, since the finish row has no field of its own in the
   * activity.
   */
  private View mLinefinishView;

  public EndLiveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTextLiveSec = finder.findRequiredViewAsType(source, R.id.mTextLiveSec, "field 'mTextLiveSec'", TextView.class);
    target.mTextLiveTime = finder.findRequiredViewAsType(source, R.id.mTextLiveTime, "field 'mTextLiveTime'", TextView.class);
    target.mTextLivePerpson = finder.findRequiredViewAsType(source, R.id.mTextLivePerpson, "field 'mTextLivePerpson'", TextView.class);
    target.mTextLiveNewFans = finder.findRequiredViewAsType(source, R.id.mTextLiveNewFans, "field 'mTextLiveNewFans'", TextView.class);
    target.mTextLiveInCome = finder.findRequiredViewAsType(source, R.id.mTextLiveInCome, "field 'mTextLiveInCome'", TextView.class);
    target.mImagIcon = finder.findRequiredViewAsType(source, R.id.mImagIcon, "field 'mImagIcon'", ImageView.class);
    target.mTVName = finder.findRequiredViewAsType(source, R.id.mTVName, "field 'mTVName'", TextView.class);
    view = finder.findRequiredView(source, R.id.mLinefinish, "method 'onClick'");
    mLinefinishView = view;
    // The listener captures target, which is why unbind must remove it to stop the view from
    // holding the activity.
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
    // A null target means unbind already ran, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextLiveSec = null;
    target.mTextLiveTime = null;
    target.mTextLivePerpson = null;
    target.mTextLiveNewFans = null;
    target.mTextLiveInCome = null;
    target.mImagIcon = null;
    target.mTVName = null;

    mLinefinishView.setOnClickListener(null);
    mLinefinishView = null;

    this.target = null;
  }
}
