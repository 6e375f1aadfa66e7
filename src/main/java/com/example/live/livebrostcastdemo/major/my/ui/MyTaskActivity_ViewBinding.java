/*
 * Fills a MyTaskActivity's task list, toolbar title and empty-state layout fields from the given
 * source, and sends toolbar back-icon clicks to the activity's onClick. The binding keeps the
 * target and the clicked view so that unbind can clear both later. The constructor does all the
 * binding, and unbind can succeed only once per binding.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class MyTaskActivity_ViewBinding<T extends MyTaskActivity> implements Unbinder {
  protected T target;

  private View view2131296801;

  public MyTaskActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRVTask = finder.findRequiredViewAsType(source, R.id.mRVTask, "field 'mRVTask'", RecyclerView.class);
    target.mTv_title_toolbar = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTv_title_toolbar'", TextView.class);
    target.mLinearFansEmpty = finder.findRequiredViewAsType(source, R.id.mLinearFansEmpty, "field 'mLinearFansEmpty'", LinearLayout.class);
    // The back view is kept as a plain View, because only its click listener is set here and
    // removed in unbind.
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onClick'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRVTask = null;
    target.mTv_title_toolbar = null;
    target.mLinearFansEmpty = null;

    // Removing the listener stops the anonymous listener from keeping a reference to the activity
    // after unbind.
    view2131296801.setOnClickListener(null);
    view2131296801 = null;

    this.target = null;
  }
}
