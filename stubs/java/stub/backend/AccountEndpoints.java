// Stand-in for the app's backend: the account calls (SMS code, mobile/password/QQ/WeChat login, visitor id,
// IM user signature, update tips, youth-mode check, binding a mobile to the logged-in user).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;

final class AccountEndpoints {

    /** How long a sent SMS code stays valid. */
    static final long SMS_CODE_MILLIS = 5 * 60 * 1000L;
    /** How long an IM user signature stays valid. */
    static final long USER_SIG_SECONDS = 7 * 24 * 3600L;

    private AccountEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.post("/user-application/userLoginAuth/send/verify/code", AccountEndpoints::sendCode);
        stub.post("/user-application/userLoginAuth/mobile/login", AccountEndpoints::mobileLogin);
        stub.post("/user-application/userLoginAuth/login", AccountEndpoints::passwordLogin);
        stub.post("/user-application/userLoginAuth/wx/login", AccountEndpoints::weChatLogin);
        stub.post("/user-application/userLoginAuth/qq/login", AccountEndpoints::qqLogin);
        stub.post("/live-application/visitor/register", AccountEndpoints::registerVisitor);
        stub.get("/tool-tencent-im/auth", AccountEndpoints::userSig);
        stub.post("/universal-application/versionControl/updateTips", AccountEndpoints::updateTips);
        stub.get("/user-application/teenagersPattern/load", AccountEndpoints::youthPattern);
        stub.post("/user-application/user/bind/mobile/verify/code/send", AccountEndpoints::sendBindCode);
        stub.post("/user-application/user/bind/mobile", AccountEndpoints::bindMobile);
    }

    static String mobile(Call call) {
        String mobile = call.required("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new StubError(400, "手机号格式不正确");
        }
        return mobile;
    }

    static Object sendCode(Call call) {
        String mobile = mobile(call);
        String code = String.format("%06d", call.store().random.nextInt(1000000));
        call.store().saveSmsCode(mobile, code);
        // No SMS goes out from here: the text it would carry is printed instead.
        System.out.println("SMS to " + mobile + ": " + code);
        return BackendStub.Reply.ok(null, "验证码已发送");
    }

    static Object mobileLogin(Call call) {
        String mobile = mobile(call);
        useCode(call, mobile);
        JsonObject user = call.store().find("users", "mobile", mobile);
        if (user == null) {
            user = newUser(call.store(), mobile, "用户" + mobile.substring(7));
        }
        return loginAnswer(call.store(), user);
    }

    /** Checks the code typed against the last one sent to the mobile, and spends it. */
    static void useCode(Call call, String mobile) {
        String code = call.required("code");
        Store.SmsCode sent = call.store().smsCode(mobile);
        if (sent == null || sent.used || !sent.code.equals(code)) {
            throw new StubError(400, "验证码错误");
        }
        if (System.currentTimeMillis() - sent.sentAt > SMS_CODE_MILLIS) {
            throw new StubError(400, "验证码已过期");
        }
        call.store().useSmsCode(mobile);
    }

    /** A mobile can be bound to one user only: refused when another user has it. */
    static String freeMobile(Call call, JsonObject user) {
        String mobile = mobile(call);
        JsonObject owner = call.store().find("users", "mobile", mobile);
        if (owner != null && owner != user) {
            throw new StubError(400, "该手机号已被其他账号绑定");
        }
        return mobile;
    }

    static Object sendBindCode(Call call) {
        JsonObject user = call.requireUser();
        freeMobile(call, user);
        return sendCode(call);
    }

    static Object bindMobile(Call call) {
        JsonObject user = call.requireUser();
        String mobile = freeMobile(call, user);
        useCode(call, mobile);
        user.addProperty("mobile", mobile);
        return BackendStub.Reply.ok(null, "绑定成功");
    }

    static Object passwordLogin(Call call) {
        String mobile = mobile(call);
        String password = call.required("password");
        JsonObject user = call.store().find("users", "mobile", mobile);
        if (user == null || text(user, "password").isEmpty() || !text(user, "password").equals(password)) {
            throw new StubError(400, "账号或密码错误");
        }
        return loginAnswer(call.store(), user);
    }

    /**
     * No WeChat server is at hand to turn the grant into an openid, so the identityToken is taken as
     * the WeChat identity itself: the user bound to it logs in, or a new user is made for it.
     */
    static Object weChatLogin(Call call) {
        String identity = call.param("identityToken");
        if (identity == null || identity.trim().isEmpty()) {
            throw new StubError(400, "微信授权失败");
        }
        JsonObject user = call.store().find("users", "wxOpenId", identity.trim());
        if (user == null) {
            user = newUser(call.store(), "", null);
            user.addProperty("nickName", "微信用户" + user.get("userId").getAsLong());
            user.addProperty("wxOpenId", identity.trim());
        }
        return loginAnswer(call.store(), user);
    }

    static Object qqLogin(Call call) {
        String accessToken = call.param("accessToken");
        String openId = call.param("openId");
        if (accessToken == null || accessToken.trim().isEmpty() || openId == null || openId.trim().isEmpty()) {
            throw new StubError(400, "QQ授权失败");
        }
        JsonObject user = call.store().find("users", "qqOpenId", openId.trim());
        if (user == null) {
            user = newUser(call.store(), "", null);
            user.addProperty("nickName", "QQ用户" + user.get("userId").getAsLong());
            user.addProperty("qqOpenId", openId.trim());
        }
        return loginAnswer(call.store(), user);
    }

    static JsonObject newUser(Store store, String mobile, String nickName) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", store.nextId("users", "userId", 10001));
        user.addProperty("mobile", mobile);
        user.addProperty("password", "");
        user.addProperty("nickName", nickName);
        user.addProperty("avatarUrl", "");
        user.addProperty("gender", "");
        user.addProperty("signature", "");
        user.addProperty("birthday", "");
        user.addProperty("constellation", "");
        user.addProperty("city", "");
        user.addProperty("level", 1);
        user.addProperty("balanceGoldCoin", 0);
        user.addProperty("isAnchor", false);
        user.addProperty("isAuthentication", false);
        user.addProperty("wxOpenId", "");
        user.addProperty("qqOpenId", "");
        store.list("users").add(user);
        return user;
    }

    static Object loginAnswer(Store store, JsonObject user) {
        JsonObject jwtToken = new JsonObject();
        jwtToken.addProperty("token", store.login(user));
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.get("userId").getAsLong());
        data.addProperty("nickName", text(user, "nickName"));
        data.addProperty("mobile", text(user, "mobile"));
        data.addProperty("avatarUrl", text(user, "avatarUrl"));
        data.addProperty("gender", text(user, "gender"));
        data.add("jwtToken", jwtToken);
        return BackendStub.Reply.ok(data, "登录成功");
    }

    static Object registerVisitor(Call call) {
        long visitorId = call.store().nextId("visitors", "visitorId", 900000001L);
        JsonObject visitor = new JsonObject();
        visitor.addProperty("visitorId", visitorId);
        visitor.addProperty("registeredAt", System.currentTimeMillis());
        call.store().list("visitors").add(visitor);
        JsonObject data = new JsonObject();
        data.addProperty("visitorId", visitorId);
        return data;
    }

    /** Signs the user or visitor id for the IM login: base64 of {identifier, expire, sig}. */
    static Object userSig(Call call) {
        String userId = call.required("userId");
        if (call.store().find("users", "userId", userId) == null
                && call.store().find("visitors", "visitorId", userId) == null) {
            throw new StubError(400, "用户不存在");
        }
        long expire = System.currentTimeMillis() / 1000 + USER_SIG_SECONDS;
        JsonObject sig = new JsonObject();
        sig.addProperty("identifier", userId);
        sig.addProperty("expire", expire);
        sig.addProperty("sig", call.store().sign("TLS.identifier:" + userId + "\nTLS.expire:" + expire + "\n"));
        return Base64.getEncoder().encodeToString(sig.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** 0 = up to date, 1 = a newer version may be installed, 2 = the version is below the minimum. */
    static Object updateTips(Call call) {
        String platform = call.required("platFormType");
        String version = call.required("version");
        JsonObject release = call.store().find("versions", "platFormType", platform);
        JsonObject data = new JsonObject();
        int state = 0;
        if (release != null && compareVersions(version, text(release, "minVersion")) < 0) {
            state = 2;
        } else if (release != null && compareVersions(version, text(release, "latestVersion")) < 0) {
            state = 1;
        }
        data.addProperty("versionControlEnum", state);
        data.addProperty("msg", state == 0 ? "" : text(release, "msg"));
        String url = release == null ? "" : text(release, "url");
        data.addProperty("url", state == 0 ? "" : url.startsWith("/") ? call.host() + url : url);
        data.addProperty("version", release == null ? version : text(release, "latestVersion"));
        return data;
    }

    static int compareVersions(String a, String b) {
        String[] left = a.trim().split("\\.");
        String[] right = b.trim().split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long x = i < left.length ? number(left[i]) : 0;
            long y = i < right.length ? number(right[i]) : 0;
            if (x != y) {
                return Long.compare(x, y);
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Whether to show the youth-mode prompt: once every promptEveryDays days per device (uniqueCode;
     * without one, per user or visitor token).
     */
    static Object youthPattern(Call call) {
        String device = call.param("uniqueCode");
        if (device == null || device.isEmpty()) {
            JsonObject user = call.user();
            device = user != null ? "user:" + user.get("userId").getAsLong() : "anonymous";
        }
        JsonObject prompts = call.store().object("youthPrompts");
        JsonElement every = call.store().object("youthPrompt").get("promptEveryDays");
        long days = every == null ? 1 : every.getAsLong();
        LocalDate today = LocalDate.now();
        JsonElement last = prompts.get(device);
        boolean show = last == null || !LocalDate.parse(last.getAsString()).plusDays(days).isAfter(today);
        if (show) {
            prompts.addProperty(device, today.toString());
        }
        return show;
    }

    static String text(JsonObject object, String field) {
        JsonElement element = object == null ? null : object.get(field);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
