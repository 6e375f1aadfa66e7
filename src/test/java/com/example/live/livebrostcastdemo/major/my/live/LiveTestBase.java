package com.example.live.livebrostcastdemo.major.my.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.LiveListBean;
import com.example.live.livebrostcastdemo.bean.RtmMessageBean;
import com.example.live.livebrostcastdemo.major.adapter.RecyclerViewMessageAdapter;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.my.audience.AudienceLivingActivity;
import com.example.live.livebrostcastdemo.major.my.utils.WatchLiveUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.InProcessIMServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the live-room tests: a fresh IM server and video channels for each test, IM logins,
 * a second video engine acting as a room's anchor.
 */
public abstract class LiveTestBase extends AppTestBase {

    /** The engines acting as the rooms' anchors, by room id. */
    protected final Map<String, RtcEngine> anchors = new HashMap<>();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void freshLiveServices() {
        InProcessIMServer.getInstance().reset();
        RtcEngine.destroy();
    }

    /** Closes the screens the test opened (they stay subscribed to app-wide events otherwise), then the services. */
    @After
    public void closeLiveServices() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that had finished already
            }
        }
        RtcEngine.destroy();
        InProcessIMServer.getInstance().reset();
    }

    @Override
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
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
        engine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        engine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        engine.enableVideo();
        engine.joinChannel("token", roomId, "", anchorId);
        anchors.put(roomId, engine);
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
        return watchCard(mobile, 0, roomIds);
    }

    /** As watch, with the viewer tapping the card at this position; its anchor owns the chat group. */
    protected AudienceLivingActivity watchCard(String mobile, int position, String... roomIds) throws Exception {
        JsonObject first = backend.getStore().find("liveRooms", "id", roomIds[position]);
        imLogin(first.get("anchorId").getAsLong());
        V2TIMManager.getGroupManager().setReceiveMessageOpt(roomIds[position], V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE, null);
        V2TIMManager.getInstance().logout(null);
        for (String roomId : roomIds) {
            anchorEngine(roomId, backend.getStore().find("liveRooms", "id", roomId).get("anchorId").getAsInt());
        }
        if (mobile != null) {
            loginAs(mobile);
        }
        MainActivity home = open(MainActivity.class);
        waitUntil("the IM login", () -> V2TIMManager.getInstance().getLoginUser() != null);
        new WatchLiveUtils(null).joinlive(home, roomIds[position], roomCards(roomIds), "LIVELIST", position);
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

    /** The anchor's live room as MyFragment opens it, with the room and token from getAnchorInfo. */
    protected LivingRoomActivity openAnchorRoom(String mobile) throws Exception {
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

    /** The anchor opens the room and goes live with the default title: the room with its live overlay. */
    protected LivingRoomActivity goLive(String mobile) throws Exception {
        LivingRoomActivity room = openAnchorRoom(mobile);
        allowClick();
        click(room, R.id.mLLBroadCast);
        waitUntil("the live overlay after the countdown", () -> {
            idleFor(500);
            return overlay(room) != null && overlay(room).getView() != null;
        });
        settle();
        return room;
    }

    /** The data of a POST of the JSON body to the backend stand-in with this token. */
    protected JsonObject postData(String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + path.substring(1)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("token", token);
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Taps outside the bottom sheet (DialogPlus) that covers the screen, which closes it. */
    protected void tapOutsideSheet(Activity activity) {
        View outside = activity.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_outmost_container);
        outside.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idleFor(1000);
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
