/*
 * Checks the My tab of the main screen for three kinds of visitor: a logged-in user sees the
 * profile summary and order counts, an anchor opens the live room from the grid, and a guest sees
 * only the login button. Each test opens the main screen and then switches to the tab through
 * openMyTab, and the summary values are read from what the test backend serves for that login.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.major.my.MyAreaTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.login.ui.LoginActivity;
import com.example.live.livebrostcastdemo.major.my.live.LivingRoomActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends MyAreaTestBase {

    /** The launcher, then the My tab. */
    private MainActivity openMyTab() {
        MainActivity main = open(MainActivity.class);
        // The main screen loads the tab contents asynchronously, so pending work is allowed to
        // finish before the tab button is pressed.
        settle();
        click(main, R.id.mButtonMy);
        return main;
    }

    @Test
    public void summaryOfTheLoggedInUser() {
        loginAs("13800000001");
        JsonObject order = new JsonObject();
        order.addProperty("userId", 10001);
        order.addProperty("orderStatus", "wait_pay");
        backend.getStore().list("orders").add(order);
        // The expected unpaid count is worked out from the store itself, including the order just
        // added, so the test does not depend on how many seed orders exist.
        int unpaid = 0;
        for (JsonElement element : backend.getStore().list("orders")) {
            JsonObject each = element.getAsJsonObject();
            if (each.get("userId").getAsLong() == 10001 && each.get("orderStatus").getAsString().equals("wait_pay")) {
                unpaid++;
            }
        }
        MainActivity main = openMyTab();
        waitUntil("the summary", () -> text(main, R.id.mName).equals("小橙子") && text(main, R.id.mTVMoneyNumber).equals("1200"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mLogining).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mNologin).getVisibility());
        assertEquals("0", text(main, R.id.mTextFollow_Count));
        assertEquals("1", text(main, R.id.mTextFans_count));
        assertEquals("3", text(main, R.id.mTVLevel));
        assertEquals("未认证", text(main, R.id.mTVisAuthen));
        RecyclerView orders = main.findViewById(R.id.rc_shop_count);
        // The order strip always shows five status cells, and the first one is the unpaid count.
        waitUntil("the order counts", () -> orders.getAdapter().getItemCount() == 5);
        assertEquals(String.valueOf(unpaid), ((TextView) row(orders, 0).findViewById(R.id.tv_count)).getText().toString());
        assertEquals("待付款", ((TextView) row(orders, 0).findViewById(R.id.tv_name)).getText().toString());
        // This user has no nobility, so the title field stays empty; the second login below has
        // one and shows its title.
        assertEquals("no noble title without a nobility", "", text(main, R.id.mTVnobleTitle));

        loginAs("13800000003");
        MainActivity noble = openMyTab();
        waitUntil("the noble's summary", () -> text(noble, R.id.mName).equals("甜甜厨房"));
        assertEquals("公爵", text(noble, R.id.mTVnobleTitle));
    }

    @Test
    public void anAnchorOpensTheLiveRoomFromTheGrid() {
        loginAs("13800000002");
        // Camera permission is granted before the tap; the live room is started only after that.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openMyTab();
        RecyclerView grid = main.findViewById(R.id.rc_community);
        waitUntil("the grid", () -> grid.getAdapter().getItemCount() == 4);
        clickRow(grid, 0);
        waitUntil("the live room", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent live = nextStarted(main);
        assertEquals(LivingRoomActivity.class.getName(), live.getComponent().getClassName());
        // The room id is passed as a string extra and the anchor id as an int extra, so each one
        // is read with the matching getter.
        assertEquals("501", live.getStringExtra("mInitialLiveRoomId"));
        assertEquals(10002, live.getIntExtra("mAnchorId", 0));
    }

    @Test
    public void aGuestSeesTheLoginButton() {
        MainActivity main = openMyTab();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.mNologin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mLogining).getVisibility());
        // Reading the application's next started activity also removes it from the queue, so the
        // later nextStarted sees only the login screen.
        assertNull("no login screen before the button", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(main, R.id.mMyLoginButton);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
