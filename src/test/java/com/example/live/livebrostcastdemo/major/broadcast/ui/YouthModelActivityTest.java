/*
 * Tests of turning youth mode on and off through the password screens. Digits go in the way a
 * keyboard sends them, as text committed to the password layout's input connection. Each step is
 * checked by its toast, by the "YouthPwd" preference and by the next started screen. The stored
 * password also marks the mode as on: setting it lets MainActivity open the youth screen at
 * launch, and turning the mode off leaves it empty.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.my.ui.SettingActivity;
import com.example.live.livebrostcastdemo.utils.SPUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class YouthModelActivityTest extends AppTestBase {

    /** The password boxes as the keyboard reaches them. */
    private static InputConnection keyboard(Activity screen) {
        // Each call makes a new input connection from a blank EditorInfo.
        return screen.findViewById(R.id.mPWlayout).onCreateInputConnection(new EditorInfo());
    }

    private static String stored(Activity screen) {
        // Gives "" when no password is stored.
        return (String) SPUtil.get(screen, "YouthPwd", "YouthPwd", "");
    }

    /**
     * Asserts the target class of the next started intent, then opens that screen with the same
     * intent.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    @Test
    public void turnOnWithThePasswordTypedTwice() {
        loginAs("13800000001");
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.mRLYouthModel);
        YouthModelActivity youth = next(settings, YouthModelActivity.class);
        assertEquals("开启青少年模式", text(youth, R.id.mBTYoung));
        click(youth, R.id.mBTYoung);
        YouthPassWordActivity first = next(youth, YouthPassWordActivity.class);
        assertEquals("设置密码", text(first, R.id.mTVTi));
        // Four digits complete the first entry and move on to the repeat screen.
        keyboard(first).commitText("2580", 1);
        RepeatPassWordActivity repeat = next(first, RepeatPassWordActivity.class);

        // A mismatch only shows a toast. Nothing is stored and no screen starts.
        keyboard(repeat).commitText("2589", 1);
        assertEquals("输入密码不一致", toast());
        assertEquals("", stored(repeat));
        assertNull(nextStarted(repeat));

        // A matching entry stores "2580" and reopens the youth screen, whose button now turns the
        // mode off.
        keyboard(repeat).commitText("2580", 1);
        assertEquals("已开启青少年模式", toast());
        assertEquals("2580", stored(repeat));
        YouthModelActivity on = next(repeat, YouthModelActivity.class);
        assertEquals("关闭青少年模式", text(on, R.id.mBTYoung));
    }

    @Test
    public void turnOffWithThePasswordAWrongOneRefused() {
        // Storing a password before launch makes MainActivity open the youth screen in its "on"
        // state.
        SPUtil.put(context, "YouthPwd", "YouthPwd", "2580");
        MainActivity main = open(MainActivity.class);
        YouthModelActivity youth = next(main, YouthModelActivity.class);
        assertEquals("青少年模式已开启", text(youth, R.id.mTVTitle));
        click(youth, R.id.mBTYoung);
        YouthPassWordActivity password = next(youth, YouthPassWordActivity.class);
        assertEquals("输入密码", text(password, R.id.mTVTi));

        keyboard(password).commitText("1111", 1);
        // A wrong password is refused and the stored one is kept.
        assertEquals("密码错误", toast());
        assertEquals("2580", stored(password));

        // Deletes the four wrong digits, so the retyped ones make up the whole entry.
        keyboard(password).deleteSurroundingText(4, 0);
        keyboard(password).commitText("2580", 1);
        assertEquals("关闭成功", toast());
        assertEquals("", stored(password));
        // The right password clears the stored one and returns to MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(password).getComponent().getClassName());
    }
}
