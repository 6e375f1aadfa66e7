// Stand-in for the app's backend: the live-room calls (going live, joining and leaving, audience, gifts, watch-time tasks, the end of a live).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps live-room state in the shared Store. beginLive marks the anchor's room LIVING and resets
 * the per-live counters (startedAt, fansAtStart, sessionIncome, sessionViewers). finishLive turns
 * those counters into a summary, stores it as lastSummary and answers it again on repeat calls.
 * join and leave add and remove liveAudience entries and recount audienceCount. sendGift deducts
 * coins and records a giftRecord. When the receiver's room is live, it also raises that room's hot
 * value by ten per coin and adds the coins to sessionIncome. reportTask adds the watch time
 * between reports no more than 90 seconds apart to the user's task entries.
 */
final class LiveEndpoints {

    static final String LIVING = "LIVING";
    static final String CLOSED = "CLOSED";
    /** The refusal text the live room matches exactly to offer a recharge. */
    static final String LOW_BALANCE = "余额不足以扣除";

    private LiveEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.post("/live-application/liveRoom/anchorBeginLive", LiveEndpoints::beginLive);
        stub.get("/live-application/anchor/token/refresh", LiveEndpoints::refreshToken);
        stub.post("/live-application/liveRoom/anchorFinishLive", LiveEndpoints::finishLive);
        stub.post("/live-application/liveRoom/user/join", LiveEndpoints::join);
        stub.post("/live-application/liveRoom/user/leave", LiveEndpoints::leave);
        stub.get("/live-application/liveRoom/audience/page", LiveEndpoints::audience);
        stub.get("/live-application/user/{userId}", LiveEndpoints::userCard);
        stub.get("/gift-application/giftChannel/list", LiveEndpoints::giftChannels);
        stub.post("/gift-application/giftRecord/add", LiveEndpoints::sendGift);
        stub.post("/gift-application/giftRecord/forward", LiveEndpoints::forwardGift);
        stub.get("/gift-application/giftRecord/list", LiveEndpoints::receivedGifts);
        stub.post("/grow-application/user/mission/complete", LiveEndpoints::reportTask);
    }

    static String text(JsonObject object, String field) {
        return AccountEndpoints.text(object, field);
    }

    static long number(JsonObject object, String field) {
        JsonElement element = object.get(field);
        return element == null || element.isJsonNull() ? 0 : element.getAsLong();
    }

    static boolean living(JsonObject room) {
        return LIVING.equals(text(room, "status"));
    }

    /** The logged-in anchor's own room (anchor/find makes it). */
    static JsonObject ownRoom(Call call, JsonObject user) {
        if (!user.get("isAnchor").getAsBoolean()) {
            throw new StubError(400, "您还不是主播，请先完成主播认证");
        }
        JsonObject room = call.store().find("liveRooms", "anchorId", user.get("userId").getAsLong());
        if (room == null) {
            throw new StubError(400, "直播间不存在");
        }
        return room;
    }

    static JsonObject room(Call call, String liveRoomId) {
        JsonObject room = call.store().find("liveRooms", "id", liveRoomId);
        if (room == null) {
            throw new StubError(400, "直播间不存在");
        }
        return room;
    }

    /** How many follows name the user in the field: "toUserId" counts fans, "userId" the followed. */
    static long followCount(Store store, String field, long userId) {
        long count = 0;
        for (JsonElement element : store.list("follows")) {
            if (element.getAsJsonObject().get(field).getAsLong() == userId) {
                count++;
            }
        }
        return count;
    }

    /** The coins the user ever received in gifts. */
    static long charm(Store store, long userId) {
        long coins = 0;
        for (JsonElement element : store.list("giftRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (number(record, "receiveUserId") == userId) {
                coins += number(record, "totalGiftGoldCoin");
            }
        }
        return coins;
    }

    /** The icon of the highest level entry the user's level reaches ("" when none). */
    static String levelIcon(Store store, long level) {
        JsonObject best = null;
        for (JsonElement element : store.list("levels")) {
            JsonObject entry = element.getAsJsonObject();
            if (number(entry, "level") <= level && (best == null || number(entry, "level") > number(best, "level"))) {
                best = entry;
            }
        }
        return text(best, "levelIcon");
    }

    /** {userMemberDetail: {level, levelIcon}, userNobilityDetail: {isNobility, icons...}}; icons are "" rather than null. */
    static JsonObject regime(Store store, JsonObject user) {
        JsonObject member = new JsonObject();
        long level = number(user, "level");
        member.addProperty("level", level);
        member.addProperty("levelIcon", levelIcon(store, level));
        JsonObject nobility = store.find("nobilities", "userId", user.get("userId").getAsLong());
        JsonObject noble = new JsonObject();
        noble.addProperty("isNobility", nobility != null);
        for (String field : new String[]{"levelIcon", "medalIcon", "headFrame", "nobilitySeat", "userCard", "joinRoomStyle"}) {
            noble.addProperty(field, text(nobility, field));
        }
        JsonObject regime = new JsonObject();
        regime.add("userMemberDetail", member);
        regime.add("userNobilityDetail", noble);
        return regime;
    }

    static String qingquId(JsonObject user) {
        String id = text(user, "qingquId");
        return id.isEmpty() ? user.get("userId").getAsString() : id;
    }

    /**
     * Opens the anchor's room with the title, cover and place given (a cover of "null" or "" keeps
     * the room's cover) and starts counting this live's viewers, income and fans.
     */
    static Object beginLive(Call call) {
        JsonObject user = call.requireUser();
        JsonObject room = ownRoom(call, user);
        long userId = user.get("userId").getAsLong();
        String title = call.param("title");
        room.addProperty("title", title == null || title.trim().isEmpty() ? text(user, "nickName") + "正在直播" : title.trim());
        String cover = call.param("coverUrl");
        if (cover != null && !cover.trim().isEmpty() && !cover.trim().equals("null")) {
            room.addProperty("coverUrl", cover.trim());
        }
        String latitude = call.param("latitude");
        String longitude = call.param("longitude");
        if (latitude != null && !latitude.trim().isEmpty() && longitude != null && !longitude.trim().isEmpty()) {
            room.addProperty("latitude", Double.parseDouble(latitude.trim()));
            room.addProperty("longitude", Double.parseDouble(longitude.trim()));
        }
        room.addProperty("liveType", call.param("liveType") == null ? "GENERAL" : call.param("liveType"));
        room.addProperty("status", LIVING);
        room.addProperty("startedAt", System.currentTimeMillis());
        room.addProperty("fansAtStart", followCount(call.store(), "toUserId", userId));
        room.addProperty("sessionIncome", 0);
        room.add("sessionViewers", new JsonArray());
        JsonObject data = new JsonObject();
        data.addProperty("hotValue", number(room, "hot"));
        data.addProperty("announcement", announcement(call.store(), room));
        data.addProperty("charmValue", charm(call.store(), userId));
        return BackendStub.Reply.ok(data, "开播成功");
    }

    static String announcement(Store store, JsonObject room) {
        String own = text(room, "announcement");
        return own.isEmpty() ? text(store.object("liveRoomNotice"), "announcement") : own;
    }

    /** A new channel token for the anchor's room. */
    static Object refreshToken(Call call) {
        JsonObject user = call.requireUser();
        JsonObject room = ownRoom(call, user);
        return CommonEndpoints.anchorToken(call.store(), room.get("id").getAsString(), user.get("userId").getAsLong());
    }

    /**
     * Closes the anchor's room and answers this live's summary; once closed, the same summary
     * again (the screen asks twice).
     */
    static Object finishLive(Call call) {
        JsonObject user = call.requireUser();
        JsonObject room = ownRoom(call, user);
        if (!living(room)) {
            if (room.get("lastSummary") == null) {
                throw new StubError(400, "当前未在直播");
            }
            return room.get("lastSummary");
        }
        long userId = user.get("userId").getAsLong();
        room.addProperty("status", CLOSED);
        JsonObject summary = new JsonObject();
        summary.addProperty("liveCumulativeSec", (System.currentTimeMillis() - number(room, "startedAt")) / 1000);
        JsonElement viewers = room.get("sessionViewers");
        summary.addProperty("totalPeople", viewers == null ? 0 : viewers.getAsJsonArray().size());
        summary.addProperty("fansChangeNum", followCount(call.store(), "toUserId", userId) - number(room, "fansAtStart"));
        summary.addProperty("totalIncome", String.valueOf(number(room, "sessionIncome")));
        room.add("lastSummary", summary);
        JsonArray audience = call.store().list("liveAudience");
        for (int i = audience.size() - 1; i >= 0; i--) {
            if (text(audience.get(i).getAsJsonObject(), "liveRoomId").equals(room.get("id").getAsString())) {
                audience.remove(i);
            }
        }
        room.addProperty("audienceCount", 0);
        return BackendStub.Reply.ok(summary, "直播已结束");
    }

    /** The user or visitor the id names: {id, user (null for a visitor)}. */
    static JsonObject viewer(Call call, String id) {
        JsonObject user = call.store().find("users", "userId", id);
        if (user == null && call.store().find("visitors", "visitorId", id) == null) {
            throw new StubError(400, "用户不存在");
        }
        return user;
    }

    static JsonObject audienceEntry(Store store, String liveRoomId, String viewerId) {
        for (JsonElement element : store.list("liveAudience")) {
            JsonObject entry = element.getAsJsonObject();
            if (text(entry, "liveRoomId").equals(liveRoomId) && text(entry, "userId").equals(viewerId)) {
                return entry;
            }
        }
        return null;
    }

    static void countAudience(Store store, JsonObject room) {
        int count = 0;
        for (JsonElement element : store.list("liveAudience")) {
            if (text(element.getAsJsonObject(), "liveRoomId").equals(room.get("id").getAsString())) {
                count++;
            }
        }
        room.addProperty("audienceCount", count);
    }

    /**
     * Body {liveRoomId, userId (a user's or a visitor's id)}: the room and its anchor; while it is
     * live the viewer enters its audience and gets a channel token.
     */
    static Object join(Call call) {
        JsonObject room = room(call, call.required("liveRoomId"));
        String viewerId = call.required("userId");
        JsonObject user = viewer(call, viewerId);
        String roomId = room.get("id").getAsString();
        long anchorId = number(room, "anchorId");
        JsonObject anchor = call.store().userById(anchorId);
        JsonObject data = new JsonObject();
        data.addProperty("living", living(room));
        data.addProperty("isFans", user != null && CommonEndpoints.follow(call.store(), user.get("userId").getAsLong(), anchorId) != null);
        data.addProperty("announcement", announcement(call.store(), room));
        data.addProperty("avatarUrl", text(anchor, "avatarUrl"));
        data.addProperty("nickname", text(anchor, "nickName"));
        data.addProperty("initialLiveRoomId", roomId);
        data.addProperty("anchorId", anchorId);
        data.addProperty("userId", anchorId);
        data.addProperty("qingquId", qingquId(anchor));
        data.addProperty("hotValue", number(room, "hot"));
        data.addProperty("charmValue", charm(call.store(), anchorId));
        data.addProperty("audienceToken", "");
        if (user != null) {
            data.add("userRegimeDetail", regime(call.store(), user));
        }
        if (living(room)) {
            data.addProperty("audienceToken", CommonEndpoints.anchorToken(call.store(), roomId, Long.parseLong(viewerId)));
            if (audienceEntry(call.store(), roomId, viewerId) == null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("liveRoomId", roomId);
                entry.addProperty("userId", viewerId);
                entry.addProperty("visitor", user == null);
                entry.addProperty("joinTime", System.currentTimeMillis());
                call.store().list("liveAudience").add(entry);
                countAudience(call.store(), room);
            }
            JsonArray viewers = room.has("sessionViewers") ? room.getAsJsonArray("sessionViewers") : new JsonArray();
            if (!viewers.contains(new JsonPrimitive(viewerId))) {
                viewers.add(viewerId);
            }
            room.add("sessionViewers", viewers);
        }
        return data;
    }

    /** Body {liveRoomId, userId}: the viewer leaves the room's audience (leaving twice is no error). */
    static Object leave(Call call) {
        JsonObject room = room(call, call.required("liveRoomId"));
        JsonObject entry = audienceEntry(call.store(), room.get("id").getAsString(), call.required("userId"));
        if (entry != null) {
            call.store().list("liveAudience").remove(entry);
            countAudience(call.store(), room);
        }
        return BackendStub.Reply.ok(null, "已离开直播间");
    }

    /** The coins the user sent in gifts in this room. */
    static long consumption(Store store, long userId, String liveRoomId) {
        long coins = 0;
        for (JsonElement element : store.list("giftRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (number(record, "sendUserId") == userId && text(record, "liveRoomId").equals(liveRoomId)) {
                coins += number(record, "totalGiftGoldCoin");
            }
        }
        return coins;
    }

    /** The room's users (visitors have no profile to show), nobles apart, most spent first. */
    static Object audience(Call call) {
        JsonObject room = room(call, call.required("liveRoomId"));
        String roomId = room.get("id").getAsString();
        List<JsonObject> nobles = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement element : call.store().list("liveAudience")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject user = text(entry, "liveRoomId").equals(roomId) ? call.store().find("users", "userId", text(entry, "userId")) : null;
            if (user == null) {
                continue;
            }
            long userId = user.get("userId").getAsLong();
            JsonObject item = new JsonObject();
            item.addProperty("userId", userId);
            item.addProperty("avatarUrl", text(user, "avatarUrl"));
            item.addProperty("nickname", text(user, "nickName"));
            item.addProperty("gender", text(user, "gender"));
            item.addProperty("consumption", consumption(call.store(), userId, roomId));
            item.add("userRegimeDetail", regime(call.store(), user));
            (call.store().find("nobilities", "userId", userId) != null ? nobles : others).add(item);
        }
        Comparator<JsonObject> bySpent = Comparator.comparingLong(item -> -number(item, "consumption"));
        nobles.sort(bySpent);
        others.sort(bySpent);
        JsonObject data = new JsonObject();
        data.add("nobilityAudienceDetailResponses", BackendStub.GSON.toJsonTree(nobles));
        data.add("audienceDetailResponses", BackendStub.GSON.toJsonTree(others));
        return data;
    }

    /** A user's card in the live room; isFans tells whether the caller (when logged in) follows them. */
    static Object userCard(Call call) {
        JsonObject user = call.store().find("users", "userId", call.path("userId"));
        if (user == null) {
            throw new StubError(400, "用户不存在");
        }
        long userId = user.get("userId").getAsLong();
        JsonObject caller = call.user();
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        data.addProperty("avatarUrl", text(user, "avatarUrl"));
        data.addProperty("username", text(user, "nickName"));
        data.addProperty("gender", text(user, "gender"));
        data.addProperty("bindingQingquId", qingquId(user));
        data.addProperty("place", text(user, "city"));
        data.addProperty("attentionCount", followCount(call.store(), "userId", userId));
        data.addProperty("fansCount", followCount(call.store(), "toUserId", userId));
        data.addProperty("isFans", caller != null && CommonEndpoints.follow(call.store(), caller.get("userId").getAsLong(), userId) != null);
        data.add("userRegimeDetail", regime(call.store(), user));
        return data;
    }

    /** The gift channels with their gifts, and the caller's coin balance. */
    static Object giftChannels(Call call) {
        JsonObject user = call.requireUser();
        JsonArray channels = new JsonArray();
        for (JsonElement element : call.store().list("giftChannels")) {
            JsonObject channel = element.getAsJsonObject();
            JsonArray gifts = new JsonArray();
            for (JsonElement giftElement : call.store().list("gifts")) {
                JsonObject gift = giftElement.getAsJsonObject();
                if (number(gift, "channelId") == number(channel, "id")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("giftId", number(gift, "id"));
                    item.addProperty("giftName", text(gift, "giftName"));
                    item.addProperty("goldCoin", number(gift, "price"));
                    item.addProperty("picUrl", text(gift, "giftIcon"));
                    item.addProperty("picWebpUrl", text(gift, "picWebpUrl"));
                    item.addProperty("select", false);
                    gifts.add(item);
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("channelName", text(channel, "channelName"));
            item.add("giftList", gifts);
            channels.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentGoldCoin", number(user, "balanceGoldCoin"));
        data.add("giftChannelList", channels);
        return data;
    }

    /**
     * Body {giftId, giftNum, receiveUserId}: takes price × number coins from the sender's balance
     * (refused with LOW_BALANCE when short), records the gift and adds it to the receiver's live.
     */
    static Object sendGift(Call call) {
        JsonObject user = call.requireUser();
        JsonObject gift = call.store().find("gifts", "id", call.required("giftId"));
        if (gift == null) {
            throw new StubError(400, "礼物不存在");
        }
        long giftNum = call.longParam("giftNum", 1);
        if (giftNum < 1) {
            throw new StubError(400, "礼物数量不正确");
        }
        JsonObject receiver = call.store().find("users", "userId", call.required("receiveUserId"));
        if (receiver == null) {
            throw new StubError(400, "用户不存在");
        }
        long total = number(gift, "price") * giftNum;
        long balance = number(user, "balanceGoldCoin");
        if (balance < total) {
            throw new StubError(400, LOW_BALANCE);
        }
        user.addProperty("balanceGoldCoin", balance - total);
        JsonObject room = call.store().find("liveRooms", "anchorId", receiver.get("userId").getAsLong());
        boolean inLive = room != null && living(room);
        if (inLive) {
            room.addProperty("hot", number(room, "hot") + total * 10);
            room.addProperty("sessionIncome", number(room, "sessionIncome") + total);
        }
        long id = call.store().nextId("giftRecords", "id", 1);
        String tradeNo = "GR" + System.currentTimeMillis() + id;
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("tradeNo", tradeNo);
        record.addProperty("sendUserId", user.get("userId").getAsLong());
        record.addProperty("receiveUserId", receiver.get("userId").getAsLong());
        record.addProperty("liveRoomId", inLive ? room.get("id").getAsString() : "");
        record.addProperty("giftId", number(gift, "id"));
        record.addProperty("giftName", text(gift, "giftName"));
        record.addProperty("giftNum", giftNum);
        record.addProperty("totalGiftGoldCoin", total);
        record.addProperty("forwarded", false);
        record.addProperty("createTime", System.currentTimeMillis());
        call.store().list("giftRecords").add(record);
        JsonObject data = new JsonObject();
        data.addProperty("totalGiftGoldCoin", total);
        data.addProperty("currentGoldCoin", balance - total);
        data.addProperty("giftType", text(gift, "giftType"));
        data.addProperty("picSvgaUrl", text(gift, "picSvgaUrl"));
        data.addProperty("picUrl", text(gift, "giftIcon"));
        data.addProperty("giftId", number(gift, "id"));
        data.addProperty("giftName", text(gift, "giftName"));
        data.addProperty("giftNum", giftNum);
        data.addProperty("unit", text(gift, "unit"));
        data.addProperty("chatRoomPush", gift.get("chatRoomPush") != null && gift.get("chatRoomPush").getAsBoolean());
        data.addProperty("tradeNo", tradeNo);
        return data;
    }

    /** Body {contextBody, tradeNo}: a gift its sender could not post to the room is posted by the server. */
    static Object forwardGift(Call call) {
        JsonObject user = call.requireUser();
        JsonObject record = call.store().find("giftRecords", "tradeNo", call.required("tradeNo"));
        if (record == null || number(record, "sendUserId") != user.get("userId").getAsLong()) {
            throw new StubError(400, "交易不存在");
        }
        record.addProperty("forwarded", true);
        record.add("contextBody", call.body().get("contextBody"));
        return BackendStub.Reply.ok(null, "转发成功");
    }

    /** The gifts the caller received, newest first. */
    static Object receivedGifts(Call call) {
        JsonObject user = call.requireUser();
        long userId = user.get("userId").getAsLong();
        List<JsonObject> list = new ArrayList<>();
        JsonArray records = call.store().list("giftRecords");
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (number(record, "receiveUserId") != userId) {
                continue;
            }
            JsonObject sender = call.store().userById(number(record, "sendUserId"));
            JsonObject item = new JsonObject();
            item.addProperty("sendUserId", number(record, "sendUserId"));
            item.addProperty("avatarUrl", text(sender, "avatarUrl"));
            item.addProperty("nickname", text(sender, "nickName"));
            item.addProperty("giftName", text(record, "giftName"));
            item.addProperty("giftNum", number(record, "giftNum"));
            list.add(item);
        }
        return list;
    }

    /** The longest gap between two reports of watching that still counts as watching all along. */
    static final long WATCH_REPORT_GAP_SECONDS = 90;

    /**
     * Body {missionCondition: "WATCH_LIVE", progress: the report's time in epoch seconds}: the room
     * reports once a minute while the user watches. Each report adds the seconds since the user's last
     * one (a longer gap than WATCH_REPORT_GAP_SECONDS starts counting afresh) to today's entries of the
     * tasks of that condition (GrowEndpoints' userTasks; progress in whole minutes); an entry that
     * reaches its target awaits its award (RECEIVE). isComplete: one of them reached it;
     * isAllComplete: all did, so the room stops reporting.
     */
    static Object reportTask(Call call) {
        JsonObject user = call.requireUser();
        String condition = call.required("missionCondition");
        long reportedAt = call.longParam("progress", System.currentTimeMillis() / 1000);
        boolean any = false;
        boolean all = true;
        for (JsonElement element : call.store().list("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (!condition.equals(text(task, "conditionType"))) {
                continue;
            }
            JsonObject entry = GrowEndpoints.userTask(call.store(), user.get("userId").getAsLong(), task);
            long gap = reportedAt - number(entry, "lastWatchReport");
            if ("UNDERWAY".equals(text(entry, "status"))) {
                if (entry.has("lastWatchReport") && gap > 0 && gap <= WATCH_REPORT_GAP_SECONDS) {
                    entry.addProperty("watchSeconds", number(entry, "watchSeconds") + gap);
                    entry.addProperty("progress", number(entry, "watchSeconds") / 60);
                }
                if (number(entry, "progress") >= number(task, "target")) {
                    entry.addProperty("status", "RECEIVE");
                }
            }
            entry.addProperty("lastWatchReport", reportedAt);
            boolean done = !"UNDERWAY".equals(text(entry, "status"));
            any |= done;
            all &= done;
        }
        if (!any && all) {
            throw new StubError(400, "任务不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("isComplete", any);
        data.addProperty("isAllComplete", all);
        return data;
    }

    /** A heartbeat of the anchor's live (HeartbeatListener): counted on the anchor's room. */
    static void heartbeat(Store store, long userId) {
        JsonObject room = store.find("liveRooms", "anchorId", userId);
        if (room != null) {
            room.addProperty("heartbeats", number(room, "heartbeats") + 1);
            room.addProperty("lastHeartbeatAt", System.currentTimeMillis());
        }
    }
}
