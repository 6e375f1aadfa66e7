/*
 * Tests the live-room viewer: opening a room from the cards and swiping to the next, which room
 * sits on the first page, leaving, the anchor ending the live, a visitor's limits, and the refusal
 * of closed or missing rooms. LiveTestBase's watch helpers log in (or not, given null) and open
 * rooms, and the anchors map lets a test drive an anchor. Checks go against the backend store's
 * audience rows and counts and the IM server's message history.
 */
package com.example.live.livebrostcastdemo.major.my.audience;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.my.live.LiveTestBase;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.login.ui.LoginActivity;
import com.example.live.livebrostcastdemo.major.my.ui.AudienceFinishActivity;
import com.example.live.livebrostcastdemo.major.my.utils.CustomViewPager;
import com.example.live.livebrostcastdemo.major.my.utils.WatchLiveUtils;
import com.tencent.imsdk.v2.InProcessIMServer;
import com.tencent.imsdk.v2.V2TIMMessage;

import com.youth.banner.Banner;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AudienceLivingActivityTest extends LiveTestBase {

    @Test
    public void viewerOpensRoomFromCardAndSwipesToTheNext() throws Exception {
        AudienceLivingActivity room = watch("13800000001", "501", "502");
        assertEquals("阿杰好物", text(room, R.id.mTextName));
        // The first chat line is the room notice after the sender's ": " prefix.
        assertEquals("欢迎来到直播间，请文明发言，理性消费", chat(room).get(0).substring(chat(room).get(0).indexOf(": ") + 2));
        // Joining writes an audience row for user 10001.
        assertNotNull(backend.getStore().find("liveAudience", "userId", "10001"));
        waitUntil("the room's banner", () -> ((Banner) room.findViewById(R.id.mBananerMarker)).getRealCount() == 1);
        // The audience strip's adapter may not exist yet, so the wait checks it for null before
        // counting.
        waitUntil("the audience strip", () -> ((RecyclerView) room.findViewById(R.id.mRecyclerViewViP)).getAdapter() != null
                && ((RecyclerView) room.findViewById(R.id.mRecyclerViewViP)).getAdapter().getItemCount() == 1);

        ((CustomViewPager) room.findViewById(R.id.mVVPLive)).setCurrentItem(1, false);
        waitUntil("the next room", () -> room.findViewById(R.id.mTextName) != null && "甜甜厨房".equals(text(room, R.id.mTextName)));
        // Swiping moves the viewer: room 501's count drops to 0 and room 502's rises to 1.
        waitUntil("the viewer to move rooms", () -> backend.getStore().find("liveRooms", "id", 501).get("audienceCount").getAsInt() == 0
                && backend.getStore().find("liveRooms", "id", 502).get("audienceCount").getAsInt() == 1);
        assertTrue(chat(room).get(0).endsWith("理性消费"));
    }

    @Test
    public void theThirdCardsRoomIsTheFirstPageToSwipeBackTo() throws Exception {
        // Card index 2 is room 541, the third card; its room becomes page 0 and the next card's
        // room becomes page 1.
        AudienceLivingActivity room = watchCard("13800000001", 2, "501", "502", "541");
        assertEquals("数码小王", text(room, R.id.mTextName));
        CustomViewPager pager = room.findViewById(R.id.mVVPLive);
        pager.setCurrentItem(1, false);
        waitUntil("the next room", () -> room.findViewById(R.id.mTextName) != null && "甜甜厨房".equals(text(room, R.id.mTextName)));
        pager.setCurrentItem(0, false);
        waitUntil("the room back", () -> room.findViewById(R.id.mTextName) != null && !"甜甜厨房".equals(text(room, R.id.mTextName)));
        assertEquals("数码小王", text(room, R.id.mTextName));
    }

    @Test
    public void viewerLeavesTheRoom() throws Exception {
        AudienceLivingActivity room = watch("13800000001", "501");
        click(room, R.id.mImgShutdown);
        waitUntil("the room closed", room::isFinishing);
        assertEquals(0, backend.getStore().find("liveRooms", "id", 501).get("audienceCount").getAsInt());
        List<V2TIMMessage> history = InProcessIMServer.getInstance().getHistory("10002", "501", true);
        // Leaving sends a last group message to room 501, and the test matches its text.
        assertTrue(history.get(history.size() - 1).getText().contains("ifyoulovemeforevery"));
    }

    @Test
    public void roomEndsAndTheViewerSeesItsAnchor() throws Exception {
        AudienceLivingActivity room = watch("13800000001", "501");
        // The anchor leaving the channel ends the live on the viewer's side.
        anchors.get("501").leaveChannel();
        waitUntil("the end of the live", () -> shadowOf(room).peekNextStartedActivity() != null);
        assertTrue(room.isFinishing());
        AudienceFinishActivity finish = open(AudienceFinishActivity.class, nextStarted(room));
        // The end screen started by the room shows the anchor's name.
        assertEquals("阿杰好物", text(finish, R.id.mTVName));
    }

    @Test
    public void aVisitorWatchesButMustLogInToTakePart() throws Exception {
        AudienceLivingActivity room = watch(null, "501");
        // Watching without login still writes an audience row, marked as a visitor.
        assertTrue(backend.getStore().find("liveAudience", "liveRoomId", "501").get("visitor").getAsBoolean());
        allowClick();
        click(room, R.id.mIVAudienceMore);
        // More and follow only toast for a visitor, while gift and send start the login screen.
        assertEquals("请先登录", toast());
        allowClick();
        click(room, R.id.mImgAddFollow);
        assertEquals("请先登录", toast());
        allowClick();
        click(room, R.id.mIV_gift);
        assertEquals(LoginActivity.class.getName(), nextStarted(room).getComponent().getClassName());
        click(room, R.id.mRelatSendMessage);
        type(room, R.id.mEditSay, "你好");
        allowClick();
        click(room, R.id.mTVSendSay);
        assertEquals(LoginActivity.class.getName(), nextStarted(room).getComponent().getClassName());
        // Only the first message is in the history, so the visitor's 你好 was never sent.
        assertEquals(1, InProcessIMServer.getInstance().getHistory("10002", "501", true).size());
    }

    @Test
    public void aRoomThatIsNotLiveIsNotOpened() throws Exception {
        loginAs("13800000001");
        // Room 502 is marked closed in the store before anyone tries to join it.
        backend.getStore().find("liveRooms", "id", 502).addProperty("status", "CLOSED");
        MainActivity home = open(MainActivity.class);
        new WatchLiveUtils(null).joinlive(home, "502", roomCards("502"), "LIVELIST", 0);
        // A closed room is refused with a local toast, and a missing room (599) with the server's
        // message.
        waitUntil("the refusal", () -> "该主播已经不在直播了".equals(toast()));
        new WatchLiveUtils(null).joinlive(home, "599", roomCards("599"), "LIVELIST", 0);
        waitUntil("the server's message", () -> "直播间不存在".equals(toast()));
        assertNull(shadowOf(home).peekNextStartedActivity());
        // Neither attempt starts a room or writes an audience row.
        assertNull(backend.getStore().find("liveAudience", "userId", "10001"));
    }
}
