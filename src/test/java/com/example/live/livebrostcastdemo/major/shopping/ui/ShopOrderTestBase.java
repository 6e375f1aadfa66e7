package com.example.live.livebrostcastdemo.major.shopping.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.shopping.ShopTestBase;
import com.example.live.livebrostcastdemo.major.shopping.ui.pay.PayActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Order-area job tests: orders placed and paid as the app and the payment service would. */
public abstract class ShopOrderTestBase extends ShopTestBase {

    private final List<ActivityController<?>> subscribers = new ArrayList<>();

    /** Opens a screen that listens to app-wide events (EventBus); it is closed after the test. */
    protected <T extends Activity> T openSubscriber(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        subscribers.add(controller);
        return controller.get();
    }

    @After
    public void closeSubscribers() {
        for (ActivityController<?> controller : subscribers) {
            controller.pause().stop().destroy();
        }
    }

    /** A request to the backend stand-in with the logged-in user's token; answers the JSON reply. */
    protected JsonObject call(String method, String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("token", Constants.Token);
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Places an order of one SKU to the default address, as the order form submits it; answers its data. */
    protected JsonObject placeOrder(int goodsId, int skuId, int count, String amount, String payType) {
        String uuid = call("GET", "shop-order-application/shop/order/key", null).get("data").getAsString();
        return call("POST", "shop-order-application/shop/order/addOrder", "{\"goodsRequestList\":[{\"goodsId\":" + goodsId
                + ",\"skuId\":" + skuId + ",\"buyCount\":" + count + "}],\"payType\":\"" + payType
                + "\",\"receiverId\":\"1\",\"remark\":\"\",\"shouldPayAmount\":\"" + amount + "\",\"uuid\":\"" + uuid
                + "\",\"addOrderType\":2}").getAsJsonObject("data");
    }

    /** The payment service's notice that the order's trade succeeded (what a test's own payment brings). */
    protected void paymentServiceNotifies(String orderSn, String amount) {
        call("POST", "shop-order-application/shop/order/payNotify", "{\"out_trade_no\":\"" + orderSn
                + "\",\"total_amount\":\"" + amount + "\",\"trade_status\":\"TRADE_SUCCESS\"}");
    }

    /** The Intent the order form and My orders start payment with, from an order's pay answer. */
    protected Intent payIntent(JsonObject answer, String... goodsIds) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("body", answer.get("body").getAsString());
        intent.putStringArrayListExtra("goodsId", new ArrayList<>(Arrays.asList(goodsIds)));
        intent.putExtra("id", answer.get("id").getAsInt());
        intent.putExtra("orderSn", answer.get("orderSn").getAsString());
        intent.putExtra("payMoney", answer.get("shouldPayAmount").getAsString());
        intent.putExtra("payType", answer.get("payType").getAsString());
        return intent;
    }

    /** The view of the row at this position of the list with this id (see AppTestBase.row). */
    protected View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    protected View row(View root, int listId, int position) {
        return row((RecyclerView) root.findViewById(listId), position);
    }

    protected int rows(Activity activity, int listId) {
        return rows(activity.getWindow().getDecorView(), listId);
    }

    protected int rows(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The sheet a DialogPlus shows over the activity (its ids may repeat the screen's own). */
    protected View sheet(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    protected void tap(View view) {
        if (!view.performClick()) {
            throw new AssertionError("no click listener on " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The upload tokens the launcher fetches at start (the photo screens read them). */
    protected void fetchUploadTokens() {
        Constants.QiNiuImgToken = "";
        Constants.QiNiuVideoToken = "";
        openSubscriber(MainActivity.class, new Intent(context, MainActivity.class));
        waitUntil("the upload tokens", () -> !Constants.QiNiuImgToken.isEmpty() && !Constants.QiNiuVideoToken.isEmpty());
    }

    /**
     * Answers the photo picker the screen opened with this picture file, as the picker returns a
     * choice, after the items it was opened with that stay chosen.
     */
    protected void pickPhoto(Activity activity, String name, LocalMedia... kept) {
        File file = new File(context.getCacheDir(), name);
        try {
            Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(kept));
        picked.add(media);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    /** Waits for the activity to start another one and answers its Intent. */
    protected Intent started(Activity activity) {
        waitUntil("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return nextStarted(activity);
    }

    protected JsonObject stored(String list, long id) {
        return backend.getStore().find(list, "id", id);
    }

    protected JsonObject order(long id) {
        return stored("orders", id);
    }
}
