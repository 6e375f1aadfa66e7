/*
 * Tests the settings area: account security binding, the about and privacy pages, and logging out.
 * openFromSettings opens the settings screen and clicks a row. It checks which activity that row
 * started, then opens that activity from the same Intent. Bind state is read from the drawable
 * resource each button's background came from, through Robolectric's shadow. Store checks read the
 * user JsonObject that loginAs returned, and that object shows the backend's later changes, as the
 * emptied wxOpenId proves.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.major.login.ui.LoginActivity;
import com.example.live.livebrostcastdemo.major.my.MyAreaTestBase;
import com.example.live.livebrostcastdemo.major.shopping.ui.web.BaseWebViewActivity;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends MyAreaTestBase {

    /** The settings screen (as MyFragment opens it), then the row's screen. */
    private <T extends android.app.Activity> T openFromSettings(int row, Class<T> type) {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, row);
        Intent next = nextStarted(settings);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private static int background(android.app.Activity screen, int id) {
        // Compares resource ids, not pixels. The ids seen are bind_false, which marks a bound
        // account, and bind_ture, which marks an unbound one.
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void accountSecurityUnbindAndBindWeChatAndQq() {
        JsonObject me = loginAs("13800000002");
        AccountSecurityActivity screen = openFromSettings(R.id.mAccountSecurity, AccountSecurityActivity.class);
        waitUntil("the bind info", () -> text(screen, R.id.mTvNumber).equals("13800000002"));
        // This user starts with WeChat bound and QQ unbound, as the empty ids read after the
        // clicks confirm.
        assertEquals(R.drawable.bind_false, background(screen, R.id.mBTWeChat));
        assertEquals(R.drawable.bind_ture, background(screen, R.id.mBTQQ));

        click(screen, R.id.mBTWeChat);
        waitUntil("the unbind", () -> background(screen, R.id.mBTWeChat) == R.drawable.bind_ture);
        // Unbinding leaves wxOpenId as an empty string in the stored user, not removed.
        assertEquals("", me.get("wxOpenId").getAsString());

        click(screen, R.id.mBTWeChat);
        // The second click now means bind. With no WeChat client installed it stops at once with a
        // toast, before any request.
        assertEquals("您的客户端没有安装微信", toast());
        click(screen, R.id.mBTQQ);
        waitUntil("the QQ answer", () -> shows(screen, "授权登录失败"));
        assertEquals("", me.get("wxOpenId").getAsString());
        // The QQ bind fails authorisation, so both open ids stay empty.
        assertEquals("", me.get("qqOpenId").getAsString());
    }

    @Test
    public void unbindingTheOnlyLoginIsRefused() {
        JsonObject weChatOnly = loginAs("");  // user 10004: no mobile, WeChat only
        // Opened directly instead of through settings, since the first test already covers that
        // route.
        AccountSecurityActivity screen = open(AccountSecurityActivity.class);
        waitUntil("the bind info", () -> background(screen, R.id.mBTWeChat) == R.drawable.bind_false);
        click(screen, R.id.mBTWeChat);
        // User 10004 has no mobile, so WeChat is its only login, and the server refuses the
        // unbind.
        waitUntil("the refusal", () -> "解绑后将无法登录，请先绑定手机号".equals(toast()));
        assertEquals("wx-open-10004", weChatOnly.get("wxOpenId").getAsString());
    }

    @Test
    public void aboutUsAgreementsAndCancellationPrompt() {
        loginAs("13800000001");
        AboutUsActivity about = openFromSettings(R.id.mRLAboutWe, AboutUsActivity.class);
        // Only checks that tv_code shows some text, not which text.
        assertFalse(text(about, R.id.tv_code).isEmpty());
        click(about, R.id.mRLPrivacyAgreement);
        Intent web = nextStarted(about);
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The privacy row passes a full URL in the "url" extra, which is matched exactly.
        assertEquals("https://common-protocol.example/#/protocol/privacy", web.getStringExtra("url"));
        click(about, R.id.mRLCancellationAgreement);
        // The cancellation row shows a prompt over the screen instead of starting one, and its
        // cancel button must close it.
        assertTrue(shows(about, "注销提示"));
        clickText(about, "取消注销");
        waitUntil("the prompt closed", () -> !shows(about, "注销提示"));

        PrivacyActivity privacy = openFromSettings(R.id.mRLPrivacy, PrivacyActivity.class);
        assertEquals("隐私设置", text(privacy, R.id.mTv_title_toolbar));
    }

    @Test
    public void logOutClearsTheLoginAndOpensTheLoginScreen() {
        loginAs("13800000001");
        SettingActivity settings = open(SettingActivity.class);
        assertEquals("退出登录", text(settings, R.id.mLoginOutButton));
        // Logout is checked right after the click, with no wait, so it happens synchronously.
        click(settings, R.id.mLoginOutButton);
        assertFalse(Constants.IsLogin);
        assertEquals("", Constants.Token);
        // The read's default is "x", so getting "" proves the token was written as empty, not just
        // removed.
        assertEquals("", SPUtil.get(context, "tokenFile", "Token", "x"));
        assertTrue(settings.isFinishing());
        // The login screen is started through the application, so its Intent is read from the
        // application's shadow, not the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
