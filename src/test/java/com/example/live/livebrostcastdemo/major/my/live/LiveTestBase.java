package com.example.live.livebrostcastdemo.major.my.live;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.LiveListBean;
import com.example.live.livebrostcastdemo.bean.RtmMessageBean;
import com.example.live.livebrostcastdemo.major.adapter.RecyclerViewMessageAdapter;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.my.audience.AudienceLivingActivity;
import com.example.live.livebrostcastdemo.major.my.utils.WatchLiveUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.InProcessIMServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Before;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the live-room tests: a fresh IM server and video channels for each test, IM logins,
 * a second video engine acting as a room's anchor, clicks past the app's double-click guard.
 */
public abstract class LiveTestBase extends AppTestBase {

    @Before
    public void freshLiveServices() {
        InProcessIMServer.getInstance().reset();
        RtcEngine.destroy();
    }

    @After
    public void closeLiveServices() {
        RtcEngine.destroy();
        InProcessIMServer.getInstance().reset();
    }

    /** Logs the IM stand-in in as this id, as TIMLOGIN ends up doing. */
    protected void imLogin(long id) {
        V2TIMManager.getInstance().logout(null);
        V2TIMManager.getInstance().login(String.valueOf(id), "sig", null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second engine, broadcasting video in the room's channel as its anchor. */
    protected RtcEngine anchorEngine(String roomId, int anchorId) throws Exception {
        RtcEngine engine = RtcEngine.create(context, "anchor-app", new IRtcEngineEventHandler() {
        });
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        engine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        engine.enableVideo();
        engine.joinChannel("token", roomId, "", anchorId);
        return engine;
    }

    /** A home room card's list as the home tab holds it (LiveListBean rooms). */
    protected List<LiveListBean.DataBean> roomCards(String... roomIds) {
        List<LiveListBean.DataBean> cards = new ArrayList<>();
        for (String roomId : roomIds) {
            LiveListBean.DataBean card = new LiveListBean.DataBean();
            card.setLiveRoomId(roomId);
            cards.add(card);
        }
        return cards;
    }

    /**
     * A logged-in viewer taps the first card on the home tab (MainActivity, which also logs the IM in)
     * while the rooms' anchors broadcast: the live room as WatchLiveUtils starts it, with its overlay
     * loaded. The first room's anchor owns its chat group.
     */
    protected AudienceLivingActivity watch(String mobile, String... roomIds) throws Exception {
        JsonObject first = backend.getStore().find("liveRooms", "id", roomIds[0]);
        imLogin(first.get("anchorId").getAsLong());
        V2TIMManager.getGroupManager().setReceiveMessageOpt(roomIds[0], V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE, null);
        V2TIMManager.getInstance().logout(null);
        for (String roomId : roomIds) {
            anchorEngine(roomId, backend.getStore().find("liveRooms", "id", roomId).get("anchorId").getAsInt());
        }
        if (mobile != null) {
            loginAs(mobile);
        }
        MainActivity home = open(MainActivity.class);
        waitUntil("the IM login", () -> V2TIMManager.getInstance().getLoginUser() != null);
        new WatchLiveUtils(null).joinlive(home, roomIds[0], roomCards(roomIds), "LIVELIST", 0);
        waitUntil("the room to open", () -> shadowOf(home).peekNextStartedActivity() != null);
        AudienceLivingActivity room = open(AudienceLivingActivity.class, nextStarted(home));
        waitUntil("the room overlay", () -> overlay(room) != null && overlay(room).getView() != null);
        settle();
        return room;
    }

    protected static LivingFragment overlay(FragmentActivity room) {
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LivingFragment) {
                return (LivingFragment) fragment;
            }
        }
        return null;
    }

    /** The chat lines the room shows: "nickname: content". */
    protected static List<String> chat(FragmentActivity room) {
        RecyclerView list = room.findViewById(R.id.mRecyclerViewMessage);
        List<String> lines = new ArrayList<>();
        for (RtmMessageBean line : ((RecyclerViewMessageAdapter) list.getAdapter()).getData()) {
            lines.add(line.getNickName() + ": " + line.getContent());
        }
        return lines;
    }

    /** Lets the next click through Utils.isFastClick, as a second's pause would. */
    protected void allowClick() {
        try {
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper with its clock moved on (timers, countdowns). */
    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The data of a GET to the backend stand-in with the session's token, as the app's calls send it. */
    protected JsonObject getData(String path, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + path.substring(1)).openConnection();
        connection.setRequestProperty("token", token);
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("data");
        }
    }
}
