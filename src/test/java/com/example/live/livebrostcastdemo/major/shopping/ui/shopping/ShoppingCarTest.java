/*
 * Exercises the shopping cart for a guest and for a logged-in user. It covers quantity changes,
 * selection totals, deleting lines, clearing goods no longer on sale and stock limits. It also
 * covers merging a guest cart kept in shared preferences into the user's cart at login.
 * Server-side lines are checked through stored(). The helpers tap views inside recycler rows and
 * idle the main looper, so posted updates land before each assertion.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.shopping;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.shopping.ShopTestBase;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopDetailsActivity;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShoppingCarTest extends ShopTestBase {

    /** The user's cart lines in the stand-in as "skuId x num". */
    private String stored() {
        StringBuilder lines = new StringBuilder();
        for (JsonElement line : backend.getStore().list("carts")) {
            lines.append(line.getAsJsonObject().get("goodsSkuId").getAsLong()).append(" x ")
                    .append(line.getAsJsonObject().get("goodsNum").getAsInt()).append("; ");
        }
        return lines.toString();
    }

    private View row(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    private void tap(RecyclerView list, int position, int id) {
        row(list, position, id).performClick();
        // Idles the main looper so the click's posted work is done before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cartChangesQuantitySelectsTotalsDeletesAndClearsGoodsNoLongerOnSale() {
        loginAs("13800000001");
        cartLine(10001, 2001, 20011, 1);
        cartLine(10001, 2004, 20041, 2);
        cartLine(10001, 2006, 20062, 1);
        ShoppingCarActivity cart = open(ShoppingCarActivity.class);
        RecyclerView list = cart.findViewById(R.id.rc_list);
        waitUntil("cart lines", () -> list.getAdapter().getItemCount() == 3);
        waitShown(cart, "商品已售罄");
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_right_toolbar).getVisibility());

        // Row 0 holds SKU 20041, as the stored lines below show, so adding one makes it 3, and
        // checking it alone gives 3 × 89.9 = ¥269.7.
        tap(list, 0, R.id.tv_add);
        waitUntil("quantity 3", () -> "3".equals(((TextView) row(list, 0, R.id.tv_content)).getText().toString()));
        tap(list, 0, R.id.checkbox);
        assertEquals("¥269.7", text(cart, R.id.tv_total_money));
        click(cart, R.id.all_checkbox);
        // Selecting all raises the total to ¥668.70. Deleting row 1, SKU 20011, brings it back to
        // ¥269.7, so 399.00 of that total was that line's.
        assertEquals("¥668.70", text(cart, R.id.tv_total_money));

        tap(list, 1, R.id.btnDelete);
        waitUntil("deleted", () -> "删除成功".equals(toast()));
        assertEquals("¥269.7", text(cart, R.id.tv_total_money));
        assertEquals("20041 x 3; 20062 x 1; ", stored());

        click(cart, R.id.tv_right_toolbar);
        // The dialog counts the one sold-out line, SKU 20062, which is removed while 20041 stays.
        waitShown(cart, "共计1款失效商品\n是否确认从购物车全部清除");
        click(cart, R.id.btn_next);
        waitUntil("cleared", () -> "清除成功".equals(toast()));
        assertEquals("20041 x 3; ", stored());
        waitShown(cart, "加绒连帽卫衣");
        assertTrue(shown(cart, "每日坚果礼盒") != null);
    }

    /** On the details screen: picks the spec at this place of the first row, count times, and adds to the cart. */
    private void addFromDetails(ShopDetailsActivity details, int spec, int count) {
        click(details, R.id.btn_add_shopping);
        // The spec sheet is the latest dialog shown; spec picks a child of tag_colour, and count −
        // 1 taps on tv_add raise the quantity from its starting 1.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.tag_colour)).getChildAt(spec).performClick();
        for (int i = 1; i < count; i++) {
            sheet.findViewById(R.id.tv_add).performClick();
        }
        sheet.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guestCartIsKeptOnThePhoneWithinStockAndJoinsTheUsersCartAtLogin() {
        ShopDetailsActivity details = open(ShopDetailsActivity.class,
                new Intent(context, ShopDetailsActivity.class).putExtra("id", "2001"));
        waitShown(details, "轻薄短款羽绒服");
        waitSpecs(details);
        // Six and then one more of spec 1 (SKU 20013) make 7 units kept on the phone. The details
        // badge counts one line, and nothing reaches the server while logged out.
        addFromDetails(details, 1, 6);
        addFromDetails(details, 1, 1);
        assertEquals("1", text(details, R.id.tv_goods_count));
        assertEquals("", stored());

        ShoppingCarActivity guestCart = open(ShoppingCarActivity.class);
        RecyclerView list = guestCart.findViewById(R.id.rc_list);
        assertEquals("7", ((TextView) row(list, 0, R.id.tv_content)).getText().toString());
        tap(list, 0, R.id.tv_add);
        assertEquals("8", ((TextView) row(list, 0, R.id.tv_content)).getText().toString());
        // Eight is this SKU's stock, so a ninth is refused.
        tap(list, 0, R.id.tv_add);
        assertEquals("已增加到最大购买数量", toast());

        loginAs("13800000001");
        // The server cart already holds 1 of the same SKU, and the login merge stays at the stock
        // of 8 instead of 1 + 8 = 9. The phone's copy is emptied.
        cartLine(10001, 2001, 20013, 1);
        ShoppingCarActivity cart = open(ShoppingCarActivity.class);
        waitShown(cart, "米白/M");
        assertEquals("20013 x 8; ", stored());
        assertEquals("", SPUtil.getString(context, "goods", "shopping", ""));
    }

    @Test
    public void emptyCartShowsTheShopsMessageAndCannotCheckOut() {
        ShoppingCarActivity cart = open(ShoppingCarActivity.class);
        waitUntil("empty cart message", () -> "购物车还是空的".equals(text(cart, R.id.tv_1)));
        assertEquals("去挑几件喜欢的吧", text(cart, R.id.tv_2));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_no_data).getVisibility());
        assertFalse(cart.findViewById(R.id.btn_go_shopping).isEnabled());
    }

    @Test
    public void moreThanTheStockIsRefusedByTheServerAndByTheCart() {
        loginAs("13800000001");
        cartLine(10001, 2001, 20013, 8);
        ShopDetailsActivity details = open(ShopDetailsActivity.class,
                new Intent(context, ShopDetailsActivity.class).putExtra("id", "2001"));
        waitShown(details, "轻薄短款羽绒服");
        waitSpecs(details);
        // The user's 8 already equal the stock, so the server refuses one more from the details
        // screen and the line stays at 8.
        addFromDetails(details, 1, 1);
        waitUntil("refused", () -> "库存不足".equals(toast()));
        assertEquals("20013 x 8; ", stored());

        ShoppingCarActivity cart = open(ShoppingCarActivity.class);
        RecyclerView list = cart.findViewById(R.id.rc_list);
        waitUntil("cart line", () -> list.getAdapter().getItemCount() == 1);
        waitShown(cart, "库存紧张");
        // The cart's plus button stops at the same limit, while minus lowers the line to 7.
        tap(list, 0, R.id.tv_add);
        assertEquals("已增加到最大购买数量", toast());
        tap(list, 0, R.id.tv_delete);
        waitUntil("one less", () -> "20013 x 7; ".equals(stored()));
    }
}
