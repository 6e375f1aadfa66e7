/*
 * A centered dialog with fixed content and no inputs or callbacks. The constructor applies the
 * full-screen dialog style and stops a tap outside from closing it. onCreate inflates the
 * add-to-cart layout and sizes the window to wrap its content in the middle of the screen.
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

public class AddShopCarDialog extends Dialog {

    private final Activity mActivity;

    public AddShopCarDialog(Activity mActivity) {
        super(mActivity, R.style.dialog_full);
        this.mActivity = mActivity;
        // Only code can close this dialog, for example through dismiss() or the back key, because
        // tapping outside is ignored.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.dialog_add_shopping);
        Window mWindow = getWindow();
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
    }
}
