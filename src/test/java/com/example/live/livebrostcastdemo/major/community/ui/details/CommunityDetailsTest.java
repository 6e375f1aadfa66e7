/*
 * Drives the post details screen against the in-process backend: paging through comments,
 * switching to the likers, sending and liking comments, unliking the post, and the logged-out and
 * missing-post cases. Each test opens the activity, waits on its lists or toasts, and then checks
 * what the backend's store holds. The first test reaches the screen from the feed, and the others
 * start it with an "id" extra.
 */
package com.example.live.livebrostcastdemo.major.community.ui.details;

import android.content.Intent;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.community.ui.CommunityTestBase;
import com.example.live.livebrostcastdemo.major.login.ui.LoginActivity;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunityDetailsTest extends CommunityTestBase {

    @Test
    public void openAPostFromTheFeedWithItsCommentsAndLikersPaged() {
        // Post 2101 already has 2 comments, so adding 21 gives 23: a first page of 20 and a second
        // page of 3.
        for (int i = 1; i <= 21; i++) {
            addComment(2101, 10002, "评论" + i);
        }
        loginAs("13800000001");
        openFeed();
        // Row 3 of the feed opened by openFeed is expected to be post 2101, whose text is checked
        // next.
        row(list, 3).performClick();
        CommunityDetailsActivity details = open(CommunityDetailsActivity.class, nextStarted(main));
        assertEquals("今晚八点直播间上新秋冬外套，先给大家看看实拍", text(row(details.findViewById(R.id.rc_list), 0), R.id.tv_content));
        RecyclerView comments = details.findViewById(R.id.rc_comment);
        waitUntil("the comments", () -> comments.getAdapter().getItemCount() == 20);
        // The label counts only what is loaded, so it shows 20 even though 23 comments exist.
        assertEquals("评论(20)", text(details, R.id.tv_comment));
        // Newest first: the last comment added, 评论21, heads the first page.
        assertEquals("评论21", text(row(comments, 0), R.id.tv_content));

        // Passing true pulls for the next page, as the wait that follows for 23 rows shows.
        pull(details.findViewById(R.id.mSmartRefresh), true);
        waitUntil("page 2 of the comments", () -> comments.getAdapter().getItemCount() == 23);
        // Row 22, the last of 20 + 3, is the oldest seeded comment.
        assertEquals("这件外套有现货吗？", text(row(comments, 22), R.id.tv_content));
        assertEquals("小橙子", text(row(comments, 22), R.id.tv_name));

        click(details, R.id.ll_give);
        RecyclerView likers = details.findViewById(R.id.rc_give);
        assertTrue(likers.isShown());
        // The likers come in their own answer, apart from the comments'.
        waitUntil("the likers", () -> !((BaseQuickAdapter<?, ?>) likers.getAdapter()).getData().isEmpty());
        assertEquals(Arrays.asList("甜甜厨房", "小橙子"), texts(likers, R.id.tv_name));
        // The likers label shows the count of the two likers just loaded.
        assertEquals("点赞(2)", text(details, R.id.tv_give));
    }

    @Test
    public void commentOnAPostLikeACommentAndUnlikeThePost() {
        loginAs("13800000001");
        CommunityDetailsActivity details = open(CommunityDetailsActivity.class,
                new Intent(context, CommunityDetailsActivity.class).putExtra("id", 2101));
        RecyclerView comments = details.findViewById(R.id.rc_comment);
        waitUntil("the comments", () -> comments.getAdapter().getItemCount() == 2);
        RecyclerView post = details.findViewById(R.id.rc_list);
        waitUntil("the post", () -> post.getAdapter().getItemCount() == 1);
        // The address is matched exactly, including its two leading spaces.
        assertEquals("  天河体育中心", text(row(post, 0), R.id.tv_address));

        type(details, R.id.ed_content, "   ");
        click(details, R.id.tv_send_post);
        // The blank comment is refused with an immediate toast, with no wait and no request.
        assertEquals("评论内容不能为空", toast());
        type(details, R.id.ed_content, " 还有M码吗 ");
        click(details, R.id.tv_send_post);
        waitUntil("the comment sent", () -> "待审核,请稍后查看".equals(toast()));
        assertEquals("", text(details, R.id.ed_content));
        JsonElement last = backend.getStore().list("postComments").get(backend.getStore().list("postComments").size() - 1);
        // The stored comment has its outer spaces trimmed; the input was " 还有M码吗 ".
        assertEquals("还有M码吗", last.getAsJsonObject().get("content").getAsString());
        // stored is called throughout with a collection, a key field, its value and a user id.
        assertTrue(stored("postComments", "postsId", 2101, 10001));

        // Row 0 is comment 2202; liking it raises its shown count to 2.
        row(comments, 0).findViewById(R.id.checkbox).performClick();
        waitUntil("the comment liked", () -> stored("commentLikes", "commentId", 2202, 10001));
        assertEquals("2", text(row(comments, 0), R.id.tv_count));

        CheckBox postLike = details.findViewById(R.id.ll_layout).findViewById(R.id.checkbox);
        // User 10001 already likes post 2101, so the post's checkbox starts checked.
        assertTrue(postLike.isChecked());
        postLike.performClick();
        waitUntil("the post unliked", () -> !stored("postLikes", "postsId", 2101, 10001));
        // Unliking hands the caller result code 3 with isClick 1.
        assertEquals(3, shadowOf(details).getResultCode());
        assertEquals(1, shadowOf(details).getResultIntent().getIntExtra("isClick", 0));
    }

    @Test
    public void aLoggedOutUserIsSentToLoginAndAMissingPostIsReported() {
        // No login, and id 2999 is not in the store, so the backend answers 帖子不存在.
        CommunityDetailsActivity details = open(CommunityDetailsActivity.class,
                new Intent(context, CommunityDetailsActivity.class).putExtra("id", 2999));
        waitUntil("the server's refusal", () -> "帖子不存在".equals(toast()));

        type(details, R.id.ed_content, "看看");
        click(details, R.id.tv_send_post);
        // A logged-out send starts the login screen instead of posting.
        assertEquals(LoginActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        // Pending work is allowed to run so that any late request would reach the store before the
        // count is checked; the count stays at the seeded 4.
        settle();
        assertEquals("no comment sent", 4, backend.getStore().list("postComments").size());
    }
}
