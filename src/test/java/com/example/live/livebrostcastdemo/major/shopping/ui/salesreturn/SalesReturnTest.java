/*
 * Covers after-sale requests from the buyer's side: asking for a refund or a return from an
 * order's item, filling in the form, sending the return parcel, and listing, modifying, cancelling
 * and deleting requests. The private helpers chain the screens as a buyer would, each opening the
 * next activity from the intent the previous one started. The checks read stored postsale records,
 * which stay live, so a record fetched once shows later changes. Request 1 is already on file, and
 * a request filed by a test becomes number 2.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.adapter.SendEvaluate2Adapter;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopOrderTestBase;
import com.example.live.livebrostcastdemo.major.shopping.ui.aftersale.AfterSaleActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.myorder.MyOrderDetailsActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.negotiation.NegotiationHistoryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SalesReturnTest extends ShopOrderTestBase {

    /** Picks the reason at this row of the order screen's reason sheet and goes on ("下一步"). */
    private void chooseReason(MyOrderDetailsActivity order, int position) {
        // The tap needs the sheet's reason rows, so the helper first waits for the sheet to show
        // its subtitle.
        waitUntil("the reasons", () -> sheet(order).findViewById(R.id.tv_subTitle) != null);
        View reasons = sheet(order);
        // Rows are zero-based: row 2 gives 缺货 and row 1 gives 质量问题 in the tests below.
        tap(row(reasons, R.id.rc_list, position).findViewById(R.id.checkbox1));
        tap(reasons.findViewById(R.id.btn_2));
    }

    /** Files a refund of the out-of-stock 199.00 goods with these certificate URLs (a JSON array). */
    private void fileRefund(String certificate) {
        // Posts straight to the API without the screens. The certificate argument is spliced in
        // unquoted, so it must already be a JSON array such as [] or ["url"]. The request is for
        // order 30003, SKU 20061, amount 199, type drawback.
        call("POST", "shop-postsale-application/postsale/submitPostsale", "{\"applyDesc\":\"\",\"applyDrawbackAmount\":\"199\","
                + "\"applyReason\":\"缺货\",\"certificate\":" + certificate + ",\"goodsSkuId\":20061,\"goodsStatus\":\"\","
                + "\"orderId\":30003,\"postsaleType\":\"drawback\"}");
    }

    /** From the request list, the newest request's details and its 修改申请 form. */
    private SalesReturn2Activity modifyNewest(AfterSaleActivity list) {
        // Two rows means the request filed by the test has joined the one already there; row 0 is
        // the newest.
        waitUntil("my requests", () -> rows(list, R.id.rc_list) == 2);
        tap(row(list, R.id.rc_list, 0).findViewById(R.id.btn_2));
        SalesReturnDetailsActivity page = open(SalesReturnDetailsActivity.class, nextStarted(list));
        // Waiting for btn_2 to read 修改申请 makes sure the request has loaded before the click.
        waitUntil("the request", () -> text(page, R.id.btn_2).equals("修改申请"));
        click(page, R.id.btn_2);
        return open(SalesReturn2Activity.class, nextStarted(page));
    }

    /**
     * Opens an order's details by its orderId extra and checks the label of the first item's btn_1
     * (申请退款 or 申请售后 here). It then taps that button, which brings up the reason sheet chooseReason
     * works on. The order screen is returned so the next screen can be read from what it starts.
     */
    private MyOrderDetailsActivity orderWithItemButton(int orderId, String label) {
        MyOrderDetailsActivity order = open(MyOrderDetailsActivity.class,
                new Intent(context, MyOrderDetailsActivity.class).putExtra("orderId", orderId));
        waitUntil("the order", () -> rows(order, R.id.rc_order) > 0);
        View button = row(order, R.id.rc_order, 0).findViewById(R.id.btn_1);
        assertEquals(label, ((TextView) button).getText().toString());
        tap(button);
        return order;
    }

    @Test
    public void applyForARefundWithReasonAndPhoto() {
        loginAs("13800000001");
        fetchUploadTokens();
        MyOrderDetailsActivity order = orderWithItemButton(30003, "申请退款");
        chooseReason(order, 2);
        SalesReturn2Activity form = open(SalesReturn2Activity.class, started(order));
        assertEquals("缺货", text(form, R.id.tv_applyReason));
        // The amount field is prefilled with the item's full price, 199.00.
        assertEquals("199.00", text(form, R.id.ed_content));
        type(form, R.id.ed_applyDesc, "等太久了");
        // Row 0 of the empty photo list is the slot that opens the picker.
        tap(row(form, R.id.rc_list, 0).findViewById(R.id.rl_item));
        pickPhoto(form, "receipt.jpg");
        click(form, R.id.btn_next);
        Intent details = started(form);
        // The started details intent carries the new request's id, which keys the stored record;
        // the assertion joins type, reason and description into one string.
        JsonObject stored = stored("postsales", details.getIntExtra("postsaleId", 0));
        assertEquals("drawback 缺货 等太久了", stored.get("postsaleType").getAsString() + " "
                + stored.get("applyReason").getAsString() + " " + stored.get("applyDesc").getAsString());
        assertTrue(stored.getAsJsonArray("certificate").get(0).getAsString().endsWith("receipt.jpg"));
        SalesReturnDetailsActivity page = open(SalesReturnDetailsActivity.class, details);
        waitUntil("the request", () -> text(page, R.id.tv_postsaleStatusDetail).equals("待商家审核"));
        // The amount line splits 199.00 into goods amount 199.00 and freight 0.00.
        assertEquals("退款金额: ¥199.00(商品金额199.00订单运费0.00)", text(page, R.id.tv_actualDrawbackAmount));
    }

    @Test
    public void sendTheReturnParcelAndSeeTheNegotiation() {
        loginAs("13800000001");
        SalesReturnDetailsActivity page = open(SalesReturnDetailsActivity.class,
                new Intent(context, SalesReturnDetailsActivity.class).putExtra("postsaleId", 1));
        waitUntil("the return", () -> text(page, R.id.btn_2).equals("填写物流信息"));
        assertEquals("售后服务中心  0571-88880000", text(page, R.id.tv_receiverName));
        // The courier list is read by reflection from the activity's mEmsLists field, and the test
        // waits until it has entries before opening the choice.
        waitUntil("the couriers", () -> !((List<?>) ReflectionHelpers.getField(page, "mEmsLists")).isEmpty());
        click(page, R.id.btn_2);
        View dialog = sheet(page);
        tap(dialog.findViewById(R.id.tv_ems));
        PopupWindow couriers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the courier popup is the courier stored below with code ZTO.
        tap(row(couriers.getContentView(), R.id.rc_list, 1));
        ((EditText) dialog.findViewById(R.id.ed_ems)).setText("ZTO123");
        tap(dialog.findViewById(R.id.btn_next));
        waitUntil("the sent parcel", () -> text(page, R.id.tv_deliverNo).equals("快递单号: ZTO123"));
        JsonObject stored = stored("postsales", 1);
        // Sending the parcel moves the request to wait_inspection.
        assertEquals("wait_inspection", stored.get("postsaleStatus").getAsString());
        assertEquals("ZTO", stored.get("deliverCompanyCode").getAsString());

        // iv_deliver reopens the logistics sheet, and only the number is changed this time.
        click(page, R.id.iv_deliver);
        View again = sheet(page);
        ((EditText) again.findViewById(R.id.ed_ems)).setText("ZTO456");
        tap(again.findViewById(R.id.btn_next));
        waitUntil("the corrected number", () -> text(page, R.id.tv_deliverNo).equals("快递单号: ZTO456"));

        click(page, R.id.sl_negotiation);
        NegotiationHistoryActivity history = open(NegotiationHistoryActivity.class, nextStarted(page));
        // The history holds four entries, newest first, and the top one records the corrected
        // logistics.
        waitUntil("the history", () -> rows(history, R.id.rc_list) == 4);
        assertEquals("买家修改了退货物流", ((TextView) row(history, R.id.rc_list, 0)
                .findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void aReturnAskingMoreThanTheGoodsCostIsRefused() {
        loginAs("13800000001");
        MyOrderDetailsActivity order = orderWithItemButton(30002, "申请售后");
        chooseReason(order, 1);
        SalesReturnActivity kind = open(SalesReturnActivity.class, started(order));
        // sl_tab2 chooses a return with goods, stored as drawback_goods.
        click(kind, R.id.sl_tab2);
        SalesReturn2Activity form = open(SalesReturn2Activity.class, nextStarted(kind));
        assertEquals("质量问题", text(form, R.id.tv_applyReason));
        // Prefilled with the item's price, 78.00, which is also the most the form accepts.
        assertEquals("78.00", text(form, R.id.ed_content));
        type(form, R.id.ed_content, "100");
        click(form, R.id.btn_next);
        waitUntil("the refusal", () -> "退款金额不能超过¥78.00".equals(toast()));
        type(form, R.id.ed_content, "");
        click(form, R.id.btn_next);
        // An empty amount is caught by the form's own check with a different toast.
        assertEquals("请完善信息", toast());
        type(form, R.id.ed_content, "78");
        click(form, R.id.btn_next);
        JsonObject stored = stored("postsales", started(form).getIntExtra("postsaleId", 0));
        assertEquals("drawback_goods", stored.get("postsaleType").getAsString());
        assertEquals("78.00", stored.get("applyDrawbackAmount").getAsString());
    }

    @Test
    public void aModifiedRequestKeepsItsOldPhotoAfterARefusedUpdate() {
        loginAs("13800000001");
        fetchUploadTokens();
        fileRefund("[\"http://img.example/old.jpg\"]");
        SalesReturn2Activity form = modifyNewest(open(AfterSaleActivity.class));
        RecyclerView photos = form.findViewById(R.id.rc_list);
        tap(row(form, R.id.rc_list, 1).findViewById(R.id.rl_item));
        pickPhoto(form, "more.jpg", ((SendEvaluate2Adapter) photos.getAdapter()).getList().get(0));
        type(form, R.id.ed_content, "300");
        click(form, R.id.btn_next);
        // 300 is refused against the 199.00 limit. The next, valid submit still carries the old
        // photo along with the new one: two URLs, the new one first.
        waitUntil("the refusal", () -> "退款金额不能超过¥199.00".equals(toast()));
        type(form, R.id.ed_content, "199");
        click(form, R.id.btn_next);
        started(form);
        JsonArray certificate = stored("postsales", 2).getAsJsonArray("certificate");
        assertEquals(2, certificate.size());
        assertTrue(certificate.get(0).getAsString().endsWith("more.jpg"));
        assertEquals("http://img.example/old.jpg", certificate.get(1).getAsString());
    }

    @Test
    public void listModifyCancelAndDeleteRequests() {
        loginAs("13800000001");
        fileRefund("[]");
        AfterSaleActivity list = open(AfterSaleActivity.class);
        SalesReturn2Activity form = modifyNewest(list);
        type(form, R.id.ed_applyDesc, "改为整单退款");
        click(form, R.id.btn_next);
        started(form);
        JsonObject stored = stored("postsales", 2);
        assertEquals("改为整单退款", stored.get("applyDesc").getAsString());

        // The list screen is still alive behind the form, and its row 0, the modified request, now
        // offers 取消申请.
        Button first = row(list, R.id.rc_list, 0).findViewById(R.id.btn_1);
        assertEquals("取消申请", first.getText().toString());
        tap(first);
        waitUntil("the cancelled request", () -> "删除记录".equals(((Button) row(list, R.id.rc_list, 0)
                .findViewById(R.id.btn_1)).getText().toString()));
        assertEquals("apply_cancel", stored.get("postsaleStatus").getAsString());
        tap(row(list, R.id.rc_list, 0).findViewById(R.id.btn_1));
        waitUntil("the deleted record", () -> rows(list, R.id.rc_list) == 1);
        // Deleting only flags the record as deleted, while the list drops it and keeps one row.
        assertTrue(stored.get("deleted").getAsBoolean());
    }
}
