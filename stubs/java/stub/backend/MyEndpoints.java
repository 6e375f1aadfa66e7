// Stand-in for the app's backend: the My tab's calls (summary and order counts, profiles and visits, follows and fans, visitor records, third-party binding).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

final class MyEndpoints {

    /** The order counts of the My tab, in the order of its tiles: status (as the order list filters), title. */
    static final String[][] ORDER_TILES = {{"wait_pay", "待付款"}, {"wait_out", "待发货"}, {"wait_take", "待收货"},
            {"wait_evaluate", "待评价"}, {"postsale", "退款/售后"}};
    /** The after-sale states still in progress (the others are ended: refused, refunded, cancelled). */
    static final List<String> POSTSALES_OPEN = Arrays.asList("wait_audit", "wait_out", "wait_inspection", "refunding");
    /** The titles of the My tab's live and community grid, in the order its icons are set. */
    static final String[] COMMUNITY_TILES = {"我的直播间", "我的动态", "我的评论", "任务中心"};

    private MyEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.get("/user-application/userInfo/my/main", MyEndpoints::myMain);
        stub.get("/shop-order-application/shop/order/statistical", MyEndpoints::orderCounts);
        stub.get("/user-application/userInfo/details", MyEndpoints::details);
        stub.post("/user-application/visitorRecord/visit", MyEndpoints::visit);
        stub.get("/user-application/userInfo/my/relation/page", MyEndpoints::relations);
        stub.get("/user-application/visitorRecord/info/page", call -> visitors(call, "INFO"));
        stub.get("/user-application/visitorRecord/dynamic/page", call -> visitors(call, "DYNAMIC"));
        stub.get("/user-application/user/bindInfo", MyEndpoints::bindInfo);
        stub.post("/user-application/user/bind/thirdParty", MyEndpoints::bindThirdParty);
    }

    /**
     * The logged-in user. The My tab asks for its summary also when nobody is logged in: without a
     * token that is a plain refusal, while a token that names no session answers 401 (log in again).
     */
    static JsonObject me(Call call) {
        if (call.token() == null) {
            throw new StubError(400, "请先登录");
        }
        return call.requireUser();
    }

    static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    static int count(Store store, String list, String field, Object value) {
        int count = 0;
        for (JsonElement element : store.list(list)) {
            JsonElement got = element.getAsJsonObject().get(field);
            if (got != null && got.isJsonPrimitive() && got.getAsString().equals(String.valueOf(value))) {
                count++;
            }
        }
        return count;
    }

    static List<JsonObject> where(Store store, String list, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list(list)) {
            if (test.test(element.getAsJsonObject())) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    /** The user's member level and its icon (the highest seed level not above it), noble info from the user's nobility (empty without one). */
    static JsonObject regimeInfo(Store store, JsonObject user) {
        int level = user.has("level") ? user.get("level").getAsInt() : 1;
        JsonObject member = new JsonObject();
        member.addProperty("level", level);
        member.addProperty("levelIcon", LiveEndpoints.levelIcon(store, level));
        JsonObject nobility = store.find("nobilities", "userId", id(user));
        JsonObject noble = new JsonObject();
        noble.addProperty("levelIcon", AccountEndpoints.text(nobility, "levelIcon"));
        noble.addProperty("levelName", AccountEndpoints.text(nobility, "nobilityName"));
        noble.addProperty("nobleMedalIcon", AccountEndpoints.text(nobility, "medalIcon"));
        JsonObject regime = new JsonObject();
        regime.addProperty("isNoble", nobility != null);
        regime.add("memberInfo", member);
        regime.add("nobleInfo", noble);
        return regime;
    }

    /** The fields both profile answers start with; the qingqu id is the user id unless the user has one. */
    static JsonObject person(JsonObject user) {
        String qingquId = AccountEndpoints.text(user, "qingquId");
        JsonObject person = new JsonObject();
        person.addProperty("userId", id(user));
        person.addProperty("qingquId", qingquId.isEmpty() ? String.valueOf(id(user)) : qingquId);
        person.addProperty("nickname", AccountEndpoints.text(user, "nickName"));
        person.addProperty("avatarUrl", AccountEndpoints.text(user, "avatarUrl"));
        person.addProperty("gender", AccountEndpoints.text(user, "gender"));
        return person;
    }

    /**
     * The grid counts: my room while live, my posts ("posts"), others' comments on them ("postComments"),
     * task awards to claim ("userTasks" in RECEIVE).
     */
    static Object myMain(Call call) {
        JsonObject user = me(call);
        Store store = call.store();
        long userId = id(user);
        List<Long> myPosts = new ArrayList<>();
        for (JsonObject post : where(store, "posts", p -> p.get("userId").getAsLong() == userId)) {
            myPosts.add(post.get("id").getAsLong());
        }
        int[] counts = {
                where(store, "liveRooms", r -> r.get("anchorId").getAsLong() == userId
                        && "LIVING".equals(AccountEndpoints.text(r, "status"))).size(),
                myPosts.size(),
                where(store, "postComments", c -> myPosts.contains(c.get("postsId").getAsLong())
                        && c.get("userId").getAsLong() != userId).size(),
                where(store, "userTasks", t -> t.get("userId").getAsLong() == userId
                        && "RECEIVE".equals(AccountEndpoints.text(t, "status"))).size()};
        JsonArray community = new JsonArray();
        for (int i = 0; i < COMMUNITY_TILES.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("desc", COMMUNITY_TILES[i]);
            item.addProperty("count", counts[i]);
            community.add(item);
        }
        JsonObject base = person(user);
        base.addProperty("realNameAuth", user.get("isAuthentication").getAsBoolean());
        base.addProperty("anchor", user.get("isAnchor").getAsBoolean());
        base.addProperty("attentionCount", count(store, "follows", "userId", userId));
        base.addProperty("fansCount", count(store, "follows", "toUserId", userId));
        JsonObject balance = new JsonObject();
        balance.addProperty("goldCoin", user.get("balanceGoldCoin").getAsLong());
        JsonObject data = new JsonObject();
        data.add("liveCommunityInfo", community);
        data.add("baseInfo", base);
        data.add("balanceInfo", balance);
        data.add("regimeInfo", regimeInfo(store, user));
        return data;
    }

    /** The user's orders by status (the "orders" list), and the after-sale requests in progress ("postsales"). */
    static Object orderCounts(Call call) {
        long userId = id(me(call));
        JsonArray data = new JsonArray();
        for (String[] tile : ORDER_TILES) {
            int count = tile[0].equals("postsale")
                    ? where(call.store(), "postsales", p -> p.get("userId").getAsLong() == userId
                            && POSTSALES_OPEN.contains(AccountEndpoints.text(p, "postsaleStatus"))).size()
                    : where(call.store(), "orders", o -> o.get("userId").getAsLong() == userId
                            && tile[0].equals(AccountEndpoints.text(o, "orderStatus"))).size();
            JsonObject item = new JsonObject();
            item.addProperty("orderStatus", tile[0]);
            item.addProperty("orderStatusDetail", tile[1]);
            item.addProperty("count", count);
            data.add(item);
        }
        return data;
    }

    /** The user's live room: {initialLiveRoomId ("" without one), living}. */
    static JsonObject liveRoom(Store store, long userId) {
        JsonObject room = store.find("liveRooms", "anchorId", userId);
        JsonObject info = new JsonObject();
        info.addProperty("initialLiveRoomId", room == null ? "" : room.get("id").getAsString());
        info.addProperty("living", room != null && "LIVING".equals(AccountEndpoints.text(room, "status")));
        return info;
    }

    /** A user's public profile; relationInfo says whether the caller (if any) follows them. */
    static Object details(Call call) {
        Store store = call.store();
        JsonObject user = store.userById(call.longParam("toUserId", 0));
        if (user == null) {
            throw new StubError(400, "用户不存在");
        }
        long userId = id(user);
        JsonObject viewer = call.user();
        JsonObject audit = new JsonObject();
        audit.addProperty("avatarUrlInAudit", false);
        audit.addProperty("nicknameInAudit", false);
        audit.addProperty("signatureInAudit", false);
        JsonObject relation = new JsonObject();
        relation.addProperty("isMyAttention",
                viewer != null && CommonEndpoints.follow(store, id(viewer), userId) != null);
        JsonObject data = person(user);
        data.addProperty("birthday", AccountEndpoints.text(user, "birthday"));
        data.addProperty("constellation", AccountEndpoints.text(user, "constellation"));
        data.addProperty("place", AccountEndpoints.text(user, "city"));
        data.addProperty("signature", AccountEndpoints.text(user, "signature"));
        data.addProperty("registrationTime", AccountEndpoints.text(user, "registrationTime"));
        data.addProperty("attentionCount", count(store, "follows", "userId", userId));
        data.addProperty("fansCount", count(store, "follows", "toUserId", userId));
        data.add("auditInfo", audit);
        data.add("liveRoomInfo", liveRoom(store, userId));
        data.add("regimeInfo", regimeInfo(store, user));
        data.add("relationInfo", relation);
        return data;
    }

    /** Body {visitorType INFO|DYNAMIC, toVisitorUserId}: the caller's visit is logged; a guest's is not known to anyone. */
    static Object visit(Call call) {
        String type = call.required("visitorType");
        if (!type.equals("INFO") && !type.equals("DYNAMIC")) {
            throw new StubError(400, "visitorType只能是INFO或DYNAMIC");
        }
        long toUserId = call.longParam("toVisitorUserId", 0);
        if (call.store().userById(toUserId) == null) {
            throw new StubError(400, "用户不存在");
        }
        JsonObject visitor = call.user();
        if (visitor == null || id(visitor) == toUserId) {
            return BackendStub.Reply.ok(null);
        }
        JsonObject visit = new JsonObject();
        visit.addProperty("userId", id(visitor));
        visit.addProperty("toUserId", toUserId);
        visit.addProperty("visitorType", type);
        visit.addProperty("createTime", System.currentTimeMillis());
        call.store().list("visits").add(visit);
        return BackendStub.Reply.ok(null, "访问已记录");
    }

    /** A user as a row of the relation and visitor lists. */
    static JsonObject row(Store store, JsonObject user) {
        JsonObject room = liveRoom(store, id(user));
        JsonObject row = new JsonObject();
        row.addProperty("userId", id(user));
        row.addProperty("nickname", AccountEndpoints.text(user, "nickName"));
        row.addProperty("avatarUrl", AccountEndpoints.text(user, "avatarUrl"));
        row.addProperty("signature", AccountEndpoints.text(user, "signature"));
        row.addProperty("living", room.get("living").getAsBoolean());
        row.addProperty("liveRoomId", room.get("initialLiveRoomId").getAsString());
        return row;
    }

    /**
     * The other users of the entries of a list where field `mine` is the caller, newest first, each
     * once: {total, records}, paged.
     */
    static Object page(Call call, String list, String mine, String other, String type) {
        long userId = id(call.requireUser());
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement element : call.store().list(list)) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get(mine).getAsLong() == userId
                    && (type == null || type.equals(AccountEndpoints.text(entry, "visitorType")))) {
                entries.add(entry);
            }
        }
        entries.sort((a, b) -> Long.compare(time(b), time(a)));
        List<Long> seen = new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject entry : entries) {
            long otherId = entry.get(other).getAsLong();
            JsonObject user = call.store().userById(otherId);
            if (user != null && !seen.contains(otherId)) {
                seen.add(otherId);
                rows.add(row(call.store(), user));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("records", BackendStub.GSON.toJsonTree(call.page(rows)));
        return data;
    }

    static long time(JsonObject entry) {
        JsonElement time = entry.get("createTime");
        return time == null || time.isJsonNull() ? 0 : time.getAsLong();
    }

    /** userRelation ATTENTION: the users I follow; FANS: the users who follow me. */
    static Object relations(Call call) {
        String relation = call.required("userRelation");
        if (relation.equals("ATTENTION")) {
            return page(call, "follows", "userId", "toUserId", null);
        }
        if (relation.equals("FANS")) {
            return page(call, "follows", "toUserId", "userId", null);
        }
        throw new StubError(400, "userRelation只能是ATTENTION或FANS");
    }

    /** The users who visited my profile (INFO) or my posts (DYNAMIC). */
    static Object visitors(Call call, String type) {
        return page(call, "visits", "toUserId", "userId", type);
    }

    static Object bindInfo(Call call) {
        JsonObject user = call.requireUser();
        JsonObject data = new JsonObject();
        data.addProperty("mobile", AccountEndpoints.text(user, "mobile"));
        data.addProperty("bindQQ", !AccountEndpoints.text(user, "qqOpenId").isEmpty());
        data.addProperty("bindWeChat", !AccountEndpoints.text(user, "wxOpenId").isEmpty());
        return data;
    }

    /**
     * Body {thirdPartyType WECHAT|QQ, operationType BIND|UNBIND, identityToken}. The identity is taken
     * as the account itself, as the third-party logins take it; one account binds one user. Unbinding
     * the only way left to log in is refused.
     */
    static Object bindThirdParty(Call call) {
        JsonObject user = call.requireUser();
        String type = call.required("thirdPartyType");
        String field = type.equals("WECHAT") ? "wxOpenId" : type.equals("QQ") ? "qqOpenId" : null;
        if (field == null) {
            throw new StubError(400, "thirdPartyType只能是WECHAT或QQ");
        }
        String name = type.equals("WECHAT") ? "微信" : "QQ";
        String operation = call.required("operationType");
        if (operation.equals("BIND")) {
            String identity = call.required("identityToken");
            JsonObject owner = call.store().find("users", field, identity);
            if (owner != null && id(owner) != id(user)) {
                throw new StubError(400, "该" + name + "已绑定其他账号");
            }
            user.addProperty(field, identity);
            return BackendStub.Reply.ok(null, "绑定成功");
        }
        if (!operation.equals("UNBIND")) {
            throw new StubError(400, "operationType只能是BIND或UNBIND");
        }
        if (AccountEndpoints.text(user, field).isEmpty()) {
            throw new StubError(400, "尚未绑定" + name);
        }
        String otherField = field.equals("wxOpenId") ? "qqOpenId" : "wxOpenId";
        if (AccountEndpoints.text(user, "mobile").isEmpty() && AccountEndpoints.text(user, otherField).isEmpty()) {
            throw new StubError(400, "解绑后将无法登录，请先绑定手机号");
        }
        user.addProperty(field, "");
        return BackendStub.Reply.ok(null, "解绑成功");
    }
}
