// Stand-in for the app's backend: the calls reached from the My tab for recharge, earnings and bank card, level, tasks, authentication and anchor settings.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State (seed.json and what the calls add):
 * - rechargePanel {id, money, goldCoin}; rechargeOrders {id, tradeNo, userId, money, goldCoin, payType, status}:
 *   status UNPAID when created; only the payment side (a test, acting for Alipay or WeChat Pay) sets PAID; the
 *   order query then credits users.balanceGoldCoin once and sets CREDITED.
 * - earnings {userId, commissionMoney}; banks {bankId, bankName}; bankAccounts {userId, cardNo, bankName, realName, mobile}.
 * - levels {level, minExp, levelName, levelIcon}; userGrowth {userId, growValue} (MEMBER regime; without an entry,
 *   the minExp of users.level).
 * - tasks {id, missionName, missionType, missionTypeName, conditionType, target, awardCoin, awardExp};
 *   userTasks {userMissionId, userId, missionId, day ("yyyy-MM-dd" for DAILY tasks, "" for others), progress,
 *   status UNDERWAY | RECEIVE (progress reached target) | COMPLETE (award received)}.
 * - certifications {userId, realName, idCard, token, status PENDING | PASSED}; users.isAuthentication.
 * - anchorAuthRecords {userId, avatarUrl, nickname, signature, auditStatus NOT_REVIEWED | PASSED | REJECTED}.
 * - livingSettings {userId, coverUrl, beautyJson}.
 */
final class GrowEndpoints {

    static final String WECHAT_APP_ID = "wxstubpayapp0001";
    static final String ALIPAY_APP_ID = "2021000000000001";
    static final String COIN_AWARD = "FINANCE_GOLD_COIN";
    static final String EXP_AWARD = "MEMBER_GROW_VALUE";

