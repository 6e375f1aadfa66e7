/*
 * Drives the profile screen through its int extra "mUserid" for three cases: the logged-in user's
 * own profile, another user's profile, and an id the backend does not know. Each test opens the
 * screen through openProfile, waits for the loaded name or message, then checks views and the
 * records the backend store holds after clicks. On the own profile the toolbar's right icon starts
 * the editor with the loaded UserBean. On another user's profile the same icon leads to a report
 * entry, and the follow button toggles a follow record.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.UserBean;
import com.example.live.livebrostcastdemo.major.my.MyAreaTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PersonalinformationActivityTest extends MyAreaTestBase {

    /**
     * The id goes in as an int, so the screen must read it with getIntExtra to see it.
     */
    private PersonalinformationActivity openProfile(int userId) {
        Intent intent = new Intent(context, PersonalinformationActivity.class);
        intent.putExtra("mUserid", userId);
        return open(PersonalinformationActivity.class, intent);
    }

    @Test
    public void myOwnProfileOpensTheEditor() {
        loginAs("13800000001");
        // The number logged in here is user 10001, as the visit record in the next test shows, so
        // 10001 is the viewer's own profile.
        PersonalinformationActivity page = openProfile(10001);
        waitUntil("the profile", () -> text(page, R.id.mTextName_personal).equals("小橙子"));
        assertEquals("粉丝1", text(page, R.id.mTVFans));
        RecyclerView rows = page.findViewById(R.id.mPersonRecyclerView);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertTrue(shows(page, "1995-03-12"));
        click(page, R.id.mToolbar_img_right);
        // nextStarted takes the Intent the editor icon started, so the editor itself is never
        // opened here.
        Intent editor = nextStarted(page);
        assertEquals(PersonaldataActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the loaded profile as a Serializable extra under "UserBean", and the
        // signature shows it carries the fetched data.
        assertEquals("爱逛直播间", ((UserBean) editor.getSerializableExtra("UserBean")).getData().getSignature());
    }

    @Test
    public void anotherUsersProfileFollowUnfollowAndReport() {
        loginAs("13800000001");
        PersonalinformationActivity page = openProfile(10003);
        waitUntil("the profile", () -> text(page, R.id.mTextName_personal).equals("甜甜厨房"));
        // The visit is recorded by a request of its own, apart from the profile's.
        waitUntil("the visit recorded", () -> backend.getStore().list("visits").size() > 0);
        // Only the first visit is read, and its ids show the direction: from viewer 10001 to
        // profile owner 10003.
        JsonObject visit = backend.getStore().list("visits").get(0).getAsJsonObject();
        assertEquals(10001, visit.get("userId").getAsLong());
        assertEquals(10003, visit.get("toUserId").getAsLong());

        click(page, R.id.mBtnFollow);
        waitUntil("the follow", () -> "关注成功".equals(toast()));
        assertTrue(follows(10001, 10003));
        click(page, R.id.mBtnFollow);
        waitUntil("the unfollow", () -> "取消关注成功".equals(toast()));
        // The second click must remove the relation, so the button toggles rather than only
        // adding.
        assertTrue(!follows(10001, 10003));

        click(page, R.id.mToolbar_img_right);
        // Lets the menu appear before its report entry is looked up by its text.
        settle();
        clickText(page, "举报");
        waitUntil("the reasons", () -> shows(page, "侮辱人格"));
        clickText(page, "侮辱人格");
        waitUntil("the report answer", () -> shows(page, "举报成功"));
    }

    @Test
    public void anUnknownUserShowsTheServersMessage() {
        // No login here, and the id is unknown to the backend, so the screen shows the server's
        // message.
        PersonalinformationActivity page = openProfile(99999);
        waitUntil("the answer", () -> shows(page, "用户不存在"));
        click(page, R.id.mBtnFollow);
        settle();
        // The follow click on a profile that never loaded leaves no visit in the store.
        assertEquals(0, backend.getStore().list("visits").size());
    }
}
