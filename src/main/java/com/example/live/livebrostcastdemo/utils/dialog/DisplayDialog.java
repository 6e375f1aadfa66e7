/*
 * Shows three kinds of centered DialogPlus popups over transparent backgrounds. The first is a
 * status message that closes itself after mDismissTime milliseconds. The second is a single
 * non-cancelable progress dialog that a later call replaces or hides. The third is a
 * non-cancelable tips dialog whose cancel text forwards taps to a listener set through
 * onSetDeleteListener. Each instance keeps its latest message and progress dialogs in fields,
 * while the close timers run on one handler shared by all instances.
 */
package com.example.live.livebrostcastdemo.utils.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.live.livebrostcastdemo.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class DisplayDialog {
    private Context context;
    private DialogPlus dialogPlus, dialogPlus_ProGress;

    public DisplayDialog(Context context) {
        this.context = context;
    }

    /**
     * Delay in milliseconds before a message closes; every showMessage call on this instance uses
     * the same value.
     */
    private int mDismissTime = 1000;
    /**
     * Static and bound to the main looper, so timers posted from any instance run their dismiss on
     * the UI thread.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("NewApi")
    public void showMessage(String Message, int where) {
        // The dialogPlus field is overwritten on each call, so after two quick messages it refers
        // only to the second one.
        dialogPlus = DialogPlus.newDialog(context)
                .setContentBackgroundResource(context.getResources().getColor(R.color.transparent))
                .setOverlayBackgroundResource(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(R.layout.layout_success_display))
                .create();
        TextView mText_Message = (TextView) dialogPlus.findViewById(R.id.mText_Message);
        ImageView mImageMessage = (ImageView) dialogPlus.findViewById(R.id.mImageMessage);
        // Picks the icon from the where code: 1 shows the done icon, 0 the info icon, and any
        // other value, such as -1 or 2, the error icon.
        switch (where) {
            case 1:
                mImageMessage.setBackground(context.getDrawable(R.drawable.qmui_icon_notify_done));
                break;
            case 0:
                mImageMessage.setBackground(context.getDrawable(R.drawable.qmui_icon_notify_info));
                break;
            default:
                mImageMessage.setBackground(context.getDrawable(R.drawable.qmui_icon_notify_error));
                break;
        }
        mText_Message.setText(Message);
        dialogPlus.show();
        // Each call keeps its own timer, so every message closes itself.
        final DialogPlus shownDialog = dialogPlus;
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Closes the dialog that this call showed.
                shownDialog.dismiss();
            }
        }, mDismissTime);
    }

    public void Progress(String text, boolean where) {
        // True shows a new progress dialog with the given text; false hides the current one.
        if (where) {
            // Closes any earlier progress dialog first, so two calls with true leave only one on
            // screen and none is left without a reference.
            if (dialogPlus_ProGress != null) {
                dialogPlus_ProGress.dismiss();
                dialogPlus_ProGress = null;
            }
            dialogPlus_ProGress = DialogPlus.newDialog(context)
                    .setContentBackgroundResource(context.getResources().getColor(R.color.transparent))
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setContentHolder(new ViewHolder(R.layout.layout_pregress_display))
                    .create();
            TextView mText_Message = (TextView) dialogPlus_ProGress.findViewById(R.id.mText_Message);
            // Appending an empty string turns a null text into the word null instead of passing
            // null to setText.
            mText_Message.setText(text + "");
            dialogPlus_ProGress.show();
        } else {
            // Hiding keeps the reference, and the next call with true dismisses it again before
            // creating a replacement.
            if (dialogPlus_ProGress != null && dialogPlus_ProGress.isShowing()) {
                dialogPlus_ProGress.dismiss();
            }
        }
    }


    private DisplayTipsLister mDisplayTipsLister;

    public interface DisplayTipsLister {
        void TipsTextLister();
    }

    /**
     * Replaces any previously set listener; only the last one given is kept.
     */
    public void onSetDeleteListener(DisplayTipsLister mDisplayTipsLister) {
        this.mDisplayTipsLister = mDisplayTipsLister;
    }

    public void TipsDialog(String text, String CancelText) {
        DialogPlus mTipsDialog = DialogPlus.newDialog(context)
                .setContentBackgroundResource(context.getResources().getColor(R.color.transparent))
                .setOverlayBackgroundResource(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHolder(new ViewHolder(R.layout.layout_tips_dialog))
                .create();
        // The dialog is shown before its views are looked up and filled, so the texts are set on
        // the live content.
        mTipsDialog.show();
        TextView mTVTipsText = (TextView) mTipsDialog.findViewById(R.id.mTVTipsText);
        TextView mTVCancelText = (TextView) mTipsDialog.findViewById(R.id.mTVCancelText);
        mTVTipsText.setText(text + "");
        mTVCancelText.setText(CancelText + "");
        mTVCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read only at tap time, so a listener set after TipsDialog
                // but before the tap is the one called.
                mDisplayTipsLister.TipsTextLister();
            }
        });
    }
}
