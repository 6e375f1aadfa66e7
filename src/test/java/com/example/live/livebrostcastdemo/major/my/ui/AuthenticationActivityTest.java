/*
 * Exercises the real-name form: a valid name and ID number mark the user as certified both in the
 * static login state and on the server, while bad input is refused. The submit helper always fills
 * both fields before pressing commit, so each attempt replaces whatever an earlier attempt typed.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AuthenticationActivityTest extends AppTestBase {

    private void submit(AuthenticationActivity activity, String name, String idCard) {
        type(activity, R.id.mETName, name);
        type(activity, R.id.mETIdCard, idCard);
        click(activity, R.id.mBTCommit);
    }

    @Test
    public void realNameAuthentication() {
        loginAs("13800000001");
        AuthenticationActivity activity = open(AuthenticationActivity.class);
        submit(activity, "张三", "11010519491231002x");
        waitUntil("certified", activity::isFinishing);
        // Success is checked in three places: the toast, the static flag the other screens read,
        // and the certification record the server stored with PASSED status.
        assertEquals("认证成功", toast());
        assertTrue(Constants.IsAuthentication);
        assertTrue(backend.getStore().userById(10001).get("isAuthentication").getAsBoolean());
        JsonObject certification = backend.getStore().find("certifications", "userId", 10001);
        assertEquals("张三", certification.get("realName").getAsString());
        assertEquals("PASSED", certification.get("status").getAsString());
    }

    @Test
    public void realNameRefusals() {
        loginAs("13800000001");
        AuthenticationActivity activity = open(AuthenticationActivity.class);
        submit(activity, "张三", "");
        // The empty ID is caught before any request is made, which is why this toast is asserted
        // without waiting, unlike the server refusals below.
        assertEquals("参数不能为空", toast());
        submit(activity, "张三", "110105194912310021");
        waitUntil("ID refused", () -> "身份证号码不正确".equals(toast()));
        assertFalse(backend.getStore().userById(10001).get("isAuthentication").getAsBoolean());

        // The same screen is reused after switching login, so the next request goes out under the
        // already certified user and is refused by the server without the screen closing.
        loginAs("13800000002");
        submit(activity, "李杰", "11010519491231002X");
        waitUntil("already certified", () -> "已完成实名认证".equals(toast()));
        assertFalse(activity.isFinishing());
    }
}
