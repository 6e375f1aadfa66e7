package com.example.live.livebrostcastdemo.utils;

/**
 * The list animator without the change cross-fade, so a row redrawn by notifyItemChanged (a like
 * toggled, a count updated) does not flash.
 */
public class DefaultItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {

    public DefaultItemAnimator() {
        super();
        setSupportsChangeAnimations(false);
    }
}
