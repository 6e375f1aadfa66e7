/*
 * Tests the login screen: SMS code login for a known user and for a new user, refusals of bad
 * input, the QQ and WeChat paths, and the two agreement links. Server messages shown in a
 * DisplayDialog are found by walking the window's view tree for mText_Message, and
 * messageTimePasses advances the clock so that a message closes before the next one. Each test
 * checks Constants' login state and the activity that login starts next.
 */
package com.example.live.livebrostcastdemo.major.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.my.ui.BindNumberActivity;
import com.example.live.livebrostcastdemo.major.my.ui.SetGenderActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.web.BaseWebViewActivity;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login jobs: SMS code, QQ and WeChat, the agreement pages; started as Constants.isLogin starts it. */
public class LoginActivityTest extends AppTestBase {

    /** The text of the last message the screen's DisplayDialog put up, or null. */
    public static String shownMessage(Activity activity) {
        // Searches the whole decor view, so a message added to the window is found too.
        TextView last = lastMessage(activity.getWindow().getDecorView(), null);
        return last == null ? null : last.getText().toString();
    }

    /** Lets the shown message's second pass, so that it closes and the next one can show. */
    public static void messageTimePasses() {
        // Advances the looper clock by 2000 ms so the shown message's timer can fire.
        idleFor(2_000);
    }

    /**
     * Pre-order walk that threads the latest match through the recursion, so the last
     * mText_Message in tree order wins.
     */
    private static TextView lastMessage(View view, TextView last) {
        if (view.getId() == R.id.mText_Message) {
            last = (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                last = lastMessage(((ViewGroup) view).getChildAt(i), last);
            }
        }
        return last;
    }

    private static String startedClass(Intent intent) {
        // A null intent, meaning nothing was started, gives null instead of throwing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Types the phone, asks for a code, types the code the SMS brought and logs in. */
    private void logInBySms(LoginActivity login, String mobile) {
        type(login, R.id.mEditPhone, mobile);
        click(login, R.id.mGetCode);
        // Both the backend's record of the code and the success toast are awaited, so the code is
        // read only after it has been sent.
        waitUntil("the code sent", () -> backend.getLastSmsCode(mobile) != null && "发送成功".equals(toast()));
        type(login, R.id.mEditPassword, backend.getLastSmsCode(mobile));
        // The login button turns enabled only once phone and code are both filled, since it starts
        // out disabled.
        assertTrue(login.findViewById(R.id.mLoginButton).isEnabled());
        click(login, R.id.mLoginButton);
        waitUntil("the login", () -> Constants.IsLogin);
    }

    @Test
    public void smsLoginStoresTheSessionAndLogsTheUserIntoIm() {
        LoginActivity login = open(LoginActivity.class);
        logInBySms(login, "13800000001");

        assertEquals(10001, Constants.UserId);
        assertEquals("小橙子", Constants.NickName);
        // The token is persisted under key "Token" in the "tokenFile" preferences.
        assertEquals(Constants.Token, SPUtil.getString(context, "tokenFile", "Token", ""));
        assertEquals(10001L, backend.getStore().userByToken(Constants.Token).get("userId").getAsLong());
        // After a code was sent, the get-code button stays disabled.
        assertFalse(login.findViewById(R.id.mGetCode).isEnabled());
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), startedClass(next));
        assertTrue(login.isFinishing());

        open(MainActivity.class, next);
        // IM login runs when the main screen opens, not on the login screen.
        waitUntil("IM login as the user", () -> "10001".equals(V2TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void smsLoginRefusesEmptyOrMalformedPhoneAndWrongCode_newUserGoesToSetGender() {
        LoginActivity login = open(LoginActivity.class);
        assertFalse(login.findViewById(R.id.mLoginButton).isEnabled());
        click(login, R.id.mGetCode);
        // An empty phone is refused locally with a toast, without asking the server.
        assertEquals("手机号不能为空", toast());
        type(login, R.id.mEditPhone, "1390000");
        click(login, R.id.mGetCode);
        // A short number reaches the server, and its refusal shows as a DisplayDialog message.
        waitUntil("the server's refusal", () -> "手机号格式不正确".equals(shownMessage(login)));
        messageTimePasses();
        assertTrue(login.findViewById(R.id.mGetCode).isEnabled());

        type(login, R.id.mEditPhone, "13900000009");
        click(login, R.id.mGetCode);
        waitUntil("the code sent", () -> backend.getLastSmsCode("13900000009") != null);
        String code = backend.getLastSmsCode("13900000009");
        // The code chosen always differs from the real one: "111111" when the real code is
        // "000000", and "000000" otherwise.
        type(login, R.id.mEditPassword, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.mLoginButton);
        waitUntil("the wrong code refused", () -> "验证码错误".equals(shownMessage(login)));
        assertFalse(Constants.IsLogin);

        type(login, R.id.mEditPassword, code);
        click(login, R.id.mLoginButton);
        waitUntil("the login", () -> Constants.IsLogin);
        JsonObject user = backend.getStore().find("users", "mobile", "13900000009");
        assertEquals(user.get("userId").getAsInt(), Constants.UserId);
        // A number with no user before this test creates one, and login sends it on to set a
        // gender.
        assertEquals(SetGenderActivity.class.getName(), startedClass(nextStarted(login)));
    }

    @Test
    public void qqAndWeChatSayTheyAreNotThere_weChatAnswerLogsIn() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.mQqlogin);
        assertEquals("QQ未安装,请先安装QQ", toast());
        // The failed QQ attempt also puts up an authorization-failed message.
        assertEquals("授权登录失败", shownMessage(login));
        click(login, R.id.mButtonWeChatLogin);
        assertEquals("您的设备未安装微信客户端", toast());

        // WeChat answers through its callback screen; user 10004 has set a gender but has no mobile.
        backend.getStore().userById(10004).addProperty("gender", "男");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the success code of WeChat's SendAuth response.
        resp.errCode = 0;
        resp.code = "wx-open-10004";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        waitUntil("the WeChat login", () -> Constants.IsLogin);
        assertEquals(10004, Constants.UserId);
        // The next activity is started from the login screen, not from the callback screen, which
        // only finishes.
        assertEquals(BindNumberActivity.class.getName(), startedClass(nextStarted(login)));
    }

    @Test
    public void agreementAndPrivacyOpenInTheWebView() {
        LoginActivity login = open(LoginActivity.class);
        TextView agreement = login.findViewById(R.id.mTextAgreement);
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The agreement text holds two clickable spans, one for each page.
        assertEquals(2, spans.length);
        String[] urls = new String[2];
        for (ClickableSpan span : spans) {
            String part = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            span.onClick(agreement);
            Intent intent = nextStarted(login);
            BaseWebViewActivity page = open(BaseWebViewActivity.class, intent);
            WebView web = page.findViewById(R.id.mWebView);
            // Span order isn't relied on: each URL is filed by its span's text.
            urls["《用户服务协议》".equals(part) ? 0 : 1] = shadowOf(web).getLastLoadedUrl();
        }
        assertEquals("https://common-protocol.example/#/protocol/user", urls[0]);
        assertEquals("https://common-protocol.example/#/protocol/privacy", urls[1]);
    }
}
