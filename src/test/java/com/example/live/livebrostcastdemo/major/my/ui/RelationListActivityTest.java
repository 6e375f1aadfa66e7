/*
 * Checks the logged-in user's follow and fan lists, each a tab of a ViewPager holding fragments.
 * The "fans_flag" extra picks the tab the screen opens on. The tab helper finds a tab's list by
 * the fragment argument "mFans_layout_id", not by the fragment's place in the fragment manager.
 * The test follows a fan back, then opens the follows tab. There it finds the same user with the
 * follow button hidden and the live icon shown, and checks that tapping the row starts that user's
 * profile.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.my.MyAreaTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RelationListActivityTest extends MyAreaTestBase {

    /** As MyFragment opens it: fans_flag 0 = follows, 1 = fans; mPagestate 0. */
    private RelationListActivity openList(int fansFlag) {
        Intent intent = new Intent(context, RelationListActivity.class);
        intent.putExtra("fans_flag", fansFlag);
        intent.putExtra("mPagestate", 0);
        return open(RelationListActivity.class, intent);
    }

    /** The list of the tab (0 follows, 1 fans). */
    private static RecyclerView tab(RelationListActivity screen, int position) {
        // Every fragment is expected to carry arguments, since one without would make
        // getArguments().getInt throw here.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("mFans_layout_id") == position) {
                return fragment.getView().findViewById(R.id.mRelationRecyclerView);
            }
        }
        // Fails the test when no fragment now in the manager has that tab id.
        throw new AssertionError("no tab " + position);
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data list instead of getItemCount, so header, footer or empty views
        // a BaseQuickAdapter adds are not counted.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.mTextName)).getText().toString();
    }

    @Test
    public void myFansFollowBackThenMyFollows() {
        loginAs("13800000001");
        RelationListActivity fans = openList(1);
        // With fans_flag 1 the pager starts on item 1, the fans tab.
        assertEquals(1, fans.<androidx.viewpager.widget.ViewPager>findViewById(R.id.mViewPagerFans).getCurrentItem());
        RecyclerView list = tab(fans, 1);
        // The single fan is user 10002, as the follow record below confirms.
        waitUntil("my fans", () -> rows(list) == 1 && name(list, 0).equals("阿杰好物"));
        CheckBox follow = row(list, 0).findViewById(R.id.mButtonfollow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        // The follow button on a fan's row is a CheckBox. Clicking it follows back, and its text
        // then changes to the followed label.
        follow.performClick();
        waitUntil("the follow back", () -> "关注成功".equals(toast()));
        assertEquals("已关注", follow.getText().toString());
        // Index 1 is read, not 0, so one follow record is expected to precede the one this click
        // adds.
        JsonObject back = backend.getStore().list("follows").get(1).getAsJsonObject();
        assertEquals(10001, back.get("userId").getAsLong());
        assertEquals(10002, back.get("toUserId").getAsLong());

        RelationListActivity follows = openList(0);
        RecyclerView followed = tab(follows, 0);
        waitUntil("my follows", () -> rows(followed) == 1 && name(followed, 0).equals("阿杰好物"));
        // On the follows tab this row hides the follow button and shows the live icon for this
        // user.
        assertEquals(View.GONE, row(followed, 0).findViewById(R.id.mButtonfollow).getVisibility());
        assertEquals(View.VISIBLE, row(followed, 0).findViewById(R.id.mIVliving).getVisibility());
        clickRow(followed, 0);
        // The profile is started from the follows screen, so its Intent comes from that activity's
        // shadow.
        Intent profile = shadowOf(follows).getNextStartedActivity();
        assertEquals(PersonalinformationActivity.class.getName(), profile.getComponent().getClassName());
        // The profile gets the user id as an int under "mUserid", the same extra the profile test
        // sends.
        assertEquals(10002, profile.getIntExtra("mUserid", 0));
    }
}
