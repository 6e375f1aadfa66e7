/*
 * Draws four bordered square boxes in a row and acts as its own numeric text editor, so the soft
 * keyboard and hardware keys put digits straight into an internal buffer. Digits arrive either
 * through the InputConnection from onCreateInputConnection or through onKeyDown. Both paths go
 * through addPwd and removePwd, which cap the buffer at PWD_LENGTH, redraw every box with refresh
 * and then notify the listener. A tap takes focus and asks the input method to show the keyboard.
 * Typed digits are never displayed; each filled slot shows only a dot.
 */
package com.example.live.livebrostcastdemo.major.broadcast.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 四位数字密码输入框：每一位一个方格，输入的数字显示为圆点。输满四位时回调 onFinished，
 * 删到空时回调 onNull，每次变化回调 onChange。
 */
public class PassWordLayout extends LinearLayout {

    /**
     * Number of boxes and the maximum buffer length; the box array size, the refresh loop and both
     * listener thresholds all read it, so changing it resizes them together.
     */
    private static final int PWD_LENGTH = 4;

    /**
     * Holds the entered digits in order; its length decides how many boxes show a dot.
     */
    private final StringBuilder mPwd = new StringBuilder();
    private final TextView[] mBoxes = new TextView[PWD_LENGTH];
    /**
     * May stay null; addPwd and removePwd then still redraw the boxes but skip every callback.
     */
    private pwdChangeListener mListener;

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Focusable in touch mode so requestFocus in onTouchEvent succeeds and the input method
        // can attach to this layout.
        setFocusable(true);
        setFocusableInTouchMode(true);
        // dp() converts these sizes to pixels; for example 48 dp on a screen with density 2.0
        // gives 96 px square boxes.
        int size = dp(48);
        int margin = dp(8);
        for (int i = 0; i < PWD_LENGTH; i++) {
            TextView box = new TextView(context);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.parseColor("#999999"));
            border.setCornerRadius(dp(4));
            box.setBackground(border);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            addView(box, params);
            mBoxes[i] = box;
        }
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        mListener = listener;
    }

    /**
     * 清空已输入的密码
     */
    public void removeAllPwd() {
        // Clears the buffer and redraws the boxes without telling the listener, so neither
        // onChange nor onNull fires here.
        mPwd.setLength(0);
        refresh();
    }

    private void addPwd(char c) {
        // Input past the fourth digit is dropped silently, so extra keys after onFinished fire no
        // further callbacks.
        if (mPwd.length() >= PWD_LENGTH) {
            return;
        }
        mPwd.append(c);
        refresh();
        if (mListener != null) {
            mListener.onChange(mPwd.toString());
            // onFinished fires only on the step to exactly four digits, after onChange has already
            // reported the same string.
            if (mPwd.length() == PWD_LENGTH) {
                mListener.onFinished(mPwd.toString());
            }
        }
    }

    private void removePwd() {
        // Deleting from an empty buffer does nothing, so extra backspaces do not repeat onNull.
        if (mPwd.length() == 0) {
            return;
        }
        mPwd.deleteCharAt(mPwd.length() - 1);
        refresh();
        if (mListener != null) {
            mListener.onChange(mPwd.toString());
            // When the last digit goes, onChange reports an empty string and then onNull follows.
            if (mPwd.length() == 0) {
                mListener.onNull();
            }
        }
    }

    private void refresh() {
        // Slots below the buffer length get a dot and the rest are blanked; with two digits
        // entered, boxes 0 and 1 show a dot and boxes 2 and 3 are empty.
        for (int i = 0; i < PWD_LENGTH; i++) {
            mBoxes[i].setText(i < mPwd.length() ? "●" : "");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up event opens the keyboard; returning true for every action keeps the
        // rest of the gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return true;
    }

    /**
     * Returning true marks this view as taking text input, which the input method needs before it
     * will attach to it.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks the input method for a numeric keyboard with a Done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // The false flag makes this a connection without its own editable text, so every commit
        // and delete goes only into the buffer methods below.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Each digit in the committed text is added one by one and other characters are
                // skipped; committing 12a34 adds 1, 2, 3 and 4, and onFinished fires on the
                // fourth.
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isDigit(text.charAt(i))) {
                        addPwd(text.charAt(i));
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Each character before the cursor removes one trailing digit; afterLength is not
                // used.
                for (int i = 0; i < beforeLength; i++) {
                    removePwd();
                }
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_0 to KEYCODE_9 are consecutive, so the offset from KEYCODE_0 gives the
        // character; for example, KEYCODE_7 gives '0' + 7 = '7'.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            addPwd((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            removePwd();
            return true;
        }
        // Other keys fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Converts dp to pixels using the current display density and truncates the result to an int.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 密码变化的监听
     */
    public interface pwdChangeListener {
        /**
         * Receives the whole buffer after every accepted add or delete.
         */
        void onChange(String pwd);

        /**
         * Called only when a deletion empties the buffer.
         */
        void onNull();

        /**
         * Called with the four-digit string once the last box is filled.
         */
        void onFinished(String pwd);
    }
}
