/*
 * Checks the anchor's own room screen (LivingRoomActivity) before and after going live. The tests
 * cover the title limit, the cover upload and its failure, beauty and location setup, opening room
 * 501 on the backend, the countdown into the live overlay, token renewal, and ending the live with
 * its summary screen. Each test logs the anchor in through openAnchorRoom or goLive. It then reads
 * both the screen and the backend store's liveRooms entry.
 */
package com.example.live.livebrostcastdemo.major.my.live;

import android.view.View;
import android.widget.EditText;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.my.ui.EndLiveActivity;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import io.agora.rtc.RtcEngine;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LivingRoomActivityTest extends LiveTestBase {

    /** The channel token the room's engine holds (first set to the given one when not null). */
    private static String engineToken(LivingRoomActivity room, String set) {
        // Reads the private token field of the room's engine by reflection, after overwriting it
        // when set is not null. A missing field surfaces as IllegalStateException.
        try {
            Field token = RtcEngine.class.getDeclaredField("token");
            token.setAccessible(true);
            if (set != null) {
                token.set(room.worker().getRtcEngine(), set);
            }
            return (String) token.get(room.worker().getRtcEngine());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void anchorSetsTitleAndCoverAndGoesLive() throws Exception {
        open(MainActivity.class);
        LivingRoomActivity room = openAnchorRoom("13800000002");
        // Twelve characters fill the title. The thirteenth, inserted at the end, must be refused
        // with a toast and leave the text and the 12/12 counter unchanged.
        type(room, R.id.mEditTitle, "今晚新品全场八折还包邮哦");
        EditText title = room.findViewById(R.id.mEditTitle);
        title.setSelection(title.length());
        title.getText().insert(title.getSelectionEnd(), "!");
        assertEquals("最多输入12字", toast());
        assertEquals("今晚新品全场八折还包邮哦", text(room, R.id.mEditTitle));
        assertEquals("12/12", text(room, R.id.mTextNumber));
        type(room, R.id.mEditTitle, "今晚新品");
        click(room, R.id.mImgSetCaver);
        click(room, R.id.mBtn_album);
        // A three-byte temp file is handed to the picker's result listener as the chosen image,
        // and the room uploads it.
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(cover.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        click(room, R.id.mLinearBeaty);
        assertEquals(View.VISIBLE, room.findViewById(R.id.beauty_control_view).getVisibility());
        waitUntil("the cover upload", () -> room.mCoverUrl != null);
        // The room reads the location in a step a thread queues 2 s on (on the clock as it reads it then).
        idleFor(2500);
        waitUntilTicking("the location step", 100, () -> !"定位中".equals(text(room, R.id.mTextCity)));
        assertEquals("隐藏定位", text(room, R.id.mTextCity));
        allowClick();
        click(room, R.id.mLLBroadCast);
        JsonObject liveRoom = backend.getStore().find("liveRooms", "id", 501);
        waitUntil("the room opened", () -> "今晚新品".equals(liveRoom.get("title").getAsString()));
        assertEquals("LIVING", liveRoom.get("status").getAsString());
        // The stored latitude is compared with 23.129 to within 0.0001.
        assertEquals(23.129, liveRoom.get("latitude").getAsDouble(), 0.0001);
        assertEquals(room.mCoverUrl, liveRoom.get("coverUrl").getAsString());
        // The cover URL comes from the upload answer and must point under the backend's qiniu/img/
        // path.
        assertTrue(room.mCoverUrl.startsWith(backend.getBaseUrl() + "qiniu/img/"));
        // The 5 s countdown starts once the app has the room's answer and joined the channel, which may be
        // after the clock was moved on.
        idleFor(6000);
        waitUntilTicking("the live overlay", 500, () -> room.getSupportFragmentManager().findFragmentById(R.id.mFlMain) != null);
        assertEquals(View.GONE, room.findViewById(R.id.mLinearCount).getVisibility());
        assertTrue(((String) SPUtil.get(room, "BeautyFile", "Beauty", "")).contains("blur_level"));
        waitUntil("a heartbeat", () -> liveRoom.has("heartbeats"));

        // Plants a token marked as expiring and fires the will-expire callback. The renewed
        // token's prefix must name room 501 and anchor 10002.
        engineToken(room, "expiring");
        room.worker().eventHandler().onTokenPrivilegeWillExpire("expiring");
        waitUntil("the renewed token", () -> engineToken(room, null).startsWith("501:10002:"));
    }

    @Test
    public void aCoverThatFailsToUploadIsNotKept() throws Exception {
        open(MainActivity.class);
        LivingRoomActivity room = openAnchorRoom("13800000002");
        click(room, R.id.mImgSetCaver);
        click(room, R.id.mBtn_album);
        File cover = File.createTempFile("cover", ".png");
        // The file is deleted before the pick, so the upload fails: no cover URL is kept, and the
        // toast gives the reason with the path.
        cover.delete();
        LocalMedia media = new LocalMedia();
        media.setPath(cover.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        waitUntil("the upload's answer", () -> room.mCoverUrl != null || toast() != null);
        assertNull(room.mCoverUrl);
        assertEquals("file not readable: " + cover, toast());
    }

    @Test
    public void anchorEndsTheLiveAndSeesTheSummary() throws Exception {
        LivingRoomActivity room = goLive("13800000002");
        String viewer = backend.getStore().login(backend.getStore().userById(10001));
        // Viewer 10001 joins, follows the anchor and sends three of gift 302. These give the
        // summary's one viewer, one new fan and income of 30.
        postData("/live-application/liveRoom/user/join", viewer, "{\"liveRoomId\":\"501\",\"userId\":\"10001\"}");
        postData("/user-application/userFans/attention", viewer, "{\"attention\":\"true\",\"toUserId\":\"10002\"}");
        postData("/gift-application/giftRecord/add", viewer, "{\"giftId\":\"302\",\"giftNum\":\"3\",\"receiveUserId\":\"10002\"}");

        // Shutdown first asks for confirmation. Confirming closes the room on the backend and
        // starts the summary while the room finishes.
        click(room, R.id.mImgShutdown);
        allowClick();
        click(room, R.id.mText_tops);
        waitUntil("the summary", () -> shadowOf(room).peekNextStartedActivity() != null);
        assertTrue(room.isFinishing());
        JsonObject liveRoom = backend.getStore().find("liveRooms", "id", 501);
        assertEquals("CLOSED", liveRoom.get("status").getAsString());
        EndLiveActivity end = open(EndLiveActivity.class, nextStarted(room));
        assertEquals("阿杰好物", text(end, R.id.mTVName));
        assertEquals("1 1 30", text(end, R.id.mTextLivePerpson) + " " + text(end, R.id.mTextLiveNewFans) + " " + text(end, R.id.mTextLiveInCome));
        click(end, R.id.mLinefinish);
        assertTrue(end.isFinishing());
    }
}
