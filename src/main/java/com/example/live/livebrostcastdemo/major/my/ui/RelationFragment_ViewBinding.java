/*
 * Fills RelationFragment's two annotated view fields from source in the constructor, and sets them
 * back to null in unbind.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelationFragment_ViewBinding<T extends RelationFragment> implements Unbinder {
  protected T target;

  public RelationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given type.
    target.mRelationRecyclerView = finder.findRequiredViewAsType(source, R.id.mRelationRecyclerView, "field 'mRelationRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = finder.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works once: it nulls target at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelationRecyclerView = null;
    target.mSmartRefresh = null;

    this.target = null;
  }
}
