/*
 * Binds a mobile number to a logged-in account that has none: an empty form is refused on the
 * screen, and a number that already belongs to another account is refused as soon as a code is
 * requested. A free number gets an SMS code from the test backend, and after the bind succeeds the
 * number is stored on the server and in the static login state, and the main screen opens.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Binding a phone to an account that has none, as LoginActivity and SetGenderActivity open it. */
public class BindNumberActivityTest extends AppTestBase {

    @Test
    public void bindsATypedPhoneWithItsSmsCode() {
        loginAs("");  // user 10004, who has no mobile
        BindNumberActivity bind = open(BindNumberActivity.class);
        click(bind, R.id.mBTBind);
        assertEquals("参数不能为空", toast());
        type(bind, R.id.mEditPhone, "13800000002");
        click(bind, R.id.mGetCode);
        // This refusal comes at the code request, before any bind is attempted.
        waitUntil("a number of another account refused", () -> "该手机号已被其他账号绑定".equals(toast()));

        type(bind, R.id.mEditPhone, "13900000007");
        click(bind, R.id.mGetCode);
        waitUntil("the code sent", () -> "发送成功".equals(toast()));
        // Once a code has been sent, the get-code button stays disabled.
        assertFalse(bind.findViewById(R.id.mGetCode).isEnabled());
        // The backend keeps the last code it sent to each number, so the test types exactly what
        // the server expects.
        type(bind, R.id.mEditCode, backend.getLastSmsCode("13900000007"));
        click(bind, R.id.mBTBind);
        waitUntil("the bind", () -> "绑定成功".equals(toast()));

        assertEquals("13900000007", backend.getStore().userById(10004).get("mobile").getAsString());
        assertEquals("13900000007", Constants.User_mobile);
        assertEquals(MainActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
    }
}
