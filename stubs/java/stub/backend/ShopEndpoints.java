// Stand-in for the app's backend: the shop's calls (shop home, categories and tags, goods search and details, reviews, the cart).
// State: "goods" (with specs, skus and their stock), "categories" (with tags), "brands", "priceRanges", "serviceTags",
// "shopDecorate", "cartSettings", "carts" {userId, goodsId, goodsSkuId, goodsNum, createTime}, "evaluates",
// "evaluateLikes" {evaluateId, userId}, "goodsVisits". Picture paths of the seed ("/qiniu/img/...") are served by the
// storage stand-in as plain one-colour pictures made at start, and answered with this server's address in front.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

final class ShopEndpoints {

    static final String IMG_PREFIX = "/qiniu/img/";
    /** A cart line whose SKU has fewer than this many left shows "库存紧张". */
    static final int LOW_STOCK = 10;
    /** Goods per page of the details screen's recommendation banner (one row of three). */
    static final int RECOMMEND_PAGE = 3;

    private ShopEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.get("/shop-system-application/shop/decorate/home", ShopEndpoints::decorate);
        stub.get("/shop-goods-application/goods/indexGoodsPage", ShopEndpoints::indexGoods);
        stub.get("/shop-goods-application/category/list", ShopEndpoints::categories);
        stub.get("/shop-goods-application/category/findSelecteds", ShopEndpoints::selecteds);
        stub.post("/shop-goods-application/goods/findSelectedGoodsCgtTag", ShopEndpoints::selectedGoods);
        stub.get("/shop-goods-application/goods/goodsCgtTagPage", ShopEndpoints::tagGoods);
        stub.get("/shop-goods-application/goods/loadSearchGoods", ShopEndpoints::search);
        stub.get("/shop-goods-application/goods/goodsInfo", ShopEndpoints::goodsInfo);
        stub.get("/shop-goods-application/goods/goodsRecommended", ShopEndpoints::recommended);
        stub.get("/shop-goods-application/goods/goodsDesc", ShopEndpoints::goodsDesc);
        stub.get("/shop-goods-application/goods/goodsSpecSku", ShopEndpoints::specSku);
        stub.post("/shop-goods-application/goodsFlow/addVisit", ShopEndpoints::addVisit);
        stub.get("/shop-goods-application/goods/cartGoodsPage", ShopEndpoints::cartGoodsPage);
        stub.get("/shop-order-application/shop/evaluate/loadPage", ShopEndpoints::evaluatePage);
        stub.get("/shop-order-application/shop/evaluate/loadRating", ShopEndpoints::rating);
        stub.post("/shop-order-application/shop/evaluate/clickGood", ShopEndpoints::clickGood);
        stub.post("/shop-cart-application/shop/cart/addCart", ShopEndpoints::addCart);
        stub.get("/shop-cart-application/shop/cart/findList", ShopEndpoints::cartList);
        stub.post("/shop-cart-application/shop/cart/upCartGoodsNum", ShopEndpoints::cartNum);
        stub.get("/shop-cart-application/shop/cart/countByUserId", ShopEndpoints::cartCount);
        stub.post("/shop-cart-application/shop/cart/dropById", ShopEndpoints::dropCart);
        stub.post("/shop-cart-application/shop/cart/doMerge", ShopEndpoints::mergeCart);
        stub.post("/shop-cart-application/shop/cart/clearGoods", ShopEndpoints::clearCart);
        stub.get("/shop-cart-application/shop/cart/findSettingsByEmptyCart", ShopEndpoints::emptyCart);
        Store store = stub.getStore();
        Set<String> pictures = new HashSet<>();
        for (String name : new String[]{"goods", "categories", "serviceTags", "shopDecorate", "evaluates"}) {
            collectPictures(store.list(name), pictures);
        }
        collectPictures(store.object("cartSettings"), pictures);
        for (String path : pictures) {
            store.saveFile("img", path.substring(IMG_PREFIX.length()), picture(path), "image/png");
        }
    }

    static void collectPictures(JsonElement element, Set<String> into) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                collectPictures(item, into);
            }
        } else if (element.isJsonObject()) {
            for (String key : element.getAsJsonObject().keySet()) {
                collectPictures(element.getAsJsonObject().get(key), into);
            }
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith(IMG_PREFIX)) {
            into.add(element.getAsString());
        }
    }

    /** A 240x240 PNG of one colour that the path picks. */
    static byte[] picture(String path) {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (path.hashCode() & 0x7f7f7f);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A picture path of the state as the app loads it: this server's address in front of "/..." paths. */
    static String url(Call call, String path) {
        return path == null ? "" : path.startsWith("/") ? call.host() + path : path;
    }

    static String text(JsonObject object, String field) {
        return AccountEndpoints.text(object, field);
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static JsonObject page(Call call, List<JsonObject> all) {
        JsonArray records = new JsonArray();
        call.page(all).forEach(records::add);
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.add("records", records);
        return data;
    }

    // ---- goods ----

    static JsonObject goods(Store store, String id) {
        JsonObject goods = store.find("goods", "id", id);
        if (goods == null) {
            throw new StubError(400, "商品不存在");
        }
        return goods;
    }

    static boolean onSale(JsonObject goods) {
        return goods.get("status").getAsInt() == 1;
    }

    static List<JsonObject> onSaleGoods(Store store) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement element : store.list("goods")) {
            if (onSale(element.getAsJsonObject())) {
                all.add(element.getAsJsonObject());
            }
        }
        return all;
    }

    /** The goods that has this SKU, or null. */
    static JsonObject goodsOfSku(Store store, long skuId) {
        for (JsonElement element : store.list("goods")) {
            if (sku(element.getAsJsonObject(), skuId) != null) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject sku(JsonObject goods, long skuId) {
        for (JsonElement element : goods.getAsJsonArray("skus")) {
            if (element.getAsJsonObject().get("skuId").getAsLong() == skuId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A SKU's picture: its own, or else the goods' picture. */
    static String skuPic(JsonObject goods, JsonObject sku) {
        return text(sku, "pic").isEmpty() ? text(goods, "goodsPic") : text(sku, "pic");
    }

    static String specText(JsonObject sku) {
        List<String> values = new ArrayList<>();
        sku.getAsJsonArray("specValues").forEach(value -> values.add(value.getAsString()));
        return String.join("/", values);
    }

    static double price(JsonObject sku) {
        return Double.parseDouble(text(sku, "price"));
    }

    static double minPrice(JsonObject goods) {
        double min = Double.MAX_VALUE;
        for (JsonElement sku : goods.getAsJsonArray("skus")) {
            min = Math.min(min, price(sku.getAsJsonObject()));
        }
        return min == Double.MAX_VALUE ? Double.parseDouble(text(goods, "price")) : min;
    }

    static double maxPrice(JsonObject goods) {
        double max = 0;
        for (JsonElement sku : goods.getAsJsonArray("skus")) {
            max = Math.max(max, price(sku.getAsJsonObject()));
        }
        return max == 0 ? Double.parseDouble(text(goods, "price")) : max;
    }

    /** One goods as the lists read it: {id, title, subTitle, price, picUrl, saleNum}. */
    static JsonObject goodsRecord(Call call, JsonObject goods) {
        JsonObject record = new JsonObject();
        record.addProperty("id", goods.get("id").getAsLong());
        record.addProperty("title", text(goods, "goodsTitle"));
        record.addProperty("subTitle", text(goods, "goodsSubTitle"));
        record.addProperty("price", text(goods, "price"));
        record.addProperty("picUrl", url(call, text(goods, "goodsPic")));
        record.addProperty("saleNum", goods.get("sales").getAsInt());
        return record;
    }

    static List<JsonObject> records(Call call, List<JsonObject> goods) {
        List<JsonObject> records = new ArrayList<>();
        goods.forEach(item -> records.add(goodsRecord(call, item)));
        return records;
    }

    /** Good reviews (4 or 5 stars) of a goods. */
    static long niceNum(Store store, JsonObject goods) {
        long count = 0;
        for (JsonElement element : store.list("evaluates")) {
            JsonObject evaluate = element.getAsJsonObject();
            if (evaluate.get("goodsId").getAsLong() == goods.get("id").getAsLong()
                    && evaluate.get("niceRate").getAsInt() >= 95) {
                count++;
            }
        }
        return count;
    }

    /** Sorts by the screens' sort fields, largest or newest first; any other field keeps the id order. */
    static void sort(Store store, List<JsonObject> goods, String orderByField) {
        Comparator<JsonObject> order;
        if ("realSaleNum".equals(orderByField) || "saleNum".equals(orderByField)) {
            order = Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed();
        } else if ("niceNum".equals(orderByField)) {
            order = Comparator.comparingLong((JsonObject g) -> niceNum(store, g)).reversed();
        } else if ("createTime".equals(orderByField)) {
            order = Comparator.comparing((JsonObject g) -> text(g, "createTime")).reversed();
        } else {
            order = Comparator.comparingLong(g -> g.get("id").getAsLong());
        }
        goods.sort(order);
    }

    static Object decorate(Call call) {
        JsonArray blocks = call.store().list("shopDecorate").deepCopy();
        for (JsonElement block : blocks) {
            for (JsonElement config : block.getAsJsonObject().getAsJsonArray("config")) {
                config.getAsJsonObject().addProperty("url", url(call, text(config.getAsJsonObject(), "url")));
            }
        }
        return blocks;
    }

    static Object indexGoods(Call call) {
        List<JsonObject> goods = onSaleGoods(call.store());
        sort(call.store(), goods, "saleNum");
        return page(call, records(call, goods));
    }

    static Object search(Call call) {
        String keyword = call.param("goodsTitle") == null ? "" : call.param("goodsTitle").trim().toLowerCase();
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject item : onSaleGoods(call.store())) {
            if (text(item, "goodsTitle").toLowerCase().contains(keyword)) {
                goods.add(item);
            }
        }
        sort(call.store(), goods, call.param("orderByField"));
        return page(call, records(call, goods));
    }

    static Object goodsInfo(Call call) {
        JsonObject goods = goods(call.store(), call.required("id"));
        JsonObject data = new JsonObject();
        data.addProperty("title", text(goods, "goodsTitle"));
        data.addProperty("subTitle", text(goods, "goodsSubTitle"));
        data.addProperty("markingPrice", text(goods, "markingPrice"));
        data.addProperty("minPrice", money(minPrice(goods)));
        data.addProperty("maxPrice", money(maxPrice(goods)));
        data.addProperty("saleNum", goods.get("sales").getAsInt());
        data.addProperty("videoUrl", text(goods, "videoUrl").isEmpty() ? "" : url(call, text(goods, "videoUrl")));
        data.addProperty("coverUrl", text(goods, "coverUrl").isEmpty() ? "" : url(call, text(goods, "coverUrl")));
        JsonArray images = new JsonArray();
        if (goods.has("imgUrls")) {
            goods.getAsJsonArray("imgUrls").forEach(image -> images.add(url(call, image.getAsString())));
        }
        data.add("imgUrls", images);
        JsonArray tags = new JsonArray();
        if (goods.has("serviceTagIds")) {
            for (JsonElement id : goods.getAsJsonArray("serviceTagIds")) {
                JsonObject tag = call.store().find("serviceTags", "id", id.getAsLong());
                if (tag != null) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("name", text(tag, "name"));
                    answer.addProperty("description", text(tag, "description"));
                    answer.addProperty("logoUrl", url(call, text(tag, "logoUrl")));
                    tags.add(answer);
                }
            }
        }
        data.add("serverTags", tags);
        return data;
    }

    /** Other goods on sale, those of the same top category first, in pages of RECOMMEND_PAGE. */
    static Object recommended(Call call) {
        JsonObject goods = goods(call.store(), call.required("id"));
        long root = rootCategory(call.store(), goods.get("categoryId").getAsLong());
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject item : onSaleGoods(call.store())) {
            if (item.get("id").getAsLong() != goods.get("id").getAsLong()) {
                others.add(item);
            }
        }
        others.sort(Comparator.comparingInt(
                (JsonObject g) -> rootCategory(call.store(), g.get("categoryId").getAsLong()) == root ? 0 : 1));
        JsonArray pages = new JsonArray();
        for (int from = 0; from < others.size(); from += RECOMMEND_PAGE) {
            JsonArray items = new JsonArray();
            records(call, others.subList(from, Math.min(others.size(), from + RECOMMEND_PAGE))).forEach(items::add);
            JsonObject page = new JsonObject();
            page.add("recommendedGoodsPage", items);
            pages.add(page);
        }
        return pages;
    }

    static Object goodsDesc(Call call) {
        JsonObject goods = goods(call.store(), call.required("id"));
        List<String> images = new ArrayList<>();
        if (goods.has("descImgs")) {
            goods.getAsJsonArray("descImgs").forEach(image -> images.add(url(call, image.getAsString())));
        }
        return call.page(images);
    }

    /** The first spec is the main one (with the SKU pictures), the second one, if any, the sub spec. */
    static Object specSku(Call call) {
        JsonObject goods = goods(call.store(), call.required("id"));
        JsonArray specs = goods.getAsJsonArray("specs");
        JsonObject data = new JsonObject();
        JsonArray specVals = new JsonArray();
        JsonArray subSpecVals = new JsonArray();
        if (specs.size() > 0) {
            JsonObject spec = specs.get(0).getAsJsonObject();
            data.addProperty("specName", text(spec, "name"));
            for (JsonElement value : spec.getAsJsonArray("values")) {
                String pic = text(goods, "goodsPic");
                for (JsonElement sku : goods.getAsJsonArray("skus")) {
                    if (sku.getAsJsonObject().getAsJsonArray("specValues").get(0).equals(value)) {
                        pic = skuPic(goods, sku.getAsJsonObject());
                        break;
                    }
                }
                JsonObject specVal = new JsonObject();
                specVal.addProperty("specVal", value.getAsString());
                specVal.addProperty("skuUrl", url(call, pic));
                specVals.add(specVal);
            }
        }
        if (specs.size() > 1) {
            JsonObject spec = specs.get(1).getAsJsonObject();
            data.addProperty("subSpecName", text(spec, "name"));
            for (JsonElement value : spec.getAsJsonArray("values")) {
                JsonObject specVal = new JsonObject();
                specVal.addProperty("specVal", value.getAsString());
                subSpecVals.add(specVal);
            }
        }
        JsonArray skus = new JsonArray();
        for (JsonElement element : goods.getAsJsonArray("skus")) {
            JsonObject sku = element.getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("fullSpecVal", specText(sku));
            answer.addProperty("skuId", sku.get("skuId").getAsLong());
            answer.addProperty("price", price(sku));
            answer.addProperty("stock", sku.get("stock").getAsInt());
            skus.add(answer);
        }
        data.add("specVals", specVals);
        data.add("subSpecVals", subSpecVals);
        data.add("fullSpecValSkus", skus);
        return data;
    }

    static Object addVisit(Call call) {
        JsonObject goods = goods(call.store(), call.required("goodsId"));
        JsonObject visit = new JsonObject();
        visit.addProperty("goodsId", goods.get("id").getAsLong());
        visit.addProperty("userId", call.longParam("userId", 0));
        visit.addProperty("visitTime", System.currentTimeMillis());
        call.store().list("goodsVisits").add(visit);
        return null;
    }

    /** Goods on sale that the user's cart does not hold yet, best sellers first. */
    static Object cartGoodsPage(Call call) {
        JsonObject user = call.user();
        Set<Long> inCart = new HashSet<>();
        if (user != null) {
            cartLines(call.store(), user).forEach(line -> inCart.add(line.get("goodsId").getAsLong()));
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject item : onSaleGoods(call.store())) {
            if (!inCart.contains(item.get("id").getAsLong())) {
                goods.add(item);
            }
        }
        sort(call.store(), goods, "saleNum");
        return page(call, records(call, goods));
    }

    // ---- categories ----

    static long rootCategory(Store store, long categoryId) {
        JsonObject category = store.find("categories", "id", categoryId);
        while (category != null && category.get("parentId").getAsLong() != 0) {
            category = store.find("categories", "id", category.get("parentId").getAsLong());
        }
        return category == null ? categoryId : category.get("id").getAsLong();
    }

    /** The category and all below it. */
    static Set<Long> subtree(Store store, long categoryId) {
        Set<Long> ids = new HashSet<>();
        ids.add(categoryId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonElement element : store.list("categories")) {
                JsonObject category = element.getAsJsonObject();
                if (ids.contains(category.get("parentId").getAsLong())) {
                    grew |= ids.add(category.get("id").getAsLong());
                }
            }
        }
        return ids;
    }

    static JsonObject category(Store store, String id) {
        JsonObject category = store.find("categories", "id", id);
        if (category == null) {
            throw new StubError(400, "分类不存在");
        }
        return category;
    }

    static Object categories(Call call) {
        long parentId = call.longParam("parentId", 0);
        JsonArray data = new JsonArray();
        for (JsonElement element : call.store().list("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("parentId").getAsLong() == parentId) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id", category.get("id").getAsLong());
                answer.addProperty("name", text(category, "name"));
                answer.addProperty("icon", url(call, text(category, "icon")));
                answer.addProperty("description", text(category, "description"));
                data.add(answer);
            }
        }
        return data;
    }

    /** The filter drawer of a category: its sub-categories, the price ranges and the brands of its goods. */
    static Object selecteds(Call call) {
        JsonObject category = category(call.store(), call.required("categoryId"));
        long id = category.get("id").getAsLong();
        JsonArray subs = new JsonArray();
        for (JsonElement element : call.store().list("categories")) {
            JsonObject sub = element.getAsJsonObject();
            if (sub.get("parentId").getAsLong() == id) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id", sub.get("id").getAsLong());
                answer.addProperty("name", text(sub, "name"));
                answer.addProperty("icon", url(call, text(sub, "icon")));
                answer.addProperty("checkbox", false);
                subs.add(answer);
            }
        }
        JsonArray prices = call.store().list("priceRanges").deepCopy();
        prices.forEach(range -> range.getAsJsonObject().addProperty("checkbox", false));
        Set<Long> ids = subtree(call.store(), id);
        JsonArray brands = new JsonArray();
        for (JsonElement element : call.store().list("brands")) {
            JsonObject brand = element.getAsJsonObject();
            boolean used = false;
            for (JsonObject goods : onSaleGoods(call.store())) {
                used |= ids.contains(goods.get("categoryId").getAsLong())
                        && goods.get("brandId").getAsLong() == brand.get("brandId").getAsLong();
            }
            if (used) {
                JsonObject answer = brand.deepCopy();
                answer.addProperty("checkbox", false);
                brands.add(answer);
            }
        }
        JsonObject data = new JsonObject();
        data.add("subCtgList", subs);
        data.add("priceSelectedList", prices);
        data.add("brandSelectedList", brands);
        return data;
    }

    static Set<String> texts(JsonObject body, String field) {
        Set<String> values = new HashSet<>();
        if (body.has(field) && body.get(field).isJsonArray()) {
            body.getAsJsonArray(field).forEach(value -> values.add(value.getAsString()));
        }
        return values;
    }

    /**
     * Goods of a category (or of the chosen sub-categories), filtered by brand and by a price range on the lowest
     * SKU price, sorted, paged; the first page also holds one "tag" row with the tags of those categories.
     */
    static Object selectedGoods(Call call) {
        Store store = call.store();
        long categoryId = category(store, call.required("categoryId")).get("id").getAsLong();
        Set<Long> scope = new HashSet<>();
        for (String sub : texts(call.body(), "subCategoryIds")) {
            scope.addAll(subtree(store, Long.parseLong(sub)));
        }
        if (scope.isEmpty()) {
            scope = subtree(store, categoryId);
        }
        Set<String> brandIds = texts(call.body(), "brandIds");
        String min = call.param("minPrice");
        String max = call.param("maxPrice");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject item : onSaleGoods(store)) {
            double price = minPrice(item);
            if (scope.contains(item.get("categoryId").getAsLong())
                    && (brandIds.isEmpty() || brandIds.contains(text(item, "brandId")))
                    && (min == null || min.isEmpty() || price >= Double.parseDouble(min))
                    && (max == null || max.isEmpty() || price <= Double.parseDouble(max))) {
                goods.add(item);
            }
        }
        sort(store, goods, call.param("orderByField"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : call.page(goods)) {
            JsonObject row = new JsonObject();
            row.addProperty("type", "goods");
            row.add("goods", goodsRecord(call, item));
            row.add("tagList", new JsonArray());
            rows.add(row);
        }
        JsonArray tags = new JsonArray();
        for (JsonElement element : store.list("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (scope.contains(category.get("id").getAsLong()) && category.has("tags")) {
                category.getAsJsonArray("tags").forEach(tags::add);
            }
        }
        if (call.pageNo() == 1 && rows.size() > 0 && tags.size() > 0) {
            JsonObject row = new JsonObject();
            row.addProperty("type", "tag");
            row.add("goods", null);
            row.add("tagList", tags.deepCopy());
            rows.add(Math.min(2, rows.size()), row);
        }
        JsonObject data = new JsonObject();
        data.add("goodsCtgTagList", BackendStub.GSON.toJsonTree(rows));
        return data;
    }

    static Object tagGoods(Call call) {
        String tagId = call.required("categoryTagId");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject item : onSaleGoods(call.store())) {
            if (text(item, "tagId").equals(tagId)) {
                goods.add(item);
            }
        }
        sort(call.store(), goods, "saleNum");
        return page(call, records(call, goods));
    }

    // ---- reviews ----

    static boolean liked(Store store, long evaluateId, long userId) {
        for (JsonElement element : store.list("evaluateLikes")) {
            JsonObject like = element.getAsJsonObject();
            if (like.get("evaluateId").getAsLong() == evaluateId && like.get("userId").getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }

    static int likes(Store store, long evaluateId) {
        int count = 0;
        for (JsonElement element : store.list("evaluateLikes")) {
            count += element.getAsJsonObject().get("evaluateId").getAsLong() == evaluateId ? 1 : 0;
        }
        return count;
    }

    /** One review as the lists read it; an anonymous one shows no name or picture of its writer. */
    static JsonObject evaluateRecord(Call call, JsonObject evaluate, JsonObject viewer) {
        Store store = call.store();
        long id = evaluate.get("id").getAsLong();
        JsonObject writer = store.userById(evaluate.get("userId").getAsLong());
        boolean anonymous = evaluate.get("anonymous").getAsInt() == 1;
        JsonObject goods = store.find("goods", "id", evaluate.get("goodsId").getAsLong());
        JsonObject sku = goods == null ? null : sku(goods, evaluate.get("goodsSkuId").getAsLong());
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("goodsId", evaluate.get("goodsId").getAsLong());
        record.addProperty("goodsTitle", text(goods, "goodsTitle"));
        record.addProperty("goodsPicUrl", goods == null ? "" : url(call, sku == null ? text(goods, "goodsPic") : skuPic(goods, sku)));
        record.addProperty("skuPriceAmount", sku == null ? "" : text(sku, "price"));
        record.addProperty("name", anonymous ? "匿名用户" : text(writer, "nickName"));
        record.addProperty("headImgUrl", anonymous ? "" : url(call, text(writer, "avatarUrl")));
        String gender = text(writer, "gender");
        record.addProperty("sex", "女".equals(gender) ? 0 : "男".equals(gender) ? 1 : 2);
        record.addProperty("content", text(evaluate, "content"));
        record.addProperty("evaluateTime", text(evaluate, "evaluateTime"));
        record.addProperty("niceRate", evaluate.get("niceRate").getAsInt());
        record.addProperty("clickGoodCount", likes(store, id));
        record.addProperty("isClickGood", viewer != null && liked(store, id, viewer.get("userId").getAsLong()) ? 1 : 0);
        record.add("specList", evaluate.has("specList") ? evaluate.get("specList").deepCopy() : new JsonArray());
        JsonArray annexes = new JsonArray();
        if (evaluate.has("evaluateAnnexList")) {
            for (JsonElement element : evaluate.getAsJsonArray("evaluateAnnexList")) {
                JsonObject annex = element.getAsJsonObject().deepCopy();
                annex.addProperty("url", url(call, text(annex, "url")));
                annexes.add(annex);
            }
        }
        record.add("evaluateAnnexList", annexes);
        return record;
    }

    /** A goods' reviews (isOneself 0), or the user's own (isOneself 1; goodsId may be empty), newest first. */
    static Object evaluatePage(Call call) {
        JsonObject viewer = call.user();
        boolean oneself = call.longParam("isOneself", 0) == 1;
        if (oneself) {
            viewer = call.requireUser();
        }
        String goodsId = call.param("goodsId") == null ? "" : call.param("goodsId").trim();
        List<JsonObject> evaluates = new ArrayList<>();
        for (JsonElement element : call.store().list("evaluates")) {
            JsonObject evaluate = element.getAsJsonObject();
            if ((goodsId.isEmpty() || text(evaluate, "goodsId").equals(goodsId))
                    && (!oneself || evaluate.get("userId").getAsLong() == viewer.get("userId").getAsLong())) {
                evaluates.add(evaluate);
            }
        }
        evaluates.sort(Comparator.comparing((JsonObject e) -> text(e, "evaluateTime")).reversed());
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject evaluate : evaluates) {
            records.add(evaluateRecord(call, evaluate, viewer));
        }
        return page(call, records);
    }

    /** The mean niceRate of the goods' reviews to the nearest 5 (100 while there are none). */
    static Object rating(Call call) {
        JsonObject goods = goods(call.store(), call.required("goodsId"));
        int sum = 0;
        int count = 0;
        for (JsonElement element : call.store().list("evaluates")) {
            JsonObject evaluate = element.getAsJsonObject();
            if (evaluate.get("goodsId").getAsLong() == goods.get("id").getAsLong()) {
                sum += evaluate.get("niceRate").getAsInt();
                count++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("niceRate", count == 0 ? 100 : (int) (Math.round(sum / (5.0 * count)) * 5));
        return data;
    }

    /** operatStatus 1 likes the review, 2 takes the like back. */
    static Object clickGood(Call call) {
        JsonObject user = call.requireUser();
        long userId = user.get("userId").getAsLong();
        JsonObject evaluate = call.store().find("evaluates", "id", call.required("evaluateId"));
        if (evaluate == null) {
            throw new StubError(400, "评价不存在");
        }
        long evaluateId = evaluate.get("id").getAsLong();
        long status = call.longParam("operatStatus", 0);
        if (status == 1 && !liked(call.store(), evaluateId, userId)) {
            JsonObject like = new JsonObject();
            like.addProperty("evaluateId", evaluateId);
            like.addProperty("userId", userId);
            call.store().list("evaluateLikes").add(like);
        } else if (status == 2) {
            JsonArray likes = call.store().list("evaluateLikes");
            for (int i = likes.size() - 1; i >= 0; i--) {
                JsonObject like = likes.get(i).getAsJsonObject();
                if (like.get("evaluateId").getAsLong() == evaluateId && like.get("userId").getAsLong() == userId) {
                    likes.remove(i);
                }
            }
        } else if (status != 1) {
            throw new StubError(400, "参数operatStatus格式不正确");
        }
        return null;
    }

    // ---- the cart ----

    static List<JsonObject> cartLines(Store store, JsonObject user) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement element : store.list("carts")) {
            if (element.getAsJsonObject().get("userId").getAsLong() == user.get("userId").getAsLong()) {
                lines.add(element.getAsJsonObject());
            }
        }
        return lines;
    }

    static JsonObject cartLine(Store store, JsonObject user, long skuId) {
        for (JsonObject line : cartLines(store, user)) {
            if (line.get("goodsSkuId").getAsLong() == skuId) {
                return line;
            }
        }
        return null;
    }

    /** "normal", or why the line can't be bought: "deleted" (goods or SKU gone), "off_sale", "sold_out". */
    static String cartStatus(Store store, JsonObject line) {
        JsonObject goods = store.find("goods", "id", line.get("goodsId").getAsLong());
        JsonObject sku = goods == null ? null : sku(goods, line.get("goodsSkuId").getAsLong());
        if (sku == null) {
            return "deleted";
        }
        if (!onSale(goods)) {
            return "off_sale";
        }
        return sku.get("stock").getAsInt() <= 0 ? "sold_out" : "normal";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }

    /** The goods and SKU that a request names; refused unless both exist and the goods is on sale. */
    static JsonObject saleSku(Store store, String goodsId, long skuId) {
        JsonObject goods = store.find("goods", "id", goodsId);
        JsonObject sku = goods == null ? null : sku(goods, skuId);
        if (sku == null) {
            throw new StubError(400, "商品规格不存在");
        }
        if (!onSale(goods)) {
            throw new StubError(400, "商品已下架");
        }
        return sku;
    }

    /** Adds goodsNum of the SKU; the line may not hold more than the stock. */
    static Object addCart(Call call) {
        JsonObject user = call.requireUser();
        long skuId = call.longParam("goodsSkuId", 0);
        JsonObject sku = saleSku(call.store(), call.required("goodsId"), skuId);
        long num = call.longParam("goodsNum", 1);
        if (num < 1) {
            throw new StubError(400, "数量不能小于1");
        }
        JsonObject line = cartLine(call.store(), user, skuId);
        long total = num + (line == null ? 0 : line.get("goodsNum").getAsLong());
        if (total > sku.get("stock").getAsLong()) {
            throw new StubError(400, "库存不足");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("userId", user.get("userId").getAsLong());
            line.addProperty("goodsId", call.longParam("goodsId", 0));
            line.addProperty("goodsSkuId", skuId);
            call.store().list("carts").add(line);
        }
        line.addProperty("goodsNum", total);
        line.addProperty("createTime", now());
        return BackendStub.Reply.ok(null, "加入购物车成功");
    }

    static JsonObject cartRecord(Call call, JsonObject line) {
        Store store = call.store();
        JsonObject goods = store.find("goods", "id", line.get("goodsId").getAsLong());
        JsonObject sku = goods == null ? null : sku(goods, line.get("goodsSkuId").getAsLong());
        String status = cartStatus(store, line);
        JsonObject record = new JsonObject();
        record.addProperty("goodsId", line.get("goodsId").getAsLong());
        record.addProperty("goodsSkuId", line.get("goodsSkuId").getAsLong());
        record.addProperty("goodsNum", line.get("goodsNum").getAsLong());
        record.addProperty("goodsTitle", text(goods, "goodsTitle"));
        record.addProperty("goodsSubTitle", text(goods, "goodsSubTitle"));
        record.addProperty("goodsSkuPic", sku == null ? "" : url(call, skuPic(goods, sku)));
        record.addProperty("goodsSkuPrice", sku == null ? "0.00" : text(sku, "price"));
        record.addProperty("goodsSpecValList", sku == null ? "" : specText(sku));
        record.addProperty("goodsStatus", "normal".equals(status) ? 1 : 0);
        record.addProperty("goodsCartStatus", status);
        record.addProperty("loseEffective", "deleted".equals(status) ? "商品已删除"
                : "off_sale".equals(status) ? "商品已下架" : "sold_out".equals(status) ? "商品已售罄" : "");
        int stock = sku == null ? 0 : sku.get("stock").getAsInt();
        record.addProperty("goodsCountLimit", stock);
        record.addProperty("isLittle", stock > 0 && stock < LOW_STOCK ? 1 : 0);
        record.addProperty("isCheck", 0);
        return record;
    }

    /**
     * The user's cart, lines that can be bought first, newest first; effiveTotal counts this page's lines that can't
     * be bought, which the screen offers to clear once more than cartLoseEfficacyLimit.
     */
    static Object cartList(Call call) {
        JsonObject user = call.requireUser();
        Store store = call.store();
        List<JsonObject> lines = cartLines(store, user);
        lines.sort(Comparator.comparing((JsonObject line) -> "normal".equals(cartStatus(store, line)) ? 0 : 1)
                .thenComparing(Comparator.comparing((JsonObject line) -> text(line, "createTime")).reversed()));
        JsonArray records = new JsonArray();
        int invalid = 0;
        for (JsonObject line : call.page(lines)) {
            JsonObject record = cartRecord(call, line);
            invalid += record.get("goodsStatus").getAsInt() == 0 ? 1 : 0;
            records.add(record);
        }
        int valid = 0;
        for (JsonObject line : lines) {
            valid += "normal".equals(cartStatus(store, line)) ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", lines.size());
        data.addProperty("effiveTotal", invalid);
        data.addProperty("existsGoods", valid);
        data.addProperty("cartLoseEfficacyLimit", store.object("cartSettings").get("cartLoseEfficacyLimit").getAsInt());
        data.add("cartNoExistsInfo", emptyCart(call));
        data.add("cartList", records);
        return data;
    }

    static Object cartNum(Call call) {
        JsonObject user = call.requireUser();
        JsonObject line = requireLine(call, user);
        long num = call.longParam("goodsNum", 0);
        if (num < 1) {
            throw new StubError(400, "数量不能小于1");
        }
        if (!"normal".equals(cartStatus(call.store(), line))) {
            throw new StubError(400, "商品已失效");
        }
        JsonObject goods = call.store().find("goods", "id", line.get("goodsId").getAsLong());
        if (num > sku(goods, line.get("goodsSkuId").getAsLong()).get("stock").getAsLong()) {
            throw new StubError(400, "库存不足");
        }
        line.addProperty("goodsNum", num);
        return null;
    }

    static JsonObject requireLine(Call call, JsonObject user) {
        JsonObject line = cartLine(call.store(), user, call.longParam("goodsSkuId", 0));
        if (line == null) {
            throw new StubError(400, "购物车中没有该商品");
        }
        return line;
    }

    static Object cartCount(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("userCartCount", cartLines(call.store(), call.requireUser()).size());
        return data;
    }

    static Object dropCart(Call call) {
        JsonObject user = call.requireUser();
        call.store().list("carts").remove(requireLine(call, user));
        return null;
    }

    /** The cart a guest kept on the phone joins the user's: lines that can be bought add up, to at most the stock. */
    static Object mergeCart(Call call) {
        JsonObject user = call.requireUser();
        JsonElement list = call.body().get("openShopCartList");
        if (list == null || !list.isJsonArray()) {
            throw new StubError(400, "缺少参数openShopCartList");
        }
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            long skuId = item.get("goodsSkuId").getAsLong();
            JsonObject goods = call.store().find("goods", "id", item.get("goodsId").getAsString());
            JsonObject sku = goods == null ? null : sku(goods, skuId);
            if (sku == null || !onSale(goods) || sku.get("stock").getAsLong() <= 0) {
                continue;
            }
            JsonObject line = cartLine(call.store(), user, skuId);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("userId", user.get("userId").getAsLong());
                line.addProperty("goodsId", goods.get("id").getAsLong());
                line.addProperty("goodsSkuId", skuId);
                line.addProperty("goodsNum", 0);
                call.store().list("carts").add(line);
            }
            long num = line.get("goodsNum").getAsLong() + Math.max(1, item.get("goodsNum").getAsLong());
            line.addProperty("goodsNum", Math.min(num, sku.get("stock").getAsLong()));
            line.addProperty("createTime", now());
        }
        return null;
    }

    static Object clearCart(Call call) {
        JsonObject user = call.requireUser();
        for (JsonObject line : cartLines(call.store(), user)) {
            if (!"normal".equals(cartStatus(call.store(), line))) {
                call.store().list("carts").remove(line);
            }
        }
        return null;
    }

    static JsonObject emptyCart(Call call) {
        JsonObject settings = call.store().object("cartSettings");
        JsonObject data = new JsonObject();
        data.addProperty("cartPic", url(call, text(settings, "cartPic")));
        data.addProperty("cartTitle", text(settings, "cartTitle"));
        data.addProperty("cartSubTitle", text(settings, "cartSubTitle"));
        return data;
    }
}
