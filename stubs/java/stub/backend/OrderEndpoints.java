// Stand-in for the app's backend: the order calls (checkout, payment, my orders, delivery addresses, reviews, after-sale).
// State: "addresses", "orderKeys", "orders" (with their items, receiver and logistics), "postsales" (with their
// operations), "evaluates" (reviews: written here, listed by the shop's review calls); read from the seed: "regions",
// "noDelivery", "logisticsCompanies", "orderSettings" and the goods with their SKUs (stock is taken and given back);
// an order placed from the cart (addOrderType 1) takes its lines out of "carts".
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class OrderEndpoints {

    static final String SOA = "/shop-order-application/shop";
    static final String SPA = "/shop-postsale-application";
    static final String UA = "/user-application/userAddress";

    private OrderEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.get(UA + "/list", OrderEndpoints::addressList);
        stub.post(UA + "/add", call -> saveAddress(call, false));
        stub.post(UA + "/update", call -> saveAddress(call, true));
        stub.post(UA + "/updateDefault", OrderEndpoints::setDefaultAddress);
        stub.get(UA + "/delete", OrderEndpoints::deleteAddress);
        stub.get("/universal-application/universal/sysAddress/findProvince", call -> call.store().list("regions"));

        stub.post("/shop-goods-application/goods/verifyCartGoods", OrderEndpoints::verifyCartGoods);
        stub.post("/shop-goods-application/goods/noDeliveryGoodsList", OrderEndpoints::noDeliveryGoods);
        stub.post("/shop-system-application/shop/freightTemplate/calculateByGoods", OrderEndpoints::freight);
        stub.get("/shop-goods-application/goods/orderGoodsRecommended", OrderEndpoints::recommended);
        stub.get(SOA + "/order/key", OrderEndpoints::orderKey);
        stub.post(SOA + "/order/addOrder", OrderEndpoints::addOrder);
        stub.get(SOA + "/order/payTimeEnd", OrderEndpoints::payTimeEnd);
        stub.post(SOA + "/order/payAgain", OrderEndpoints::payAgain);
        stub.post(SOA + "/order/payNotify", OrderEndpoints::payNotify);
        stub.get(SOA + "/order/loadPage", OrderEndpoints::orderPage);
        stub.get(SOA + "/order/loadDetail", OrderEndpoints::orderDetail);
        stub.post(SOA + "/order/dropOrder", OrderEndpoints::dropOrder);
        stub.post(SOA + "/order/cancel", OrderEndpoints::cancelOrder);
        stub.post(SOA + "/order/consent", OrderEndpoints::consent);
        stub.get(SOA + "/order/loadPostsaleWhy", OrderEndpoints::reasons);
        stub.get(SOA + "/order/loadLogisticsInfo", OrderEndpoints::logisticsInfo);
        stub.post(SOA + "/evaluate/addEvaluate", OrderEndpoints::addEvaluate);

        stub.post(SPA + "/postsale/applyPostsale", OrderEndpoints::applyPostsale);
        stub.post(SPA + "/postsale/submitPostsale", OrderEndpoints::submitPostsale);
        stub.post(SPA + "/postsale/updateApply", OrderEndpoints::updateApply);
        stub.get(SPA + "/postsale/postsaleInfo", OrderEndpoints::postsaleInfo);
        stub.post(SPA + "/postsale/cancelApply", OrderEndpoints::cancelApply);
        stub.post(SPA + "/postsale/deleteByUser", OrderEndpoints::deleteByUser);
        stub.post(SPA + "/postsale/submitDeliverInfo", call -> deliverInfo(call, "wait_out"));
        stub.post(SPA + "/postsale/updateDeliverInfo", call -> deliverInfo(call, "wait_inspection"));
        stub.get(SPA + "/postsale/loadPostsalePage", OrderEndpoints::postsalePage);
        stub.get(SPA + "/postsale/loadOperationList", OrderEndpoints::operations);
        stub.get(SPA + "/postsaleLogistics/loadLogisticsAll", call -> call.store().list("logisticsCompanies"));
    }

    // ---- delivery addresses ----

    static Object addressList(Call call) {
        return mine(call.store().list("addresses"), userId(call.requireUser()));
    }

    static Object saveAddress(Call call, boolean update) {
        long userId = userId(call.requireUser());
        JsonObject address = update ? ownAddress(call, userId) : new JsonObject();
        String name = call.param("name");
        String province = call.param("province");
        String detail = call.param("detailedAddress");
        if (blank(name) || blank(province) || blank(detail)) {
            throw new StubError(400, "请完善信息");
        }
        String mobile = AccountEndpoints.mobile(call);
        JsonObject region = call.store().find("regions", "provinceCode", call.param("provinceCode"));
        if (region == null || !text(region, "provinceName").equals(province.trim())) {
            throw new StubError(400, "请选择所在地区");
        }
        List<JsonObject> others = mine(call.store().list("addresses"), userId);
        others.remove(address);
        boolean makeDefault = Boolean.parseBoolean(call.param("defaultStatus")) || others.isEmpty();
        if (!update) {
            address.addProperty("id", call.store().nextId("addresses", "id", 1));
            address.addProperty("userId", userId);
            call.store().list("addresses").add(address);
        }
        address.addProperty("name", name.trim());
        address.addProperty("mobile", mobile);
        address.addProperty("province", province.trim());
        address.addProperty("provinceCode", text(region, "provinceCode"));
        address.addProperty("city", opt(call.param("city")));
        address.addProperty("district", opt(call.param("district")));
        address.addProperty("detailedAddress", detail.trim());
        setDefault(others, address, makeDefault);
        return null;
    }

    static Object setDefaultAddress(Call call) {
        long userId = userId(call.requireUser());
        JsonObject address = ownAddress(call, userId);
        List<JsonObject> others = mine(call.store().list("addresses"), userId);
        others.remove(address);
        setDefault(others, address, Boolean.parseBoolean(call.param("defaultStatus")));
        return null;
    }

    static void setDefault(List<JsonObject> others, JsonObject address, boolean makeDefault) {
        if (makeDefault) {
            for (JsonObject other : others) {
                other.addProperty("defaultStatus", false);
            }
        }
        address.addProperty("defaultStatus", makeDefault);
    }

    static Object deleteAddress(Call call) {
        JsonObject address = ownAddress(call, userId(call.requireUser()));
        call.store().list("addresses").remove(address);
        return null;
    }

    static JsonObject ownAddress(Call call, long userId) {
        JsonObject address = call.store().find("addresses", "id", call.longParam("id", 0));
        if (address == null || num(address, "userId") != userId) {
            throw new StubError(400, "地址不存在");
        }
        return address;
    }

    // ---- checkout ----

    /** Groups the SKUs that cannot be bought by why; an empty list means all of them can. */
    static Object verifyCartGoods(Call call) {
        call.requireUser();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement id : array(call.body(), "skuIdList")) {
            JsonObject[] found = sku(call.store(), id.getAsLong());
            String status = found == null ? "not_exist" : num(found[0], "status") != 1 ? "off_shelf"
                    : num(found[1], "stock") <= 0 ? "no_stock" : null;
            if (status == null) {
                continue;
            }
            JsonObject group = groups.computeIfAbsent(status, key -> {
                JsonObject g = new JsonObject();
                g.addProperty("skuStatus", key);
                g.addProperty("skuStatusDetail", key.equals("not_exist") ? "商品不存在"
                        : key.equals("off_shelf") ? "商品已下架" : "商品库存不足");
                g.add("skuList", new JsonArray());
                return g;
            });
            JsonObject line = new JsonObject();
            line.addProperty("goodsTitle", found == null ? "" : text(found[0], "goodsTitle"));
            line.addProperty("goodsSkuPic", found == null ? "" : picture(call, found));
            line.addProperty("specDetail", found == null ? "" : ShopEndpoints.specText(found[1]));
            group.getAsJsonArray("skuList").add(line);
        }
        return new ArrayList<>(groups.values());
    }

    /** deliveryStatus "all" (none ships there), "part" (some don't: listed) or "none" (all ship). */
    static Object noDeliveryGoods(Call call) {
        call.requireUser();
        String province = call.required("provinceCode");
        JsonArray ids = array(call.body(), "skuIdList");
        JsonArray refused = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject[] found = sku(call.store(), id.getAsLong());
            if (found != null && !delivers(call.store(), found[0], province)) {
                JsonObject line = new JsonObject();
                line.addProperty("goodsId", num(found[0], "id"));
                line.addProperty("goodsSkuPic", picture(call, found));
                line.addProperty("goodsTitle", text(found[0], "goodsTitle"));
                line.addProperty("goodsSkuSpecValList", ShopEndpoints.specText(found[1]));
                refused.add(line);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("deliveryStatus", refused.size() == 0 ? "none" : refused.size() == ids.size() ? "all" : "part");
        data.add("openNoDeliveryGoodsList", refused);
        return data;
    }

    static Object freight(Call call) {
        call.requireUser();
        List<Long> skuIds = new ArrayList<>();
        for (JsonElement line : array(call.body(), "openFreightRequestList")) {
            skuIds.add(line.getAsJsonObject().get("goodsSkuId").getAsLong());
        }
        JsonObject data = new JsonObject();
        data.addProperty("amount", freightOf(call.store(), skuIds, call.required("provinceCode")));
        return data;
    }

    /** Each goods that ships to the province costs its own freight once. */
    static BigDecimal freightOf(Store store, List<Long> skuIds, String provinceCode) {
        if (store.find("regions", "provinceCode", provinceCode) == null) {
            throw new StubError(400, "该省份不支持配送");
        }
        BigDecimal amount = BigDecimal.ZERO;
        List<Long> goodsSeen = new ArrayList<>();
        for (long skuId : skuIds) {
            JsonObject[] found = sku(store, skuId);
            if (found == null) {
                throw new StubError(400, "商品不存在");
            }
            if (!goodsSeen.contains(num(found[0], "id")) && delivers(store, found[0], provinceCode)) {
                goodsSeen.add(num(found[0], "id"));
                amount = amount.add(money(text(found[0], "freight")));
            }
        }
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    static boolean delivers(Store store, JsonObject goods, String provinceCode) {
        for (JsonElement rule : store.list("noDelivery")) {
            if (num(rule.getAsJsonObject(), "goodsId") == num(goods, "id")
                    && text(rule.getAsJsonObject(), "provinceCode").equals(provinceCode)) {
                return false;
            }
        }
        return true;
    }

    /** A fresh key that one order submit may use (a second submit with it answers the same order). */
    static Object orderKey(Call call) {
        JsonObject key = new JsonObject();
        key.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
        key.addProperty("userId", userId(call.requireUser()));
        call.store().list("orderKeys").add(key);
        return text(key, "uuid");
    }

    static Object addOrder(Call call) {
        JsonObject user = call.requireUser();
        Store store = call.store();
        JsonObject key = store.find("orderKeys", "uuid", call.required("uuid"));
        if (key == null || num(key, "userId") != userId(user)) {
            throw new StubError(400, "订单已失效,请重新下单");
        }
        if (key.has("orderId")) {
            return payAnswer(call, store.find("orders", "id", num(key, "orderId")));
        }
        JsonObject address = store.find("addresses", "id", call.longParam("receiverId", 0));
        if (address == null || num(address, "userId") != userId(user)) {
            throw new StubError(400, "请选择收货地址");
        }
        String payType = call.required("payType");
        if (!payType.equals("ali_pay") && !payType.equals("wx_pay")) {
            throw new StubError(400, "不支持的支付方式");
        }
        JsonArray lines = array(call.body(), "goodsRequestList");
        if (lines.size() == 0) {
            throw new StubError(400, "请选择商品");
        }
        JsonArray items = new JsonArray();
        List<Long> skuIds = new ArrayList<>();
        BigDecimal goodsTotal = BigDecimal.ZERO;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            long count = num(line, "buyCount");
            JsonObject[] found = sku(store, num(line, "skuId"));
            if (found == null || num(found[0], "id") != num(line, "goodsId")) {
                throw new StubError(400, "商品不存在");
            }
            if (num(found[0], "status") != 1) {
                throw new StubError(400, text(found[0], "goodsTitle") + " 已下架");
            }
            if (count < 1 || num(found[1], "stock") < count) {
                throw new StubError(400, text(found[0], "goodsTitle") + " 库存不足");
            }
            if (!delivers(store, found[0], text(address, "provinceCode"))) {
                throw new StubError(400, text(found[0], "goodsTitle") + " 不支持配送到该地址");
            }
            skuIds.add(num(found[1], "skuId"));
            goodsTotal = goodsTotal.add(money(text(found[1], "price")).multiply(BigDecimal.valueOf(count)));
            items.add(orderItem(found, count));
        }
        BigDecimal freight = freightOf(store, skuIds, text(address, "provinceCode"));
        BigDecimal total = goodsTotal.add(freight);
        String sent = call.param("shouldPayAmount");
        if (sent == null || money(sent).compareTo(total) != 0) {
            throw new StubError(400, "订单金额有变化,应付¥" + fmt(total));
        }
        for (JsonElement element : lines) {
            JsonObject sku = sku(store, num(element.getAsJsonObject(), "skuId"))[1];
            sku.addProperty("stock", num(sku, "stock") - num(element.getAsJsonObject(), "buyCount"));
        }
        long id = store.nextId("orders", "id", 30001);
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderSn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + id);
        order.addProperty("userId", userId(user));
        order.addProperty("orderStatus", "wait_pay");
        order.addProperty("createTime", now);
        order.addProperty("orderTime", time(now));
        order.addProperty("payType", payType);
        order.addProperty("addOrderType", call.longParam("addOrderType", 0));
        order.addProperty("remark", opt(call.param("remark")));
        order.add("receiver", address.deepCopy());
        order.add("items", items);
        order.addProperty("goodsTotalAmount", fmt(goodsTotal));
        order.addProperty("logisticsAmount", fmt(freight));
        order.addProperty("shouldPayAmount", fmt(total));
        store.list("orders").add(order);
        key.addProperty("orderId", id);
        if (num(order, "addOrderType") == 1) {
            JsonArray carts = store.list("carts");
            for (int i = carts.size() - 1; i >= 0; i--) {
                JsonObject line = carts.get(i).getAsJsonObject();
                if (num(line, "userId") == userId(user) && skuIds.contains(num(line, "goodsSkuId"))) {
                    carts.remove(i);
                }
            }
        }
        return payAnswer(call, order);
    }

    static JsonObject orderItem(JsonObject[] found, long count) {
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", num(found[0], "id"));
        item.addProperty("skuId", num(found[1], "skuId"));
        item.addProperty("goodsTitle", text(found[0], "goodsTitle"));
        item.addProperty("goodsPicUrl", ShopEndpoints.skuPic(found[0], found[1]));
        item.addProperty("skuPriceAmount", fmt(money(text(found[1], "price"))));
        item.addProperty("buyCount", count);
        JsonArray specs = new JsonArray();
        JsonArray names = array(found[0], "specs");
        JsonArray values = array(found[1], "specValues");
        for (int i = 0; i < values.size(); i++) {
            JsonObject spec = new JsonObject();
            spec.addProperty("specName", i < names.size() ? text(names.get(i).getAsJsonObject(), "name") : "");
            spec.addProperty("specValue", values.get(i).getAsString());
            specs.add(spec);
        }
        item.add("specList", specs);
        return item;
    }

    // ---- payment ----

    /**
     * What the client pays with: for Alipay the signed order string PayTask takes, for WeChat Pay the
     * PayReq fields as JSON. Either names the order; only the payment service's notice (payNotify)
     * marks it paid.
     */
    static Object payAnswer(Call call, JsonObject order) {
        JsonObject settings = call.store().object("orderSettings");
        String body;
        if (text(order, "payType").equals("ali_pay")) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", text(order, "orderSn"));
            biz.addProperty("total_amount", text(order, "shouldPayAmount"));
            biz.addProperty("subject", text(order.getAsJsonArray("items").get(0).getAsJsonObject(), "goodsTitle"));
            String content = "app_id=" + text(settings, "alipayAppId") + "&biz_content=" + encode(biz.toString())
                    + "&charset=utf-8&method=alipay.trade.app.pay&notify_url="
                    + encode(call.host() + SOA + "/order/payNotify") + "&sign_type=RSA2&timestamp="
                    + encode(time(System.currentTimeMillis())) + "&version=1.0";
            body = content + "&sign=" + encode(call.store().sign(content));
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", text(settings, "wxAppId"));
            wx.addProperty("partnerid", text(settings, "wxPartnerId"));
            // The prepay id is built here from a signature of the order number. With the real
            // WeChat Pay, the prepay id is issued by WeChat's own unified-order call, so payment
            // code that expects WeChat to accept this value will not work against this stub.
            wx.addProperty("prepayid", "wx" + call.store().sign(text(order, "orderSn")).substring(0, 24));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", call.store().sign(wx.toString()));
            body = wx.toString();
        }
        JsonObject data = new JsonObject();
        data.addProperty("body", body);
        data.addProperty("id", num(order, "id"));
        data.addProperty("orderSn", text(order, "orderSn"));
        data.addProperty("shouldPayAmount", text(order, "shouldPayAmount"));
        data.addProperty("payType", text(order, "payType"));
        return data;
    }

    static Object payTimeEnd(Call call) {
        JsonObject order = ownOrder(call, "id", call.required("orderId"));
        JsonObject data = new JsonObject();
        data.addProperty("residuePayTime", residueSeconds(call.store(), order));
        return data;
    }

    static Object payAgain(Call call) {
        JsonObject order = ownOrder(call, "orderSn", call.required("orderSn"));
        if (!text(order, "orderStatus").equals("wait_pay")) {
            throw new StubError(400, "订单已失效");
        }
        return payAnswer(call, order);
    }

    /**
     * The payment service's notice of a finished trade (Alipay's notify_url; WeChat Pay's is set up
     * the same way): out_trade_no, total_amount, trade_status. No app screen calls it.
     */
    static Object payNotify(Call call) {
        Store store = call.store();
        expireOrders(store);
        JsonObject order = store.find("orders", "orderSn", call.required("out_trade_no"));
        if (order == null || !"TRADE_SUCCESS".equals(call.param("trade_status"))
                || money(call.required("total_amount")).compareTo(money(text(order, "shouldPayAmount"))) != 0) {
            throw new StubError(400, "fail");
        }
        if (text(order, "orderStatus").equals("wait_pay")) {
            order.addProperty("orderStatus", "wait_out");
            order.addProperty("payTime", time(System.currentTimeMillis()));
        } else if (!order.has("payTime")) {
            throw new StubError(400, "fail");
        }
        return new BackendStub.Raw(200, "text/plain; charset=utf-8", "success".getBytes(StandardCharsets.UTF_8));
    }

    static long residueSeconds(Store store, JsonObject order) {
        if (!text(order, "orderStatus").equals("wait_pay")) {
            return 0;
        }
        long end = num(order, "createTime") + num(store.object("orderSettings"), "payMinutes") * 60_000L;
        return Math.max(0, (end - System.currentTimeMillis()) / 1000);
    }

    /** Unpaid orders past their pay time are cancelled and their stock goes back. */
    static void expireOrders(Store store) {
        for (JsonElement element : store.list("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (text(order, "orderStatus").equals("wait_pay") && residueSeconds(store, order) <= 0) {
                cancel(store, order, "超时未支付");
            }
        }
    }

    static void cancel(Store store, JsonObject order, String why) {
        order.addProperty("orderStatus", "down_cancel");
        order.addProperty("cancelDetail", why);
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject[] found = sku(store, num(element.getAsJsonObject(), "skuId"));
            if (found != null) {
                found[1].addProperty("stock", num(found[1], "stock") + num(element.getAsJsonObject(), "buyCount"));
            }
        }
    }

    // ---- my orders ----

    static Object orderPage(Call call) {
        long userId = userId(call.requireUser());
        expireOrders(call.store());
        String status = opt(call.param("orderStatus"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : mine(call.store().list("orders"), userId)) {
            if (status.isEmpty() || status.equals(text(order, "orderStatus"))) {
                found.add(0, order);
            }
        }
        JsonArray records = new JsonArray();
        for (JsonObject order : call.page(found)) {
            JsonObject record = new JsonObject();
            record.addProperty("id", num(order, "id"));
            record.addProperty("orderSn", text(order, "orderSn"));
            record.addProperty("orderStatus", text(order, "orderStatus"));
            record.addProperty("orderTime", text(order, "orderTime"));
            record.addProperty("isLogistics", order.has("logistics") ? 1 : 0);
            record.addProperty("isEvaluate", text(order, "orderStatus").equals("wait_evaluate") ? 1 : 0);
            long count = 0;
            JsonArray items = new JsonArray();
            for (JsonElement element : order.getAsJsonArray("items")) {
                JsonObject item = answerItem(call, element);
                count += num(item, "buyCount");
                JsonObject postsale = itemPostsale(call.store(), order, item);
                item.addProperty("postsaleStatusDetail", postsale == null ? "" : statusDetail(postsale));
                items.add(item);
            }
            record.addProperty("buyCountTotal", count);
            record.addProperty("shouldPayAmount", text(order, "shouldPayAmount"));
            record.add("orderItemList", items);
            records.add(record);
        }
        return page(found.size(), records);
    }

    static Object orderDetail(Call call) {
        JsonObject order = ownOrder(call, "id", call.required("orderId"));
        String status = text(order, "orderStatus");
        JsonObject data = new JsonObject();
        data.addProperty("orderId", num(order, "id"));
        data.addProperty("orderSn", text(order, "orderSn"));
        data.addProperty("orderStatus", status);
        data.addProperty("orderTime", text(order, "orderTime"));
        data.addProperty("goodsTotalAmount", text(order, "goodsTotalAmount"));
        data.addProperty("logisticsAmount", text(order, "logisticsAmount"));
        data.addProperty("shouldPayAmount", text(order, "shouldPayAmount"));
        long residue = residueSeconds(call.store(), order);
        data.addProperty("residuePayTime", (residue + 59) / 60);
        data.addProperty("residuePayTimeStamp", residue);
        JsonArray steps = order.has("logistics") ? order.getAsJsonObject("logistics").getAsJsonArray("steps") : null;
        data.add("logisticsInfoEnd", steps == null || steps.size() == 0 ? null : steps.get(steps.size() - 1));
        JsonObject address = order.getAsJsonObject("receiver");
        JsonObject receiver = new JsonObject();
        receiver.addProperty("name", text(address, "name"));
        receiver.addProperty("provinceName", text(address, "province"));
        receiver.addProperty("cityName", text(address, "city"));
        receiver.addProperty("regionName", text(address, "district"));
        receiver.addProperty("streetName", "");
        receiver.addProperty("addressDetail", text(address, "detailedAddress"));
        data.add("orderReceiverResponse", receiver);
        JsonArray items = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = answerItem(call, element);
            JsonObject postsale = itemPostsale(call.store(), order, item);
            String action = postsale != null ? "postsale_info"
                    : status.equals("wait_out") ? "apply_drawback"
                    : status.equals("wait_take") || status.equals("wait_evaluate") || status.equals("up_stocks")
                    ? "apply_postsale" : "";
            item.addProperty("postsaleStatus", action);
            item.addProperty("postsaleStatusDetail", action.equals("postsale_info") ? "售后详情"
                    : action.equals("apply_drawback") ? "申请退款" : action.equals("apply_postsale") ? "申请售后" : "");
            item.addProperty("postsaleId", postsale == null ? 0 : num(postsale, "id"));
            items.add(item);
        }
        data.add("orderitemGoodsResponse", items);
        return data;
    }

    static Object dropOrder(Call call) {
        JsonObject order = ownOrder(call, "id", call.required("orderId"));
        String status = text(order, "orderStatus");
        if (!status.equals("up_stocks") && !status.equals("down_cancel")) {
            throw new StubError(400, "订单当前状态不能删除");
        }
        for (JsonElement item : order.getAsJsonArray("items")) {
            JsonObject postsale = itemPostsale(call.store(), order, item.getAsJsonObject());
            if (postsale != null && !deletable(postsale)) {
                throw new StubError(400, "售后处理中的订单不能删除");
            }
        }
        call.store().list("orders").remove(order);
        return null;
    }

    static Object cancelOrder(Call call) {
        JsonObject order = ownOrder(call, "orderSn", call.required("orderSn"));
        if (!text(order, "orderStatus").equals("wait_pay")) {
            throw new StubError(400, "订单当前状态不能取消");
        }
        cancel(call.store(), order, call.required("cancelDetail"));
        return null;
    }

    /** Confirms receipt: the parcel's last step says so and the order awaits its review. */
    static Object consent(Call call) {
        JsonObject order = ownOrder(call, "orderSn", call.required("orderSn"));
        if (!text(order, "orderStatus").equals("wait_take")) {
            throw new StubError(400, "订单当前状态不能确认收货");
        }
        order.addProperty("orderStatus", "wait_evaluate");
        JsonObject step = new JsonObject();
        step.addProperty("time", time(System.currentTimeMillis()));
        step.addProperty("context", "您已确认收货,感谢您的购买");
        order.getAsJsonObject("logistics").getAsJsonArray("steps").add(step);
        return null;
    }

    /** The reasons offered for the order as it stands: cancel (unpaid), refund (unshipped) or after-sale. */
    static Object reasons(Call call) {
        JsonObject order = ownOrder(call, "id", call.required("orderId"));
        String status = text(order, "orderStatus");
        String kind = status.equals("wait_pay") ? "cancel" : status.equals("wait_out") ? "drawback" : "postsale";
        return call.store().object("orderSettings").getAsJsonObject("reasons").get(kind);
    }

    static Object logisticsInfo(Call call) {
        JsonObject order = ownOrder(call, "orderSn", call.required("orderSn"));
        if (!order.has("logistics")) {
            throw new StubError(400, "暂无物流信息");
        }
        JsonObject logistics = order.getAsJsonObject("logistics");
        JsonObject address = order.getAsJsonObject("receiver");
        JsonObject data = new JsonObject();
        data.addProperty("logisticsCompanyDetail", text(logistics, "companyName"));
        data.addProperty("logisticsNo", text(logistics, "logisticsNo"));
        data.addProperty("orderSn", text(order, "orderSn"));
        data.addProperty("orderReceiverAddress", text(address, "province") + text(address, "city")
                + text(address, "district") + text(address, "detailedAddress"));
        data.add("stepContent", reversed(logistics.getAsJsonArray("steps")));
        return data;
    }

    // ---- reviews ----

    /**
     * One review per reviewed SKU into "evaluates", in the shop's review shape (its calls answer the
     * writer's name, picture and the likes); the order is then done (up_stocks).
     */
    static Object addEvaluate(Call call) {
        JsonObject user = call.requireUser();
        JsonObject order = ownOrder(call, "id", call.required("orderId"));
        if (!text(order, "orderStatus").equals("wait_evaluate")) {
            throw new StubError(400, "该订单暂不能评价");
        }
        JsonArray requests = array(call.body(), "openEvaluateAddSkuRequests");
        if (requests.size() == 0) {
            throw new StubError(400, "请填写评价");
        }
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonElement element : requests) {
            JsonObject request = element.getAsJsonObject();
            JsonObject item = orderItem(order, num(request, "goodsSkuId"));
            long rate = num(request, "niceRate");
            if (item == null) {
                throw new StubError(400, "订单中没有该商品");
            }
            if (rate < 80 || rate > 100 || rate % 5 != 0) {
                throw new StubError(400, "请选择评分");
            }
            JsonObject review = new JsonObject();
            review.addProperty("goodsId", num(item, "goodsId"));
            review.addProperty("goodsSkuId", num(item, "skuId"));
            review.addProperty("orderId", num(order, "id"));
            review.addProperty("userId", userId(user));
            review.addProperty("anonymous", num(request, "anonymous") == 1 ? 1 : 0);
            review.addProperty("niceRate", rate);
            review.addProperty("content", opt(text(request, "content")).trim());
            review.addProperty("evaluateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            review.add("specList", item.get("specList").deepCopy());
            JsonArray annexes = new JsonArray();
            for (JsonElement annex : array(request, "anevaluateAnnexList")) {
                JsonObject a = annex.getAsJsonObject();
                JsonObject copy = new JsonObject();
                copy.addProperty("type", text(a, "type"));
                copy.addProperty("url", text(a, "url"));
                copy.addProperty("score", num(a, "score"));
                annexes.add(copy);
            }
            review.add("evaluateAnnexList", annexes);
            reviews.add(review);
        }
        for (JsonObject review : reviews) {
            review.addProperty("id", call.store().nextId("evaluates", "id", 1));
            call.store().list("evaluates").add(review);
        }
        order.addProperty("orderStatus", "up_stocks");
        return null;
    }

    // ---- after-sale ----

    /** The refund an item may ask for: its goods amount, plus the freight when it is the order's only line. */
    static JsonObject refundable(JsonObject order, JsonObject item, String postsaleType) {
        BigDecimal goods = money(text(item, "skuPriceAmount")).multiply(BigDecimal.valueOf(num(item, "buyCount")));
        boolean withFreight = postsaleType.equals("drawback") && order.getAsJsonArray("items").size() == 1;
        JsonObject data = new JsonObject();
        data.addProperty("goodsAmount", fmt(goods));
        data.addProperty("orderLogisticsAmount", text(order, "logisticsAmount"));
        data.addProperty("returnLogistics", withFreight);
        data.addProperty("applyDrawbackAmount",
                fmt(withFreight ? goods.add(money(text(order, "logisticsAmount"))) : goods));
        return data;
    }

    /** Checks that the item of the order may get an after-sale request of this kind now. */
    static JsonObject applicableItem(Call call, JsonObject order, String postsaleType) {
        JsonObject item = orderItem(order, call.longParam("goodsSkuId", 0));
        if (item == null) {
            throw new StubError(400, "订单中没有该商品");
        }
        String status = text(order, "orderStatus");
        boolean unshipped = status.equals("wait_out");
        boolean delivered = status.equals("wait_take") || status.equals("wait_evaluate") || status.equals("up_stocks");
        if (postsaleType.equals("drawback") ? !unshipped : !delivered) {
            throw new StubError(400, "订单当前状态不能申请售后");
        }
        if (itemPostsale(call.store(), order, item) != null) {
            throw new StubError(400, "该商品已有售后申请");
        }
        return item;
    }

    static Object applyPostsale(Call call) {
        JsonObject order = ownOrder(call, "id", call.required("orderId"));
        String type = call.required("applyType").equals("apply_drawback") ? "drawback" : "delivered_drawback";
        return refundable(order, applicableItem(call, order, type), type);
    }

    static Object submitPostsale(Call call) {
        JsonObject user = call.requireUser();
        JsonObject order = ownOrder(call, "id", call.required("orderId"));
        String type = call.required("postsaleType");
        if (!type.equals("drawback") && !type.equals("delivered_drawback") && !type.equals("drawback_goods")) {
            throw new StubError(400, "售后类型不正确");
        }
        JsonObject item = applicableItem(call, order, type);
        long id = call.store().nextId("postsales", "id", 1);
        JsonObject postsale = new JsonObject();
        postsale.addProperty("id", id);
        postsale.addProperty("postsaleNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id));
        postsale.addProperty("userId", userId(user));
        postsale.addProperty("orderId", num(order, "id"));
        postsale.addProperty("goodsSkuId", num(item, "skuId"));
        postsale.addProperty("goodsTitle", text(item, "goodsTitle"));
        postsale.addProperty("goodsSkuPicUrl", text(item, "goodsPicUrl"));
        postsale.addProperty("goodsSkuPrice", text(item, "skuPriceAmount"));
        postsale.addProperty("skuNum", num(item, "buyCount"));
        postsale.add("specDetails", item.get("specList").deepCopy());
        postsale.addProperty("postsaleType", type);
        postsale.addProperty("postsaleStatus", "wait_audit");
        postsale.addProperty("applyTime", time(System.currentTimeMillis()));
        postsale.add("operations", new JsonArray());
        fillApply(call, order, item, postsale);
        call.store().list("postsales").add(postsale);
        log(postsale, user, "买家发起了" + typeDetail(type) + "申请", "退款金额: ¥" + text(postsale, "applyDrawbackAmount"));
        JsonObject data = new JsonObject();
        data.addProperty("postsaleId", id);
        return data;
    }

    /** The applicant's part of a request: reason, amount (up to the refundable one), description, photos. */
    static void fillApply(Call call, JsonObject order, JsonObject item, JsonObject postsale) {
        String type = text(postsale, "postsaleType");
        JsonObject limit = refundable(order, item, type);
        String reason = call.param("applyReason");
        String amount = call.param("applyDrawbackAmount");
        if (blank(reason) || blank(amount)) {
            throw new StubError(400, "请完善信息");
        }
        BigDecimal asked;
        try {
            asked = money(amount);
        } catch (NumberFormatException e) {
            throw new StubError(400, "退款金额格式不正确");
        }
        if (asked.signum() <= 0 || asked.compareTo(money(text(limit, "applyDrawbackAmount"))) > 0) {
            throw new StubError(400, "退款金额不能超过¥" + text(limit, "applyDrawbackAmount"));
        }
        if (type.equals("delivered_drawback") && blank(call.param("goodsStatus"))) {
            throw new StubError(400, "请选择货物状态");
        }
        postsale.addProperty("applyReason", reason.trim());
        postsale.addProperty("applyDrawbackAmount", fmt(asked));
        postsale.addProperty("applyDesc", opt(call.param("applyDesc")));
        postsale.addProperty("goodsStatus", opt(call.param("goodsStatus")));
        postsale.addProperty("goodsTotalAmount", text(limit, "goodsAmount"));
        postsale.addProperty("orderLogisticsAmount", text(limit, "orderLogisticsAmount"));
        postsale.addProperty("returnLogistics", limit.get("returnLogistics").getAsBoolean());
        JsonArray certificate = new JsonArray();
        for (JsonElement url : array(call.body(), "certificate")) {
            certificate.add(url.getAsString());
        }
        postsale.add("certificate", certificate);
    }

    static Object updateApply(Call call) {
        JsonObject user = call.requireUser();
        JsonObject postsale = ownPostsale(call, user);
        if (!text(postsale, "postsaleStatus").equals("wait_audit")) {
            throw new StubError(400, "当前状态不能修改申请");
        }
        JsonObject order = call.store().find("orders", "id", num(postsale, "orderId"));
        fillApply(call, order, orderItem(order, num(postsale, "goodsSkuId")), postsale);
        log(postsale, user, "买家修改了申请", "退款金额: ¥" + text(postsale, "applyDrawbackAmount"));
        return null;
    }

    static Object cancelApply(Call call) {
        JsonObject user = call.requireUser();
        JsonObject postsale = ownPostsale(call, user);
        String status = text(postsale, "postsaleStatus");
        if (!status.equals("wait_audit") && !status.equals("wait_out")) {
            throw new StubError(400, "当前状态不能取消申请");
        }
        postsale.addProperty("postsaleStatus", "apply_cancel");
        log(postsale, user, "买家取消了申请", "");
        return null;
    }

    static Object deleteByUser(Call call) {
        JsonObject postsale = ownPostsale(call, call.requireUser());
        if (!deletable(postsale)) {
            throw new StubError(400, "当前状态不能删除记录");
        }
        postsale.addProperty("deleted", true);
        return null;
    }

    /** Requests that are over: the user may delete their record. */
    static boolean deletable(JsonObject postsale) {
        String status = text(postsale, "postsaleStatus");
        return status.equals("apply_cancel") || status.equals("audit_fail") || status.equals("refund_success")
                || status.equals("inspection_fail");
    }

    /** Sends (from wait_out) or corrects (in wait_inspection) the return parcel's courier and number. */
    static Object deliverInfo(Call call, String fromStatus) {
        JsonObject user = call.requireUser();
        JsonObject postsale = ownPostsale(call, user);
        if (!text(postsale, "postsaleType").equals("drawback_goods") || !text(postsale, "postsaleStatus").equals(fromStatus)) {
            throw new StubError(400, "当前状态不能填写物流信息");
        }
        JsonObject company = call.store().find("logisticsCompanies", "logisticsCode", call.param("deliverCompanyCode"));
        if (company == null) {
            throw new StubError(400, "请选择快递公司");
        }
        String number = call.param("deliverNo");
        if (blank(number)) {
            throw new StubError(400, "请填写快递单号");
        }
        postsale.addProperty("deliverCompany", text(company, "logisticsName"));
        postsale.addProperty("deliverCompanyCode", text(company, "logisticsCode"));
        postsale.addProperty("deliverNo", number.trim());
        postsale.addProperty("postsaleStatus", "wait_inspection");
        log(postsale, user, fromStatus.equals("wait_out") ? "买家已退货" : "买家修改了退货物流",
                text(company, "logisticsName") + " " + number.trim());
        return null;
    }

    static Object postsaleInfo(Call call) {
        JsonObject postsale = ownPostsale(call, call.requireUser());
        String type = text(postsale, "postsaleType");
        String status = text(postsale, "postsaleStatus");
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "orderId", "postsaleNo", "postsaleType", "postsaleStatus", "applyTime",
                "applyReason", "applyDesc", "applyDrawbackAmount", "goodsTotalAmount", "orderLogisticsAmount",
                "returnLogistics", "goodsStatus", "certificate", "auditFailReason", "inspectionFailReason",
                "deliverInvalidTime", "deliverCompany", "deliverNo", "goodsTitle", "goodsSkuPicUrl", "goodsSkuPrice",
                "skuNum", "specDetails"}) {
            data.add(field, postsale.has(field) ? postsale.get(field) : null);
        }
        data.addProperty("goodsSkuPicUrl", ShopEndpoints.url(call, text(postsale, "goodsSkuPicUrl")));
        data.addProperty("postsaleTypeDetail", typeDetail(type));
        data.addProperty("postsaleStatusDetail", statusDetail(postsale));
        data.addProperty("actualDrawbackAmount", status.equals("refund_success") ? text(postsale, "applyDrawbackAmount") : "");
        boolean returning = type.equals("drawback_goods") && !status.equals("wait_audit")
                && !status.equals("audit_fail") && !status.equals("apply_cancel");
        JsonObject back = call.store().object("orderSettings").getAsJsonObject("returnAddress");
        data.addProperty("receiverName", returning ? text(back, "name") : "");
        data.addProperty("receiverMobile", returning ? text(back, "mobile") : "");
        data.addProperty("receiverAddress", returning ? text(back, "address") : "");
        String[] flow = type.equals("drawback_goods")
                ? new String[]{"提交申请", "商家审核", "买家退货", "商家验货", "退款成功"}
                : new String[]{"提交申请", "商家审核", "退款中", "退款成功"};
        int reached = flowStep(type, status);
        JsonArray steps = new JsonArray();
        for (int i = 0; i < flow.length; i++) {
            JsonObject step = new JsonObject();
            step.addProperty("step", i + 1);
            step.addProperty("postsaleStatus", flow[i]);
            step.addProperty("statusCode", String.valueOf(i + 1));
            step.addProperty("isReach", i <= reached);
            steps.add(step);
        }
        data.add("postsaleFlowList", steps);
        return data;
    }

    static int flowStep(String type, String status) {
        boolean goods = type.equals("drawback_goods");
        switch (status) {
            case "audit_fail":
            case "wait_out":
                return goods && status.equals("wait_out") ? 2 : 1;
            case "wait_inspection":
            case "inspection_fail":
                return 3;
            case "refunding":
            case "refund_fail":
                return goods ? 3 : 2;
            case "refund_success":
                return goods ? 4 : 3;
            default:
                return 0;
        }
    }

    static Object postsalePage(Call call) {
        long userId = userId(call.requireUser());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject postsale : mine(call.store().list("postsales"), userId)) {
            if (!postsale.has("deleted")) {
                found.add(0, postsale);
            }
        }
        JsonArray records = new JsonArray();
        for (JsonObject postsale : call.page(found)) {
            JsonObject record = new JsonObject();
            for (String field : new String[]{"id", "postsaleStatus", "goodsSkuPicUrl", "goodsTitle", "goodsSkuPrice",
                    "applyTime", "skuNum", "specDetails"}) {
                record.add(field, postsale.get(field));
            }
            record.addProperty("goodsSkuPicUrl", ShopEndpoints.url(call, text(postsale, "goodsSkuPicUrl")));
            record.addProperty("postsaleTypeDetail", typeDetail(text(postsale, "postsaleType")));
            record.addProperty("statusDesc", statusDetail(postsale));
            records.add(record);
        }
        return page(found.size(), records);
    }

    static Object operations(Call call) {
        return reversed(ownPostsale(call, call.requireUser()).getAsJsonArray("operations"));
    }

    static JsonArray reversed(JsonArray list) {
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        return newestFirst;
    }

    static JsonObject page(int total, JsonArray records) {
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.add("records", records);
        return data;
    }

    static void log(JsonObject postsale, JsonObject user, String type, String extra) {
        JsonObject operation = new JsonObject();
        operation.addProperty("operatorName", text(user, "nickName"));
        operation.addProperty("operatorHeadUrl", text(user, "avatarUrl"));
        operation.addProperty("operationType", type);
        operation.addProperty("operationTime", time(System.currentTimeMillis()));
        operation.addProperty("extraInfo", extra);
        postsale.getAsJsonArray("operations").add(operation);
    }

    static JsonObject ownPostsale(Call call, JsonObject user) {
        JsonObject postsale = call.store().find("postsales", "id", call.longParam("postsaleId", 0));
        if (postsale == null || postsale.has("deleted") || num(postsale, "userId") != userId(user)) {
            throw new StubError(400, "售后单不存在");
        }
        return postsale;
    }

    /** The item's open (not cancelled, not deleted) after-sale request, or null. */
    static JsonObject itemPostsale(Store store, JsonObject order, JsonObject item) {
        JsonObject open = null;
        for (JsonElement element : store.list("postsales")) {
            JsonObject postsale = element.getAsJsonObject();
            if (num(postsale, "orderId") == num(order, "id") && num(postsale, "goodsSkuId") == num(item, "skuId")
                    && !postsale.has("deleted") && !text(postsale, "postsaleStatus").equals("apply_cancel")) {
                open = postsale;
            }
        }
        return open;
    }

    static String typeDetail(String type) {
        return type.equals("drawback") ? "退款(未发货)" : type.equals("delivered_drawback") ? "仅退款" : "退货退款";
    }

    static String statusDetail(JsonObject postsale) {
        switch (text(postsale, "postsaleStatus")) {
            case "wait_audit":
                return "待商家审核";
            case "audit_fail":
                return "商家拒绝";
            case "wait_out":
                return "待买家退货";
            case "wait_inspection":
                return "商家验货中";
            case "inspection_fail":
                return "商家拒收";
            case "refunding":
                return "退款中";
            case "refund_fail":
                return "退款失败";
            case "refund_success":
                return "退款成功";
            default:
                return "已取消";
        }
    }

    // ---- helpers ----

    static JsonObject ownOrder(Call call, String field, String value) {
        long userId = userId(call.requireUser());
        expireOrders(call.store());
        JsonObject order = call.store().find("orders", field, value);
        if (order == null || num(order, "userId") != userId) {
            throw new StubError(400, "订单不存在");
        }
        return order;
    }

    /** An order line as the lists read it. */
    static JsonObject answerItem(Call call, JsonElement stored) {
        JsonObject item = stored.getAsJsonObject().deepCopy();
        item.addProperty("goodsPicUrl", ShopEndpoints.url(call, text(item, "goodsPicUrl")));
        return item;
    }

    static JsonObject orderItem(JsonObject order, long skuId) {
        for (JsonElement element : order.getAsJsonArray("items")) {
            if (num(element.getAsJsonObject(), "skuId") == skuId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods and the SKU of a SKU id, or null. */
    static JsonObject[] sku(Store store, long skuId) {
        for (JsonElement goods : store.list("goods")) {
            JsonArray skus = goods.getAsJsonObject().getAsJsonArray("skus");
            for (int i = 0; skus != null && i < skus.size(); i++) {
                if (num(skus.get(i).getAsJsonObject(), "skuId") == skuId) {
                    return new JsonObject[]{goods.getAsJsonObject(), skus.get(i).getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The SKU's picture as the app loads it (the seed's paths are served by this server). */
    static String picture(Call call, JsonObject[] found) {
        return ShopEndpoints.url(call, ShopEndpoints.skuPic(found[0], found[1]));
    }

    /** Goods on sale to show after paying for (or cancelling, or reviewing) these: same categories first. */
    static Object recommended(Call call) {
        List<String> ids = call.queries("goodsIds");
        List<String> categories = new ArrayList<>();
        for (String id : ids) {
            JsonObject goods = call.store().find("goods", "id", id);
            if (goods != null) {
                categories.add(text(goods, "categoryId"));
            }
        }
        List<JsonObject> near = new ArrayList<>();
        List<JsonObject> far = new ArrayList<>();
        for (JsonElement element : call.store().list("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (num(goods, "status") == 1 && !ids.contains(text(goods, "id"))) {
                (categories.contains(text(goods, "categoryId")) ? near : far).add(goods);
            }
        }
        near.addAll(far);
        JsonArray records = new JsonArray();
        for (JsonObject goods : call.page(near)) {
            JsonObject record = new JsonObject();
            record.addProperty("id", num(goods, "id"));
            record.addProperty("title", text(goods, "goodsTitle"));
            record.addProperty("price", text(goods, "price"));
            record.addProperty("picUrl", ShopEndpoints.url(call, text(goods, "goodsPic")));
            records.add(record);
        }
        return page(near.size(), records);
    }

    static List<JsonObject> mine(JsonArray list, long userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list) {
            if (num(element.getAsJsonObject(), "userId") == userId) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    static JsonArray array(JsonObject object, String field) {
        JsonElement element = object.get(field);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    static long userId(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    static long num(JsonObject object, String field) {
        JsonElement element = object == null ? null : object.get(field);
        return element == null || element.isJsonNull() ? 0 : element.getAsLong();
    }

    static String text(JsonObject object, String field) {
        return AccountEndpoints.text(object, field);
    }

    static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    static String opt(String value) {
        return value == null ? "" : value;
    }

    static BigDecimal money(String value) {
        return new BigDecimal(value.trim().isEmpty() ? "0" : value.trim());
    }

    static String fmt(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
