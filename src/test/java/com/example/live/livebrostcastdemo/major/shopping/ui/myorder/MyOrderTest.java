/*
 * UI tests for the buyer's orders: filtering the list by status, opening, deleting, paying later,
 * cancelling with a reason, tracking the parcel and confirming receipt. The buyer starts with five
 * orders. Order 30001 is on its way and has logistics data, and placeOrder adds a fresh unpaid one
 * where a test needs it. Results are checked both on the screens and in the backend's orders
 * through order(id).
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.myorder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopOrderTestBase;
import com.example.live.livebrostcastdemo.major.shopping.ui.lookems.LookEMSActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.pay.PayActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.pay.PaySucceedActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyOrderTest extends ShopOrderTestBase {

    /**
     * orderId is put as an int, the type the details screen is opened with in these tests.
     */
    private Intent details(int orderId) {
        return new Intent(context, MyOrderDetailsActivity.class).putExtra("orderId", orderId);
    }

    @Test
    public void ordersByStatusOpenOneDeleteOne() {
        loginAs("13800000001");
        MyOrderActivity list = open(MyOrderActivity.class);
        // All five of the buyer's orders are listed before filtering.
        waitUntil("all orders", () -> rows(list, R.id.rc_list) == 5);
        click(list, R.id.tv_send);
        // tv_send filters to orders awaiting shipment, one of which exists.
        waitUntil("orders awaiting shipment", () -> rows(list, R.id.rc_list) == 1);
        // allowClick is called before each tap in these tests that opens a screen or changes an
        // order.
        allowClick();
        tap(row(list, R.id.rc_list, 0));
        MyOrderDetailsActivity order = open(MyOrderDetailsActivity.class, nextStarted(list));
        waitUntil("the order", () -> text(order, R.id.tv_payment).equals("¥199.00"));
        assertEquals("待发货", text(order, R.id.tv_name));

        click(list, R.id.tv_all);
        waitUntil("all orders", () -> rows(list, R.id.rc_list) == 5);
        tap(row(list, R.id.rc_list, 0).findViewById(R.id.iv_delete));
        tap(sheet(list).findViewById(R.id.btn_next));
        waitUntil("the delete", () -> "删除成功".equals(toast()));
        assertEquals(4, rows(list, R.id.rc_list));
        // Row 0 of the full list is order 30005, so deleting it removes that order from the store
        // and leaves 4 rows.
        assertNull(order(30005));
    }

    @Test
    public void payAnUnpaidOrderLaterFromMyOrders() {
        loginAs("13800000001");
        // Two of SKU 20032 at 129.00 each make 258.00, which the pay Intent carries on as
        // payMoney.
        JsonObject placed = placeOrder(2003, 20032, 2, "258.00", "wx_pay");
        MyOrderActivity list = open(MyOrderActivity.class, new Intent(context, MyOrderActivity.class).putExtra("orderStatus", "wait_pay"));
        waitUntil("the unpaid order", () -> rows(list, R.id.rc_list) == 1);
        allowClick();
        tap(row(list, R.id.rc_list, 0).findViewById(R.id.btn_2));
        Intent pay = started(list);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(placed.get("id").getAsInt(), pay.getIntExtra("id", 0));
        assertEquals("258.00", pay.getStringExtra("payMoney"));
        assertEquals("wx_pay", pay.getStringExtra("payType"));
        assertEquals("2003", pay.getStringArrayListExtra("goodsId").get(0));
        // body is the payment request the server returned, passed on as JSON text containing a
        // prepayid field.
        assertTrue(pay.getStringExtra("body").contains("\"prepayid\""));
        // The list finishes itself when it hands the order to payment.
        assertTrue(list.isFinishing());
    }

    @Test
    public void cancelAnUnpaidOrderWithAReason() {
        loginAs("13800000001");
        JsonObject placed = placeOrder(2001, 20013, 2, "818.00", "ali_pay");
        MyOrderDetailsActivity order = open(MyOrderDetailsActivity.class, details(placed.get("id").getAsInt()));
        // The first button reads 取消订单 only once the unpaid order has loaded.
        waitUntil("the unpaid order", () -> order.btn1.getText().toString().equals("取消订单"));
        allowClick();
        tap(order.btn1);
        waitUntil("the reasons", () -> sheet(order).findViewById(R.id.tv_subTitle) != null);
        View reasons = sheet(order);
        assertEquals("请选择取消订单的原因", ((TextView) reasons.findViewById(R.id.tv_subTitle)).getText().toString());
        // The reason in row 1 is stored as the order's cancelDetail, 地址信息填写错误.
        tap(row(reasons, R.id.rc_list, 1).findViewById(R.id.checkbox1));
        tap(reasons.findViewById(R.id.btn_2));
        Intent done = started(order);
        assertEquals(PaySucceedActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("cancel", done.getStringExtra("type"));
        JsonObject stored = order(placed.get("id").getAsLong());
        assertEquals("down_cancel", stored.get("orderStatus").getAsString());
        assertEquals("地址信息填写错误", stored.get("cancelDetail").getAsString());
    }

    @Test
    public void trackTheParcel() {
        loginAs("13800000001");
        MyOrderActivity list = open(MyOrderActivity.class, new Intent(context, MyOrderActivity.class).putExtra("orderStatus", "wait_take"));
        waitUntil("the order on its way", () -> rows(list, R.id.rc_list) == 1);
        allowClick();
        tap(row(list, R.id.rc_list, 0).findViewById(R.id.btn_2));
        Intent opened = nextStarted(list);
        // The parcel screen is opened with the order number string, not the numeric order id.
        assertEquals("2024030110000030001", opened.getStringExtra("orderSn"));
        LookEMSActivity parcel = open(LookEMSActivity.class, opened);
        waitUntil("the parcel", () -> rows(parcel, R.id.rc_list) == 3);
        assertEquals("顺丰速运", text(parcel, R.id.tv_ems_name));
        assertEquals("快递单号:SF1234567890", text(parcel, R.id.tv_code));
        assertEquals("收货地址:浙江省杭州市西湖区文三路100号", text(parcel, R.id.tv_address));
    }

    @Test
    public void confirmReceipt() {
        loginAs("13800000001");
        MyOrderDetailsActivity order = open(MyOrderDetailsActivity.class, details(30001));
        // The third button reads 确认收货 only while the order is on its way.
        waitUntil("the order on its way", () -> text(order, R.id.btn_3).equals("确认收货"));
        assertEquals("快件正在派送中,派送员:王师傅", text(order, R.id.tv_expressage));
        allowClick();
        click(order, R.id.btn_3);
        tap(sheet(order).findViewById(R.id.btn_confirm));
        waitUntil("the received order", () -> text(order, R.id.tv_name).equals("待评价"));
        // Confirming moves order 30001 to wait_evaluate, and the same button becomes 评价晒单.
        assertEquals("wait_evaluate", order(30001).get("orderStatus").getAsString());
        assertEquals("评价晒单", text(order, R.id.btn_3));
    }

    @Test
    public void anOrderOnItsWayWithoutTrackingYetOpens() {
        loginAs("13800000001");
        // Empties the tracking steps in the store so the order is shown with no tracking events.
        order(30001).getAsJsonObject("logistics").add("steps", new JsonArray());
        MyOrderDetailsActivity order = open(MyOrderDetailsActivity.class, details(30001));
        waitUntil("the whole order", () -> text(order, R.id.tv_payment).equals("¥129.00"));
        assertEquals("待收货", text(order, R.id.tv_name));
        assertEquals("确认收货", text(order, R.id.btn_3));
    }
}
