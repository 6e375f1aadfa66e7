/*
 * Checks how network answers reach the screens. The first test asks LoginActivity for a
 * verification code three times: a valid number brings the success toast, a number the server
 * rejects shows the server's msg, and once the stub is stopped the refused connection shows
 * "连接错误". The second test logs in a seed user, drops that session on the stub, and then asks
 * BindNumberActivity for a code. The 401 answer must clear the static login, empty the stored
 * token and start LoginActivity.
 */
package com.example.live.livebrostcastdemo.base;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.login.ui.LoginActivity;
import com.example.live.livebrostcastdemo.major.my.ui.BindNumberActivity;
import com.example.live.livebrostcastdemo.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.example.live.livebrostcastdemo.major.login.ui.LoginActivityTest.messageTimePasses;
import static com.example.live.livebrostcastdemo.major.login.ui.LoginActivityTest.shownMessage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** BaseObserver's rules, seen on the screens: success, another code with its msg, 401, no server. */
public class BaseObserverTest extends AppTestBase {

    @Test
    public void successCodeReachesTheScreen_otherCodeShowsItsMsg_refusedConnectionSaysSo() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.mEditPhone, "13800000001");
        click(login, R.id.mGetCode);
        waitUntil("the code sent", () -> "发送成功".equals(toast()));

        type(login, R.id.mEditPhone, "23800000001");
        click(login, R.id.mGetCode);
        waitUntil("the server's msg", () -> "手机号格式不正确".equals(shownMessage(login)));
        messageTimePasses();

        // With the stub stopped nothing listens on the port, so the next request fails with a
        // refused connection rather than an error code.
        backend.stop();
        type(login, R.id.mEditPhone, "13800000001");
        click(login, R.id.mGetCode);
        waitUntil("the connection refused", () -> "连接错误".equals(shownMessage(login)));
    }

    @Test
    public void unauthorizedAnswerClearsTheLoginAndOpensTheLoginScreen() {
        loginAs("");  // user 10004, who has no mobile
        backend.getStore().logout(Constants.Token);  // the session ran out on the server
        BindNumberActivity bind = open(BindNumberActivity.class);
        type(bind, R.id.mEditPhone, "13900000007");
        click(bind, R.id.mGetCode);

        // The answer arrives on an io thread, so the test waits for the cleared flag before
        // checking the toast and the stored token.
        waitUntil("the login cleared", () -> !Constants.IsLogin);
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals("", Constants.Token);
        assertEquals("", SPUtil.getString(context, "tokenFile", "Token", ""));
        // The start is read from the application's shadow, not from bind's, so the login screen is
        // expected to be started through the application context.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
