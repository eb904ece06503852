// Stand-in for the school's old ASMX service: POST /service/appParent.asmx/<method> on port 7094,
// form fields in, SchoolServer.asmx(json) out; register each method with s.asmx("<method>", r -> ...).
// Every reply is [{"res":…,"msg":…,…}]: res 1 carries the entity's fields ("data": the rows, or the
// fields themselves), another res a message. "account" is the parent's (users.u_account); the rows are
// those of the REST API that the parent's children see; texts the app URL-decodes go out URL-encoded.
package schoolserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import static schoolserver.SchoolServer.*;

final class LegacyApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private LegacyApi() {
    }

    static void register(SchoolServer s) {
        JSONArray versions = s.table("versions");

        // the latest version; the app compares Verson_Code with its own and state "True" forces the update
        s.asmx("getVersionNow", r -> {
            JSONObject v = versions.getJSONObject(versions.size() - 1);
            return data(Collections.singletonList(o("link", s.host() + v.getString("link"),
                    "state", v.getString("state"), "Verson_Code", v.getString("Verson_Code"))));
        });

        s.asmx("login", r -> UserApi.user(s, r.param("phone"), r.param("oldPwd")) == null ? res(0, "手机号或密码错误") : res(1, "登录成功"));

        s.asmx("UpdatePwd", r -> {
            JSONObject u = UserApi.user(s, r.param("phone"), r.param("oldPwd"));
            if (u == null) {
                return res(0, "手机号或原密码错误");
            }
            u.put("password", r.param("newPwd"));
            return res(1, "修改成功");
        });

        s.asmx("getStudentInfoByAccount", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject k : kids(s, r)) {
                JSONObject head = s.row("teachers", "id", s.row("classes", "id", k.getString("classId")).getString("headTeacherId"));
                rows.add(o("sname", k.getString("sname"), "className", UserApi.studentView(s, k).getString("gclassname"),
                        "teacherName", head == null ? "" : head.getString("name")));
            }
            return rows.isEmpty() ? res(0, "没有学生信息") : data(rows);
        });

        s.asmx("getBannerList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : s.seen("banners", kids(s, r), "btype", r.param("btype"), null)) {
                rows.add(o("img", s.host() + b.getString("img")));
            }
            return data(rows);
        });

        s.asmx("getHeadmailBox", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject k : kids(s, r)) {
                JSONObject sc = s.row("schools", "id", k.getString("sid"));
                JSONObject row = IndexApi.mailbox(sc).fluentPut("schoolName", sc.getString("name"));
                if (!rows.contains(row)) {
                    rows.add(row);
                }
            }
            return data(rows);
        });

        s.asmx("getTeacherList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject k : kids(s, r)) {
                for (JSONObject t : s.teachers(k.getString("classId"))) {
                    rows.add(o("teacherName", t.getString("name"), "studentName", k.getString("sname"),
                            "teacherId", t.getString("id"), "studentId", k.getString("id")));
                }
            }
            return data(rows);
        });

        list(s, "getOutinRecordList", "outinNotices", null, "addTime", false,
                (n, kids) -> o("title", n.getString("title"), "bRead", read(n, kids), "id", n.getString("id")));
        detail(s, "getOutinDetail", "outinNotices", "recordId", n -> o("title", n.getString("title")));

        list(s, "getHomeworkList", "homeworks", null, "addtime", false, (w, kids) -> o("title", w.getString("title"),
                "addTime", time(w, "addtime"), "isRead", read(w, kids), "id", w.getString("id")));
        detail(s, "getHomeworkInfo", "homeworks", "homeworkId", w -> {
            JSONObject o = o("title", w.getString("title"), "addTime", time(w, "addtime"), "detail", enc(w.getString("detail")));
            for (int i = 0; i < w.getJSONArray("files").size() && !o.containsKey("imgPath"); i++) {
                String url = w.getJSONArray("files").getJSONObject(i).getString("url");
                if (url.matches(".*\\.(jpg|jpeg|png|gif)")) {
                    o.put("imgPath", url);
                }
            }
            return o;
        });

        // a score counts as read once it has been listed (the row is all there is to read)
        list(s, "getScoreList", "scores", null, null, false, (c, kids) -> {
            JSONObject o = o("studentName", s.row("students", "id", c.getString("studentid")).getString("sname"),
                    "courseName", c.getString("cname"), "score", c.getString("score"), "publishDate", c.getString("shijian"),
                    "isRead", read(c, kids), "comment", c.containsKey("comment") ? c.getString("comment") : "");
            markRead(c, Collections.singletonList(c.getString("studentid")));
            return o;
        });

        list(s, "getCommentList", "comments", null, "ctime", false, (c, kids) -> o("content", enc(c.getString("comment")),
                "ctime", time(c, "ctime"), "bRead", read(c, kids), "id", c.getString("id")));
        detail(s, "getCommentDetail", "comments", "commentId", c -> o("teacherName",
                s.row("teachers", "id", c.getString("teacherid")).getString("name"), "comment", enc(c.getString("comment"))));

        // notices: type 1 school notices, 2 fun items, 3 class activities
        list(s, "getClassActivityList", "notices", "3", "addtime", false, (n, kids) -> o("title", n.getString("title"),
                "addTime", time(n, "addtime"), "isRead", read(n, kids), "id", n.getString("id")));
        detail(s, "getClassActivityInfo", "notices", "noticeId", LegacyApi::article);
        list(s, "getNoticeList", "notices", "1", "addtime", false, (n, kids) -> o("title", n.getString("title"),
                "addTime", time(n, "addtime"), "bRead", read(n, kids), "id", n.getString("id")));
        detail(s, "getNoticeInfo", "notices", "noticeId", LegacyApi::article);
        list(s, "getSchoolFunList", "notices", "2", "addtime", false, (n, kids) -> o("title", n.getString("title"),
                "addTime", time(n, "addtime"), "thumbnail", n.getString("thumbnail"), "isRead", read(n, kids), "id", n.getString("id")));
        detail(s, "getSchoolFunInfo", "notices", "noticeId", n -> {
            JSONObject o = article(n);
            if (!n.getString("imgPath").isEmpty()) {
                o.put("imgPath", s.host() + n.getString("imgPath").split(",")[0]);
            }
            return o;
        });

        list(s, "GetgrowField", "growFields", null, "addTime", true, (g, kids) -> o("title", g.getString("title"),
                "addTime", time(g, "addTime"), "readNum", g.getString("readNum"), "thumbnail", g.getString("thumbnail"),
                "isRead", read(g, kids), "id", g.getString("id")));
        detail(s, "GetgrowFieldDetail", "growFields", "id", g -> o("data", Collections.singletonList(
                o("title", g.getString("title"), "addTime", time(g, "addTime"), "detail", enc(g.getString("detail"))))));

        // 家校互动: a thread is the conversation of a child with a teacher (messages), its id that of
        // its first message; unreadNum "1": the teacher's messages are all read
        s.asmx("getCommunicateList", r -> {
            List<String> ids = ids(kids(s, r));
            Map<String, List<JSONObject>> threads = new LinkedHashMap<>();
            for (JSONObject m : s.all("messages")) {
                if (ids.contains(m.getString("studentid"))) {
                    threads.computeIfAbsent(m.getString("studentid") + "/" + m.getString("teacherid"),
                            key -> ChatApi.thread(s, m.getString("studentid"), m.getString("teacherid")));
                }
            }
            List<List<JSONObject>> sorted = new ArrayList<>(threads.values());
            sorted.sort(Comparator.comparingLong((List<JSONObject> t) -> t.get(t.size() - 1).getLongValue("addtime")).reversed());
            List<JSONObject> rows = new ArrayList<>();
            for (List<JSONObject> t : page(sorted, r)) {
                rows.add(o("detail", enc(text(t.get(t.size() - 1))), "unreadNum", t.stream().anyMatch(ChatApi::unread) ? "0" : "1",
                        "id", t.get(0).getString("id")));
            }
            return rows.isEmpty() ? res(-2, "暂无数据") : data(rows);
        });

        // the thread oldest first: rType 0 the teacher's (read now), 1 the parent's
        s.asmx("getTeacherReplyDetail", r -> {
            JSONObject first = s.row("messages", "id", r.param("mailId"));
            if (first == null) {
                return res(0, "会话不存在");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : ChatApi.readTeacher(page(ChatApi.thread(s, first.getString("studentid"), first.getString("teacherid")), r))) {
                rows.add(o("rType", "2".equals(m.getString("stype")) ? "0" : "1", "reply", enc(text(m))));
            }
            return data(rows);
        });

        s.asmx("replyCommunicateDetail", r -> {
            JSONObject first = s.row("messages", "id", r.param("cId"));
            if (first == null) {
                return res(0, "会话不存在");
            }
            ChatApi.send(s, first.getString("studentid"), first.getString("teacherid"), "1", r.param("content"));
            return res(1, "回复成功");
        });

        s.asmx("addCommTeacher", r -> {
            for (JSONObject k : kids(s, r)) {
                if (k.getString("id").equals(r.param("studentId")) && s.teachers(k.getString("classId")).contains(s.row("teachers", "id", r.param("teacherId")))) {
                    ChatApi.send(s, k.getString("id"), r.param("teacherId"), "1", r.param("content"));
                    return res(1, "发送成功");
                }
            }
            return res(0, "发送失败");
        });
    }

    /** A list of a table's rows that the account's children see (of one type), newest first, paged;
     * none: an empty list is res -2. */
    private static void list(SchoolServer s, String method, String table, String type, String time, boolean none,
                             BiFunction<JSONObject, List<String>, JSONObject> view) {
        s.asmx(method, r -> {
            List<JSONObject> kids = kids(s, r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : page(s.seen(table, kids, "type", type, time), r)) {
                rows.add(view.apply(row, ids(kids)));
            }
            return none && rows.isEmpty() ? res(-2, "暂无数据") : data(rows);
        });
    }

    /** One row by its id, read now by its student (or by the account's children who see it). */
    private static void detail(SchoolServer s, String method, String table, String idKey, Function<JSONObject, JSONObject> view) {
        s.asmx(method, r -> {
            JSONObject row = s.row(table, "id", r.param(idKey));
            List<String> readers = new ArrayList<>();
            for (JSONObject k : row == null ? Collections.<JSONObject>emptyList()
                    : row.containsKey("studentid") ? s.rows("students", "id", row.getString("studentid")) : kids(s, r)) {
                if (sees(row, k)) {
                    readers.add(k.getString("id"));
                }
            }
            if (readers.isEmpty()) {
                return res(0, "内容不存在");
            }
            markRead(row, readers);
            if (row.containsKey("readNum")) {
                countView(row);
            }
            JSONObject o = o("res", 1);
            o.putAll(view.apply(row));
            return asmx(Collections.singletonList(o));
        });
    }

    private static JSONObject article(JSONObject n) {
        return o("title", n.getString("title"), "addTime", time(n, "addtime"), "detail", enc(n.getString("detail")));
    }

    /** The account's children (none for an unknown account). */
    private static List<JSONObject> kids(SchoolServer s, Req r) {
        JSONObject user = s.row("users", "u_account", r.param("account"));
        return user == null ? Collections.emptyList() : UserApi.children(s, user);
    }

    private static <T> List<T> page(List<T> rows, Req r) {
        String no = r.param("pageNo") != null ? r.param("pageNo") : r.param("currentIndex");
        int size = Integer.parseInt(r.param("pageSize"));
        return slice(rows, (Integer.parseInt(no) - 1) * size, size);
    }

    private static String text(JSONObject m) {
        return "2".equals(m.getString("type")) ? "[图片]" : m.getString("detail");
    }

    private static String time(JSONObject row, String key) {
        return TIME.format(at(row, key));
    }

    private static String enc(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply data(List<JSONObject> rows) {
        return asmx(Collections.singletonList(o("res", 1, "data", rows)));
    }

    private static Reply res(int res, String msg) {
        return asmx(Collections.singletonList(o("res", res, "msg", msg)));
    }
}
