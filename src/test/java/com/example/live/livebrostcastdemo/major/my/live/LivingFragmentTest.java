/*
 * Drives the live room's overlay (LivingFragment) from both sides. A viewer's room is opened
 * through watch, an anchor's room through goLive, and both run against the IM server and backend
 * that LiveTestBase resets for each test. Tests act only through taps and typed text, then check
 * the shown views and chat lines, the IM group history and the backend store's records. Where both
 * sides must act, the test switches the IM login with imLogin, which idles the main looper so each
 * switch is done before the next step: act as the anchor first, then log back in as the viewer.
 */
package com.example.live.livebrostcastdemo.major.my.live;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.AudienceLiveListBean;
import com.example.live.livebrostcastdemo.bean.RecordListBean;
import com.example.live.livebrostcastdemo.bean.RtmMessageBean;
import com.example.live.livebrostcastdemo.major.my.ui.PersonalinformationActivity;
import com.example.live.livebrostcastdemo.major.my.ui.RechargeActivity;
import com.example.live.livebrostcastdemo.utils.gift.DialogGift;
import com.example.live.livebrostcastdemo.utils.gift.GiftViewFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.example.live.livebrostcastdemo.major.my.audience.AudienceLivingActivity;
import com.tencent.imsdk.v2.InProcessIMServer;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LivingFragmentTest extends LiveTestBase {

    /**
     * Calls allowClick before every send, since the tests send several times in a row.
     */
    private void send(AudienceLivingActivity room, String text) {
        type(room, R.id.mEditSay, text);
        allowClick();
        click(room, R.id.mTVSendSay);
    }

    /**
     * Reads group history as user 10002, the anchor who owns room 501's chat group in these tests,
     * and returns the newest message's custom payload; an empty history would fail on index -1.
     */
    private static byte[] lastGroupCustomMessage(String roomId) {
        List<V2TIMMessage> history = InProcessIMServer.getInstance().getHistory("10002", roomId, true);
        return history.get(history.size() - 1).getCustomData();
    }

    /**
     * Same lookup as above, but returns the text body; the app sends that body as JSON, so the
     * tests search it for quoted keys.
     */
    private static String lastGroupMessage(String roomId) {
        List<V2TIMMessage> history = InProcessIMServer.getInstance().getHistory("10002", roomId, true);
        return history.get(history.size() - 1).getText();
    }

    @Test
    public void viewerChatsAndMentionsTheAnchor() throws Exception {
        // A blank message of two spaces must be refused with a toast before anything is sent;
        // after that, a real line must reach both the chat list and the group history.
        AudienceLivingActivity room = watch("13800000001", "501");
        click(room, R.id.mRelatSendMessage);
        send(room, "  ");
        assertEquals("不能输入为空", toast());

        send(room, "大家好");
        waitUntil("the line shown", () -> chat(room).contains("小橙子: 大家好"));
        assertTrue(lastGroupMessage("501").contains("\"content\":\"大家好\""));

        // Tapping the anchor's avatar opens his card. Its mention button prefills the say box with
        // the @ prefix, and the sent message must carry the anchor's id 10002 as ateUserID.
        click(room, R.id.mImgIcon);
        waitUntil("the anchor's card", () -> room.findViewById(R.id.mTVaite) != null);
        click(room, R.id.mTVaite);
        assertEquals("@阿杰好物:", text(room, R.id.mEditSay));
        send(room, text(room, R.id.mEditSay) + "衣服还有吗");
        waitUntil("the mention shown", () -> chat(room).contains("小橙子: @阿杰好物:衣服还有吗"));
        assertTrue(lastGroupMessage("501").contains("\"ateUserID\":10002"));

        // Acting as the anchor: post a reply and mute viewer 10001 for 1800 s, then log back in as
        // the viewer so the room's IM session receives both.
        imLogin(10002);
        String reply = new Gson().toJson(new RtmMessageBean(12, "", "", 10002, "阿杰好物", "欢迎小橙子", false, 1));
        V2TIMManager.getInstance().sendGroupTextMessage(reply, "501", V2TIMMessage.V2TIM_PRIORITY_HIGH, null);
        V2TIMManager.getGroupManager().muteGroupMember("501", "10001", 1800, null);
        imLogin(10001);
        waitUntil("the anchor's reply", () -> chat(room).get(chat(room).size() - 1).endsWith(": 欢迎小橙子"));
        // A send after the mute must be refused with the muted toast.
        send(room, "还在吗");
        waitUntil("the refusal", () -> "您已被禁言".equals(toast()));
    }

    /** Taps a gift on a page of the open gift sheet. */
    private void pickGift(DialogGift sheet, int page, int position) {
        // Jumps the pager without animation, then idles the looper so the page's fragment and list
        // exist. The page's fragment is taken by index, so this relies on the sheet's child
        // fragments being in page order. The gift row must already be laid out, or
        // findViewHolderForAdapterPosition returns null.
        ViewPager pages = sheet.getView().findViewById(R.id.mVPGift);
        pages.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        GiftViewFragment giftPage = (GiftViewFragment) sheet.getChildFragmentManager().getFragments().get(page);
        RecyclerView gifts = giftPage.getView().findViewById(R.id.mRVGift);
        gifts.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mLLGift_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewerSendsABigAndASmallGiftUntilTheBalanceRunsOut() throws Exception {
        AudienceLivingActivity room = watch("13800000001", "501");
        allowClick();
        click(room, R.id.mIV_gift);
        waitUntil("the gift sheet", () -> overlay(room).getChildFragmentManager().findFragmentByTag("dialog") != null);
        DialogGift sheet = (DialogGift) overlay(room).getChildFragmentManager().findFragmentByTag("dialog");
        settle();
        // The sheet opens on the viewer's starting balance of 1200.
        TextView money = sheet.getView().findViewById(R.id.mTVMoney);
        assertEquals("余额: 1200", money.getText().toString());

        // Gift 2 on page 0 costs 520, so the balance goes from 1200 to 680; a chat line is shown
        // and a custom group message names the gift.
        pickGift(sheet, 0, 2);
        sheet.getView().findViewById(R.id.mTVSendGift).performClick();
        waitUntil("the big gift", () -> "余额: 680".equals(money.getText().toString()));
        assertTrue(chat(room).contains("小橙子: 送给阿杰好物"));
        assertTrue(new String(lastGroupCustomMessage("501")).contains("\"giftName\":\"跑车\""));

        // With the viewer muted in the group, the small gift (10 coins, 680 to 670) is sent
        // through the server instead; the toast and the record's forwarded flag show this.
        imLogin(10002);
        V2TIMManager.getGroupManager().muteGroupMember("501", "10001", 1800, null);
        imLogin(10001);
        pickGift(sheet, 0, 0);
        sheet.getView().findViewById(R.id.mTVGiftNum).performClick();
        sheet.getView().findViewById(R.id.mTVSendGift).performClick();
        waitUntil("the small gifts sent through the server", () -> "转发成功".equals(toast()));
        assertEquals("余额: 670", money.getText().toString());
        assertTrue(backend.getStore().find("giftRecords", "giftId", 301).get("forwarded").getAsBoolean());
        assertEquals(670, backend.getStore().find("users", "userId", 10001).get("balanceGoldCoin").getAsInt());
        // The expected hot is written as the sum 3200 + 5300 = 8500. The two sends leave exactly
        // two gift records.
        assertEquals(3200 + 5300, backend.getStore().find("liveRooms", "id", 501).get("hot").getAsInt());
        assertEquals(2, backend.getStore().list("giftRecords").size());

        // Gift 0 on page 1 is beyond the 670 left, so the app offers a recharge instead of
        // sending. Confirming starts RechargeActivity, and the stored balance stays 670.
        pickGift(sheet, 1, 0);
        sheet.getView().findViewById(R.id.mTVSendGift).performClick();
        waitUntil("the recharge offer", () -> room.findViewById(R.id.mBTSure) != null);
        click(room, R.id.mBTSure);
        assertEquals(RechargeActivity.class.getName(), nextStarted(room).getComponent().getClassName());
        assertEquals(670, backend.getStore().find("users", "userId", 10001).get("balanceGoldCoin").getAsInt());
    }

    /** The data of the list a dialog shows. */
    private static List<?> rows(View root, int listId) {
        // Casts the list's adapter to BaseQuickAdapter, so this only works for lists backed by
        // that adapter. It returns the adapter's data, not its views.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter()).getData();
    }

    @Test
    public void anchorSeesGiftsAndAudienceFollowsAndMutesAViewer() throws Exception {
        LivingRoomActivity room = goLive("13800000002");
        String viewer = backend.getStore().login(backend.getStore().userById(10001));
        // Viewer 10001 joins with a session token and 10003 with an empty one, both posted
        // straight to the backend.
        postData("/live-application/liveRoom/user/join", viewer, "{\"liveRoomId\":\"501\",\"userId\":\"10001\"}");
        postData("/live-application/liveRoom/user/join", "", "{\"liveRoomId\":\"501\",\"userId\":\"10003\"}");
        // Viewer 10001 buys gift 302 three times over REST. The group message below carries the
        // tradeNo and total from that answer, as the app's own gift message would.
        JsonObject gift = postData("/gift-application/giftRecord/add", viewer, "{\"giftId\":\"302\",\"giftNum\":\"3\",\"receiveUserId\":\"10002\"}").getAsJsonObject("data");
        imLogin(10001);
        V2TIMManager.getInstance().joinGroup("501", "", null);
        RtmMessageBean sent = new RtmMessageBean(3, "", "", 302, 3, "SMALL_GIFT", "个", "", "", "棒棒糖", 2, true,
                gift.get("tradeNo").getAsString(), gift.get("totalGiftGoldCoin").getAsLong());
        V2TIMManager.getInstance().sendGroupCustomMessage(new Gson().toJson(sent).getBytes(), "501", V2TIMMessage.V2TIM_PRIORITY_HIGH, null);
        // Back as the anchor, the room must show charm 30 and hot 3500 once that message arrives.
        imLogin(10002);
        waitUntil("the gift in the room", () -> "魅力值30".equals(text(room, R.id.mTVCharmValue)));
        assertEquals("3500", text(room, R.id.mTVhot));
        assertTrue(chat(room).get(chat(room).size() - 1).endsWith("送给阿杰好物"));

        allowClick();
        click(room, R.id.mIV_gift);
        waitUntil("the gift records", () -> room.findViewById(R.id.mRVRecordList) != null);
        RecordListBean.DataBean record = (RecordListBean.DataBean) rows(room.getWindow().getDecorView(), R.id.mRVRecordList).get(0);
        assertEquals("小橙子 棒棒糖 3", record.getNickname() + " " + record.getGiftName() + " " + record.getGiftNum());

        // The gift-record sheet covers the screen, so the test taps outside it to close it before
        // tapping the audience button.
        tapOutsideSheet(room);
        allowClick();
        click(room, R.id.mIVAudienceMore);
        waitUntil("the audience lists", () -> room.findViewById(R.id.mRVAudience) != null);
        View lists = room.getWindow().getDecorView();
        assertEquals("甜甜厨房", ((AudienceLiveListBean.DataBean.AudienceDetailResponsesBean) rows(lists, R.id.mRVNoble).get(0)).getNickname());
        // Only one viewer lands in the plain audience list; the noble list's first entry is
        // checked apart from it.
        assertEquals(1, rows(lists, R.id.mRVAudience).size());
        RecyclerView audience = room.findViewById(R.id.mRVAudience);
        audience.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil("the viewer's card", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mTextAffow) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("小橙子", ((TextView) card.findViewById(R.id.mTextName)).getText().toString());
        card.findViewById(R.id.mTextAffow).performClick();
        waitUntil("the follow", () -> "已关注".equals(((TextView) card.findViewById(R.id.mTextAffow)).getText().toString()));
        assertTrue(follows(10002, 10001));

        // From the viewer's card: the more button, then the mute button, then confirm.
        card.findViewById(R.id.mIVMorePerson).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtn_Estoppel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mBTSure).performClick();
        waitUntil("the mute", () -> "禁言成功".equals(toast()));
        // Checks the mute on the IM server itself. The one-element array lets the callback store
        // the result, and the end time must lie more than 1700 s after now.
        long[] muteUntil = new long[1];
        V2TIMManager.getGroupManager().getGroupMembersInfo("501", Collections.singletonList("10001"), new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> infos) {
                muteUntil[0] = infos.get(0).getMuteUntil();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        waitUntil("the member info", () -> muteUntil[0] > System.currentTimeMillis() / 1000 + 1700);
    }

    @Test
    public void viewerFollowsTheAnchorAndUsesHisCard() throws Exception {
        AudienceLivingActivity room = watch("13800000001", "501");
        allowClick();
        // Tapping follow must hide the button, toast success and record 10001 following 10002.
        click(room, R.id.mImgAddFollow);
        waitUntil("the follow", () -> room.findViewById(R.id.mImgAddFollow).getVisibility() == View.GONE);
        assertEquals("关注成功", toast());
        assertTrue(follows(10001, 10002));

        // The anchor's card must reflect the follow: the followed state and a fan count of one.
        click(room, R.id.mImgIcon);
        waitUntil("the anchor's card", () -> room.findViewById(R.id.mTextAffow) != null);
        assertEquals("已关注", text(room, R.id.mTextAffow));
        assertEquals("粉丝  1", text(room, R.id.mTextFans));
        // For a viewer, the more menu hides the mute button, and reporting closes the menu.
        click(room, R.id.mIVMorePerson);
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, more.findViewById(R.id.mBtn_Estoppel).getVisibility());
        more.findViewById(R.id.mBtn_report).performClick();
        assertFalse(more.isShowing());
        // The card's home link must open the anchor's profile with his id 10002.
        click(room, R.id.mTextmain);
        Intent home = nextStarted(room);
        assertEquals(PersonalinformationActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(10002, home.getIntExtra("mUserid", 0));
    }

    @Test
    public void watchTimeCompletesTheTaskAndTheRewardIsClaimed() throws Exception {
        // Seeds today's entry for mission 402: 540 s watched (9 × 60, matching progress 9), status
        // UNDERWAY, last reported 30 s ago.
        JsonObject watched = new JsonObject();
        watched.addProperty("userMissionId", 100);
        watched.addProperty("userId", 10001);
        watched.addProperty("missionId", 402);
        watched.addProperty("day", LocalDate.now().toString());
        watched.addProperty("progress", 9);
        watched.addProperty("status", "UNDERWAY");
        watched.addProperty("watchSeconds", 540);
        long lastReport = System.currentTimeMillis() / 1000 - 30;
        watched.addProperty("lastWatchReport", lastReport);
        backend.getStore().list("userTasks").add(watched);

        AudienceLivingActivity room = watch("13800000001", "501");
        // The report's time is stored last: the stand-in is done with the entry then.
        waitUntil("the report on entering", () -> watched.get("watchSeconds").getAsLong() >= 570
                && watched.get("lastWatchReport").getAsLong() > lastReport);
        // After entering, 540 + 30 gives at least 570 s, which is still under ten minutes, so the
        // status stays UNDERWAY. Moving the stored report time back 60 s lets the next report take
        // the total past 600 s.
        assertEquals("UNDERWAY", watched.get("status").getAsString());
        watched.addProperty("lastWatchReport", watched.get("lastWatchReport").getAsLong() - 60);
        // The room queues its next report a minute on when the app has the answer to this one, which may
        // be after the clock was moved on.
        idleFor(60_000);
        // Ticks the clock for up to a minute until the status turns to RECEIVE, with progress now
        // 10.
        waitUntilTicking("the watch task done a minute later", 60_000, () -> "RECEIVE".equals(watched.get("status").getAsString()));
        assertEquals(10, watched.get("progress").getAsInt());
        allowClick();
        click(room, R.id.mIV_Tasking);
        waitUntil("the task list", () -> room.findViewById(R.id.mRVList) != null
                && ((RecyclerView) room.findViewById(R.id.mRVList)).findViewHolderForAdapterPosition(1) != null);
        // Row 1 of the task list is the ten-minute watch task. Claiming it marks the task COMPLETE
        // and takes the balance from the starting 1200 to 1210.
        View row = ((RecyclerView) room.findViewById(R.id.mRVList)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("观看直播10分钟", ((TextView) row.findViewById(R.id.mTVTaskName)).getText().toString());
        row.findViewById(R.id.mBtnSure).performClick();
        waitUntil("the reward", () -> "COMPLETE".equals(watched.get("status").getAsString()));
        assertEquals(1210, backend.getStore().find("users", "userId", 10001).get("balanceGoldCoin").getAsInt());
    }
}
