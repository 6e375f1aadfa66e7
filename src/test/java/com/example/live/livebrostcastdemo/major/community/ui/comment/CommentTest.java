/*
 * Checks the screen that lists comments other users left on the logged-in user's posts. It seeds
 * two comments on post 2104 and logs in as user 10001. It then waits for the list to fill, checks
 * each row's commenter, comment and post text, and checks that tapping a row opens the details
 * screen for that post.
 */
package com.example.live.livebrostcastdemo.major.community.ui.comment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.community.ui.CommunityTestBase;
import com.example.live.livebrostcastdemo.major.community.ui.details.CommunityDetailsActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class CommentTest extends CommunityTestBase {

    @Test
    public void commentsOthersWroteOnMyPostsOpenThePost() {
        addComment(2104, 10003, "我也想去看看");
        // Phone 13800000001 logs in as user 10001, so this reply is the user's own, and the lists
        // asserted below leave it out.
        addComment(2104, 10001, "谢谢");
        loginAs("13800000001");
        CommentActivity comments = open(CommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.rc_list);
        waitUntil("the comments", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("甜甜厨房", "阿杰好物"), texts(list, R.id.tv_name));
        assertEquals(Arrays.asList("我也想去看看", "欢迎常来直播间"), texts(list, R.id.tv_content));
        // Row 1 is a comment already in the seeded data; tv_content2 shows the text of the post it
        // was left on.
        assertEquals("第一次在这里看直播买东西，体验不错", text(row(list, 1), R.id.tv_content2));

        row(list, 1).performClick();
        Intent details = nextStarted(comments);
        assertEquals(CommunityDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The post is passed to the details screen only as the int extra "id".
        assertEquals(2104, details.getIntExtra("id", 0));
    }
}
