// Stand-in for the app's backend: the calls that several areas share (following a user, modifying one's
// profile, the anchor's own info, the advertising banners).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CommonEndpoints {

    /** How long an anchor's video-channel token stays valid. */
    static final long ANCHOR_TOKEN_SECONDS = 24 * 3600L;

    private CommonEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.post("/user-application/userFans/attention", CommonEndpoints::follow);
        stub.post("/user-application/userInfo/modify", CommonEndpoints::modifyUser);
        stub.get("/live-application/anchor/find", CommonEndpoints::anchorInfo);
        stub.get("/live-application/advertising/list", CommonEndpoints::advertising);
    }

    /** The follow relation of user to toUser in the "follows" list, or null. */
    static JsonObject follow(Store store, long userId, long toUserId) {
        for (JsonElement element : store.list("follows")) {
            JsonObject follow = element.getAsJsonObject();
            if (follow.get("userId").getAsLong() == userId && follow.get("toUserId").getAsLong() == toUserId) {
                return follow;
            }
        }
        return null;
    }

    /** Body {toUserId, attention: "true" follows, "false" unfollows}. */
    static Object follow(Call call) {
        JsonObject user = call.requireUser();
        long userId = user.get("userId").getAsLong();
        long toUserId = call.longParam("toUserId", 0);
        if (call.store().userById(toUserId) == null) {
            throw new StubError(400, "用户不存在");
        }
        if (toUserId == userId) {
            throw new StubError(400, "不能关注自己");
        }
        boolean attention = Boolean.parseBoolean(call.required("attention"));
        JsonObject existing = follow(call.store(), userId, toUserId);
        if (attention && existing == null) {
            JsonObject follow = new JsonObject();
            follow.addProperty("userId", userId);
            follow.addProperty("toUserId", toUserId);
            follow.addProperty("createTime", System.currentTimeMillis());
            call.store().list("follows").add(follow);
        } else if (!attention && existing != null) {
            call.store().list("follows").remove(existing);
        }
        return BackendStub.Reply.ok(null, attention ? "关注成功" : "已取消关注");
    }

    /**
     * Changes the fields the body names (nickname, gender, avatarUrl, birthday, constellation, place,
     * signature); the others stay, and so does the avatar when avatarUrl is empty (no new upload).
     */
    static Object modifyUser(Call call) {
        JsonObject user = call.requireUser();
        String nickname = call.param("nickname");
        if (nickname != null && nickname.trim().isEmpty()) {
            throw new StubError(400, "昵称不能为空");
        }
        String gender = call.param("gender");
        if (gender != null && !gender.isEmpty() && !gender.equals("男") && !gender.equals("女")) {
            throw new StubError(400, "性别只能是男或女");
        }
        String[][] fields = {{"nickname", "nickName"}, {"gender", "gender"}, {"avatarUrl", "avatarUrl"},
                {"birthday", "birthday"}, {"constellation", "constellation"}, {"place", "city"},
                {"signature", "signature"}};
        for (String[] field : fields) {
            String value = call.param(field[0]);
            if (value != null && !(field[0].equals("avatarUrl") && value.trim().isEmpty())) {
                user.addProperty(field[1], value.trim());
            }
        }
        return BackendStub.Reply.ok(null, "修改成功");
    }

    /**
     * The logged-in anchor's live room (made on the first call when the anchor has none yet) and a
     * signed token for its video channel; refused for a user who is not an anchor.
     */
    static Object anchorInfo(Call call) {
        JsonObject user = call.requireUser();
        if (!user.get("isAnchor").getAsBoolean()) {
            throw new StubError(400, "您还不是主播，请先完成主播认证");
        }
        long userId = user.get("userId").getAsLong();
        JsonObject room = call.store().find("liveRooms", "anchorId", userId);
        if (room == null) {
            room = new JsonObject();
            room.addProperty("id", call.store().nextId("liveRooms", "id", 501));
            room.addProperty("anchorId", userId);
            room.addProperty("channelId", 1);
            room.addProperty("title", "");
            room.addProperty("coverUrl", "");
            room.addProperty("liveType", "GENERAL");
            room.addProperty("status", "CLOSED");
            room.addProperty("city", AccountEndpoints.text(user, "city"));
            room.addProperty("audienceCount", 0);
            room.addProperty("hot", 0);
            call.store().list("liveRooms").add(room);
        }
        String roomId = room.get("id").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("anchorToken", anchorToken(call.store(), roomId, userId));
        data.addProperty("initialLiveRoomId", roomId);
        return data;
    }

    /** A video-channel token for the anchor: room, user and expiry, signed with the server's key. */
    static String anchorToken(Store store, String roomId, long userId) {
        long expire = System.currentTimeMillis() / 1000 + ANCHOR_TOKEN_SECONDS;
        String claims = roomId + ":" + userId + ":" + expire;
        return claims + ":" + store.sign("rtc:" + claims);
    }

    /** The banners of one advertising place (BANNER on the home tab, MARKER in the live room), by sort. */
    static Object advertising(Call call) {
        return banners(call.store(), call.required("advertisingType"));
    }

    static List<JsonObject> banners(Store store, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : store.list("banners")) {
            JsonObject banner = element.getAsJsonObject();
            if (type.equals(AccountEndpoints.text(banner, "advertisingType"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", banner.get("id").getAsLong());
                item.addProperty("title", AccountEndpoints.text(banner, "title"));
                item.addProperty("picUrl", AccountEndpoints.text(banner, "imgUrl"));
                item.addProperty("advertisingUrl", AccountEndpoints.text(banner, "linkUrl"));
                item.addProperty("sort", banner.get("sort").getAsInt());
                list.add(item);
            }
        }
        list.sort(Comparator.comparingInt(item -> item.get("sort").getAsInt()));
        return list;
    }
}
