/*
 * Covers the recharge screen: its four price tiers and balance, paying a tier by Alipay or WeChat,
 * and the agreement check before any order. PayTask.setResultForTest fixes the answer the Alipay
 * SDK gives, and the @After method sets it back to null. Orders and the balance are read straight
 * from the backend store through orders, order and balance, which always concern user 10001. The
 * paid path polls with awaitStore, so the order can be marked paid in the store before the app's
 * queued query runs.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.major.shopping.ui.web.BaseWebViewActivity;
import com.example.live.livebrostcastdemo.utils.event.Event;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeActivityTest extends AppTestBase {

    @After
    public void unpaidAgain() {
        // Without this reset a paid result set by one test would make Alipay succeed in the next.
        PayTask.setResultForTest(null);
    }

    /** Opens the recharge screen as the My tab's wallet row does and waits for the tiers and balance. */
    private RechargeActivity openRecharge() {
        JsonObject user = loginAs("13800000001");
        RechargeActivity activity = open(RechargeActivity.class,
                new Intent(context, RechargeActivity.class).putExtra("banlance", user.get("balanceGoldCoin").getAsLong()));
        RecyclerView tiers = activity.findViewById(R.id.mRVMoneySize);
        // Both parts are joined, so the test goes on only when the adapter holds four tiers and
        // the balance text is shown.
        waitUntil("tiers and balance", () -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() == 4
                && text(activity, R.id.mTVBalance).equals("余额：1200"));
        return activity;
    }

    /** Waits for the stand-in's state without running the app's main looper. */
    private void awaitStore(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds on the test thread. It never idles the main
        // looper, so work queued there stays pending while the condition is checked.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private JsonArray orders() {
        return backend.getStore().list("rechargeOrders");
    }

    private JsonObject order(int index) {
        return orders().get(index).getAsJsonObject();
    }

    private long balance() {
        return backend.getStore().userById(10001).get("balanceGoldCoin").getAsLong();
    }

    @Test
    public void alipayRechargeRaisesTheBalanceOnlyWhenPaid() throws InterruptedException {
        RechargeActivity activity = openRecharge();
        // Row 1 is the second tier, 300 coins for 30 yuan. Its 300 coins later raise the balance
        // from 1200 to 1500.
        View tile = row(activity.findViewById(R.id.mRVMoneySize), 1);
        assertEquals("300币", ((TextView) tile.findViewById(R.id.mTVcurrency)).getText().toString());
        assertEquals("¥30", ((TextView) tile.findViewById(R.id.mTVmoney)).getText().toString());
        // The tier is chosen by its inner layout, then the agreement box is ticked, since recharge
        // is refused without it.
        tile.findViewById(R.id.mLLRecharge).performClick();
        ((CheckBox) activity.findViewById(R.id.mCBAgreement)).setChecked(true);

        click(activity, R.id.mBTRecharge);
        // With no result set, PayTask answers unpaid. One UNPAID order of 30 by ALIPAY is stored,
        // and the balance stays 1200.
        waitUntil("Alipay answers unpaid", () -> "支付失败".equals(toast()));
        assertEquals(1, orders().size());
        assertEquals("30", order(0).get("money").getAsString());
        assertEquals("ALIPAY", order(0).get("payType").getAsString());
        assertEquals("UNPAID", order(0).get("status").getAsString());
        assertEquals(1200, balance());

        // From here PayTask reports the trade as paid for the rest of this test.
        PayTask.setResultForTest(Collections.singletonMap("resultStatus", "9000"));
        // The payment side confirms the trade to the server (as Alipay's notification would) before the
        // app, whose main looper does not run meanwhile, asks for it.
        activity.findViewById(R.id.mBTRecharge).performClick();
        // The new order is the second entry, index 1, and awaitStore waits for it without running
        // the app.
        awaitStore("second order", () -> orders().size() == 2);
        // Marks the stored order PAID in place, as the server would after the payment notice.
        order(1).addProperty("status", "PAID");
        // The screen finishes once the app's query finds the order paid and the credit is made.
        waitUntil("recharge confirmed", activity::isFinishing);
        assertEquals(1500, balance());
        // The credit updates the stored user and the app-wide Constants.balanceGoldCoin alike.
        assertEquals(1500, Constants.balanceGoldCoin);
        assertEquals("CREDITED", order(1).get("status").getAsString());
        // The first, unpaid order is left as it was, so only the paid trade is credited.
        assertEquals("UNPAID", order(0).get("status").getAsString());
    }

    @Test
    public void agreementAndWeChatPayLeaveTheBalance() {
        RechargeActivity activity = openRecharge();
        click(activity, R.id.mBTRecharge);
        // Without the agreement ticked, the refusal toast is there right after the click, with no
        // wait.
        assertEquals("请勾选用户充值服务协议", toast());
        click(activity, R.id.mTVRechargeMent);
        Intent agreement = nextStarted(activity);
        assertEquals(BaseWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement link opens the web screen with a URL ending in /protocol/pay, and its
        // WebView loads exactly that URL.
        assertTrue(agreement.getStringExtra("url").endsWith("/protocol/pay"));
        BaseWebViewActivity page = open(BaseWebViewActivity.class, agreement);
        assertEquals(agreement.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());

        ((CheckBox) activity.findViewById(R.id.mCBAgreement)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.mRBWeChat)).setChecked(true);
        click(activity, R.id.mBTRecharge);
        waitUntil("WeChat missing", () -> "未检测到微信,请安装微信".equals(toast()));
        // The order is created before the app finds WeChat missing. It keeps payType WECHAT and 6,
        // the money of the tier left selected.
        assertEquals("WECHAT", order(0).get("payType").getAsString());
        assertEquals("6", order(0).get("money").getAsString());

        // A pay event with code -1 gives the failure toast at once. Code 100 makes the app query
        // the order, which the backend refuses, so nothing is credited and the screen stays open.
        EventBus.getDefault().post(new Event<>(-1, "pay"));
        assertEquals("支付失败", toast());
        EventBus.getDefault().post(new Event<>(100, "pay"));
        waitUntil("query refused", () -> "充值订单不存在".equals(toast()));
        assertEquals("UNPAID", order(0).get("status").getAsString());
        assertEquals(1200, balance());
        assertTrue(!activity.isFinishing());
    }
}
