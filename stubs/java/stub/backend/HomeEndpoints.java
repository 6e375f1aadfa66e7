// Stand-in for the app's backend: the home tab's calls (followed anchors' rooms, the hall, nearby rooms, live channels, banners, search).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Serves the home tab's lists from the shared Store. register binds each route to a handler. The
 * room lists all start from livingRooms, which keeps LIVING rooms with hotter ones first and ties
 * broken by lower id. They are then filtered by distance, channel or follows, paged by call.page
 * and turned into cards. hall puts a banner item at position 4 on the first page when more than
 * four cards are there and banners exist. search matches users by nickname, exact id or live room
 * title, puts live ones first, and on page 1 moves a logged-in user's keyword to the end of
 * searchLogs.
 */
final class HomeEndpoints {

    /** How far from the viewer a room still counts as nearby. */
    static final double NEARBY_KM = 50;
    /** Where in the hall's first page its banner row goes, when more rooms than that are live. */
    static final int HALL_BANNER_POSITION = 4;

    private HomeEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.get("/live-application/liveChannel/list", HomeEndpoints::channels);
        stub.post("/live-application/live/main/recommend/page", HomeEndpoints::recommend);
        stub.post("/live-application/live/main/lobby/recommend/page/android", HomeEndpoints::hall);
        stub.post("/live-application/live/main/nearby/page", HomeEndpoints::nearby);
        stub.post("/live-application/liveRoom/liveChannel/page", HomeEndpoints::channelRooms);
        stub.get("/live-application/live/main/attention/list", HomeEndpoints::followed);
        stub.post("/user-application/search/keyword", HomeEndpoints::search);
        stub.get("/user-application/search/lobby/log/list", HomeEndpoints::searchLog);
        stub.delete("/user-application/search/lobby/log/clear", HomeEndpoints::clearSearchLog);
    }

    /** The live channels by sort; each becomes a home tab. */
    static Object channels(Call call) {
        List<JsonObject> channels = new ArrayList<>();
        for (JsonElement element : call.store().list("liveChannels")) {
            channels.add(element.getAsJsonObject());
        }
        channels.sort(Comparator.comparingInt(channel -> channel.get("sort").getAsInt()));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject channel : channels) {
            JsonObject item = new JsonObject();
            item.addProperty("liveChannelId", channel.get("id").getAsInt());
            item.addProperty("channelName", AccountEndpoints.text(channel, "channelName"));
            list.add(item);
        }
        return list;
    }

    /** The rooms live now, hottest first. */
    static List<JsonObject> livingRooms(Store store) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement element : store.list("liveRooms")) {
            JsonObject room = element.getAsJsonObject();
            if ("LIVING".equals(AccountEndpoints.text(room, "status"))) {
                rooms.add(room);
            }
        }
        rooms.sort(Comparator.comparingLong((JsonObject room) -> -room.get("hot").getAsLong())
                .thenComparingLong(room -> room.get("id").getAsLong()));
        return rooms;
    }

    /** A room card as the lists answer it: {liveRoomId, coverUrl, nickname, title, audienceNum}. */
    static JsonObject card(Store store, JsonObject room) {
        JsonObject anchor = store.userById(room.get("anchorId").getAsLong());
        JsonObject card = new JsonObject();
        card.addProperty("liveRoomId", room.get("id").getAsString());
        card.addProperty("anchorId", room.get("anchorId").getAsLong());
        card.addProperty("coverUrl", AccountEndpoints.text(room, "coverUrl"));
        card.addProperty("nickname", AccountEndpoints.text(anchor, "nickName"));
        card.addProperty("title", AccountEndpoints.text(room, "title"));
        card.addProperty("audienceNum", room.get("audienceCount").getAsInt());
        return card;
    }

    static List<JsonObject> cards(Call call, List<JsonObject> rooms) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject room : call.page(rooms)) {
            cards.add(card(call.store(), room));
        }
        return cards;
    }

    /** Body {pageNo, pageSize, userId}: the live rooms, hottest first. */
    static Object recommend(Call call) {
        return cards(call, livingRooms(call.store()));
    }

    /**
     * Body {pageNo, pageSize, userId}: the hall's items, {itemType 0, liveRoom} per room; on the first
     * page, when more than HALL_BANNER_POSITION rooms are live, {itemType 1, bannerList} (the BANNER
     * place) goes in at that position.
     */
    static Object hall(Call call) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject card : cards(call, livingRooms(call.store()))) {
            JsonObject item = new JsonObject();
            item.addProperty("itemType", 0);
            item.add("liveRoom", card);
            item.add("bannerList", new JsonArray());
            items.add(item);
        }
        if (call.pageNo() == 1 && items.size() > HALL_BANNER_POSITION) {
            List<JsonObject> banners = CommonEndpoints.banners(call.store(), "BANNER");
            if (!banners.isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("itemType", 1);
                item.add("liveRoom", null);
                item.add("bannerList", BackendStub.GSON.toJsonTree(banners));
                items.add(HALL_BANNER_POSITION, item);
            }
        }
        return items;
    }

    /**
     * Body {latitude, longitude, pageNo, pageSize, userId}: the live rooms within NEARBY_KM of the
     * viewer, nearest first.
     */
    static Object nearby(Call call) {
        double latitude = number(call, "latitude");
        double longitude = number(call, "longitude");
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : livingRooms(call.store())) {
            if (room.has("latitude") && room.has("longitude")
                    && km(latitude, longitude, room.get("latitude").getAsDouble(), room.get("longitude").getAsDouble()) <= NEARBY_KM) {
                rooms.add(room);
            }
        }
        rooms.sort(Comparator.comparingDouble(room -> km(latitude, longitude,
                room.get("latitude").getAsDouble(), room.get("longitude").getAsDouble())));
        return cards(call, rooms);
    }

    static double number(Call call, String name) {
        String value = call.required(name);
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new StubError(400, "参数" + name + "格式不正确");
        }
    }

    /** The great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Body {liveChannelId, latitude, longitude, pageNo, pageSize, userId}: the channel's live rooms, hottest first. */
    static Object channelRooms(Call call) {
        long channelId = call.longParam("liveChannelId", 0);
        if (call.store().find("liveChannels", "id", channelId) == null) {
            throw new StubError(400, "直播频道不存在");
        }
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : livingRooms(call.store())) {
            if (room.get("channelId").getAsLong() == channelId) {
                rooms.add(room);
            }
        }
        return cards(call, rooms);
    }

    /**
     * The live rooms of the anchors the user follows ("follows" {userId, toUserId}), and the text the
     * tab shows with them; a visitor follows no one.
     */
    static Object followed(Call call) {
        JsonObject user = call.user();
        List<JsonObject> rooms = new ArrayList<>();
        boolean followsAnyone = false;
        if (user != null) {
            long userId = user.get("userId").getAsLong();
            for (JsonElement element : call.store().list("follows")) {
                JsonObject follow = element.getAsJsonObject();
                if (follow.get("userId").getAsLong() == userId) {
                    followsAnyone = true;
                }
            }
            for (JsonObject room : livingRooms(call.store())) {
                if (CommonEndpoints.follow(call.store(), userId, room.get("anchorId").getAsLong()) != null) {
                    rooms.add(card(call.store(), room));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("message", user == null ? "登录后查看关注的主播"
                : !followsAnyone ? "你还没有关注主播，去广场看看吧" : rooms.isEmpty() ? "你关注的主播还没有开播" : "");
        data.add("attentionList", BackendStub.GSON.toJsonTree(rooms));
        return data;
    }

    /**
     * Body {keyword, pageNo, pageSize}: the users whose nickname holds the keyword, whose id is the
     * keyword or whose live room's title holds it, live ones first; a logged-in user's keyword goes
     * into the search log.
     */
    static Object search(Call call) {
        String keyword = call.required("keyword");
        String wanted = keyword.toLowerCase();
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : call.store().list("users")) {
            JsonObject user = element.getAsJsonObject();
            JsonObject room = call.store().find("liveRooms", "anchorId", user.get("userId").getAsLong());
            boolean living = room != null && "LIVING".equals(AccountEndpoints.text(room, "status"));
            if (!AccountEndpoints.text(user, "nickName").toLowerCase().contains(wanted)
                    && !user.get("userId").getAsString().equals(keyword)
                    && !(living && AccountEndpoints.text(room, "title").toLowerCase().contains(wanted))) {
                continue;
            }
            JsonObject record = new JsonObject();
            record.addProperty("userId", user.get("userId").getAsLong());
            record.addProperty("nickname", AccountEndpoints.text(user, "nickName"));
            record.addProperty("avatarUrl", AccountEndpoints.text(user, "avatarUrl"));
            record.addProperty("signature", AccountEndpoints.text(user, "signature"));
            record.addProperty("isLiving", living);
            record.addProperty("liveRoomId", living ? room.get("id").getAsString() : "");
            records.add(record);
        }
        records.sort(Comparator.comparing((JsonObject record) -> !record.get("isLiving").getAsBoolean()));
        JsonObject user = call.user();
        if (user != null && call.pageNo() == 1) {
            long userId = user.get("userId").getAsLong();
            for (JsonObject log : searchLogOf(call.store(), userId)) {
                if (log.get("keyword").getAsString().equals(keyword)) {
                    call.store().list("searchLogs").remove(log);
                }
            }
            JsonObject log = new JsonObject();
            log.addProperty("userId", userId);
            log.addProperty("keyword", keyword);
            log.addProperty("time", System.currentTimeMillis());
            call.store().list("searchLogs").add(log);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", records.size());
        data.add("records", BackendStub.GSON.toJsonTree(call.page(records)));
        return data;
    }

    static List<JsonObject> searchLogOf(Store store, long userId) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement element : store.list("searchLogs")) {
            JsonObject log = element.getAsJsonObject();
            if (log.get("userId").getAsLong() == userId) {
                logs.add(log);
            }
        }
        return logs;
    }

    /** The user's searched keywords, latest first (a visitor keeps none). */
    static Object searchLog(Call call) {
        JsonObject user = call.user();
        List<JsonObject> list = new ArrayList<>();
        if (user != null) {
            List<JsonObject> logs = searchLogOf(call.store(), user.get("userId").getAsLong());
            for (int i = logs.size() - 1; i >= 0; i--) {
                JsonObject item = new JsonObject();
                item.addProperty("keyword", logs.get(i).get("keyword").getAsString());
                list.add(item);
            }
        }
        return list;
    }

    static Object clearSearchLog(Call call) {
        JsonObject user = call.requireUser();
        for (JsonObject log : searchLogOf(call.store(), user.get("userId").getAsLong())) {
            call.store().list("searchLogs").remove(log);
        }
        return BackendStub.Reply.ok(null, "已清空搜索历史");
    }
}
