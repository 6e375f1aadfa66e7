/*
 * Tests of the search screen, opened as a user would: a click on the home tab's search icon, then
 * the intent it fires. The helpers walk the view tree for shown views with an id and their texts,
 * read the history tags, and read the keywords the backend logged in "searchLogs". One test covers
 * results, live badges, profile links, and storing and clearing history across two openings. The
 * other covers following from a result row, and rows reused for a new search.
 */
package com.example.live.livebrostcastdemo.major.broadcast.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.my.audience.AudienceLivingActivity;
import com.example.live.livebrostcastdemo.major.my.ui.PersonalinformationActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchListActivityTest extends AppTestBase {

    /** The search screen as the home tab's search icon opens it. */
    private SearchListActivity openSearch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Opening MainActivity does not start the search screen by itself. The intent that the
        // click fires is checked and then opened by hand.
        MainActivity main = open(MainActivity.class, launcher);
        click(main, R.id.mIvSearch);
        Intent intent = nextStarted(main);
        assertEquals(SearchListActivity.class.getName(), intent.getComponent().getClassName());
        SearchListActivity search = open(SearchListActivity.class, intent);
        // Seven shown recommendation names mark the screen as loaded with the backend's
        // recommendations.
        waitUntil("the recommendations", () -> texts(search.findViewById(R.id.mRecyclerView_recommend), R.id.mText_name).size() == 7);
        return search;
    }

    /** The shown views with this id under the view, in order. */
    private static List<View> shown(View view, int id) {
        // The walk is depth-first with each parent before its children, so the list follows row
        // order. Views inside a hidden parent are still visited, but isShown keeps them out.
        List<View> views = new ArrayList<>();
        if (view.getId() == id && view.isShown()) {
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(shown(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return views;
    }

    /**
     * Each match is cast to TextView, so the id must belong to a text view.
     */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        for (View shown : shown(view, id)) {
            texts.add(((TextView) shown).getText().toString());
        }
        return texts;
    }

    /**
     * Every child of the history layout counts, shown or not, in child order.
     */
    private static List<String> history(SearchListActivity search) {
        ViewGroup tags = search.findViewById(R.id.mFl_search_hisetroy);
        List<String> keywords = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            keywords.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return keywords;
    }

    /**
     * The keywords come back in the order the backend stored them.
     */
    private List<String> storedKeywords() {
        List<String> keywords = new ArrayList<>();
        for (JsonElement log : backend.getStore().list("searchLogs")) {
            keywords.add(log.getAsJsonObject().get("keyword").getAsString());
        }
        return keywords;
    }

    @Test
    public void searchAnchorsKeepTheHistoryAndClearIt() {
        loginAs("13800000001");
        SearchListActivity search = openSearch();
        assertTrue(history(search).isEmpty());

        type(search, R.id.mEditText_Seach, "好物");
        View results = search.findViewById(R.id.mRecyclerViewResult);
        waitUntil("the results", () -> texts(results, R.id.mTextName).size() == 3);
        assertEquals(Arrays.asList("阿杰好物", "好物推荐官", "家居好物"), texts(results, R.id.mTextName));
        // Two of the three rows carry a live badge. The second badge opens room "544" with flag
        // "ONELIVE".
        List<View> badges = shown(results, R.id.mIVliving);
        assertEquals("live anchors show the live badge", 2, badges.size());
        badges.get(1).performClick();
        Intent room = waitStarted(search, AudienceLivingActivity.class);
        assertEquals("544", room.getStringExtra("mInitialLiveRoomId"));
        assertEquals("ONELIVE", room.getStringExtra("flag"));
        // The third row's body, not its badge, opens that anchor's profile, user 10146.
        shown(results, R.id.mRelate_SearchItem).get(2).performClick();
        Intent profile = waitStarted(search, PersonalinformationActivity.class);
        assertEquals(10146, profile.getIntExtra("mUserid", 0));
        type(search, R.id.mEditText_Seach, "深夜零食");
        // The single result's name lacks the keyword, so here the match comes from its room title.
        waitUntil("the room title's anchor", () -> texts(results, R.id.mTextName).equals(Arrays.asList("零食研究所")));

        // Clearing the keyword swaps the results layout back to the history and recommendations
        // view.
        click(search, R.id.mIv_clear_search);
        assertTrue("an empty keyword shows history and recommendations", search.findViewById(R.id.mSerollViewSearch).isShown());
        assertFalse(search.findViewById(R.id.mSmartRefresh).isShown());
        settle();
        // Both searches are logged in typing order. The reopened screen (below) lists them newest
        // first.
        assertEquals(Arrays.asList("好物", "深夜零食"), storedKeywords());

        search.finish();
        SearchListActivity again = openSearch();
        waitUntil("the history", () -> history(again).size() == 2);
        assertEquals(Arrays.asList("深夜零食", "好物"), history(again));
        ((ViewGroup) again.findViewById(R.id.mFl_search_hisetroy)).getChildAt(1).performClick();
        // Clicking the second tag, "好物", fills the search box and runs that search again.
        assertEquals("好物", text(again, R.id.mEditText_Seach));
        View againResults = again.findViewById(R.id.mRecyclerViewResult);
        waitUntil("the tag's results", () -> texts(againResults, R.id.mTextName).size() == 3);

        click(again, R.id.mIv_clear_search);
        // The delete icon asks first; only the positive button clears both the shown tags and the
        // stored logs.
        click(again, R.id.mIv_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the cleared history", () -> history(again).isEmpty());
        assertTrue(storedKeywords().isEmpty());
        assertEquals("已清空搜索历史", text(again, R.id.mText_Message));
    }

    @Test
    public void followAnAnchorFromItsRow() {
        loginAs("13800000001");
        SearchListActivity search = openSearch();
        type(search, R.id.mEditText_Seach, "数码");
        View results = search.findViewById(R.id.mRecyclerViewResult);
        waitUntil("the results", () -> texts(results, R.id.mTextName).contains("数码小王"));
        // Picks the checkbox at the same index as the name. This relies on each shown row having
        // exactly one of each, in the same order.
        CheckBox follow = (CheckBox) shown(results, R.id.mCheckBoxfollow).get(texts(results, R.id.mTextName).indexOf("数码小王"));

        follow.performClick();
        waitUntil("the follow's answer", () -> shown(search, "关注成功") != null);
        // After the follow, the store holds a follow from 10001 to 10141.
        assertTrue(follows(10001, 10141));
        // Waits for the first message to go before unfollowing, so the next wait sees a fresh
        // message.
        waitUntilTicking("the answer closed", 200, () -> shown(search, "关注成功") == null);
        follow.performClick();
        waitUntil("the unfollow's answer", () -> shown(search, "已取消关注") != null);
        assertFalse(follows(10001, 10141));

        follow.performClick();
        waitUntil("the second follow", () -> follows(10001, 10141));
        // Following again and then searching anew reuses the rows. None of the new rows may keep
        // the followed anchor's tick.
        type(search, R.id.mEditText_Seach, "好物");
        waitUntil("the other results", () -> texts(results, R.id.mTextName).size() == 3);
        for (View box : shown(results, R.id.mCheckBoxfollow)) {
            assertFalse("a reused row keeps no other user's tick", ((CheckBox) box).isChecked());
        }
    }

    private Intent waitStarted(SearchListActivity activity, Class<?> type) {
        // A one-slot array holds the result because the lambda can only capture effectively final
        // locals. Each poll takes the next started intent, until one exists.
        Intent[] started = new Intent[1];
        waitUntil("the start of " + type.getSimpleName(), () -> (started[0] = nextStarted(activity)) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
