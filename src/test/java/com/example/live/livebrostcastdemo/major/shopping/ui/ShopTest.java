/*
 * Robolectric UI tests for the shop: the shopping tab of MainActivity, the goods details screen,
 * its full-size picture preview, the add-to-cart sheet and an unknown goods id. Activities are
 * opened and clicked through ShopTestBase helpers, and results are checked on the views and, where
 * a click writes data, in the backend's store, such as a cart line or a visit record. Server
 * answers arrive asynchronously, so the tests wait for them with waitUntil or waitShown instead of
 * reading views at once. The cart tests log in first; the details and preview tests run as a
 * guest.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.shopping.ShopTestBase;
import com.example.live.livebrostcastdemo.major.shopping.ui.classifica.ClassificationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends ShopTestBase {

    @Test
    public void shopHomeShowsBannersRecommendedGoodsAndCartCount() {
        loginAs("13800000001");
        // Two lines of different goods, one with quantity 3. The badge later reads 2, so it counts
        // lines, not the 1 + 3 = 4 pieces.
        cartLine(10001, 2001, 20011, 1);
        cartLine(10001, 2004, 20041, 3);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.mButtonShopping);
        RecyclerView grid = main.findViewById(R.id.rc_shop_list);
        // The adapter can still be null before the answer arrives, so the null check guards the
        // count of six recommended goods.
        waitUntil("recommended goods", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 6);
        RecyclerView blocks = main.findViewById(R.id.mRV_Shopping);
        // The blocks (banners) come in their own answer, in any order with the goods'.
        waitUntil("the blocks", () -> blocks.getAdapter().getItemCount() > 0);
        assertEquals(2, blocks.getAdapter().getItemCount());
        waitShown(main, "每日坚果礼盒");
        waitUntil("cart count", () -> "2".equals(text(main, R.id.tv_car_count)));
        // The first recommended row is goods 2004, not the lowest id, and the details Intent
        // carries that id as a String extra.
        clickRow(grid, 0);
        Intent details = nextStarted(main);
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2004", details.getStringExtra("id"));
        click(main, R.id.mButtonClassification);
        assertEquals(ClassificationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void goodsDetailsShowPicturesPriceSpecsDescriptionAndRecommendations() {
        ShopDetailsActivity details = open(ShopDetailsActivity.class,
                new Intent(context, ShopDetailsActivity.class).putExtra("id", "2001"));
        waitShown(details, "轻薄短款羽绒服");
        // Goods 2001 has several SKUs, so the price is shown as the range 399.00~409.00 rather
        // than as one number.
        assertEquals("399.00~409.00", text(details, R.id.tv_maxPrice));
        assertEquals("599.00", text(details, R.id.tv_markingPrice));
        assertEquals("总销量 128", text(details, R.id.tv_saleNum));
        waitShown(details, "正品保障");
        waitUntil("reviews", () -> "评价 3".equals(text(details, R.id.tv_total)));
        RecyclerView description = details.findViewById(R.id.shop_introduction);
        waitUntil("description pictures", () -> description.getAdapter().getItemCount() == 2);
        waitShown(details, "中长款风衣");
        // The visit is recorded even though this test never logs in.
        assertEquals(1, backend.getStore().list("goodsVisits").size());
    }

    @Test
    public void goodsPictureOpensLargeAndIsSaved() {
        ShopDetailsActivity details = open(ShopDetailsActivity.class,
                new Intent(context, ShopDetailsActivity.class).putExtra("id", "2001"));
        waitShown(details, "轻薄短款羽绒服");
        View banner = details.findViewById(R.id.banner);
        // The banner builds its pages asynchronously, so the image view is clicked only after it
        // exists.
        waitUntil("banner picture", () -> banner.findViewById(R.id.image) != null);
        banner.findViewById(R.id.image).performClick();
        Intent preview = nextStarted(details);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getStringArrayListExtra("imgList").size());
        // The list holds both pictures of goods 2001, and each is a full address ending in the
        // picture's path.
        assertTrue(preview.getStringArrayListExtra("imgList").get(0).endsWith("/qiniu/img/goods-2001-1.png"));

        // Granted before the preview opens so that saving can write to the gallery. The last
        // assertion expects that write to be an insert into MediaStore's external images table.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImagePreviewActivity large = open(ImagePreviewActivity.class, preview);
        // 1/2 means the first of the two pictures passed in imgList.
        assertEquals("1/2", text(large, R.id.tv_count));
        click(large, R.id.tv_save);
        waitUntil("saved", () -> "图片已保存到相册".equals(toast()));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(context.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void userAddsGoodsToCartWithSpecAndQuantity() {
        loginAs("13800000001");
        ShopDetailsActivity details = openDownJacketSheet();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.tag_colour)).getChildAt(1).performClick();
        // The second colour selects SKU 20013. Its stock of 8 shows as soon as the tag is tapped,
        // without waiting for a server answer.
        assertEquals("库存8件", ((TextView) sheet.findViewById(R.id.tv_inventory)).getText().toString());
        // One tap on plus raises the quantity from 1 to 2, which the stored line's goodsNum of 2
        // confirms.
        sheet.findViewById(R.id.tv_add).performClick();
        sheet.findViewById(R.id.tv_next).performClick();
        // tv_goods_count counts cart lines, so one new line gives 1.
        waitUntil("cart count", () -> "1".equals(text(details, R.id.tv_goods_count)));
        JsonObject line = backend.getStore().list("carts").get(0).getAsJsonObject();
        assertEquals(20013, line.get("goodsSkuId").getAsInt());
        assertEquals(2, line.get("goodsNum").getAsInt());
    }

    /** Opens 轻薄短款羽绒服 (goods 2001) and its add-to-cart sheet. */
    private ShopDetailsActivity openDownJacketSheet() {
        ShopDetailsActivity details = open(ShopDetailsActivity.class,
                new Intent(context, ShopDetailsActivity.class).putExtra("id", "2001"));
        waitShown(details, "轻薄短款羽绒服");
        waitSpecs(details);
        click(details, R.id.btn_add_shopping);
        return details;
    }

    @Test
    public void aSpecWithoutSkuIsRefusedNotAddedAsAnother() {
        loginAs("13800000001");
        // 羽绒服 is no longer sold as 黑色/M, its first combination.
        backend.getStore().find("goods", "id", 2001).getAsJsonArray("skus").remove(0);
        openDownJacketSheet();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // L (黑色/L is sold), then back to M.
        ((ViewGroup) sheet.findViewById(R.id.tag_count_list)).getChildAt(1).performClick();
        ((ViewGroup) sheet.findViewById(R.id.tag_count_list)).getChildAt(0).performClick();
        // 黑色/M now has no SKU, so confirming must show the stock refusal and must not add the L
        // SKU that was selected a moment earlier.
        sheet.findViewById(R.id.tv_next).performClick();
        assertEquals("库存不足", toast());
        // The store is read only after settle, so a request still pending when the toast appeared
        // would also be counted.
        settle();
        assertEquals(0, backend.getStore().list("carts").size());
    }

    @Test
    public void unknownGoodsShowsTheServersMessage() {
        ShopDetailsActivity details = open(ShopDetailsActivity.class,
                new Intent(context, ShopDetailsActivity.class).putExtra("id", "9999"));
        // The toast carries the server's message for the unknown id 9999.
        waitUntil("refused", () -> "商品不存在".equals(toast()));
        click(details, R.id.ll_server);
        // No goods ever loaded, so tapping the service row must not bring up the 服务说明 text.
        assertNull(shown(details, "服务说明"));
    }
}
