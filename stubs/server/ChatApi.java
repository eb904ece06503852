// Stand-in for the school server's endpoints of the grow tab, interaction and chat (issue 9), picture uploads.
package schoolserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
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
            for (JSONObject student : UserApi.children(s, r.user)) {
                String classId = g.getString("classId");
                if (student.getString("sid").equals(g.getString("schoolId")) && !g.getJSONArray("readBy").contains(student.getString("id"))
                        && (classId == null || classId.isEmpty() || classId.equals(student.getString("classId")))) {
                    g.getJSONArray("readBy").add(student.getString("id"));
                }
            }
            g.put("readNum", String.valueOf(g.getIntValue("readNum") + 1));
            return ok("成功");
        });

        s.api("/api/Index/ChengZhangTianDiNew", r -> s.row("growFields", "id", r.param("id")) == null ? fail(1, "内容不存在")
                : ok("成功", s.setting("fileHost") + "/Page/GrowField?id=" + r.param("id")));

        s.open(FILE_PORT, "/Page/GrowField", r -> {
            JSONObject g = s.row("growFields", "id", r.param("id"));
            return g == null ? new Reply(404, "text/plain; charset=utf-8", "Not found")
                    : html("<html><head><meta charset=\"utf-8\"><title>" + g.getString("title") + "</title></head><body><h3>"
                    + g.getString("title") + "</h3><p>" + g.getString("detail") + "</p></body></html>");
        });

        // the conversation's last count messages (isbefore 1: before addtime), newest first; the
        // teacher's messages are read now
        s.api("/api/Index/XiaoxiInfo", r -> {
            List<JSONObject> items = new ArrayList<>();
            boolean before = "1".equals(r.param("isbefore"));
            for (JSONObject m : s.rows("messages", "studentid", r.param("studentid"))) {
                if (m.getString("teacherid").equals(r.param("teacherid"))) {
                    if ("2".equals(m.getString("stype"))) {
                        m.put("isread", "1");
                    }
                    if (!before || m.getLongValue("addtime") < Long.parseLong(r.param("addtime"))) {
                        items.add(m);
                    }
                }
            }
            items.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("addtime"))
                    .thenComparingLong(m -> m.getLongValue("id")).reversed());
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject m : items.subList(0, Math.min(items.size(), Integer.parseInt(r.param("count"))))) {
                JSONObject o = new JSONObject(true);
                o.put("addtime", m.getString("addtime"));
                o.put("type", m.getString("type"));
                o.put("detail", m.getString("detail"));
                o.put("stype", m.getString("stype"));
                page.add(o);
            }
            return list(page, s.setting("fileHost"));
        });

        // the parent's message to the teacher: type 1 text, 2 a picture path from ComImg
        s.api("/api/Index/Addcom", r -> {
            if (s.row("students", "id", r.param("studentid")) == null || s.row("teachers", "id", r.param("teacherid")) == null) {
                return fail(1, "发送失败");
            }
            JSONObject m = new JSONObject(true);
            m.put("id", s.newId("messages"));
            m.put("studentid", r.param("studentid"));
            m.put("teacherid", r.param("teacherid"));
            m.put("stype", "1");
            m.put("type", r.param("type"));
            m.put("detail", r.param("detail"));
            m.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("isread", "0");
            s.table("messages").add(m);
            return ok("发送成功");
        });

        // stores the picture (field "port") and answers its path in resultMessage
        s.api("/api/Image/ComImg", r -> {
            Upload up = r.files.get("port");
            if (up == null) {
                return fail(1, "没有图片");
            }
            String path = "/Upload/Image/" + System.nanoTime() + ".jpg";
            s.files.put(path, up.bytes);
            return ok(path);
        });
    }
}
