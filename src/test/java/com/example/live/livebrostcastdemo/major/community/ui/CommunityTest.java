/*
 * Tests of the community feed inside the main screen. CommunityTestBase opens the feed and seeds
 * posts in the backend store. The tests cover paging with load-more and refresh, liking and
 * unliking, following and reporting through the row's option sheet and the reason dialog, and what
 * a visitor and a self-follow get.
 */
package com.example.live.livebrostcastdemo.major.community.ui;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.login.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunityTest extends CommunityTestBase {

    @Test
    public void feedPagesWithLoadMoreAndRefresh() {
        // Adds 21 posts. The first page shows 20 with "动态21", the newest, on top.
        for (int i = 1; i <= 21; i++) {
            addPost(10002, "动态" + i);
        }
        openFeed();
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("动态21", text(row(list, 0), R.id.tv_content));
        assertEquals("阿杰好物", text(row(list, 0), R.id.tv_name));

        // Load-more adds 5 rows, for 25 in all; the last is an older post with 2 comments and 2
        // likes.
        pull(feed.findViewById(R.id.mSmartRefresh), true);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 25);
        assertEquals("今晚八点直播间上新秋冬外套，先给大家看看实拍", text(row(list, 24), R.id.tv_content));
        assertEquals("2", text(row(list, 24), R.id.tv_msg_count));
        assertEquals("2", text(row(list, 24), R.id.tv_give_count));

        // A refresh brings back a single first page of 20, with the new post on top.
        addPost(10003, "刚发的");
        pull(feed.findViewById(R.id.mSmartRefresh), false);
        waitUntil("the refreshed first page", () -> text(row(list, 0), R.id.tv_content).equals("刚发的"));
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void likeAndUnlikeAPost() {
        loginAs("13800000001");
        openFeed();
        // Post 2104 by user 10001 goes from 1 like to 2 and back to 1. The row is fetched again
        // after each click, since rebinding may replace the view.
        View first = row(list, 0);
        assertEquals("第一次在这里看直播买东西，体验不错", text(first, R.id.tv_content));
        first.findViewById(R.id.checkbox).performClick();
        waitUntil("the like stored", () -> stored("postLikes", "postsId", 2104, 10001));
        assertEquals("2", text(row(list, 0), R.id.tv_give_count));

        row(list, 0).findViewById(R.id.checkbox).performClick();
        waitUntil("the like removed", () -> !stored("postLikes", "postsId", 2104, 10001));
        assertEquals("1", text(row(list, 0), R.id.tv_give_count));
    }

    @Test
    public void followAPosterAndReportAPost() {
        loginAs("13800000001");
        openFeed();
        row(list, 1).findViewById(R.id.iv_add_msg).performClick();
        // The sheet's "关注" option stores a follow by 10001 of the poster, 10003.
        clickOption(main.getWindow().getDecorView(), R.id.rc_list, "关注");
        waitUntil("the follow stored", () -> toast() != null && toast().equals("关注成功"));
        assertTrue(stored("follows", "toUserId", 10003, 10001));

        row(list, 1).findViewById(R.id.iv_add_msg).performClick();
        // The feed's own list shares the rc_list id, so the last list found is the sheet just
        // opened. After the follow it offers only report and cancel.
        List<View> sheets = views(main.getWindow().getDecorView(), R.id.rc_list);
        assertEquals(Arrays.asList("举报", "取消"), texts((RecyclerView) sheets.get(sheets.size() - 1), R.id.tv_name));
        clickOption(main.getWindow().getDecorView(), R.id.rc_list, "举报");
        // "举报" opens a dialog whose list holds the report reasons.
        View reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rc_list);
        assertEquals(Arrays.asList("垃圾广告", "人身攻击"), texts((RecyclerView) reasons, R.id.tv_name));
        clickOption(reasons, R.id.rc_list, "人身攻击");
        assertEquals("举报成功", toast());
    }

    @Test
    public void aVisitorIsSentToLoginAndTheServersRefusalIsShown() {
        openFeed();
        // A visitor's like and the add-post popup's text option both start LoginActivity instead.
        row(list, 0).findViewById(R.id.checkbox).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        feed.findViewById(R.id.iv_img_add).performClick();
        shadowOf((Application) context).getLatestPopupWindow().getContentView().findViewById(R.id.ll_text).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        settle();
        // The backend still holds its 4 likes, so the click sent none.
        assertEquals("no like sent", 4, backend.getStore().list("postLikes").size());

        loginAs("13800000001");
        // The top post belongs to the logged-in user, so the server's refusal to follow oneself is
        // shown.
        row(list, 0).findViewById(R.id.iv_add_msg).performClick();
        clickOption(main.getWindow().getDecorView(), R.id.rc_list, "关注");
        waitUntil("the refusal", () -> "不能关注自己".equals(toast()));
    }
}
