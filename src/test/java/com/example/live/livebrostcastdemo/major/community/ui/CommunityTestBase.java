/*
 * Helpers for the community tests. openFeed fills the three shared fields (main screen, Community
 * tab view, its list), and the other helpers and the tests read them, so it must run first. pull
 * makes a drag gesture on the refresh layout by sending touch events to its root view.
 * clickOption, texts and views find rows in feed, sheet and dialog lists by their text. addPost,
 * addComment and stored write and read collections in the backend store.
 */
package com.example.live.livebrostcastdemo.major.community.ui;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the community tests: list rows, pulls on the refresh layout, lists in dialogs, posts in the stand-in. */
public abstract class CommunityTestBase extends AppTestBase {

    /**
     * Null until openFeed runs.
     */
    protected MainActivity main;
    protected View feed;
    protected RecyclerView list;

    /** Opens the launcher, closes its youth-mode prompt and selects the Community tab. */
    protected void openFeed() {
        main = open(MainActivity.class);
        // Waits until the prompt's close button exists; a click before then would find no view.
        waitUntil("the youth-mode prompt", () -> main.findViewById(R.id.mBTClose) != null);
        click(main, R.id.mBTClose);
        click(main, R.id.mButtonCommunity);
        // The last CommunityFragment found wins. With none, feed stays null and the findViewById
        // below throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommunityFragment) {
                feed = fragment.getView();
            }
        }
        list = feed.findViewById(R.id.rc_list);
        // Returns only once the list has at least one row.
        waitUntil("the feed", () -> list.getAdapter().getItemCount() > 0);
    }

    protected String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Pulls the refresh layout, through its window, down (refresh) or, its content scrolled to the end, up (load more). */
    protected void pull(ViewGroup layout, boolean up) {
        // The scroll moves the content to its end before a pull up and to its top before a pull
        // down. Other content is scrolled by its first child's height.
        View content = layout.getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(up ? ((RecyclerView) content).getAdapter().getItemCount() - 1 : 0);
        } else {
            content.scrollTo(0, up ? ((ViewGroup) content).getChildAt(0).getHeight() : 0);
        }
        // Lets the scroll settle before the gesture starts.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        // The point is in window coordinates, because the events go to the root view.
        layout.getLocationInWindow(at);
        float x = at[0] + layout.getWidth() / 2f;
        float y = at[1] + layout.getHeight() / 2f;
        View window = layout.getRootView();
        // All events share one down time, so they form one gesture, and their event times rise 1
        // ms per step.
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 60 px: pulling up ends at y - 600, and down at y + 600. The UP event lands
        // at that same spot.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + step, MotionEvent.ACTION_MOVE, x, y + (up ? -60 : 60) * step, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 11, MotionEvent.ACTION_UP, x, y + (up ? -600 : 600), 0));
        // Lets the refresh or load-more callbacks run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of a list (a bottom sheet's options, report reasons) whose text is the given one. */
    protected void clickOption(View root, int listId, String option) {
        // Searches every visible list with this id, in tree order, and the rows of each. A row
        // matches when any visible TextView in it has exactly the option's text. Only the first
        // match is clicked; no match throws AssertionError.
        for (View view : views(root, listId)) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View row = row(list, i);
                if (views(row, 0).stream().anyMatch(v -> v instanceof TextView && option.equals(((TextView) v).getText().toString()))) {
                    row.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** The texts of a list's rows (each row's TextView with this id). */
    protected List<String> texts(RecyclerView list, int id) {
        // Steps through every adapter item, not just the rows on screen.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** The shown views under root with this id (every view when id is 0). */
    protected static List<View> views(View root, int id) {
        // Unlike isShown, this checks only each view's own visibility. A hidden or gone group is
        // not walked into. An id of 0 matches every view.
        List<View> found = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE && (id == 0 || root.getId() == id)) {
            found.add(root);
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Adds a published text post of this user to the stand-in, as the newest. */
    protected JsonObject addPost(long userId, String content) {
        // The current time stamp makes the post newer than the stored ones, so it heads the feed.
        JsonObject post = new JsonObject();
        post.addProperty("id", backend.getStore().nextId("posts", "id", 2101));
        post.addProperty("userId", userId);
        post.addProperty("content", content);
        post.addProperty("address", "");
        post.addProperty("status", 2);
        post.addProperty("timesStamp", System.currentTimeMillis());
        post.add("annexes", new JsonArray());
        backend.getStore().list("posts").add(post);
        return post;
    }

    protected void addComment(long postsId, long userId, String content) {
        // Adds a comment by userId on post postsId, stamped with the current time.
        JsonObject comment = new JsonObject();
        comment.addProperty("id", backend.getStore().nextId("postComments", "id", 2201));
        comment.addProperty("postsId", postsId);
        comment.addProperty("userId", userId);
        comment.addProperty("content", content);
        comment.addProperty("commentTimesStamp", System.currentTimeMillis());
        backend.getStore().list("postComments").add(comment);
    }

    protected boolean stored(String list, String field, long id, long userId) {
        // True when any record in the list has this id in field and this userId. Likes are checked
        // with "postsId" and follows with "toUserId".
        for (JsonElement element : backend.getStore().list(list)) {
            JsonObject o = element.getAsJsonObject();
            if (o.get(field).getAsLong() == id && o.get("userId").getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }
}
