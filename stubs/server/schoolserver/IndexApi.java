// Stand-in for the school server's /api/Index/* endpoints (school feed, grow field, teachers, chat, mailbox).
package schoolserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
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
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject g : before(s.seen("growFields", Collections.singletonList(student), null, null, "addTime"), r, "addTime")) {
                page.add(pick(g, "id", "title", "readNum", "addTime", "thumbnail")
                        .fluentPut("bRead", read(g, Collections.singleton(student.getString("id")))));
            }
            return list(page, s.host());
        });

        s.api("/api/Index/teacherInfo", r -> {
            List<JSONObject> teachers = new ArrayList<>();
            for (JSONObject t : s.teachers(r.param("classid"))) {
                teachers.add(pick(t, "id", "name", "phone"));
            }
            return list(teachers);
        });

        // one row a teacher the student has talked with: the last message and the teacher's unread ones
        s.api("/api/Index/comXiaoXiLieBiaoInfo", r -> {
            Map<String, JSONObject> byTeacher = new LinkedHashMap<>();
            for (JSONObject m : newest(s.rows("messages", "studentid", r.param("studentid")), "addtime")) {
                JSONObject teacher = s.row("teachers", "id", m.getString("teacherid"));
                JSONObject row = byTeacher.computeIfAbsent(teacher.getString("id"), id -> o("teacherid", id, "name", teacher.getString("name"),
                        "phone", teacher.getString("phone"), "detail", m.getString("detail"), "addtime", m.getString("addtime"), "num", 0));
                row.put("num", row.getIntValue("num") + (ChatApi.unread(m) ? 1 : 0));
            }
            return list(byTeacher.values());
        });

        s.api("/api/Index/Headmail", r -> {
            JSONObject school = s.row("schools", "id", r.param("sid"));
            return school == null ? fail(1, "学校不存在") : object(mailbox(school));
        });
    }

    /** VheadmailboxModel: the school's phones and its principal's mailbox. */
    static JSONObject mailbox(JSONObject school) {
        return o("headphone", school.getString("headphone"), "headmail", school.getString("headmail"), "schoolphone", school.getString("phone"));
    }
}
