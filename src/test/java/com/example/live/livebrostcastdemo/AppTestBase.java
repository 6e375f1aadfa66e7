package com.example.live.livebrostcastdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.BackendStub;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in on the app's port (api_base_url), a logged-out app with its
 * double-click guards open at the start of each test (Constants and the guards are static and outlive one
 * test), and helpers that type, click and wait
 * for the network answers that reach the main looper from the io threads, find shown texts and list rows,
 * let clicks past the app's double-click guard and move the main looper's clock on.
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
        // Upload tokens are signed by the backend stand-in of the test that fetched them, and the tests of
        // all classes share one copy of Constants: a later test's stand-in refuses them, so each test waits
        // for its own (MainActivity fetches them on resume).
        Constants.QiNiuImgToken = "";
        Constants.QiNiuImgTime = "";
        Constants.QiNiuImgClickName = "";
        Constants.QiNiuVideoToken = "";
        Constants.QiNiuVideoTime = "";
        Constants.QiNiuVideoClickName = "";
        allowClick();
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
        waitUntilTicking(what, 0, condition);
    }

    /**
     * Runs the main looper until the condition holds, moving its clock on by stepMillis each round; fails
     * after ten seconds. For what a delayed app step brings (postDelayed, a timer, a message a worker thread
     * queues with a delay): such a step counts its delay from the clock's time when it is queued, which may be
     * after the test last moved the clock (a network answer or a thread can queue it at any time), so only
     * moving the clock on again brings it due.
     */
    protected void waitUntilTicking(String what, long stepMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            if (stepMillis > 0) {
                idleFor(stepMillis);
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

    /** Runs the main looper with its clock moved on this far (timers, countdowns, delayed steps). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the next click through Utils.isFastClick and the photo picker's own guard, as a second's pause would. */
    protected static void allowClick() {
        try {
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            Field picker = DoubleUtils.class.getDeclaredField("lastClickTime");
            picker.setAccessible(true);
            picker.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown TextView (it and its parents under root visible) with exactly this text, or null. */
    protected static TextView shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown TextView of the activity's window (its dialogs too) with exactly this text, or null. */
    protected static TextView shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    /**
     * The view of the list's row at this adapter position, scrolled to and laid out. The scroll waits for
     * the next frame, which the paused main looper does not draw, so the list is laid out here: at its own
     * size, or at 1080 x 5000 in a dimension it has not been given yet.
     */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        int height = list.getHeight() > 0 ? list.getHeight() : 5000;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            fail("no row at position " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** Clicks the row at this position as a finger would (the screens ignore clicks within a second of the last). */
    protected static void clickRow(RecyclerView list, int position) {
        allowClick();
        if (!row(list, position).performClick()) {
            fail("no click listener on row " + position);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the stand-in holds a follow of toUserId by userId. */
    protected boolean follows(long userId, long toUserId) {
        for (JsonElement follow : backend.getStore().list("follows")) {
            if (follow.getAsJsonObject().get("userId").getAsLong() == userId
                    && follow.getAsJsonObject().get("toUserId").getAsLong() == toUserId) {
                return true;
            }
        }
        return false;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
