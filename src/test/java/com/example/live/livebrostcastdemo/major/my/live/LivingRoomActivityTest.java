package com.example.live.livebrostcastdemo.major.my.live;

import android.content.Intent;
import android.view.View;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LivingRoomActivityTest extends LiveTestBase {

    /** The anchor's live room as MyFragment opens it, with the room and token from getAnchorInfo. */
    private LivingRoomActivity openAnchorRoom(String mobile) throws Exception {
        JsonObject user = loginAs(mobile);
        JsonObject anchor = getData("/live-application/anchor/find", Constants.Token);
        Intent intent = new Intent(context, LivingRoomActivity.class);
        intent.putExtra("mNickname", Constants.NickName);
        intent.putExtra("mAvatarUrl", "");
        intent.putExtra("mAnchorId", Constants.UserId);
        intent.putExtra("mIsFans", 0);
        intent.putExtra("mAnchorToken", anchor.get("anchorToken").getAsString());
        intent.putExtra("mInitialLiveRoomId", anchor.get("initialLiveRoomId").getAsString());
        intent.putExtra("mRol", 1);
        intent.putExtra("level", user.get("level").getAsInt());
        intent.putExtra("levelIcon", "");
        intent.putExtra("noblelevelIcon", "");
        intent.putExtra("mQingId", "");
        imLogin(Constants.UserId);
        return open(LivingRoomActivity.class, intent);
    }

    @Test
    public void anchorSetsTitleAndCoverAndGoesLive() throws Exception {
        open(MainActivity.class);
        LivingRoomActivity room = openAnchorRoom("13800000002");
        type(room, R.id.mEditTitle, "今晚新品");
        click(room, R.id.mImgSetCaver);
        click(room, R.id.mBtn_album);
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(cover.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        click(room, R.id.mLinearBeaty);
        assertEquals(View.VISIBLE, room.findViewById(R.id.beauty_control_view).getVisibility());
        waitUntil("the cover upload", () -> room.mCoverUrl != null);
        allowClick();
        click(room, R.id.mLLBroadCast);
        JsonObject liveRoom = backend.getStore().find("liveRooms", "id", 501);
        waitUntil("the room opened", () -> "今晚新品".equals(liveRoom.get("title").getAsString()));
        assertEquals("LIVING", liveRoom.get("status").getAsString());
        assertEquals(room.mCoverUrl, liveRoom.get("coverUrl").getAsString());
        assertTrue(room.mCoverUrl.startsWith(backend.getBaseUrl() + "qiniu/img/"));
        idleFor(6000);
        waitUntil("the live overlay", () -> room.getSupportFragmentManager().findFragmentById(R.id.mFlMain) != null);
        assertEquals(View.GONE, room.findViewById(R.id.mLinearCount).getVisibility());
        assertTrue(((String) SPUtil.get(room, "BeautyFile", "Beauty", "")).contains("blur_level"));
        waitUntil("a heartbeat", () -> liveRoom.has("heartbeats"));
    }
}
