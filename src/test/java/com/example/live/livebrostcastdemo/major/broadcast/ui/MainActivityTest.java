/*
 * UI tests that launch the main screen and check what its startup does against the test backend:
 * visitor login, IM login, upload tokens, the update dialog, the youth-mode prompt and tab
 * switching. Each test goes through start, which logs the IM user out before opening the activity,
 * so every IM login seen afterwards comes from this launch. Before starting, the second test edits
 * the stored Android version record, and relies on that edit reaching the next version answer. The
 * helpers shown and tab read views and fragments from the live activity.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.major.community.ui.CommunityFragment;
import com.example.live.livebrostcastdemo.major.my.ui.MyFragment;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShoppingFragment;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    /**
     * Logs out of the IM SDK first, so the later wait for LOGINED can only pass once this launch
     * logs in. Then opens MainActivity with the package's own launch intent, as a launcher would.
     */
    private MainActivity start() {
        V2TIMManager.getInstance().logout(null);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(MainActivity.class, launcher);
    }

    /**
     * A missing view, such as a dialog button not yet inflated, counts as not shown; isShown also
     * needs every ancestor to be visible.
     */
    private static boolean shown(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Returns the first fragment of the given class held by the support fragment manager, or null
     * if there is none.
     */
    private static Fragment tab(MainActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void startLogsTheVisitorInFetchesUploadTokensAsksForYouthModeAndSwitchesTabs() {
        MainActivity activity = start();
        waitUntil("the youth-mode prompt", () -> shown(activity, R.id.mLLComeIn));
        // findViewById gives null here because no update dialog was ever added to the hierarchy.
        assertNull("no update dialog when the version is the latest", activity.findViewById(R.id.mBTNowUpdate));

        // The visitor id comes in its own answer, apart from the chain that ends in the prompt.
        waitUntil("the visitor id", () -> Constants.Tourist_id != 0);
        // The first stored visitor is the one this launch created; its id must reach both
        // Constants and the "tokenFile" preferences.
        JsonObject visitor = backend.getStore().list("visitors").get(0).getAsJsonObject();
        assertEquals(visitor.get("visitorId").getAsLong(), Constants.Tourist_id);
        assertEquals(Constants.Tourist_id, (long) SPUtil.get(context, "tokenFile", "visitorId", 0L));
        // The IM login uses the visitor id, as a decimal string, as its user.
        waitUntil("the IM login", () -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        assertEquals("" + Constants.Tourist_id, V2TIMManager.getInstance().getLoginUser());
        // The wait covers both upload URLs; the image token is checked only after they arrive.
        waitUntil("the upload tokens", () -> Constants.QiNiuVideoClickName.endsWith("/qiniu/video")
                && !Constants.QiNiuImgClickName.isEmpty());
        assertTrue(Constants.QiNiuImgClickName.endsWith("/qiniu/img"));
        assertFalse(Constants.QiNiuImgToken.isEmpty());

        // The prompt's click opens YouthModelActivity with the "youth" extra 2; mBTClose then
        // hides the prompt.
        click(activity, R.id.mLLComeIn);
        Intent youth = nextStarted(activity);
        assertEquals(YouthModelActivity.class.getName(), youth.getComponent().getClassName());
        assertEquals(2, youth.getIntExtra("youth", 0));
        click(activity, R.id.mBTClose);
        assertFalse(shown(activity, R.id.mLLComeIn));

        // The same home instance is kept, to show that tab switches hide it and mButtonMain shows
        // it again rather than making a new one.
        Fragment home = tab(activity, BroadCastFragment.class);
        assertTrue(home.isVisible());
        click(activity, R.id.mButtonCommunity);
        // The tab click's fragment transaction is only queued; running it here makes isVisible
        // show the new tab and not the old one.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(tab(activity, CommunityFragment.class).isVisible());
        assertFalse(home.isVisible());
        click(activity, R.id.mButtonShopping);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(tab(activity, ShoppingFragment.class).isVisible());
        assertFalse(tab(activity, CommunityFragment.class).isVisible());
        click(activity, R.id.mButtonMy);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(tab(activity, MyFragment.class).isVisible());
        click(activity, R.id.mButtonMain);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(home.isVisible());
        assertFalse(tab(activity, MyFragment.class).isVisible());
    }

    @Test
    public void updateIsOptionalOrForcedAsTheServerAnswersAndTheYouthCheckFollows() {
        // The test edits the record in place. With latestVersion "2" the next launch gets an
        // optional update; minVersion "2" is added later for the forced case.
        JsonObject release = backend.getStore().find("versions", "platFormType", "ANDROID");
        release.addProperty("latestVersion", "2");
        MainActivity optional = start();
        waitUntil("the update dialog", () -> shown(optional, R.id.mBTNowUpdate));
        // The dialog's text is the record's msg field.
        assertEquals(release.get("msg").getAsString(), text(optional, R.id.mTVUpdateText));
        assertTrue(shown(optional, R.id.mTVNoUpdate));
        // The youth prompt is held back until the dialog is dismissed with "not now".
        assertFalse("the youth check waits for the dialog", shown(optional, R.id.mLLComeIn));
        click(optional, R.id.mTVNoUpdate);
        waitUntil("the youth-mode prompt after the dialog", () -> shown(optional, R.id.mLLComeIn));
        assertFalse(shown(optional, R.id.mBTNowUpdate));

        // Same device, same day: the server does not ask again.
        release.addProperty("minVersion", "2");
        MainActivity forced = start();
        waitUntil("the update dialog", () -> shown(forced, R.id.mBTNowUpdate));
        assertFalse("a forced update has no 'not now'", shown(forced, R.id.mTVNoUpdate));
        click(forced, R.id.mBTNowUpdate);
        // An empty DownloadManager.Query lists every download. The first row must be the APK at
        // the backend's base URL plus "download/app-release.apk".
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor started = downloads.query(new DownloadManager.Query());
        assertTrue("the download is started", started.moveToFirst());
        assertEquals(backend.getBaseUrl() + "download/app-release.apk",
                started.getString(started.getColumnIndex(DownloadManager.COLUMN_URI)));
        // After the forced update, neither the dialog nor the youth prompt remains, and the home
        // tab shows.
        settle();
        assertFalse(shown(forced, R.id.mBTNowUpdate));
        assertFalse(shown(forced, R.id.mLLComeIn));
        assertTrue(tab(forced, BroadCastFragment.class).isVisible());
    }
}
