/*
 * Drives the pay screen end to end: each test logs in, places an order through the shop API, opens
 * PayActivity on it and checks both the screen and the stored order. Alipay answers come from
 * PayTask's test hook, and WeChat answers go straight into WXPayEntryActivity.onResp.
 * paymentServiceNotifies plays the server's side of a payment.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.pay;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopOrderTestBase;
import com.example.live.livebrostcastdemo.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends ShopOrderTestBase {

    @After
    public void unpaidAgain() {
        // Clears the Alipay answer so every test starts with PayTask reporting no payment.
        PayTask.setResultForTest(null);
    }

    @Test
    public void alipayAnswersUnpaidUntilTheTestPaysThenSuccessShowsRecommendations() {
        loginAs("13800000001");
        JsonObject answer = placeOrder(2003, 20031, 1, "129.00", "ali_pay");
        PayActivity pay = openSubscriber(PayActivity.class, payIntent(answer, "2003"));
        waitUntil("the unpaid answer", () -> text(pay, R.id.tv_payName).equals("支付失败"));
        assertEquals("wait_pay", order(answer.get("id").getAsLong()).get("orderStatus").getAsString());

        // From here on PayTask returns this status, which the screen takes as paid; the server
        // notice on the next line is what moves the order from wait_pay to wait_out.
        PayTask.setResultForTest(Collections.singletonMap("resultStatus", "9000"));
        paymentServiceNotifies(answer.get("orderSn").getAsString(), "129.00");
        allowClick();
        click(pay, R.id.btn_go);
        PaySucceedActivity done = open(PaySucceedActivity.class, started(pay));
        assertEquals("wait_out", order(answer.get("id").getAsLong()).get("orderStatus").getAsString());
        assertEquals("支付成功", text(done, R.id.tv_payName));
        assertEquals("¥129.00", text(done, R.id.tv_money));
        RecyclerView list = done.findViewById(R.id.rc_list);
        waitUntil("recommendations", () -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void weChatPayNeedsTheAppAndItsAnswerReachesSuccess() {
        loginAs("13800000001");
        JsonObject answer = placeOrder(2006, 20061, 1, "199.00", "wx_pay");
        PayActivity pay = openSubscriber(PayActivity.class, payIntent(answer, "2006"));
        assertEquals("未检测到微信,请安装微信", toast());
        paymentServiceNotifies(answer.get("orderSn").getAsString(), "199.00");
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // Delivers a successful result the way the WeChat SDK would, and the pay screen then
        // starts the success screen with type pay.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        // Runs the work onResp posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = nextStarted(pay);
        assertEquals(PaySucceedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("pay", started.getStringExtra("type"));
        assertEquals("wait_out", order(answer.get("id").getAsLong()).get("orderStatus").getAsString());
    }

    @Test
    public void theCountdownEndsThePaymentAndTheUnpaidOrderIsCancelled() {
        loginAs("13800000001");
        JsonObject answer = placeOrder(2005, 20051, 3, "123.00", "ali_pay");
        // Ordering 3 units took the stock from 60 to 57.
        assertEquals(57, stock());
        JsonObject order = order(answer.get("id").getAsLong());
        // Ages the order by 25 minutes (25 × 60 × 1000 = 1,500,000 ms) through the live record, so
        // the countdown starts with under ten minutes left and its text begins with 0.
        order.addProperty("createTime", order.get("createTime").getAsLong() - 25 * 60 * 1000L);
        PayActivity pay = openSubscriber(PayActivity.class, payIntent(answer, "2005"));
        waitUntil("the countdown", () -> text(pay, R.id.tv_time).startsWith("0"));
        idleFor(10 * 60_000);
        assertEquals("00:00", text(pay, R.id.tv_time));
        assertTrue(pay.isFinishing());
        // Ten more minutes, 35 in all, make the server treat the order as expired: payAgain
        // refuses it, the order becomes down_cancel and its 3 units return to stock, 57 + 3 = 60.
        order.addProperty("createTime", order.get("createTime").getAsLong() - 10 * 60 * 1000L);
        assertEquals("订单已失效", call("POST", "shop-order-application/shop/order/payAgain",
                "{\"orderSn\":\"" + answer.get("orderSn").getAsString() + "\"}").get("msg").getAsString());
        assertEquals("down_cancel", order.get("orderStatus").getAsString());
        assertEquals(60, stock());
    }

    /** Stock of SKU 20051 (goods 2005's first). */
    private int stock() {
        return stored("goods", 2005).getAsJsonArray("skus").get(0).getAsJsonObject().get("stock").getAsInt();
    }
}
