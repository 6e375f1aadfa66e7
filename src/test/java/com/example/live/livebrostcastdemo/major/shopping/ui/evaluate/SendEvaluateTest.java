/*
 * UI tests for writing reviews of a received order: from the review centre to the form, then
 * stars, text, anonymity and an uploaded photo or video, then submission. The openReviewForm
 * helper logs in, fetches upload tokens and opens order 30002, the only one awaiting review. The
 * form holds one row per goods in that order. The tests check the stored evaluates records, the
 * order's new status and the screens that follow.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.evaluate;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.adapter.NewSendEvaluateAdapter;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopOrderTestBase;
import com.example.live.livebrostcastdemo.major.shopping.ui.pay.PaySucceedActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SendEvaluateTest extends ShopOrderTestBase {

    /** The review form of the buyer's order awaiting review (30002), opened from the review centre. */
    private SendEvaluateActivity openReviewForm() {
        loginAs("13800000001");
        // Upload tokens are fetched before the form opens, because attached files are uploaded
        // from inside the form.
        fetchUploadTokens();
        LookEvaluateActivity centre = open(LookEvaluateActivity.class);
        // The tab title carries the count of orders awaiting review, 1 here.
        waitUntil("the order awaiting review", () -> text(centre, R.id.tv_wait).equals("待评价(1)"));
        tap(row(centre, R.id.rc_wait_list, 0).findViewById(R.id.btn_send_evaluate));
        Intent opened = nextStarted(centre);
        assertEquals(30002, opened.getIntExtra("orderId", 0));
        return open(SendEvaluateActivity.class, opened);
    }

    @Test
    public void reviewTheBoughtGoodsWithStarsTextAndAPhoto() {
        SendEvaluateActivity form = openReviewForm();
        View first = row(form, R.id.rc_send_list, 0);
        // Tapping the fourth star (child 3) gives the first goods a niceRate of 95. The second
        // row, left alone, keeps 100.
        tap(((ViewGroup) first.findViewById(R.id.ratingbar)).getChildAt(3));
        ((EditText) first.findViewById(R.id.ed_content)).setText("曲奇很香,包装完好");
        // The checkbox turns off anonymity for this row, so review 805 stores anonymous 0 while
        // the untouched review 806 stores 1.
        tap(first.findViewById(R.id.checkbox));
        tap(row(first, R.id.rc_list, 0).findViewById(R.id.rl_item));
        pickPhoto(form, "cookie.jpg");
        NewSendEvaluateAdapter rows = (NewSendEvaluateAdapter) ((RecyclerView) form.findViewById(R.id.rc_send_list)).getAdapter();
        // An annex gets its type only after its upload finishes, so waiting for image_type makes
        // sure the photo is sent with the review.
        waitUntil("the upload", () -> "image_type".equals(rows.getData().get(0).getAnevaluateAnnexList().get(0).getType()));
        click(form, R.id.tv_right_toolbar);
        Intent done = started(form);
        assertEquals(PaySucceedActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("evaluate", done.getStringExtra("type"));

        JsonObject cookie = stored("evaluates", 805);
        assertEquals("曲奇很香,包装完好", cookie.get("content").getAsString());
        assertEquals(95, cookie.get("niceRate").getAsInt());
        assertEquals(0, cookie.get("anonymous").getAsInt());
        JsonObject photo = cookie.getAsJsonArray("evaluateAnnexList").get(0).getAsJsonObject();
        assertEquals("image_type", photo.get("type").getAsString());
        assertTrue(photo.get("url").getAsString().endsWith("cookie.jpg"));
        JsonObject nuts = stored("evaluates", 806);
        assertEquals(100, nuts.get("niceRate").getAsInt());
        assertEquals(1, nuts.get("anonymous").getAsInt());
        // Submitting the reviews moves order 30002 to up_stocks.
        assertEquals("up_stocks", order(30002).get("orderStatus").getAsString());

        PaySucceedActivity page = open(PaySucceedActivity.class, done);
        click(page, R.id.btn_go_home);
        LookEvaluateActivity mine = open(LookEvaluateActivity.class, nextStarted(page));
        waitUntil("my reviews", () -> rows(mine, R.id.rc_list) == 2);
        // With nothing left to review, the tab title loses its count.
        assertEquals("待评价", text(mine, R.id.tv_wait));
        assertTrue(shown(mine, "曲奇很香,包装完好") != null);
    }

    @Test
    public void aVideoNamedInCapitalsIsStoredAsAVideo() {
        SendEvaluateActivity form = openReviewForm();
        tap(row(row(form, R.id.rc_send_list, 0), R.id.rc_list, 0).findViewById(R.id.rl_item));
        // The file name is in capitals, and the asserts below expect it to be recognised as a
        // video anyway, stored as video_type under /qiniu/video/.
        pickPhoto(form, "VID_0001.MP4");
        NewSendEvaluateAdapter rows = (NewSendEvaluateAdapter) ((RecyclerView) form.findViewById(R.id.rc_send_list)).getAdapter();
        waitUntil("the upload", () -> rows.getData().get(0).getAnevaluateAnnexList().get(0).getType() != null);
        click(form, R.id.tv_right_toolbar);
        started(form);
        JsonObject video = stored("evaluates", 805).getAsJsonArray("evaluateAnnexList").get(0).getAsJsonObject();
        assertEquals("video_type", video.get("type").getAsString());
        assertTrue(video.get("url").getAsString().contains("/qiniu/video/"));
    }
}
