/*
 * Builds a dialog with the dialog_full style from an Activity and shows the dialog_shopping_lose
 * layout, sized to its content and centered. Unlike the two order dialogs, a touch outside it
 * closes it.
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

public class ShopCarLoseDialog extends Dialog {
    private final Activity mActivity;

    public ShopCarLoseDialog(Activity activity) {
        super(activity, R.style.dialog_full);
        mActivity = activity;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.dialog_shopping_lose);

        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Runs once per onCreate, after the window size and gravity are set.
        initOnClick();
    }

    private void initOnClick() {

    }

    /**
     * Callback type that carries a list position, a count, and name, format and price strings.
     */
    public interface onAddShopClick {
        void OnClick(int position, int count, String name, String format, String price);
    }
}
