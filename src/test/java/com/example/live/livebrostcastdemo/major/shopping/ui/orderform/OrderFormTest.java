/*
 * UI tests for the order form, started either by buy-now with one line (addOrderType 2) or from
 * the cart (type 1). The form loads freight, checks the default address and whether the goods can
 * be delivered there, and fetches an order key before the order can be submitted. A submitted
 * order opens PayActivity with the stored order's id. The tests check totals, refusals and what
 * the backend then holds: the order, the stock and the cart.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.orderform;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.live.livebrostcastdemo.major.shopping.ui.ShopOrderTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.GoodsCarListBean;
import com.example.live.livebrostcastdemo.major.shopping.ui.address.AddressAddActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.pay.PayActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.shopping.ShoppingCarActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OrderFormTest extends ShopOrderTestBase {

    /**
     * Builds a cart line with goodsStatus 1 and isCheck 1, set on every line the form is given
     * here.
     */
    private static GoodsCarListBean.DataBean.CartListBean line(int goodsId, int skuId, int count, String price) {
        GoodsCarListBean.DataBean.CartListBean line = new GoodsCarListBean.DataBean.CartListBean();
        line.setGoodsId(goodsId);
        line.setGoodsSkuId(skuId);
        line.setGoodsNum(count);
        line.setGoodsSkuPrice(price);
        line.setGoodsStatus(1);
        line.setIsCheck(1);
        return line;
    }

    /** The Intent the order form is started with: by BuyBottomDialog (type 2, one line) or the cart (type 1). */
    private Intent orderForm(int type, String allPrice, GoodsCarListBean.DataBean.CartListBean... lines) {
        // The lines are copied into an ArrayList because the extra is put as one list under
        // cartList.
        ArrayList<GoodsCarListBean.DataBean.CartListBean> list = new ArrayList<>(Arrays.asList(lines));
        return new Intent(context, OrderFormActivity.class).putExtra("cartList", list).putExtra("AllPrice", allPrice)
                .putExtra("addOrderType", type);
    }

    /** Waits for the order key the form fetches on start (in its own answer) and submits the order with. */
    private void waitOrderKey(OrderFormActivity form) {
        // The key lives in a private field named UUID, so it is read by reflection. Submitting
        // before it is set would place no order.
        waitUntil("the order key", () -> ReflectionHelpers.getField(form, "UUID") != null);
    }

    @Test
    public void buyNowPlacesTheOrderAndOpensPayment() {
        loginAs("13800000001");
        OrderFormActivity form = open(OrderFormActivity.class, orderForm(2, "578.00", line(2002, 20021, 2, "289.00")));
        waitUntil("freight", () -> text(form, R.id.tv_freight).equals("¥10.0"));
        // Two at 289.00 give 578.00, plus ¥10.0 freight makes ¥588.0, sent on to payment as
        // 588.00.
        assertEquals("¥588.0", text(form, R.id.tv_total));
        type(form, R.id.ed_remark, "请尽快发货");
        click(form, R.id.checkbox_ali);
        waitOrderKey(form);
        allowClick();
        click(form, R.id.btn_next);
        Intent pay = started(form);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = order(pay.getIntExtra("id", 0));
        assertEquals("wait_pay", order.get("orderStatus").getAsString());
        assertEquals("请尽快发货", order.get("remark").getAsString());
        assertEquals("588.00", pay.getStringExtra("payMoney"));
        assertEquals("ali_pay", pay.getStringExtra("payType"));
        assertEquals("[2002]", pay.getStringArrayListExtra("goodsId").toString());
        // The stock of goods 2002's first SKU is read from the store after the order, where it is
        // expected to be 10.
        assertEquals(10, backend.getStore().find("goods", "id", 2002).getAsJsonArray("skus").get(0).getAsJsonObject()
                .get("stock").getAsInt());
    }

    @Test
    public void withoutAnAddressTheFormAsksForOne() {
        // This buyer has no address, so the form asks for one and will not submit.
        loginAs("13800000002");
        OrderFormActivity form = open(OrderFormActivity.class, orderForm(2, "129.00", line(2003, 20031, 1, "129.00")));
        waitUntil("the address dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请添加收货地址", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(form.findViewById(R.id.btn_next).isEnabled());
        dialog.findViewById(R.id.btn_amend_address).performClick();
        Intent add = nextStarted(form);
        assertEquals(AddressAddActivity.class.getName(), add.getComponent().getClassName());
        // The add screen is told the buyer has 0 addresses.
        assertEquals(0, add.getIntExtra("size", -1));
    }

    @Test
    public void goodsThatDoNotShipThereAreRemovedAndTheRestIsOrdered() {
        loginAs("13800000001");
        // Adds a default address in 新疆 so the delivery check runs against that region.
        call("POST", "user-application/userAddress/add", "{\"name\":\"李小橙\",\"mobile\":\"13800000001\","
                + "\"province\":\"新疆维吾尔自治区\",\"provinceCode\":\"650000\",\"city\":\"乌鲁木齐市\","
                + "\"district\":\"天山区\",\"detailedAddress\":\"人民路1号\",\"defaultStatus\":true}");
        OrderFormActivity form = open(OrderFormActivity.class, orderForm(1, "207.00",
                line(2003, 20032, 1, "129.00"), line(2005, 20051, 2, "39.00")));
        waitUntil("the delivery check", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One of the two lines cannot be delivered there, and the dialog lists only that line.
        assertEquals(1, rows(dialog.getWindow().getDecorView(), R.id.rc_list));
        assertFalse(form.findViewById(R.id.btn_next).isEnabled());
        tap(dialog.findViewById(R.id.btn_remove));
        // Removing it leaves goods 2003 at ¥129.0. The dropped line was goods 2005, 2 × 39.00 =
        // 78.00.
        waitUntil("the new total", () -> text(form, R.id.tv_total).equals("¥129.0"));
        assertEquals(1, rows(form, R.id.rc_order));
        assertTrue(form.findViewById(R.id.btn_next).isEnabled());
        waitOrderKey(form);
        allowClick();
        click(form, R.id.btn_next);
        JsonObject order = order(started(form).getIntExtra("id", 0));
        assertEquals(1, order.getAsJsonArray("items").size());
        // The order holds only the remaining line, so 129.00 is due.
        assertEquals("129.00", order.get("shouldPayAmount").getAsString());
    }

    @Test
    public void theServerRefusesMoreThanTheStock() {
        loginAs("13800000001");
        // Nine at 409.00 make 3681.00, more than SKU 20013 has in stock. Freight shows ¥0.0.
        OrderFormActivity form = open(OrderFormActivity.class, orderForm(2, "3681.00", line(2001, 20013, 9, "409.00")));
        waitUntil("the freight", () -> text(form, R.id.tv_freight).equals("¥0.0"));
        waitOrderKey(form);
        allowClick();
        click(form, R.id.btn_next);
        waitUntil("the refusal", () -> "轻薄短款羽绒服 库存不足".equals(toast()));
        // The five orders the buyer started with are still the only ones, so the refused order was
        // not stored.
        assertEquals(5, backend.getStore().list("orders").size());
    }

    @Test
    public void checkOutFromTheCartOnceEveryLineCanBeBought() {
        loginAs("13800000001");
        cartLine(10001, 2004, 20041, 2);
        cartLine(10001, 2003, 20032, 1);
        ShoppingCarActivity cart = open(ShoppingCarActivity.class);
        waitUntil("the cart", () -> rows(cart, R.id.rc_list) == 2);
        // Selects both lines before checking out.
        click(cart, R.id.all_checkbox);
        JsonObject nuts = stored("goods", 2004).getAsJsonArray("skus").get(0).getAsJsonObject();
        // Stock is set to 0 after the cart has loaded, so the sold-out dialog shows that
        // availability is checked when check-out is tapped.
        nuts.addProperty("stock", 0);
        click(cart, R.id.btn_go_shopping);
        waitUntil("the sold-out line", () -> ShadowDialog.getLatestDialog() != null);
        Dialog sold = ShadowDialog.getLatestDialog();
        assertEquals(1, rows(sold.getWindow().getDecorView(), R.id.rc_list));
        assertTrue(shown(sold.getWindow().getDecorView(), "每日坚果礼盒") != null);
        // Dismissing the dialog does not start the order form; check-out is tried again once the
        // stock is back.
        sold.findViewById(R.id.btn_good).performClick();

        nuts.addProperty("stock", 200);
        click(cart, R.id.btn_go_shopping);
        Intent checkout = started(cart);
        assertEquals(1, checkout.getIntExtra("addOrderType", 0));
        OrderFormActivity form = open(OrderFormActivity.class, checkout);
        // ¥308.8 is the expected total for both lines and freight; the same amount is stored as
        // shouldPayAmount below.
        waitUntil("the freight", () -> text(form, R.id.tv_total).equals("¥308.8"));
        waitOrderKey(form);
        allowClick();
        click(form, R.id.btn_next);
        JsonObject order = order(started(form).getIntExtra("id", 0));
        assertEquals("308.80", order.get("shouldPayAmount").getAsString());
        assertEquals(2, order.getAsJsonArray("items").size());
        // Ordering from the cart removes the ordered lines, which here empties the cart.
        assertEquals(0, backend.getStore().list("carts").size());
    }
}
