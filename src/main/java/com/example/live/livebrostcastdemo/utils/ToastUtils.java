/*
 * Shows short or long toasts through the context from App.getContext(), so callers pass only the
 * message.
 */
package com.example.live.livebrostcastdemo.utils;

import android.widget.Toast;

import com.example.live.livebrostcastdemo.base.App;

/**
 * 描述：吐司工具，使用应用Context
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
