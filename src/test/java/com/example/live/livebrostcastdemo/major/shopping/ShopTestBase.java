package com.example.live.livebrostcastdemo.major.shopping;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.AppTestBase;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the shop's job tests: finding shown texts, clicking list rows, cart lines in the stand-in. */
public abstract class ShopTestBase extends AppTestBase {

    /** The shown TextView with exactly this text under root, or null. */
    protected static TextView shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    protected void waitShown(Activity activity, String text) {
        waitUntil("\"" + text + "\" shown", () -> shown(activity, text) != null);
    }

    /** Clicks the row at the position as a finger would (the screens ignore clicks within a second of the last). */
    protected void clickRow(RecyclerView list, int position) {
        allowClick();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null || !holder.itemView.performClick()) {
            fail("no clickable row " + position);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void allowClick() {
        try {
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
