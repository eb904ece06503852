// Stand-in for the school server's /api/Index/* endpoints (school feed, grow field, teachers, chat, mailbox).
package schoolserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static schoolserver.SchoolServer.*;

final class IndexApi {

    private IndexApi() {
    }

    static void register(SchoolServer s) {
        // the student's grow items (its school's, and its class's), newest first; isbefore 1 pages
        // on from addtime (the last item shown)
        s.api("/api/Index/growFieldNew", r -> {
            JSONObject student = s.row("students", "id", r.param("studentid"));
            if (student == null) {
                return fail(1, "学生不存在");
            }
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject g : s.rows("growFields", "schoolId", student.getString("sid"))) {
                String classId = g.getString("classId");
                boolean before = "1".equals(r.param("isbefore"));
                if ((classId == null || classId.isEmpty() || classId.equals(student.getString("classId")))
                        && (!before || g.getLongValue("addTime") < Long.parseLong(r.param("addtime")))) {
                    items.add(g);
                }
            }
            items.sort(Comparator.comparingLong((JSONObject g) -> g.getLongValue("addTime")).reversed());
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject g : items.subList(0, Math.min(items.size(), Integer.parseInt(r.param("count"))))) {
                JSONObject o = new JSONObject(true);
                o.put("id", g.getString("id"));
                o.put("title", g.getString("title"));
                JSONArray readBy = g.getJSONArray("readBy");
                o.put("bRead", readBy != null && readBy.contains(student.getString("id")) ? "1" : "0");
                o.put("readNum", g.getString("readNum"));
                o.put("addTime", g.getString("addTime"));
                o.put("thumbnail", g.getString("thumbnail"));
                page.add(o);
            }
            return list(page, s.setting("fileHost"));
        });

        s.api("/api/Index/teacherInfo", r -> {
            List<JSONObject> teachers = new ArrayList<>();
            for (int i = 0; i < s.table("teachers").size(); i++) {
                JSONObject t = s.table("teachers").getJSONObject(i);
                if (t.getJSONArray("classIds").contains(r.param("classid"))) {
                    teachers.add(teacherView(t));
                }
            }
            return list(teachers);
        });

        // one row a teacher the student has talked with: the last message and the teacher's unread ones
        s.api("/api/Index/comXiaoXiLieBiaoInfo", r -> {
            Map<String, JSONObject> byTeacher = new LinkedHashMap<>();
            List<JSONObject> messages = s.rows("messages", "studentid", r.param("studentid"));
            messages.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("addtime")).reversed());
            for (JSONObject m : messages) {
                JSONObject row = byTeacher.get(m.getString("teacherid"));
                if (row == null) {
                    JSONObject teacher = s.row("teachers", "id", m.getString("teacherid"));
                    row = new JSONObject(true);
                    row.put("teacherid", teacher.getString("id"));
                    row.put("name", teacher.getString("name"));
                    row.put("phone", teacher.getString("phone"));
                    row.put("detail", m.getString("detail"));
                    row.put("addtime", m.getString("addtime"));
                    row.put("num", 0);
                    byTeacher.put(m.getString("teacherid"), row);
                }
                if ("2".equals(m.getString("stype")) && "0".equals(m.getString("isread"))) {
                    row.put("num", row.getIntValue("num") + 1);
                }
            }
            return list(byTeacher.values());
        });

        s.api("/api/Index/Headmail", r -> {
            JSONObject school = s.row("schools", "id", r.param("sid"));
            if (school == null) {
                return fail(1, "学校不存在");
            }
            JSONObject o = new JSONObject(true);
            o.put("headphone", school.getString("headphone"));
            o.put("headmail", school.getString("headmail"));
            o.put("schoolphone", school.getString("phone"));
            return object(o);
        });
    }

    /** VteacherTXLModel. */
    static JSONObject teacherView(JSONObject t) {
        JSONObject o = new JSONObject(true);
        o.put("id", t.getString("id"));
        o.put("name", t.getString("name"));
        o.put("phone", t.getString("phone"));
        return o;
    }
}
