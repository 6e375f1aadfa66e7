/*
 * Hands ButterKnife a binding object for a GiftViewFragment; bind builds one that fills the
 * fragment's view fields at once.
 */
package com.example.live.livebrostcastdemo.utils.gift;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills GiftViewFragment's view fields.
 */
public final class GiftViewFragment_ViewBinder implements ViewBinder<GiftViewFragment> {
    @Override
    public Unbinder bind(Finder finder, GiftViewFragment target, Object source) {
        return new GiftViewFragment_ViewBinding<>(target, finder, source);
    }
}
