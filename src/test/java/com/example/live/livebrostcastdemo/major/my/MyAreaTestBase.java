package com.example.live.livebrostcastdemo.major.my;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.example.live.livebrostcastdemo.AppTestBase;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the My-tab job tests: texts in the window (dialogs included). */
public abstract class MyAreaTestBase extends AppTestBase {

    /** Whether a shown view of the activity's window (its dialogs too) has exactly this text. */
    protected boolean shows(Activity activity, String text) {
        return shown(activity, text) != null;
    }

    /** Taps the shown text: the click goes to it or to its nearest clickable parent, as a touch would. */
    protected void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    protected void clickText(View root, String text) {
        View view = shown(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
