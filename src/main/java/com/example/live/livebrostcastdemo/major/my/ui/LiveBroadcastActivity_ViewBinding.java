/*
 * Wires LiveBroadcastActivity's layout to its fields and clicks. The constructor finds each
 * required view in source through the Finder, assigns it to the target's field, and gives the
 * open, close and back views debouncing listeners that call target.onClick. It keeps those three
 * views so that unbind can later detach their listeners, then clears every field. unbind works
 * once; a second call throws.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class LiveBroadcastActivity_ViewBinding<T extends LiveBroadcastActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listeners; the back view has no field on the activity.
   */
  private View mImgBackView;
  private View mTVOpenLiveView;
  private View mTVCloseLiveView;

  public LiveBroadcastActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, findRequiredViewAsType throws, and the
    // quoted text names the field in the error.
    target.mEditTitle = finder.findRequiredViewAsType(source, R.id.mEditTitle, "field 'mEditTitle'", EditText.class);
    target.mTVChannel = finder.findRequiredViewAsType(source, R.id.mTVChannel, "field 'mTVChannel'", TextView.class);
    target.mRVChannel = finder.findRequiredViewAsType(source, R.id.mRVChannel, "field 'mRVChannel'", RecyclerView.class);
    // The view is fetched once and then cast, because the same view both fills the field and gets
    // the click listener.
    view = finder.findRequiredView(source, R.id.mTVOpenLive, "field 'mTVOpenLive' and method 'onClick'");
    target.mTVOpenLive = finder.castView(view, R.id.mTVOpenLive, "field 'mTVOpenLive'", TextView.class);
    mTVOpenLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTVCloseLive, "field 'mTVCloseLive' and method 'onClick'");
    target.mTVCloseLive = finder.castView(view, R.id.mTVCloseLive, "field 'mTVCloseLive'", TextView.class);
    mTVCloseLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mImgBack, "method 'onClick'");
    mImgBackView = view;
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
    // target is null only after a previous unbind, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditTitle = null;
    target.mTVChannel = null;
    target.mRVChannel = null;
    target.mTVOpenLive = null;
    target.mTVCloseLive = null;

    mTVOpenLiveView.setOnClickListener(null);
    mTVOpenLiveView = null;
    mTVCloseLiveView.setOnClickListener(null);
    mTVCloseLiveView = null;
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;

    // Dropping target marks this binding as used up.
    this.target = null;
  }
}
