/*
 * Fills PaySucceedActivity's view fields by resolving each bound id against the source through the
 * Finder and casting it to the field's type. The three buttons also get a debouncing click
 * listener that forwards to the activity's onViewClicked. unbind reverses this: it clears the
 * fields, detaches the listeners and drops the target. The listeners therefore live only between
 * construction and unbind.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class PaySucceedActivity_ViewBinding<T extends PaySucceedActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The button views are kept separately so unbind can detach their listeners after it has nulled
   * the activity's fields.
   */
  private View btnLookView;
  private View btnGoHomeView;
  private View btnHomeView;

  public PaySucceedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.ivPay = finder.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.tvPayName = finder.findRequiredViewAsType(source, R.id.tv_payName, "field 'tvPayName'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // The view is found and cast in two steps because the same view object also receives the click
    // listener below.
    view = finder.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onViewClicked'");
    target.btnLook = finder.castView(view, R.id.btn_look, "field 'btnLook'", Button.class);
    btnLookView = view;
    // The debouncing listener ignores taps that repeat too quickly, so one fast double tap does
    // not start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go_home, "field 'btnGoHome' and method 'onViewClicked'");
    target.btnGoHome = finder.castView(view, R.id.btn_go_home, "field 'btnGoHome'", Button.class);
    btnGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcList = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.llPay = finder.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = finder.castView(view, R.id.btn_home, "field 'btnHome'", Button.class);
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call has no target left, so it throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPay = null;
    target.tvPayName = null;
    target.tvMoney = null;
    target.tvCode = null;
    target.btnLook = null;
    target.btnGoHome = null;
    target.rcList = null;
    target.llPay = null;
    target.btnHome = null;

    // Detaching the listeners releases their hold on the activity through the captured target.
    btnLookView.setOnClickListener(null);
    btnLookView = null;
    btnGoHomeView.setOnClickListener(null);
    btnGoHomeView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;

    this.target = null;
  }
}
