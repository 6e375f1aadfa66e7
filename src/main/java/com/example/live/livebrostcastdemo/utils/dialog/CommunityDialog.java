/*
 * A bottom-anchored, full-width dialog that shows the community item layout and slides in with the
 * bottom animation. The constructor applies the full-screen dialog style and lets a tap outside
 * dismiss it. It takes no data and exposes no callbacks, so any behaviour comes from the layout
 * itself.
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

public class CommunityDialog extends Dialog {
    private final Activity mActivity;

    public CommunityDialog(Activity mActivity) {
        super(mActivity, R.style.dialog_full);
        this.mActivity = mActivity;
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.dialog_community_item);
        Window mWindow = getWindow();
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.DialogBottomAnimation);
    }
}
