package com.example.live.livebrostcastdemo.major.shopping;

import android.app.Activity;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopDetailsActivity;
import com.google.gson.JsonObject;

import org.robolectric.util.ReflectionHelpers;

/** Helpers of the shop's job tests: waiting for shown texts, cart lines in the stand-in. */
public abstract class ShopTestBase extends AppTestBase {

    protected void waitShown(Activity activity, String text) {
        waitUntil("\"" + text + "\" shown", () -> shown(activity, text) != null);
    }

    /** Waits for the goods' specs and SKUs, which the details screen needs before its buy or add-to-cart sheet opens. */
    protected void waitSpecs(ShopDetailsActivity details) {
        waitUntil("the goods' specs", () -> ReflectionHelpers.getField(details, "mGoodsSpecSkuBean") != null);
    }

    /** Puts a line in the user's cart as addCart leaves it. */
    protected JsonObject cartLine(long userId, long goodsId, long skuId, int num) {
        JsonObject line = new JsonObject();
        line.addProperty("userId", userId);
        line.addProperty("goodsId", goodsId);
        line.addProperty("goodsSkuId", skuId);
        line.addProperty("goodsNum", num);
        line.addProperty("createTime", "2026-12-01 10:00:0" + backend.getStore().list("carts").size());
        backend.getStore().list("carts").add(line);
        return line;
    }
}
