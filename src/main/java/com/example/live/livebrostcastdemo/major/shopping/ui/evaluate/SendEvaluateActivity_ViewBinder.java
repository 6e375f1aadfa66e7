/*
 * Gives Butter Knife its binder for SendEvaluateActivity: bind creates the
 * SendEvaluateActivity_ViewBinding that fills the activity's view fields and connects the back
 * click.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendEvaluateActivity_ViewBinder implements ViewBinder<SendEvaluateActivity> {
    @Override
    public Unbinder bind(Finder finder, SendEvaluateActivity target, Object source) {
        return new SendEvaluateActivity_ViewBinding<>(target, finder, source);
    }
}
