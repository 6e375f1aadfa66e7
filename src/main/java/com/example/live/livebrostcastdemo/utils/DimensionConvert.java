/*
 * Converts dp to pixels by multiplying by the display density and rounding to the nearest whole
 * pixel by adding 0.5 before truncating.
 */
package com.example.live.livebrostcastdemo.utils;

import android.content.Context;

/**
 * 描述：尺寸换算
 */
public class DimensionConvert {

    /**
     * dp转px，例如密度3时200dp得600px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