    private GrowEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.get("/finance-application/recharge/panel", GrowEndpoints::rechargePanel);
        stub.post("/finance-application/balance/info", GrowEndpoints::balance);
        stub.post("/finance-application/recharge/order/create", GrowEndpoints::createRechargeOrder);
        stub.post("/finance-application/recharge/order/info", GrowEndpoints::rechargeOrderInfo);
        stub.get("/finance-application/account/earning", GrowEndpoints::earning);
        stub.get("/finance-application/account/list/support/bank", GrowEndpoints::banks);
        stub.post("/finance-application/account/add", GrowEndpoints::addBankAccount);
        stub.get("/grow-application/user/regime/loadByUserId", GrowEndpoints::level);
        stub.get("/grow-application/user/mission/loadMissionListByUserId", GrowEndpoints::tasks);
        stub.post("/grow-application/user/mission/receiveAward", GrowEndpoints::receiveAward);
        stub.post("/user-application/userCertification/token", GrowEndpoints::certificationToken);
        stub.post("/user-application/userCertification/", GrowEndpoints::certify);
        stub.get("/live-application/anchorAuthRecord/find", GrowEndpoints::anchorAuthRecord);
        stub.post("/live-application/anchorAuthRecord/add", GrowEndpoints::applyForAnchor);
        stub.get("/live-application/livingSettings/load", GrowEndpoints::livingSettings);
        stub.post("/live-application/livingSettings/addOrModify", GrowEndpoints::saveLivingSettings);
    }

    static long userId(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    static String text(JsonObject object, String field) {
        return AccountEndpoints.text(object, field);
    }

    static long number(JsonObject object, String field) {
        JsonElement element = object.get(field);
        return element == null || element.isJsonNull() ? 0 : element.getAsLong();
    }

    /** The entry of the list that belongs to the user, or null. */
    static JsonObject own(Call call, String list, JsonObject user) {
        return call.store().find(list, "userId", userId(user));
    }

    /** The entry of the list that belongs to the user, added (with just the userId) when missing. */
    static JsonObject ownOrNew(Call call, String list, JsonObject user) {
        JsonObject entry = own(call, list, user);
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("userId", userId(user));
            call.store().list(list).add(entry);
        }
        return entry;
    }

    static boolean flag(JsonObject object, String field) {
        JsonElement element = object.get(field);
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }

    static void addCoins(JsonObject user, long coins) {
        user.addProperty("balanceGoldCoin", number(user, "balanceGoldCoin") + coins);
    }

    static JsonObject goldCoin(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("goldCoin", number(user, "balanceGoldCoin"));
        return data;
    }

    // ---- recharge

    static Object rechargePanel(Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement element : call.store().list("rechargePanel")) {
            JsonObject tier = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", number(tier, "id"));
            item.addProperty("money", text(tier, "money"));
            item.addProperty("goldCoin", number(tier, "goldCoin"));
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("itemList", items);
        return data;
    }

    static Object balance(Call call) {
        JsonObject user = call.requireUser();
        String payeeType = call.param("payeeType");
        if (payeeType != null && !payeeType.equals("USER")) {
            throw new StubError(400, "不支持的账户类型");
        }
        return goldCoin(user);
    }

    static JsonObject panelTier(Call call, String money) {
        BigDecimal wanted;
        try {
            wanted = new BigDecimal(money);
        } catch (NumberFormatException e) {
            throw new StubError(400, "充值金额不正确");
        }
        for (JsonElement element : call.store().list("rechargePanel")) {
            JsonObject tier = element.getAsJsonObject();
            if (new BigDecimal(text(tier, "money")).compareTo(wanted) == 0) {
                return tier;
            }
        }
        throw new StubError(400, "充值金额不正确");
    }

    static Object createRechargeOrder(Call call) {
        JsonObject user = call.requireUser();
        String payType = call.required("payType");
        if (!payType.equals("ALIPAY") && !payType.equals("WECHAT")) {
            throw new StubError(400, "不支持的支付方式");
        }
        JsonObject tier = panelTier(call, call.required("money"));
        long id = call.store().nextId("rechargeOrders", "id", 1);
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        String tradeNo = "RC" + now + String.format("%06d", id);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("tradeNo", tradeNo);
        order.addProperty("userId", userId(user));
        order.addProperty("money", text(tier, "money"));
        order.addProperty("goldCoin", number(tier, "goldCoin"));
        order.addProperty("payType", payType);
        order.addProperty("status", "UNPAID");
        call.store().list("rechargeOrders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("tradeNo", tradeNo);
        data.addProperty("body", payType.equals("ALIPAY") ? alipayOrder(call, order) : weChatOrder(call, order));
        return data;
    }

    /** Alipay's app-pay order string (the text PayTask.payV2 takes), signed with this server's key. */
    static String alipayOrder(Call call, JsonObject order) {
        JsonObject content = new JsonObject();
        content.addProperty("out_trade_no", text(order, "tradeNo"));
        content.addProperty("total_amount", new BigDecimal(text(order, "money")).setScale(2).toPlainString());
        content.addProperty("subject", number(order, "goldCoin") + "金币");
        content.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("app_id", ALIPAY_APP_ID);
        fields.put("biz_content", content.toString());
        fields.put("charset", "utf-8");
        fields.put("method", "alipay.trade.app.pay");
        fields.put("sign_type", "RSA2");
        fields.put("timestamp", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        fields.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            String sep = plain.length() == 0 ? "" : "&";
            plain.append(sep).append(field.getKey()).append('=').append(field.getValue());
            encoded.append(sep).append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        return encoded + "&sign=" + URLEncoder.encode(call.store().sign(plain.toString()), StandardCharsets.UTF_8);
    }

    /** The seven fields RechargeActivity hands to WeChat's PayReq, as a JSON text. */
    static String weChatOrder(Call call, JsonObject order) {
        JsonObject body = new JsonObject();
        body.addProperty("appid", WECHAT_APP_ID);
        // On WeChat Pay the partnerid is the merchant's own number and the prepayid is issued by
        // WeChat's unified-order call. This stub makes both locally instead: partnerid is a fixed
        // value, and prepayid is "wx" followed by the trade number.
        body.addProperty("partnerid", "1900000109");
        body.addProperty("prepayid", "wx" + text(order, "tradeNo"));
        body.addProperty("package", "Sign=WXPay");
        body.addProperty("noncestr", call.store().sign(text(order, "tradeNo")).substring(0, 16));
        body.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        body.addProperty("sign", call.store().sign(body.toString()));
        return body.toString();
    }

    /** What the payment side says of the trade: unpaid is refused; a paid order is credited once. */
    static Object rechargeOrderInfo(Call call) {
        JsonObject user = call.requireUser();
        JsonObject order = call.store().find("rechargeOrders", "tradeNo", call.required("rechargeTradeNo"));
        if (order == null || number(order, "userId") != userId(user)) {
            throw new StubError(400, "充值订单不存在");
        }
        switch (text(order, "status")) {
            case "UNPAID":
                throw new StubError(400, "订单未支付");
            case "PAID":
                addCoins(user, number(order, "goldCoin"));
                order.addProperty("status", "CREDITED");
                break;
            default:
                break;
        }
        return goldCoin(user);
    }

    // ---- earnings and bank card

    static Object earning(Call call) {
        JsonObject user = call.requireUser();
        JsonObject earning = own(call, "earnings", user);
        JsonObject account = own(call, "bankAccounts", user);
        JsonObject data = new JsonObject();
        data.addProperty("commissionMoney", earning == null ? "0.00" : text(earning, "commissionMoney"));
        data.addProperty("bindAccount", account != null);
        String realName = account == null ? "" : text(account, "realName");
        String cardNo = account == null ? "" : text(account, "cardNo");
        data.addProperty("realNameDim", realName.isEmpty() ? "" : "*" + realName.substring(realName.length() - 1));
        data.addProperty("cardNoDim", cardNo.isEmpty() ? "" : "**** **** **** " + cardNo.substring(cardNo.length() - 4));
        return data;
    }

    static Object banks(Call call) {
        call.requireUser();
        return call.store().list("banks");
    }

    static Object addBankAccount(Call call) {
        JsonObject user = call.requireUser();
        String cardNo = call.required("cardNo");
        String bankName = call.required("bankName");
        String realName = call.required("realName");
        String mobile = call.required("mobile");
        if (!cardNo.matches("\\d{12,19}")) {
            throw new StubError(400, "银行卡号格式不正确");
        }
        if (call.store().find("banks", "bankName", bankName) == null) {
            throw new StubError(400, "暂不支持该银行");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new StubError(400, "手机号格式不正确");
        }
        JsonObject account = ownOrNew(call, "bankAccounts", user);
        account.addProperty("cardNo", cardNo);
        account.addProperty("bankName", bankName);
        account.addProperty("realName", realName);
        account.addProperty("mobile", mobile);
        return BackendStub.Reply.ok(null, "绑定成功");
    }

    // ---- level

    static long growValue(Call call, JsonObject user) {
        JsonObject growth = own(call, "userGrowth", user);
        if (growth != null) {
            return number(growth, "growValue");
        }
        JsonObject level = call.store().find("levels", "level", number(user, "level"));
        return level == null ? 0 : number(level, "minExp");
    }

    /** The levels, lowest first. */
    static List<JsonObject> levels(Call call) {
        List<JsonObject> levels = new ArrayList<>();
        for (JsonElement element : call.store().list("levels")) {
            levels.add(element.getAsJsonObject());
        }
        levels.sort((a, b) -> Long.compare(number(a, "minExp"), number(b, "minExp")));
        return levels;
    }

    /** Index in levels(call) of the level this grow value reaches. */
    static int levelIndex(List<JsonObject> levels, long growValue) {
        int index = 0;
        while (index + 1 < levels.size() && number(levels.get(index + 1), "minExp") <= growValue) {
            index++;
        }
        return index;
    }

    static void addGrowValue(Call call, JsonObject user, long value) {
        long growValue = growValue(call, user) + value;
        ownOrNew(call, "userGrowth", user).addProperty("growValue", growValue);
        List<JsonObject> levels = levels(call);
        user.addProperty("level", number(levels.get(levelIndex(levels, growValue)), "level"));
    }

    static Object level(Call call) {
        if (!"MEMBER".equals(call.required("regimeCode"))) {
            throw new StubError(400, "不支持的等级体系");
        }
        JsonObject user = call.store().find("users", "userId", call.required("userId"));
        if (user == null) {
            throw new StubError(400, "用户不存在");
        }
        long growValue = growValue(call, user);
        List<JsonObject> levels = levels(call);
        int index = levelIndex(levels, growValue);
        JsonObject current = levels.get(index);
        JsonObject next = index + 1 < levels.size() ? levels.get(index + 1) : current;
        JsonObject data = new JsonObject();
        data.addProperty("regimeId", 1);
        data.addProperty("currentLevel", number(current, "level"));
        data.addProperty("currentLevelIcon", text(current, "levelIcon"));
        data.addProperty("currentLevelName", text(current, "levelName"));
        data.addProperty("expirationTime", "");
        data.addProperty("upLevelIcon", text(next, "levelIcon"));
        data.addProperty("upLevelName", text(next, "levelName"));
        data.addProperty("currentGrowValue", growValue);
        data.addProperty("keepLevelGrowValue", number(current, "minExp"));
        data.addProperty("upGrowValue", next == current ? growValue : number(next, "minExp"));
        return data;
    }

    // ---- tasks

    /** The user's progress entry of the task (today's for a DAILY task), added as UNDERWAY when missing. */
    static JsonObject userTask(Store store, long userId, JsonObject task) {
        String day = "DAILY".equals(text(task, "missionType")) ? LocalDate.now().toString() : "";
        for (JsonElement element : store.list("userTasks")) {
            JsonObject entry = element.getAsJsonObject();
            if (number(entry, "userId") == userId && number(entry, "missionId") == number(task, "id")
                    && text(entry, "day").equals(day)) {
                return entry;
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("userMissionId", store.nextId("userTasks", "userMissionId", 1));
        entry.addProperty("userId", userId);
        entry.addProperty("missionId", number(task, "id"));
        entry.addProperty("day", day);
        entry.addProperty("progress", 0);
        entry.addProperty("status", "UNDERWAY");
        store.list("userTasks").add(entry);
        return entry;
    }

    static JsonObject award(String code, String unit, long num) {
        JsonObject award = new JsonObject();
        award.addProperty("awardCode", code);
        award.addProperty("awardUnit", unit);
        award.addProperty("awardNum", num);
        return award;
    }

    static Object tasks(Call call) {
        JsonObject user = call.requireUser();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement element : call.store().list("tasks")) {
            JsonObject task = element.getAsJsonObject();
            JsonObject entry = userTask(call.store(), userId(user), task);
            JsonObject group = groups.computeIfAbsent(text(task, "missionType"), type -> {
                JsonObject made = new JsonObject();
                made.addProperty("missionType", type);
                made.addProperty("missionTypeName", text(task, "missionTypeName"));
                made.add("userMissionDetails", new JsonArray());
                return made;
            });
            JsonArray awards = new JsonArray();
            awards.add(award(COIN_AWARD, "金币", number(task, "awardCoin")));
            awards.add(award(EXP_AWARD, "经验", number(task, "awardExp")));
            JsonObject detail = new JsonObject();
            detail.addProperty("userMissionId", number(entry, "userMissionId"));
            detail.addProperty("missionName", text(task, "missionName"));
            detail.addProperty("conditionType", text(task, "conditionType"));
            detail.addProperty("missionCondition", number(task, "target"));
            detail.addProperty("currentMissionCondition", Math.min(number(entry, "progress"), number(task, "target")));
            detail.addProperty("completeNum", "COMPLETE".equals(text(entry, "status")) ? 1 : 0);
            detail.addProperty("maxCompleteNum", 1);
            detail.addProperty("missionStatus", text(entry, "status"));
            detail.addProperty("missionTypeName", text(task, "missionTypeName"));
            detail.add("openMissionAwards", awards);
            group.getAsJsonArray("userMissionDetails").add(detail);
        }
        JsonArray data = new JsonArray();
        groups.values().forEach(data::add);
        return data;
    }

    static Object receiveAward(Call call) {
        JsonObject user = call.requireUser();
        JsonObject entry = call.store().find("userTasks", "userMissionId", call.longParam("userMissionId", -1));
        if (entry == null || number(entry, "userId") != userId(user)) {
            throw new StubError(400, "任务不存在");
        }
        if ("COMPLETE".equals(text(entry, "status"))) {
            throw new StubError(400, "奖励已领取");
        }
        if (!"RECEIVE".equals(text(entry, "status"))) {
            throw new StubError(400, "任务未完成");
        }
        JsonObject task = call.store().find("tasks", "id", number(entry, "missionId"));
        entry.addProperty("status", "COMPLETE");
        addCoins(user, number(task, "awardCoin"));
        addGrowValue(call, user, number(task, "awardExp"));
        return BackendStub.Reply.ok(null, "领取成功");
    }

    // ---- real-name authentication

    /** An 18-digit resident ID number whose last character is its ISO 7064 MOD 11-2 check. */
    static boolean validIdCard(String idCard) {
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    static Object certificationToken(Call call) {
        JsonObject user = call.requireUser();
        if (flag(user, "isAuthentication")) {
            throw new StubError(400, "已完成实名认证");
        }
        String realName = call.required("realName");
        String idCard = call.required("idCard");
        if (!validIdCard(idCard)) {
            throw new StubError(400, "身份证号码不正确");
        }
        String token = call.store().sign(userId(user) + ":" + idCard + ":" + System.nanoTime());
        JsonObject certification = ownOrNew(call, "certifications", user);
        certification.addProperty("realName", realName);
        certification.addProperty("idCard", idCard.toUpperCase());
        certification.addProperty("token", token);
        certification.addProperty("status", "PENDING");
        return token;
    }

    static Object certify(Call call) {
        JsonObject user = call.requireUser();
        JsonObject certification = call.store().find("certifications", "token", call.required("token"));
        if (certification == null || number(certification, "userId") != userId(user)
                || !"PENDING".equals(text(certification, "status"))) {
            throw new StubError(400, "认证已失效，请重新提交");
        }
        if (!text(certification, "realName").equals(call.required("realName"))
                || !text(certification, "idCard").equalsIgnoreCase(call.required("idCard"))) {
            throw new StubError(400, "认证信息不一致");
        }
        certification.addProperty("status", "PASSED");
        user.addProperty("isAuthentication", true);
        return BackendStub.Reply.ok(null, "认证成功");
    }

    // ---- anchor authentication

    static Object anchorAuthRecord(Call call) {
        JsonObject user = call.requireUser();
        JsonObject record = own(call, "anchorAuthRecords", user);
        JsonObject data = new JsonObject();
        data.addProperty("avatarUrl", text(record != null ? record : user, "avatarUrl"));
        data.addProperty("nickname", record != null ? text(record, "nickname") : text(user, "nickName"));
        data.addProperty("signature", text(record != null ? record : user, "signature"));
        // No record yet: no status, so the screen keeps its form open for a first application.
        data.addProperty("auditStatus", record != null ? text(record, "auditStatus") : "");
        return data;
    }

    static Object applyForAnchor(Call call) {
        JsonObject user = call.requireUser();
        if (!flag(user, "isAuthentication")) {
            throw new StubError(400, "请先完成实名认证");
        }
        if (flag(user, "isAnchor")) {
            throw new StubError(400, "您已经是主播");
        }
        JsonObject record = own(call, "anchorAuthRecords", user);
        if (record != null && "NOT_REVIEWED".equals(text(record, "auditStatus"))) {
            throw new StubError(400, "审核中，请勿重复提交");
        }
        String avatarUrl = call.param("avatarUrl");
        if (avatarUrl == null || avatarUrl.trim().isEmpty() || avatarUrl.equals("null")) {
            throw new StubError(400, "请上传头像");
        }
        String nickname = call.required("nickname");
        String signature = call.param("signature");
        record = ownOrNew(call, "anchorAuthRecords", user);
        record.addProperty("avatarUrl", avatarUrl.trim());
        record.addProperty("nickname", nickname);
        record.addProperty("signature", signature == null ? "" : signature.trim());
        record.addProperty("auditStatus", "NOT_REVIEWED");
        return BackendStub.Reply.ok(null, "提交成功，请等待审核");
    }

    // ---- anchor live settings

    static JsonObject anchor(Call call) {
        JsonObject user = call.requireUser();
        if (!flag(user, "isAnchor")) {
            throw new StubError(400, "您还不是主播");
        }
        return user;
    }

    static Object livingSettings(Call call) {
        JsonObject settings = own(call, "livingSettings", anchor(call));
        JsonObject data = new JsonObject();
        data.addProperty("coverUrl", text(settings, "coverUrl"));
        data.addProperty("beautyJson", text(settings, "beautyJson"));
        return data;
    }

    static Object saveLivingSettings(Call call) {
        JsonObject user = anchor(call);
        String coverUrl = call.required("coverUrl");
        String beautyJson = call.param("beautyJson");
        JsonObject settings = ownOrNew(call, "livingSettings", user);
        settings.addProperty("coverUrl", coverUrl);
        settings.addProperty("beautyJson", beautyJson == null ? "" : beautyJson);
        return BackendStub.Reply.ok(null, "设置成功");
    }
}
