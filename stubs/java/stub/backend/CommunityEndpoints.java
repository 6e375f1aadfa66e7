// Stand-in for the app's backend: the community calls (feed, posts, comments, likes, my posts, the
// report reasons). State: "posts" {id, userId, content, address, postsLat, postsLng, status (1 under
// review, 2 published), timesStamp, annexes[{type, score, url}]}, "postComments" {id, postsId, userId,
// content, commentTimesStamp}, "postLikes" {postsId, userId, clickTimesStamp}, "commentLikes"
// {commentId, userId, clickTimesStamp}; the follow flags read "follows" {userId, toUserId}.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Serves the community calls from JSON lists held in the Store: register binds each path to a
 * handler, and handlers read their parameters through Call, demand a login with requireUser where
 * needed, and throw StubError with code 400 on bad input. Read handlers filter a list with
 * newestFirst, which reverses storage order so the latest-added entry comes first, then slice it
 * with call.page and wrap it as {records}. Counts of comments and likes and the viewer's like and
 * follow flags are recomputed by scanning the lists on each request. Write handlers add to or
 * remove from those lists in place, and dropPost also removes the post's likes, comments and
 * comment likes. Annex URLs that begin with "/" get the request's host put in front.
 */
final class CommunityEndpoints {

    static final String POSTS = "/community-square-application/community/posts/";
    static final int PUBLISHED = 2;
    static final int MAX_IMAGES = 9;
    static final String VIDEO = "video_type";

