/*
 * Shows a centered two-button confirmation through DialogPlus, with a caller-supplied title,
 * message and button labels. A tap on either button is forwarded to the registered
 * DialogCenterLister and does not close the dialog. The caller closes it with setCancelDialog,
 * usually from inside that callback. The listener must be set before a button can be tapped.
 */
package com.example.live.livebrostcastdemo.utils.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.custom.MediumBoldTextView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class DialogCenter {
    private DialogPlus dialogPlus;
    public DialogCenterLister dialogCenterLister;
    public Context context;

    public DialogCenter(Context context) {
        this.context = context;
    }

    /**
     * Each call builds and shows a new dialog and replaces dialogPlus, so setCancelDialog closes
     * only the most recent one.
     */
    public void showCenter(String title, String cont, String left, String right) {
        dialogPlus = DialogPlus.newDialog(context)
                .setContentBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(R.layout.dialog_center))
                .create();
        dialogPlus.show();
        MediumBoldTextView mTVTitle = (MediumBoldTextView) dialogPlus.findViewById(R.id.mTVTitle);
        TextView mTVcont = (TextView) dialogPlus.findViewById(R.id.mTVcont);
        Button mBTSure = (Button) dialogPlus.findViewById(R.id.mBTSure);
        Button mBTCancel = (Button) dialogPlus.findViewById(R.id.mBTCancel);
        mTVTitle.setText(title);
        mTVcont.setText(cont);
        // The left label goes on the cancel button and the right label on the confirm button.
        mBTCancel.setText(left);
        mBTSure.setText(right);
        mBTCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCenterLister.CancelClick();
            }
        });
        mBTSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCenterLister.SureClick();
            }
        });
    }

    /**
     * Does nothing if showCenter has never been called.
     */
    public void setCancelDialog() {
        if (dialogPlus != null) {
            dialogPlus.dismiss();
        }
    }
    public interface DialogCenterLister {
        void CancelClick();

        void SureClick();
    }

    public void setDialogCenterLister(DialogCenterLister dialogCenterLister) {
        this.dialogCenterLister = dialogCenterLister;
    }
}
