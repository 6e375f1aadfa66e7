/*
 * Builds a bottom-anchored dialog once in the constructor and fills a single wrapping wheel with
 * the names in the constellation_names string array. The wheel's value is an index into that
 * array, from 0 to length minus one, so confirm maps it straight back to the shown name, passes it
 * to the handler and closes. Cancel only closes the dialog, and show can be called again on the
 * same instance.
 */
package com.example.live.livebrostcastdemo.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.example.live.livebrostcastdemo.R;

/**
 * Bottom dialog with one wheel of the twelve constellations; the chosen name goes to the
 * ResultHandler.
 */
public class CustomConstellationPicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private final ResultHandler mHandler;
    private final Dialog mDialog;
    private final NumberPicker mPicker;
    private final String[] mConstellations;

    public CustomConstellationPicker(Context context, ResultHandler handler) {
        mHandler = handler;
        mConstellations = context.getResources().getStringArray(R.array.constellation_names);
        mDialog = new Dialog(context, R.style.dialog_full);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.dialog_constellation_picker);
        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnimation);

        mPicker = mDialog.findViewById(R.id.np_constellation);
        mPicker.setMinValue(0);
        // An empty array would give a max of -1, below the min of 0, so the resource needs at
        // least one name.
        mPicker.setMaxValue(mConstellations.length - 1);
        mPicker.setDisplayedValues(mConstellations);
        mPicker.setWrapSelectorWheel(true);

        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler runs before dismiss and receives the name at the current index.
                mHandler.handle(mConstellations[mPicker.getValue()]);
                mDialog.dismiss();
            }
        });
    }

    public void show() {
        mDialog.show();
    }
}
