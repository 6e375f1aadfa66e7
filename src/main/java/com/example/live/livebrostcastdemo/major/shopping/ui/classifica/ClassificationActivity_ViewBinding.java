/*
 * Connects ClassificationActivity to its layout. The constructor looks up the list view and the
 * empty-state view and stores them on the activity. It also routes the back and search views to
 * the activity's onClick through debouncing listeners. unbind undoes all of this and can succeed
 * only once.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.classifica;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class ClassificationActivity_ViewBinding<T extends ClassificationActivity> implements Unbinder {
  protected T target;

  private View ivFinishView;

  private View rlSearchView;

  public ClassificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is not found in the source.
    target.mRVClassificationOne = finder.findRequiredViewAsType(source, R.id.mRVClassificationOne, "field 'mRVClassificationOne'", RecyclerView.class);
    target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRVClassificationOne = null;
    target.rlNoData = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;

    // Setting target to null marks the bindings as cleared for the check above.
    this.target = null;
  }
}
