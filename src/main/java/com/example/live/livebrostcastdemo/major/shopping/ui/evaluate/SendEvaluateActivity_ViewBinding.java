/*
 * Holds the view bindings of SendEvaluateActivity. The constructor finds the title, submit text
 * and list views by id and stores them in the activity's fields. It also puts a debounced click
 * listener on the back icon, which forwards clicks to onViewClicked. unbind undoes all of this: it
 * clears the fields and the listener and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;

public class SendEvaluateActivity_ViewBinding<T extends SendEvaluateActivity> implements Unbinder {
    protected T target;

    private View ivBackToolbarView;

    /**
     * The findRequired calls fail at bind time if a view is missing from the layout; the quoted
     * field or method name tells which binding was at fault.
     */
    public SendEvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTv_title_toolbar, "field 'mTvTitle'", TextView.class);
        target.mTvRight = finder.findRequiredViewAsType(source, R.id.tv_right_toolbar, "field 'mTvRight'", TextView.class);
        target.rcSendList = finder.findRequiredViewAsType(source, R.id.rc_send_list, "field 'rcSendList'", RecyclerView.class);
        View view;
        view = finder.findRequiredView(source, R.id.iv_back_toolbar, "method 'onViewClicked'");
        ivBackToolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so repeated unbinding is refused instead of
        // touching views that were released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvRight = null;
        target.rcSendList = null;

        ivBackToolbarView.setOnClickListener(null);
        ivBackToolbarView = null;

        this.target = null;
    }
}
