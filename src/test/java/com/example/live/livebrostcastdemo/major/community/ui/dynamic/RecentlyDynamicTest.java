/*
 * Tests the screen listing the logged-in user's own posts. A post under review can't be liked or
 * opened, a reviewed post opens with its bean as the "data" extra, and a like is stored. Deleting
 * through the row's menu and its confirm dialog removes the post and its comments from the store
 * and drops its row.
 */
package com.example.live.livebrostcastdemo.major.community.ui.dynamic;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.CommunityBean;
import com.example.live.livebrostcastdemo.major.community.ui.CommunityTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class RecentlyDynamicTest extends CommunityTestBase {

    @Test
    public void myPostsOpenLikeAndDelete() {
        loginAs("13800000001");
        RecentlyDynamicActivity mine = open(RecentlyDynamicActivity.class);
        RecyclerView list = mine.findViewById(R.id.rc_list);
        // User 10001 has two posts; row 0 is the one still under review.
        waitUntil("my posts", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("周末去西湖走走", text(row(list, 0), R.id.tv_content));
        assertFalse("no like under review", row(list, 0).findViewById(R.id.checkbox).isEnabled());
        row(list, 0).performClick();
        // Tapping a post under review only shows a toast; assertNull then checks that no activity
        // was started.
        assertEquals("审核中", toast());
        assertNull(nextStarted(mine));

        row(list, 1).performClick();
        Intent details = nextStarted(mine);
        // The whole bean is passed as a Serializable extra, not just the id.
        assertEquals(2104, ((CommunityBean.DataBean.RecordsBean) details.getSerializableExtra("data")).getId());

        row(list, 1).findViewById(R.id.checkbox).performClick();
        waitUntil("the like stored", () -> stored("postLikes", "postsId", 2104, 10001));

        // iv_add_msg opens a menu of options; 删除 is picked from it, and the dialog's
        // btn_amend_address confirms the delete.
        row(list, 1).findViewById(R.id.iv_add_msg).performClick();
        clickOption(mine.getWindow().getDecorView(), R.id.rc_list, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_amend_address).performClick();
        waitUntil("the post deleted", () -> "删除成功".equals(toast()));
        assertNull(backend.getStore().find("posts", "id", 2104));
        // Deleting post 2104 also removes the comment user 10002 left on it.
        assertFalse(stored("postComments", "postsId", 2104, 10002));
        // The list drops from 2 rows to 1 without being reloaded.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
