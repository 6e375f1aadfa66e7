/*
 * UI tests for the full review list of a goods, opened from its details page, and for liking a
 * review. A logged-in user's like is stored in the backend's evaluateLikes list, which already
 * holds one like. A guest can read the list, but a like sends them to LoginActivity and stores
 * nothing.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.login.ui.LoginActivity;
import com.example.live.livebrostcastdemo.major.shopping.ShopTestBase;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class EvaluateTest extends ShopTestBase {

    /**
     * Opens goods 2001 and waits for its review count of 3 before using the 'all' link, then
     * checks that the Intent carries the goods' id and title to EvaluateActivity.
     */
    private EvaluateActivity openReviews() {
        ShopDetailsActivity details = open(ShopDetailsActivity.class,
                new Intent(context, ShopDetailsActivity.class).putExtra("id", "2001"));
        waitShown(details, "轻薄短款羽绒服");
        waitUntil("reviews", () -> "评价 3".equals(text(details, R.id.tv_total)));
        click(details, R.id.tv_all);
        Intent all = nextStarted(details);
        assertEquals("2001", all.getStringExtra("id"));
        assertEquals("轻薄短款羽绒服", all.getStringExtra("title"));
        EvaluateActivity reviews = open(EvaluateActivity.class, all);
        RecyclerView list = reviews.findViewById(R.id.rc_list);
        waitUntil("reviews listed", () -> list.getAdapter().getItemCount() == 3);
        return reviews;
    }

    private void like(EvaluateActivity reviews, int position) {
        RecyclerView list = reviews.findViewById(R.id.rc_list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox).performClick();
        // Running the main looper until idle lets the click handler and any posted work finish
        // before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userReadsAGoodsReviewsAndLikesOne() {
        loginAs("13800000001");
        EvaluateActivity reviews = openReviews();
        waitShown(reviews, "好评度 95%");
        waitShown(reviews, "颜色好看，就是偏大一码");
        waitShown(reviews, "匿名用户");
        like(reviews, 0);
        RecyclerView list = reviews.findViewById(R.id.rc_list);
        assertEquals("1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_like_count)).getText().toString());
        // The stored likes go from 1 to 2, and the new one is for review 803, the first row.
        waitUntil("like stored", () -> backend.getStore().list("evaluateLikes").size() == 2);
        assertEquals(803, backend.getStore().list("evaluateLikes").get(1).getAsJsonObject().get("evaluateId").getAsInt());
    }

    @Test
    public void guestReadsReviewsWithoutLoggingInButALikeAsksForALogin() {
        EvaluateActivity reviews = openReviews();
        settle();
        // Opening the reviews as a guest must not start any activity, such as a login prompt.
        assertNull(shadowOf(reviews.getApplication()).getNextStartedActivity());
        like(reviews, 0);
        waitUntil("login asked", () -> {
            Intent next = shadowOf(reviews.getApplication()).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The count stays at the one existing like, so the guest's tap stored nothing.
        assertEquals(1, backend.getStore().list("evaluateLikes").size());
    }
}
