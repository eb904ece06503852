// Stand-in for the school server's /api/Other/* endpoints (recharge, call records).
package schoolserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static schoolserver.SchoolServer.*;

final class OtherApi {

    /** The key the app signs its orders with (PKCS#8, Base64), made once a process. */
    private static String payKey;

    private OtherApi() {
    }

    static void register(SchoolServer s) {
        // seconds bought by the family's paid orders, and seconds of its children's voice calls
        s.api("/api/Other/TimeSum", r -> {
            long bought = 0;
            for (JSONObject student : UserApi.children(s, r.user)) {
                for (JSONObject o : s.rows("rechargeOrders", "cno", student.getString("cardno"))) {
                    bought += "1".equals(o.getString("isok")) ? o.getLongValue("timeNumber") : 0;
                }
            }
            return ok("成功", String.valueOf(bought), String.valueOf(seconds(calls(s, r, "voice", null))));
        });

        s.api("/api/Other/CardInfo", r -> {
            List<JSONObject> cards = new ArrayList<>();
            for (JSONObject student : UserApi.children(s, r.user)) {
                if (s.row("cards", "cno", student.getString("cardno")) != null) {
                    cards.add(o("cno", student.getString("cardno"), "sname", student.getString("sname")));
                }
            }
            return list(cards);
        });

        s.api("/api/Other/ChongZhiVonfig", r -> list(s.table("chongzhiConfigs")));

        s.api("/api/Other/Zhekou", r -> {
            JSONObject card = card(s, r.user, r.param("cardno"));
            return card == null ? fail(1, "卡号不存在") : ok(card.getString("zhekou"));
        });

        // the rate (角/分钟) and the minutes the phone fee balance and the card's minutes give
        s.api("/api/Other/ChongzhiShow", r -> {
            JSONObject card = card(s, r.user, r.param("cardno"));
            return card == null ? fail(1, "卡号不存在") : ok("成功", card.getString("huafei"), null,
                    String.valueOf((int) Math.floor(card.getDoubleValue("balance") / card.getDoubleValue("huafei") * 10
                            + card.getDoubleValue("minutes"))));
        });

        s.api("/api/Other/PhoneCharge", r -> {
            JSONObject student = UserApi.child(s, r.user, "id", r.param("studentId"));
            JSONObject card = student == null ? null : s.row("cards", "cno", student.getString("cardno"));
            return card == null ? fail(1, "没有通话卡") : object(o("curBalance", card.getString("balance"), "remainingTime", card.getString("minutes")));
        });

        // an unpaid order: a config's video minutes, or (chongzhiid "03") phone fee of the amount typed
        s.api("/api/Other/ZhifuDepositPay", r -> {
            JSONObject card = card(s, r.user, r.param("cno"));
            JSONObject config = s.row("chongzhiConfigs", "id", r.param("chongzhiid"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.param("payAmount"));
            } catch (RuntimeException e) {
                amount = BigDecimal.ZERO;
            }
            if (card == null || config == null && !"03".equals(r.param("chongzhiid")) || amount.signum() <= 0) {
                return fail(1, "充值信息有误");
            }
            String id = s.newId("rechargeOrders"), now = now();
            JSONObject order = o("id", id, "orderNo", "CZ" + now + id, "cno", card.getString("cno"), "type", r.param("type"),
                    "chongzhiid", r.param("chongzhiid"), "yuanAmount", r.param("yuanAmount"), "payAmount", r.param("payAmount"),
                    "timeNumber", String.valueOf(config != null ? config.getLongValue("videocallnumber") * 60
                            : (long) (amount.doubleValue() * 10 / card.getDoubleValue("huafei") * 60)),
                    "payMethods", config != null ? config.getString("miaoshu") : "电话费", "addTime", now, "isok", "0");
            s.table("rechargeOrders").add(order);
            return ok("成功", payKey(), s.setting("payNotifyUrl"), order.getString("orderNo"));
        });

        // the payment provider's notice (server to server) that an order is paid: Alipay posts form
        // fields, WeChat Pay an XML body; the order's card is credited once
        s.open(API_PORT, "/api/Other/PayNotify", r -> {
            boolean alipay = r.param("out_trade_no") != null;
            JSONObject order = s.row("rechargeOrders", "orderNo", alipay ? r.param("out_trade_no") : xml(r.body, "out_trade_no"));
            if (order != null && "0".equals(order.getString("isok")) && (alipay
                    ? "TRADE_SUCCESS".equals(r.param("trade_status")) : "SUCCESS".equals(xml(r.body, "result_code")))) {
                order.put("isok", "1");
                JSONObject card = s.row("cards", "cno", order.getString("cno"));
                JSONObject config = s.row("chongzhiConfigs", "id", order.getString("chongzhiid"));
                if (config != null) {
                    card.put("minutes", String.valueOf(card.getLongValue("minutes") + config.getLongValue("videocallnumber")));
                } else {
                    card.put("balance", new BigDecimal(card.getString("balance"))
                            .add(new BigDecimal(order.getString("payAmount"))).stripTrailingZeros().toPlainString());
                }
            }
            return html(alipay ? "success" : "<xml><return_code>SUCCESS</return_code></xml>");
        });

        s.api("/api/Other/ChongZhiJiLu", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject student : UserApi.children(s, r.user)) {
                for (JSONObject o : s.rows("rechargeOrders", "cno", student.getString("cardno"))) {
                    rows.add(pick(o, "addTime", "timeNumber", "isok", "payMethods").fluentPut("typewz", o.getString("type"))
                            .fluentPut("sname", student.getString("sname")).fluentPut("amt", o.getString("payAmount")));
                }
            }
            return list(newest(rows, "addTime"));
        });

        s.api("/api/Other/VideoTimeSum", r -> ok("成功", String.valueOf(seconds(calls(s, r, "video", null)))));
        s.api("/api/Other/TongHuaJiLu", r -> list(calls(s, r, "video", null)));
        s.api("/api/Other/YuYinTongHuaJiLu", r -> list(calls(s, r, "voice", r.param("studentId"))));
    }

    /** The card with this number when it is one of the user's children's, or null. */
    private static JSONObject card(SchoolServer s, JSONObject user, String cno) {
        return UserApi.child(s, user, "cardno", cno) == null ? null : s.row("cards", "cno", cno);
    }

    /**
     * VTongHuaModel rows, newest first: the calls of one kind of the family's children (or of one),
     * started between the days startDate and endDate ("2024-3-5", both included) when they are given.
     */
    private static List<JSONObject> calls(SchoolServer s, Req r, String kind, String studentId) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d");
        long from = r.param("startDate") == null ? Long.MIN_VALUE : day.parse(r.param("startDate")).getTime() / 1000;
        long to = r.param("endDate") == null ? Long.MAX_VALUE : day.parse(r.param("endDate")).getTime() / 1000 + 86400;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject student : UserApi.children(s, r.user)) {
            for (JSONObject c : s.rows("calls", "studentid", student.getString("id"))) {
                long start = c.getLongValue("startTime");
                if (kind.equals(c.getString("kind")) && start >= from && start < to
                        && (studentId == null || studentId.equals(student.getString("id")))) {
                    out.add(pick(c, "startTime", "s"));
                }
            }
        }
        return newest(out, "startTime");
    }

    private static long seconds(List<JSONObject> calls) {
        long sum = 0;
        for (JSONObject c : calls) {
            sum += c.getLongValue("s");
        }
        return sum;
    }

    private static String xml(String body, String tag) {
        int from = body.indexOf("<" + tag + ">");
        int to = body.indexOf("</" + tag + ">");
        return from < 0 || to < 0 ? null : body.substring(from + tag.length() + 2, to);
    }

    private static synchronized String payKey() throws Exception {
        if (payKey == null) {
            KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
            keys.initialize(2048);
            payKey = Base64.getEncoder().encodeToString(keys.generateKeyPair().getPrivate().getEncoded());
        }
        return payKey;
    }
}