    private CommunityEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.get(POSTS + "loadPage", CommunityEndpoints::feed);
        stub.get(POSTS + "loadOneSelfPage", CommunityEndpoints::myPosts);
        stub.get(POSTS + "loadInfo", CommunityEndpoints::postInfo);
        stub.get(POSTS + "loadCommentPage", CommunityEndpoints::comments);
        stub.get(POSTS + "loadClickPage", CommunityEndpoints::likers);
        stub.get(POSTS + "loadReadPage", CommunityEndpoints::commentsOnMyPosts);
        stub.post(POSTS + "click", CommunityEndpoints::click);
        stub.post(POSTS + "comment", CommunityEndpoints::comment);
        stub.post(POSTS + "addPosts", CommunityEndpoints::addPost);
        stub.post(POSTS + "dropPosts", CommunityEndpoints::dropPost);
        stub.get("/universal-application/report/loadReport", CommunityEndpoints::reportReasons);
    }

    /** Published posts, newest first; likes and follows as the caller (if logged in) sees them. */
    static Object feed(Call call) {
        JsonObject viewer = call.user();
        return records(call, newestFirst(call.store(), "posts", p -> p.get("status").getAsInt() == PUBLISHED), viewer);
    }

    static Object myPosts(Call call) {
        JsonObject me = call.requireUser();
        long myId = id(me, "userId");
        return records(call, newestFirst(call.store(), "posts", p -> id(p, "userId") == myId), me);
    }

    static Object postInfo(Call call) {
        return postRecord(call, post(call.store(), call.longParam("id", 0)), call.user());
    }

    static Object comments(Call call) {
        JsonObject viewer = call.user();
        long postsId = id(post(call.store(), call.longParam("postsId", 0)), "id");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject comment : call.page(newestFirst(call.store(), "postComments", c -> id(c, "postsId") == postsId))) {
            JsonObject record = author(call.store(), id(comment, "userId"));
            record.addProperty("id", id(comment, "id"));
            record.addProperty("content", AccountEndpoints.text(comment, "content"));
            record.addProperty("commentTimesStamp", id(comment, "commentTimesStamp"));
            likes(call.store(), record, "commentLikes", "commentId", id(comment, "id"), viewer);
            records.add(record);
        }
        return page(records);
    }

    static Object likers(Call call) {
        long postsId = id(post(call.store(), call.longParam("postsId", 0)), "id");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject like : call.page(newestFirst(call.store(), "postLikes", l -> id(l, "postsId") == postsId))) {
            JsonObject record = author(call.store(), id(like, "userId"));
            record.addProperty("clickTimesStamp", id(like, "clickTimesStamp"));
            records.add(record);
        }
        return page(records);
    }

    /** Comments that others wrote on the caller's posts, newest first. */
    static Object commentsOnMyPosts(Call call) {
        long myId = id(call.requireUser(), "userId");
        Store store = call.store();
        List<JsonObject> records = new ArrayList<>();
        Predicate<JsonObject> byOthersOnMine = c -> id(c, "userId") != myId
                && id(store.find("posts", "id", id(c, "postsId")), "userId") == myId;
        for (JsonObject comment : call.page(newestFirst(store, "postComments", byOthersOnMine))) {
            JsonObject post = store.find("posts", "id", id(comment, "postsId"));
            JsonObject record = author(store, id(comment, "userId"));
            record.addProperty("postsId", id(post, "id"));
            record.addProperty("commentTimesStamp", id(comment, "commentTimesStamp"));
            record.addProperty("commentContent", AccountEndpoints.text(comment, "content"));
            record.addProperty("postsContent", AccountEndpoints.text(post, "content"));
            JsonArray annexes = post.getAsJsonArray("annexes");
            record.addProperty("postsFristAnnex", annexes == null || annexes.size() == 0 ? ""
                    : url(call, AccountEndpoints.text(annexes.get(0).getAsJsonObject(), "url")));
            records.add(record);
        }
        return page(records);
    }

    /** Likes (isClickGoods 1) or unlikes (0) a post (type 1) or a comment (type 2, postsId = the comment's id). */
    static Object click(Call call) {
        long userId = id(call.requireUser(), "userId");
        long type = call.longParam("type", 0);
        long objId = call.longParam("postsId", 0);
        String list;
        String field;
        if (type == 1) {
            post(call.store(), objId);
            list = "postLikes";
            field = "postsId";
        } else if (type == 2) {
            if (call.store().find("postComments", "id", objId) == null) {
                throw new StubError(400, "评论不存在");
            }
            list = "commentLikes";
            field = "commentId";
        } else {
            throw new StubError(400, "参数type不正确");
        }
        JsonArray likes = call.store().list(list);
        JsonObject mine = null;
        for (JsonElement element : likes) {
            JsonObject like = element.getAsJsonObject();
            if (id(like, field) == objId && id(like, "userId") == userId) {
                mine = like;
            }
        }
        if (call.longParam("isClickGoods", 0) == 1 && mine == null) {
            JsonObject like = new JsonObject();
            like.addProperty(field, objId);
            like.addProperty("userId", userId);
            like.addProperty("clickTimesStamp", System.currentTimeMillis());
            likes.add(like);
        } else if (call.longParam("isClickGoods", 0) != 1 && mine != null) {
            likes.remove(mine);
        }
        return null;
    }

    static Object comment(Call call) {
        long userId = id(call.requireUser(), "userId");
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new StubError(400, "评论内容不能为空");
        }
        JsonObject post = post(call.store(), call.longParam("postsId", 0));
        JsonObject comment = new JsonObject();
        comment.addProperty("id", call.store().nextId("postComments", "id", 2201));
        comment.addProperty("postsId", id(post, "id"));
        comment.addProperty("userId", userId);
        comment.addProperty("content", content.trim());
        comment.addProperty("commentTimesStamp", System.currentTimeMillis());
        call.store().list("postComments").add(comment);
        return null;
    }

    /** Text with up to nine images, or with one video; published at once (the stand-in has no reviewer). */
    static Object addPost(Call call) {
        long userId = id(call.requireUser(), "userId");
        String content = call.param("content") == null ? "" : call.param("content").trim();
        JsonElement given = call.body().get("openPostsAnnexRequests");
        JsonArray annexes = given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray();
        int videos = 0;
        for (JsonElement annex : annexes) {
            if (AccountEndpoints.text(annex.getAsJsonObject(), "url").isEmpty()) {
                throw new StubError(400, "附件地址不能为空");
            }
            if (VIDEO.equals(AccountEndpoints.text(annex.getAsJsonObject(), "type"))) {
                videos++;
            }
        }
        if (content.isEmpty() && annexes.size() == 0) {
            throw new StubError(400, "请输入内容");
        }
        if (videos > 0 ? annexes.size() > 1 : annexes.size() > MAX_IMAGES) {
            throw new StubError(400, "最多发布九张图片或一个视频");
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", call.store().nextId("posts", "id", 2101));
        post.addProperty("userId", userId);
        post.addProperty("content", content);
        post.addProperty("address", call.param("address") == null ? "" : call.param("address"));
        post.addProperty("postsLat", call.param("postsLat") == null ? "" : call.param("postsLat"));
        post.addProperty("postsLng", call.param("postsLng") == null ? "" : call.param("postsLng"));
        post.addProperty("status", PUBLISHED);
        post.addProperty("timesStamp", System.currentTimeMillis());
        post.add("annexes", annexes);
        call.store().list("posts").add(post);
        return null;
    }

    /** Deletes one of the caller's own posts with its comments and likes. */
    static Object dropPost(Call call) {
        long userId = id(call.requireUser(), "userId");
        JsonObject post = post(call.store(), call.longParam("postsId", 0));
        if (id(post, "userId") != userId) {
            throw new StubError(400, "只能删除自己的帖子");
        }
        long postsId = id(post, "id");
        call.store().list("posts").remove(post);
        removeAll(call.store(), "postLikes", like -> id(like, "postsId") == postsId);
        List<Long> commentIds = new ArrayList<>();
        removeAll(call.store(), "postComments", comment -> id(comment, "postsId") == postsId && commentIds.add(id(comment, "id")));
        removeAll(call.store(), "commentLikes", like -> commentIds.contains(id(like, "commentId")));
        return null;
    }

    /** The report reasons of a project (community, live...), the code matched without regard to case. */
    static Object reportReasons(Call call) {
        String project = call.required("projectCode");
        List<JsonObject> reasons = new ArrayList<>();
        for (JsonElement element : call.store().list("reportReasons")) {
            JsonObject reason = element.getAsJsonObject();
            if (project.equalsIgnoreCase(AccountEndpoints.text(reason, "projectCode"))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id", id(reason, "id"));
                answer.addProperty("reportName", AccountEndpoints.text(reason, "reason"));
                reasons.add(answer);
            }
        }
        return reasons;
    }

    static JsonObject post(Store store, long id) {
        JsonObject post = store.find("posts", "id", id);
        if (post == null) {
            throw new StubError(400, "帖子不存在");
        }
        return post;
    }

    static Object records(Call call, List<JsonObject> posts, JsonObject viewer) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject post : call.page(posts)) {
            records.add(postRecord(call, post, viewer));
        }
        return page(records);
    }

    /** A post as the beans read it (CommunityBean records, CommunityDetailsBean data). */
    static JsonObject postRecord(Call call, JsonObject post, JsonObject viewer) {
        Store store = call.store();
        long postsId = id(post, "id");
        JsonObject record = author(store, id(post, "userId"));
        record.addProperty("id", postsId);
        record.addProperty("address", AccountEndpoints.text(post, "address"));
        record.addProperty("content", AccountEndpoints.text(post, "content"));
        record.addProperty("timesStamp", id(post, "timesStamp"));
        record.addProperty("times", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(id(post, "timesStamp"))));
        record.addProperty("status", post.get("status").getAsInt());
        int comments = 0;
        for (JsonElement comment : store.list("postComments")) {
            comments += id(comment.getAsJsonObject(), "postsId") == postsId ? 1 : 0;
        }
        record.addProperty("commentCount", comments);
        likes(store, record, "postLikes", "postsId", postsId, viewer);
        boolean follows = false;
        for (JsonElement follow : store.list("follows")) {
            follows |= viewer != null && id(follow.getAsJsonObject(), "userId") == id(viewer, "userId")
                    && id(follow.getAsJsonObject(), "toUserId") == id(post, "userId");
        }
        record.addProperty("isAttention", follows ? 1 : 0);
        JsonArray annexes = post.getAsJsonArray("annexes");
        JsonArray list = new JsonArray();
        String showType = "";
        for (JsonElement element : annexes == null ? new JsonArray() : annexes) {
            JsonObject annex = element.getAsJsonObject().deepCopy();
            annex.addProperty("url", url(call, AccountEndpoints.text(annex, "url")));
            showType = AccountEndpoints.text(annex, "type");
            list.add(annex);
        }
        record.addProperty("showType", showType);
        record.add("openPostsAnnexResponseList", list);
        return record;
    }

    /** The user's public face: userId, head, name, sex (1 male, 2 female, 0 unknown), grade, gradeUrl. */
    static JsonObject author(Store store, long userId) {
        JsonObject user = store.userById(userId);
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("head", AccountEndpoints.text(user, "avatarUrl"));
        record.addProperty("name", AccountEndpoints.text(user, "nickName"));
        String gender = AccountEndpoints.text(user, "gender");
        record.addProperty("sex", "男".equals(gender) ? 1 : "女".equals(gender) ? 2 : 0);
        long level = user == null || user.get("level") == null ? 1 : user.get("level").getAsLong();
        record.addProperty("grade", level);
        JsonObject levelRow = store.find("levels", "level", level);
        record.addProperty("gradeUrl", AccountEndpoints.text(levelRow, "levelIcon"));
        return record;
    }

    static void likes(Store store, JsonObject record, String list, String field, long objId, JsonObject viewer) {
        int count = 0;
        boolean mine = false;
        for (JsonElement element : store.list(list)) {
            JsonObject like = element.getAsJsonObject();
            if (id(like, field) == objId) {
                count++;
                mine |= viewer != null && id(like, "userId") == id(viewer, "userId");
            }
        }
        record.addProperty("clickGoodsCount", count);
        record.addProperty("isClick", mine ? 1 : 0);
    }

    static List<JsonObject> newestFirst(Store store, String list, Predicate<JsonObject> wanted) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list(list)) {
            if (wanted.test(element.getAsJsonObject())) {
                found.add(0, element.getAsJsonObject());
            }
        }
        return found;
    }

    static void removeAll(Store store, String list, Predicate<JsonObject> unwanted) {
        for (Iterator<JsonElement> it = store.list(list).iterator(); it.hasNext(); ) {
            if (unwanted.test(it.next().getAsJsonObject())) {
                it.remove();
            }
        }
    }

    static JsonObject page(List<JsonObject> records) {
        JsonObject data = new JsonObject();
        data.add("records", BackendStub.GSON.toJsonTree(records));
        return data;
    }

    /** Seeded files are named by their path on this server; uploads come with the full address. */
    static String url(Call call, String url) {
        return url.startsWith("/") ? call.host() + url : url;
    }

    static long id(JsonObject object, String field) {
        JsonElement element = object == null ? null : object.get(field);
        return element == null || element.isJsonNull() ? 0 : element.getAsLong();
    }
}
