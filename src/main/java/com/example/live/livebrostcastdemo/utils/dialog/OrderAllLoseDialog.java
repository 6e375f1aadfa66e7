/*
 * Builds a dialog with the dialog_full style from an Activity and shows the dialog_no2_address
 * layout, sized to its content and centered; a touch outside the dialog does not close it.
 */
package com.example.live.livebrostcastdemo.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.example.live.livebrostcastdemo.R;

public class OrderAllLoseDialog extends Dialog {
    private final Activity mActivity;

    public OrderAllLoseDialog(Activity activity) {
        super(activity, R.style.dialog_full);
        mActivity = activity;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.dialog_no2_address);

        // Size and gravity are applied after setContentView, so the window wraps the inflated
        // layout in the middle of the screen.
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
