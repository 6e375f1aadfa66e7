/*
 * Looks up the activity's views by id, stores them in its fields, and routes taps on the button
 * and the back icon to onViewClicked. The constructor does all lookups at once and fails on any id
 * the layout lacks. unbind reverses this by nulling the fields and detaching both listeners, and
 * it may run only once.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class EvaluateDetailsActivity_ViewBinding<T extends EvaluateDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners; the back icon has no field in
   * the activity.
   */
  private View btnGoView;

  private View backToolbarView;

  public EvaluateDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Found first as a plain View so one reference can take the click listener and also be cast
    // for the field.
    View view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    btnGoView = view;
    // The debouncing listener drops a second tap that arrives in quick succession before passing
    // the tap on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
    backToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.ivImg = null;
    target.tvContent = null;
    target.btnGo = null;
    target.rcList = null;

    btnGoView.setOnClickListener(null);
    btnGoView = null;
    backToolbarView.setOnClickListener(null);
    backToolbarView = null;

    this.target = null;
  }
}
