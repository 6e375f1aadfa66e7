package com.example.live.livebrostcastdemo.major.my.audience;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.my.live.LiveTestBase;
import com.example.live.livebrostcastdemo.major.my.ui.AudienceFinishActivity;
import com.example.live.livebrostcastdemo.major.my.utils.CustomViewPager;
import com.tencent.imsdk.v2.InProcessIMServer;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AudienceLivingActivityTest extends LiveTestBase {

    @Test
    public void viewerOpensRoomFromCardAndSwipesToTheNext() throws Exception {
        AudienceLivingActivity room = watch("13800000001", "501", "502");
        assertEquals("阿杰好物", text(room, R.id.mTextName));
        assertEquals("欢迎来到直播间，请文明发言，理性消费", chat(room).get(0).substring(chat(room).get(0).indexOf(": ") + 2));
        assertNotNull(backend.getStore().find("liveAudience", "userId", "10001"));
        waitUntil("the audience strip", () -> ((RecyclerView) room.findViewById(R.id.mRecyclerViewViP)).getAdapter() != null
                && ((RecyclerView) room.findViewById(R.id.mRecyclerViewViP)).getAdapter().getItemCount() == 1);

        ((CustomViewPager) room.findViewById(R.id.mVVPLive)).setCurrentItem(1, false);
        waitUntil("the next room", () -> room.findViewById(R.id.mTextName) != null && "甜甜厨房".equals(text(room, R.id.mTextName)));
        waitUntil("the viewer to move rooms", () -> backend.getStore().find("liveRooms", "id", 501).get("audienceCount").getAsInt() == 0
                && backend.getStore().find("liveRooms", "id", 502).get("audienceCount").getAsInt() == 1);
        assertTrue(chat(room).get(0).endsWith("理性消费"));
    }

    @Test
    public void viewerLeavesTheRoom() throws Exception {
        AudienceLivingActivity room = watch("13800000001", "501");
        click(room, R.id.mImgShutdown);
        waitUntil("the room closed", room::isFinishing);
        assertEquals(0, backend.getStore().find("liveRooms", "id", 501).get("audienceCount").getAsInt());
        List<V2TIMMessage> history = InProcessIMServer.getInstance().getHistory("10002", "501", true);
        assertTrue(history.get(history.size() - 1).getText().contains("ifyoulovemeforevery"));
    }

    @Test
    public void roomEndsAndTheViewerSeesItsAnchor() throws Exception {
        AudienceLivingActivity room = watch("13800000001", "501");
        anchors.get("501").leaveChannel();
        waitUntil("the end of the live", () -> shadowOf(room).peekNextStartedActivity() != null);
        assertTrue(room.isFinishing());
        AudienceFinishActivity finish = open(AudienceFinishActivity.class, nextStarted(room));
        assertEquals("阿杰好物", text(finish, R.id.mTVName));
    }
}
