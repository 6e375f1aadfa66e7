package com.example.live.livebrostcastdemo.major.shopping.ui.orderform;

import android.content.Intent;

import com.example.live.livebrostcastdemo.major.shopping.ui.ShopOrderTestBase;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.GoodsCarListBean;
import com.example.live.livebrostcastdemo.major.shopping.ui.pay.PayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderFormTest extends ShopOrderTestBase {

    /** The Intent BuyBottomDialog starts the order form with ("buy now"). */
    private Intent buyNow(int goodsId, int skuId, int count, String price) {
        GoodsCarListBean.DataBean.CartListBean line = new GoodsCarListBean.DataBean.CartListBean();
        line.setGoodsId(goodsId);
        line.setGoodsSkuId(skuId);
        line.setGoodsNum(count);
        line.setGoodsSkuPrice(price);
        line.setGoodsStatus(1);
        line.setIsCheck(1);
        ArrayList<GoodsCarListBean.DataBean.CartListBean> lines = new ArrayList<>();
        lines.add(line);
        Intent intent = new Intent(context, OrderFormActivity.class);
        intent.putExtra("cartList", lines);
        intent.putExtra("AllPrice", String.format("%.2f", Double.parseDouble(price) * count));
        intent.putExtra("addOrderType", 2);
        return intent;
    }

    @Test
    public void buyNowPlacesTheOrderAndOpensPayment() {
        loginAs("13800000001");
        OrderFormActivity form = open(OrderFormActivity.class, buyNow(2002, 20021, 2, "289.00"));
        waitUntil("freight", () -> text(form, R.id.tv_freight).equals("¥10.0"));
        assertEquals("¥588.0", text(form, R.id.tv_total));
        type(form, R.id.ed_remark, "请尽快发货");
        click(form, R.id.checkbox_ali);
        later();
        click(form, R.id.btn_next);
        waitUntil("the payment screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent pay = nextStarted(form);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = order(pay.getIntExtra("id", 0));
        assertEquals("wait_pay", order.get("orderStatus").getAsString());
        assertEquals("请尽快发货", order.get("remark").getAsString());
        assertEquals("588.00", pay.getStringExtra("payMoney"));
        assertEquals("ali_pay", pay.getStringExtra("payType"));
        assertEquals("[2002]", pay.getStringArrayListExtra("goodsId").toString());
        assertEquals(10, backend.getStore().find("goods", "id", 2002).getAsJsonArray("skus").get(0).getAsJsonObject()
                .get("stock").getAsInt());
    }
}
