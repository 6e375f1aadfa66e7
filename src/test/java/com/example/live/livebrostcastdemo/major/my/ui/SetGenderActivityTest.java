/*
 * Walks the first-login step for user 10004. The name field starts with a prefilled name, and a
 * name of spaces only is refused with an immediate toast. A real name with the woman option is
 * then saved to the backend and to Constants.NickName, and the bind-number screen is started.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.widget.RadioButton;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The first-login step, opened as LoginActivity opens it for a user with no gender. */
public class SetGenderActivityTest extends AppTestBase {

    @Test
    public void setsNicknameAndGenderThenGoesOnToBindAPhone() {
        loginAs("");  // user 10004: no gender, no mobile
        Intent intent = new Intent(context, SetGenderActivity.class);
        // The flags clear the task, so this screen starts as the only activity in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        SetGenderActivity screen = open(SetGenderActivity.class, intent);
        assertEquals("微信用户10004", text(screen, R.id.mETName));

        type(screen, R.id.mETName, "  ");
        click(screen, R.id.mBTNext);
        // The toast is read right after the click, so the blank name is refused at once, with no
        // wait.
        assertEquals("姓名必须填写", toast());

        type(screen, R.id.mETName, "阿花");
        ((RadioButton) screen.findViewById(R.id.mRBWoMan)).performClick();
        click(screen, R.id.mBTNext);
        // Constants.NickName changes once the save has completed, so the store checks below read
        // the saved values.
        waitUntil("the profile saved", () -> "阿花".equals(Constants.NickName));

        JsonObject user = backend.getStore().userById(10004);
        assertEquals("阿花", user.get("nickName").getAsString());
        // The woman option is stored as the gender text "女".
        assertEquals("女", user.get("gender").getAsString());
        assertEquals(BindNumberActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
