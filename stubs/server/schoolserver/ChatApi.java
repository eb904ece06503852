// Stand-in for the school server's endpoints of the grow tab, interaction and chat, picture uploads.
package schoolserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static schoolserver.SchoolServer.*;

final class ChatApi {

    private ChatApi() {
    }

    static void register(SchoolServer s) {
        // the parent has read it: each of their children who sees the item, and one more view
        s.api("/api/Index/ReadGrowField", r -> {
            JSONObject g = s.row("growFields", "id", r.param("id"));
            if (g == null) {
                return fail(1, "内容不存在");
            }
            List<JSONObject> readers = UserApi.children(s, r.user);
            readers.removeIf(student -> !sees(g, student));
            markRead(g, ids(readers));
            countView(g);
            return ok("成功");
        });

        s.api("/api/Index/ChengZhangTianDiNew", r -> s.row("growFields", "id", r.param("id")) == null ? fail(1, "内容不存在")
                : ok("成功", s.host() + "/Page/GrowField?id=" + r.param("id")));

        s.open(FILE_PORT, "/Page/GrowField", r -> {
            JSONObject g = s.row("growFields", "id", r.param("id"));
            return g == null ? notFound(r.path) : page(g.getString("title"), "<p>" + g.getString("detail") + "</p>");
        });

        // the conversation's last count messages (isbefore 1: before addtime), newest first; the
        // teacher's messages are read now
        s.api("/api/Index/XiaoxiInfo", r -> {
            List<JSONObject> items = readTeacher(thread(s, r.param("studentid"), r.param("teacherid")));
            Collections.reverse(items);
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject m : before(items, r, "addtime")) {
                page.add(pick(m, "addtime", "type", "detail", "stype"));
            }
            return list(page, s.host());
        });

        // the parent's message to the teacher: type 1 text, 2 a picture path from ComImg
        s.api("/api/Index/Addcom", r -> {
            if (s.row("students", "id", r.param("studentid")) == null || s.row("teachers", "id", r.param("teacherid")) == null) {
                return fail(1, "发送失败");
            }
            send(s, r.param("studentid"), r.param("teacherid"), r.param("type"), r.param("detail"));
            return ok("发送成功");
        });

        // stores the picture (field "port") and answers its path in resultMessage
        s.api("/api/Image/ComImg", r -> {
            Upload up = r.files.get("port");
            if (up == null) {
                return fail(1, "没有图片");
            }
            return ok(s.store("/Upload/Image/", ".jpg", up.bytes));
        });
    }

    /** The conversation of a student with a teacher (messages), oldest first. */
    static List<JSONObject> thread(SchoolServer s, String student, String teacher) {
        List<JSONObject> out = s.rows("messages", "studentid", student);
        out.removeIf(m -> !m.getString("teacherid").equals(teacher));
        out.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("addtime")).thenComparingLong(m -> m.getLongValue("id")));
        return out;
    }

    /** A message of the teacher (stype 2) that the parent has not read. */
    static boolean unread(JSONObject m) {
        return "2".equals(m.getString("stype")) && "0".equals(m.getString("isread"));
    }

    /** The parent has read the teacher's messages among these. */
    static List<JSONObject> readTeacher(List<JSONObject> messages) {
        messages.stream().filter(m -> "2".equals(m.getString("stype"))).forEach(m -> m.put("isread", "1"));
        return messages;
    }

    /** The parent's message (stype 1) to the teacher. */
    static void send(SchoolServer s, String student, String teacher, String type, String detail) {
        s.table("messages").add(o("id", s.newId("messages"), "studentid", student, "teacherid", teacher, "stype", "1", "type", type,
                "detail", detail, "addtime", now(), "isread", "0"));
    }
}
