/*
 * Drives the home screen's channel pages, with the app started from its launcher and BackendStub
 * supplying the seed data. The pages covered are follow, hall, a channel and nearby, along with
 * their pull-to-refresh, load-more, and the screens their cards, banners and login entry start.
 * Tests add users, live rooms and follows to the stub's store before starting, or close rooms
 * partway through, and then read the anchor names the lists show. select taps a tab and waits for
 * the resumed page and its delayed build. tapCard and waitStarted pair a row tap with the next
 * Intent started.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.HallLiveListBean;
import com.example.live.livebrostcastdemo.major.login.ui.LoginActivity;
import com.example.live.livebrostcastdemo.major.my.audience.AudienceLivingActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.web.BaseWebViewActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabChildFragmentTest extends AppTestBase {

    /** The app from its launcher, once the home tab holds its channel tabs. */
    private MainActivity start() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = open(MainActivity.class, launcher);
        // select throws when no tab has the title, so the test waits until more than three tabs
        // exist before picking any of them.
        waitUntil("the channel tabs", () -> tabs(activity).getTabCount() > 3);
        return activity;
    }

    private static TabLayout tabs(MainActivity activity) {
        return activity.findViewById(R.id.mTabLayout_home);
    }

    /**
     * Taps the home tab with this title and returns its page once it is resumed and built: a resumed page
     * has a thread queue its build (the content shown, its lists' requests sent) 200 ms later on the
     * clock as it reads it then, so the clock is moved on until the build has run.
     */
    private View select(MainActivity activity, String title) {
        TabLayout tabs = tabs(activity);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals is used because getText returns a CharSequence; String.equals would be
            // false for a non-String text with the same characters.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
                int layoutId = i; // the page's mHometab_layout_id is its tab position
                // The home fragment is assumed to be the first in MainActivity's manager; a
                // fragment added ahead of it would break the cast.
                BroadCastFragment home = (BroadCastFragment) activity.getSupportFragmentManager().getFragments().get(0);
                // page() accepts only a resumed child, so a neighbouring page that is created but
                // not resumed does not end the wait.
                waitUntil("the page " + title, () -> page(home, layoutId) != null);
                View page = page(home, layoutId).getView();
                // The clock moves on 50 ms a round until mLinearUi shows, because the page queues
                // its build against the clock as it reads it then.
                waitUntilTicking("the page " + title + " built", 50,
                        () -> page.findViewById(R.id.mLinearUi).getVisibility() == View.VISIBLE);
                return page;
            }
        }
        throw new AssertionError("no home tab " + title);
    }

    private static Fragment page(BroadCastFragment home, int layoutId) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            // Every child fragment must carry arguments, or getInt is called on null.
            if (fragment.getArguments().getInt("mHometab_layout_id") == layoutId && fragment.isResumed()) {
                return fragment;
            }
        }
        return null;
    }

    /** The anchor names on the cards the list shows, in order. */
    private static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        collect(list, names);
        return names;
    }

    private static void collect(View view, List<String> names) {
        // Visibility is not checked here, so names() also returns names from rows that are
        // attached but hidden; shownNames adds the list's own visibility check.
        if (view.getId() == R.id.mText_name) {
            names.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    private static List<String> shownNames(View page, int listId) {
        View list = page.findViewById(listId);
        // A hidden list counts as empty, so a wait for a non-empty list holds until the list is
        // shown.
        return list.isShown() ? names(list) : new ArrayList<>();
    }

    /** A finger drag over the page's pull-to-refresh layout: down refreshes, up loads more. */
    private void pull(View page, boolean down) {
        View layout = page.findViewById(R.id.mSmatrRefresh);
        float x = layout.getWidth() / 2f;
        // For a layout 1000 px high, a pull down drags from y 100 to 900 and a pull up from 900 to
        // 100.
        float from = layout.getHeight() * (down ? 0.1f : 0.9f);
        float to = layout.getHeight() * (down ? 0.9f : 0.1f);
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        // Five moves 10 ms apart, each covering one fifth of the distance, then the release at 60
        // ms.
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x, to, 0));
        // The header or footer closes 200 ms later.
        idleFor(250);
    }

    /** A new anchor, live now in a room of the channel. */
    private void addLiveAnchor(long id, String nickName, long channelId, long hot) {
        JsonObject anchor = new JsonObject();
        anchor.addProperty("userId", id);
        anchor.addProperty("nickName", nickName);
        // The user gets only an id and a nickname; the room below carries the same id as its own
        // id and as its anchorId.
        backend.getStore().list("users").add(anchor);
        JsonObject room = new JsonObject();
        room.addProperty("id", id);
        room.addProperty("anchorId", id);
        room.addProperty("channelId", channelId);
        room.addProperty("title", nickName + "的直播间");
        room.addProperty("coverUrl", "");
        room.addProperty("status", "LIVING");
        room.addProperty("audienceCount", 0);
        // hot falls from 100 to 96 across the first test's five anchors, matching the order 新主播0
        // to 新主播4 that it expects in the hall.
        room.addProperty("hot", hot);
        backend.getStore().list("liveRooms").add(room);
    }

    private void follow(long userId, long toUserId) {
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", userId);
        follow.addProperty("toUserId", toUserId);
        backend.getStore().list("follows").add(follow);
    }

    @Test
    public void browseFollowedHallAndChannelRoomsWithRefreshAndLoadMore() {
        loginAs("13800000001");
        follow(10001, 10003);
        follow(10001, 10146);
        for (int i = 0; i < 5; i++) {
            // Five live rooms in channel 3 with ids 20001 to 20005.
            addLiveAnchor(20001 + i, "新主播" + i, 3, 100 - i);
        }
        MainActivity activity = start();

        View followPage = select(activity, "关注");
        waitUntil("the followed anchors' rooms", () -> !shownNames(followPage, R.id.mRecyclerView_follow).isEmpty());
        assertEquals(Arrays.asList("甜甜厨房"), shownNames(followPage, R.id.mRecyclerView_follow));
        waitUntil("the recommendations", () -> shownNames(followPage, R.id.mRecyclerView_followremmed).size() == 10);
        assertEquals("好物推荐官", shownNames(followPage, R.id.mRecyclerView_followremmed).get(0));
        // The logged-in user sees the lists, not the login prompt panel.
        assertTrue(followPage.findViewById(R.id.mLinear_follow_nologin).getVisibility() == View.GONE);
        tapCard(followPage.findViewById(R.id.mRecyclerView_follow), "甜甜厨房");
        Intent room = waitStarted(activity, AudienceLivingActivity.class);
        // The room id travels as a String extra, so it is compared as "502".
        assertEquals("502", room.getStringExtra("mInitialLiveRoomId"));
        assertEquals("ATTENTIONIVELIST", room.getStringExtra("flag"));

        View hall = select(activity, "广场");
        // The first hall page holds 10 rooms out of the 12 live ones: 7 seed rooms plus the 5
        // added.
        waitUntil("the hall", () -> shownNames(hall, R.id.mRecyclerView_remmed).size() == 10);
        assertEquals(Arrays.asList("好物推荐官", "阿杰好物", "数码小王", "零食研究所", "甜甜厨房", "杭州穿搭日记",
                "手机控老李", "新主播0", "新主播1", "新主播2"), shownNames(hall, R.id.mRecyclerView_remmed));
        RecyclerView hallList = hall.findViewById(R.id.mRecyclerView_remmed);
        // View type 1 at position 4 is the banner row inside the list, and the separate mBan
        // banner stays hidden while the hall holds more than four rooms.
        assertEquals("the banner row is the fifth item", 1, hallList.getAdapter().getItemViewType(4));
        assertEquals(View.GONE, hall.findViewById(R.id.mBan).getVisibility());

        ScrollView scroll = hall.findViewById(R.id.mScrollView_hall);
        // Scrolling the ScrollView to the end of its content lets the upward drag act as load more
        // instead of scrolling.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pull(hall, false);
        // 11 items (10 rooms plus the banner row) grow by the last two added rooms to 13; the
        // banner row has no mText_name, so names 10 and 11 are the new rooms.
        waitUntil("the hall's second page", () -> hallList.getAdapter().getItemCount() == 13);
        assertEquals(Arrays.asList("新主播3", "新主播4"), names(hallList).subList(10, 12));

        scroll.scrollTo(0, 0);
        // Room 544 is 好物推荐官's room. After the refresh the list is replaced, not extended: 10 rooms
        // plus the banner row give 11, and 阿杰好物 leads.
        backend.getStore().find("liveRooms", "id", 544).addProperty("status", "CLOSED");
        pull(hall, true);
        waitUntil("the refreshed hall", () -> hallList.getAdapter().getItemCount() == 11);
        assertEquals("阿杰好物", names(hallList).get(0));

        View digital = select(activity, "数码");
        waitUntil("the channel's rooms", () -> !shownNames(digital, R.id.mRecycler_currency).isEmpty());
        assertEquals(Arrays.asList("数码小王", "手机控老李"), shownNames(digital, R.id.mRecycler_currency));
        pull(digital, false);
        // The empty next-page answer has no visible change to wait for, so settle gives it time
        // before the list is compared again.
        settle();
        assertEquals("an empty next page keeps the list", Arrays.asList("数码小王", "手机控老李"),
                shownNames(digital, R.id.mRecycler_currency));
    }

    /** The place a location resolves to, as the phone's geocoder would answer. */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The answer ignores the coordinates, so any location resolves to 杭州市.
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = HangzhouGeocoder.class)
    public void nearbyRoomsFollowTheLocationOrFallBackToRecommendations() {
        MainActivity activity = start();
        View nearby = select(activity, "附近");
        // The page reads the location in a step a thread queues a second later (on the clock as it reads it).
        idleFor(1000);
        // Location is off at first, so the no-location panel and the toast appear, and the
        // recommendations fill the page instead.
        waitUntilTicking("the no-location panel", 100, () -> nearby.findViewById(R.id.mRelateIsLoction).isShown());
        assertEquals("请手动开启定位", toast());
        waitUntil("the recommendations", () -> shownNames(nearby, R.id.mRecyclerView_nearbyremmed).size() == 7);
        assertEquals("好物推荐官", shownNames(nearby, R.id.mRecyclerView_nearbyremmed).get(0));
        click(activity, R.id.mRelateOpenLoction);
        // The open-location button starts the system location settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(activity).getAction());

        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location and GPS are both enabled, and a recent fix is stored, so the next read finds a
        // location.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.274);
        here.setLongitude(120.155);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // A pull down makes the page read the location again; the idleFor then brings the read,
        // queued a second later, due.
        pull(nearby, true);
        idleFor(1000);
        waitUntilTicking("the located panel", 100, () -> nearby.findViewById(R.id.mRelat_loction_Text).isShown());
        // The label puts "定位：" before the locality from the geocoder shadow.
        assertEquals("定位：杭州市", ((TextView) nearby.findViewById(R.id.mText_loction)).getText().toString());
        waitUntil("the nearby rooms", () -> shownNames(nearby, R.id.mRecyclerView_nearbyremmed).size() == 2);
        assertEquals(Arrays.asList("数码小王", "杭州穿搭日记"), shownNames(nearby, R.id.mRecyclerView_nearbyremmed));
    }

    /** Taps the card of this anchor in the list, a second after the last tap (Utils.isFastClick). */
    private static void tapCard(View list, String anchor) {
        allowClick();
        View view = shown(list, anchor);
        // Climbs from the name TextView to the row view, the direct child of the RecyclerView. If
        // the anchor is not shown, shown() returns null and this throws.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        // Unlike clickRow, a row without a listener does not fail here; the following waitStarted
        // catches it instead.
        view.performClick();
    }

    private Intent waitStarted(MainActivity activity, Class<?> type) {
        Intent[] started = new Intent[1];
        // A one-element array lets the lambda keep the Intent it consumed, because nextStarted
        // removes each Intent it returns.
        waitUntil("the start of " + type.getSimpleName(), () -> (started[0] = nextStarted(activity)) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void roomCardsBannersAndTheLoginEntryOpenTheirScreens() {
        MainActivity activity = start();
        View followPage = select(activity, "关注");
        // Logged out, the follow page offers its login button.
        click(activity, R.id.mFollowLoginButton);
        waitStarted(activity, LoginActivity.class);
        // Without the first test's additions, only the 7 seed rooms are live.
        waitUntil("the recommendations", () -> shownNames(followPage, R.id.mRecyclerView_followremmed).size() == 7);
        tapCard(followPage.findViewById(R.id.mRecyclerView_followremmed), "好物推荐官");
        Intent room = waitStarted(activity, AudienceLivingActivity.class);
        assertEquals("544", room.getStringExtra("mInitialLiveRoomId"));
        assertEquals(10144, room.getIntExtra("mAnchorId", 0));
        assertEquals("LIVELIST", room.getStringExtra("flag"));
        assertEquals(2, room.getIntExtra("mRol", 0));
        assertFalse(room.getStringExtra("mAnchorToken").isEmpty());
        // The whole recommendation list is handed on to the room screen through the static
        // Constants.LiveData.
        assertEquals(7, Constants.LiveData.size());

        View hall = select(activity, "广场");
        RecyclerView hallList = hall.findViewById(R.id.mRecyclerView_remmed);
        // 8 items are the 7 rooms plus the banner row at position 4.
        waitUntil("the hall", () -> hallList.getAdapter().getItemCount() == 8);
        tapCard(hallList, "甜甜厨房");
        room = waitStarted(activity, AudienceLivingActivity.class);
        assertEquals("502", room.getStringExtra("mInitialLiveRoomId"));
        assertEquals("HALLLIVELIST", room.getStringExtra("flag"));
        assertEquals("the room list handed on leaves the banner row out", 7, Constants.LiveData.size());
        for (Object item : Constants.LiveData) {
            assertNotNull(((HallLiveListBean.DataBean) item).getLiveRoom());
        }
        assertEquals("the hall keeps its banner row", 8, hallList.getAdapter().getItemCount());
        assertEquals(1, hallList.getAdapter().getItemViewType(4));

        // Reaches the first banner page's first child; this depends on the Banner view's own child
        // layout.
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) hall.findViewById(R.id.mBananer)).getChildAt(0);
        ((ViewGroup) bannerPages.getChildAt(0)).getChildAt(0).performClick();
        Intent web = waitStarted(activity, BaseWebViewActivity.class);
        assertEquals("新人专享", web.getStringExtra("title"));

        // The room behind 阿杰好物's card is closed on the stub while the card still shows, so the tap
        // must only toast.
        backend.getStore().find("liveRooms", "id", 501).addProperty("status", "CLOSED");
        tapCard(hallList, "阿杰好物");
        waitUntil("the ended room's toast", () -> "该主播已经不在直播了".equals(toast()));
        // The earlier starts were already consumed by waitStarted, so null here means this tap
        // started nothing.
        assertNull(nextStarted(activity));

        View digital = select(activity, "数码");
        waitUntil("the channel's rooms", () -> shownNames(digital, R.id.mRecycler_currency).size() == 2);
        tapCard(digital.findViewById(R.id.mRecycler_currency), "手机控老李");
        room = waitStarted(activity, AudienceLivingActivity.class);
        assertEquals("545", room.getStringExtra("mInitialLiveRoomId"));
        assertEquals("LIVELIST", room.getStringExtra("flag"));
    }

    @Test
    public void theServersTextShowsForNoLiveFollowsAndARefusedChannelAndFewRoomsKeepTheTopBanner() {
        loginAs("13800000001");
        follow(10001, 10146);
        MainActivity activity = start();
        View followPage = select(activity, "关注");
        // The only followed anchor has no live room, so the empty panel shows the server's text
        // and the list is hidden.
        waitUntil("the empty follow list", () -> followPage.findViewById(R.id.mLLFollow).isShown());
        assertEquals("你关注的主播还没有开播", ((TextView) followPage.findViewById(R.id.mTextFollow_text_empty)).getText().toString());
        assertEquals(View.GONE, followPage.findViewById(R.id.mRecyclerView_follow).getVisibility());

        // Removing channel 4 from the store before 数码 is selected makes that page's request answer
        // with the refusal.
        backend.getStore().list("liveChannels").remove(backend.getStore().find("liveChannels", "id", 4));
        select(activity, "数码");
        waitUntil("the refusal", () -> "直播频道不存在".equals(toast()));

        // Closing three of the seven seed rooms leaves four live ones.
        for (long closed : new long[]{543, 545, 542}) {
            backend.getStore().find("liveRooms", "id", closed).addProperty("status", "CLOSED");
        }
        View hall = select(activity, "广场");
        RecyclerView hallList = hall.findViewById(R.id.mRecyclerView_remmed);
        waitUntil("the hall of four rooms", () -> hallList.getAdapter().getItemCount() == 4);
        // With four rooms or fewer the banner moves out of the list, so the list holds rooms only.
        assertTrue("with four rooms or fewer the banner sits above them", hall.findViewById(R.id.mBan).isShown());
        waitUntil("the banners", () -> ((Banner) hall.findViewById(R.id.mBan)).getRealCount() == 2);
        // Position 3, the last of four items, is a room row of type 0, not a banner row.
        assertEquals(0, hallList.getAdapter().getItemViewType(3));
    }
}
