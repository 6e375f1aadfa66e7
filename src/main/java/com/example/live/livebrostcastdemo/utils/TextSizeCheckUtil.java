/*
 * Keeps a button's enabled state, and an optional IEditTextsChangeListener, in step with whether
 * all registered EditTexts hold text. One TextWatcher is shared by every EditText and re-runs the
 * check after each edit. Each builder call also re-runs the check, so the state is right whatever
 * order the calls come in.
 */
package com.example.live.livebrostcastdemo.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a set of EditTexts and enables the button only while all of them hold text. Each
 * getInstance call gives a new checker, so two screens never share their fields.
 */
public class TextSizeCheckUtil {
    private View mBtn;
    private final List<EditText> mEditTexts = new ArrayList<>();
    private IEditTextsChangeListener mChangeListener;

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // afterTextChanged runs once the new text is in place, so the check sees the edited
            // content.
            checkAll();
        }
    };

    public static TextSizeCheckUtil getInstance() {
        return new TextSizeCheckUtil();
    }

    public TextSizeCheckUtil setBtn(View btn) {
        mBtn = btn;
        checkAll();
        return this;
    }

    public TextSizeCheckUtil addAllEditText(EditText... editTexts) {
        for (EditText editText : editTexts) {
            mEditTexts.add(editText);
            editText.addTextChangedListener(mTextWatcher);
        }
        checkAll();
        return this;
    }

    public TextSizeCheckUtil setChangeListener(IEditTextsChangeListener changeListener) {
        mChangeListener = changeListener;
        checkAll();
        return this;
    }

    /**
     * No check runs after the list is cleared, so the button and listener keep their last state.
     */
    public void removeWatcher() {
        for (EditText editText : mEditTexts) {
            editText.removeTextChangedListener(mTextWatcher);
        }
        mEditTexts.clear();
    }

    private void checkAll() {
        // With no EditTexts registered the loop finds nothing empty, so the result is true and the
        // button is enabled.
        boolean allFull = true;
        for (EditText editText : mEditTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                allFull = false;
                break;
            }
        }
        if (mBtn != null) {
            mBtn.setEnabled(allFull);
        }
        // The listener hears every check, not only changes, e.g. typing into an already filled
        // field calls it with true again.
        if (mChangeListener != null) {
            mChangeListener.textChange(allFull);
        }
    }
}
