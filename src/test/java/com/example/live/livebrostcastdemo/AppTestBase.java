package com.example.live.livebrostcastdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stub.backend.BackendStub;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in on the app's port (api_base_url), a logged-out app at the
 * start of each test (Constants are static and outlive one test), and helpers that type, click and wait
 * for the network answers that reach the main looper from the io threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendStub backend;
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = BackendStub.start(BackendStub.DEFAULT_PORT);
        Constants.IsLogin = false;
        Constants.Token = "";
        Constants.UserId = 0;
        Constants.Tourist_id = 0;
        Constants.NickName = "";
        Constants.UserImg = "";
        Constants.User_mobile = "";
        Constants.isAnchor = false;
        Constants.IsAuthentication = false;
        Constants.ISBROADPERSONAL = false;
        Constants.ISACTIVE = false;
        Constants.balanceGoldCoin = 0;
        Constants.LiveData = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Logs the seed user with this mobile in, storing the session as LoginActivity does. */
    protected JsonObject loginAs(String mobile) {
        JsonObject user = backend.getStore().find("users", "mobile", mobile);
        String token = backend.getStore().login(user);
        int userId = user.get("userId").getAsInt();
        SPUtil.put(context, "tokenFile", "Token", token);
        SPUtil.put(context, "tokenFile", "NickName", user.get("nickName").getAsString());
        SPUtil.put(context, "tokenFile", "UserId", userId);
        SPUtil.put(context, "tokenFile", "UserMobile", mobile);
        SPUtil.put(context, "tokenFile", "UserIcon", user.get("avatarUrl").getAsString());
        Constants.IsLogin = true;
        Constants.Token = token;
        Constants.UserId = userId;
        Constants.NickName = user.get("nickName").getAsString();
        Constants.User_mobile = mobile;
        Constants.UserImg = user.get("avatarUrl").getAsString();
        return user;
    }

    /** Builds the activity as the system starts it for this Intent (created, started, resumed, visible). */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(context, type));
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    /** Lets the calls in flight answer: runs the main looper for a while. */
    protected void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (!view.performClick()) {
            fail("no click listener on " + activity.getResources().getResourceEntryName(id));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last toast shown, or null. */
    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the given one started, or null. */
    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
