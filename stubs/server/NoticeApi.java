// Stand-in for the school server's endpoints of the the screens that pushes open (issue 11): entry/exit, comments, scores, homework, bus.
package schoolserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static schoolserver.SchoolServer.*;

final class NoticeApi {

    private NoticeApi() {
    }

    static void register(SchoolServer s) {
        for (int i = 0; i < s.table("homeworks").size(); i++) {
            JSONArray files = s.table("homeworks").getJSONObject(i).getJSONArray("files");
            for (int j = 0; j < files.size(); j++) {
                s.files.put(files.getJSONObject(j).getString("url"), files.getJSONObject(j).getString("text").getBytes(StandardCharsets.UTF_8));
            }
        }

        // VoutinNoticeModel: entry/exit (ntype 0) and leave notices, newest first, with the school and class
        s.api("/api/Index/outinNoticeByid", r -> {
            JSONObject student = s.row("students", "id", r.param("studentid"));
            if (student == null) {
                return fail(1, "学生不存在");
            }
            JSONObject view = UserApi.studentView(s, student);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject n : newest(s.rows("outinNotices", "studentid", student.getString("id")), "addTime")) {
                JSONObject o = pick(n, "leaveId", "detail", "pconfirm", "ntype", "addTime", "title");
                o.put("schoolname", view.getString("schoolname"));
                o.put("enrollYear", view.getString("enrollYear"));
                o.put("name", view.getString("gclassname"));
                rows.add(o);
            }
            return list(rows);
        });

        s.api("/api/Index/QueRen", r -> {
            if (r.param("leaveid") == null) {
                return HomeApi.activityPage(s);
            }
            JSONObject n = s.row("outinNotices", "leaveId", r.param("leaveid"));
            if (n == null) {
                return fail(1, "请假不存在");
            }
            n.put("pconfirm", "1");
            return ok("成功");
        });

        s.api("/api/Index/scommentInfo", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : newest(s.rows("comments", "studentid", r.param("studentid")), "ctime")) {
                JSONObject o = pick(c, "ctime", "comment");
                o.put("name", s.row("teachers", "id", c.getString("teacherid")).getString("name"));
                rows.add(o);
            }
            return list(rows);
        });

        s.api("/api/Index/scoreInfo", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.rows("scores", "studentid", r.param("studentid"))) {
                rows.add(pick(c, "name", "cname", "score", "comment", "shijian"));
            }
            return list(rows);
        });

        s.api("/api/Index/HomeWorkNewInfo", r -> list(homeworks(s, r.param("classid"), "", 0, Long.MAX_VALUE,
                Collections.singleton(r.param("studentid"))), s.setting("fileHost")));

        // by a title word, set between the start day and the end day (both included)
        s.api("/api/Index/HomeWorkInfobystr", r -> {
            List<String> children = new ArrayList<>();
            for (JSONObject child : UserApi.children(s, r.user)) {
                children.add(child.getString("id"));
            }
            return list(homeworks(s, r.param("classid"), r.param("title"), Long.parseLong(r.param("starttime")),
                    Long.parseLong(r.param("endtime")) + 86400, children), s.setting("fileHost"));
        });

        s.api("/api/Index/UpdateHomeWorkInfo", r -> {
            JSONObject w = s.row("homeworks", "id", r.param("id"));
            if (w == null) {
                return fail(1, "作业不存在");
            }
            if (!w.getJSONArray("readBy").contains(r.param("studentid"))) {
                w.getJSONArray("readBy").add(r.param("studentid"));
            }
            return ok("成功");
        });

        // the student's bus notices, newest first, count of them from idx on
        s.api("/api/Other/BusNotices", r -> {
            JSONObject student = s.row("students", "id", r.param("student_id"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject n : newest(s.rows("busNotices", "studentid", r.param("student_id")), "addtime")) {
                JSONObject o = pick(n, "title", "bus_num");
                o.put("cno", student.getString("cardno"));
                rows.add(o);
            }
            int from = Math.min(rows.size(), Integer.parseInt(r.param("idx")));
            return list(rows.subList(from, Math.min(rows.size(), from + Integer.parseInt(r.param("count")))));
        });

        // result 2: the bus service is paid up to now; 1: it ran out; 0: never bought
        s.api("/api/Other/IsInService", r -> {
            JSONObject b = s.row("busServices", "studentid", r.param("student_id"));
            JSONObject o = new JSONObject(true);
            o.put("result", b == null ? 0 : b.getLongValue("endtime") > System.currentTimeMillis() / 1000 ? 2 : 1);
            return list(Collections.singletonList(o));
        });

        // the student's bus: where it is now and where it parks at the school
        s.api("/api/Other/GetCoordinate", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < s.table("buses").size(); i++) {
                JSONObject b = s.table("buses").getJSONObject(i);
                if (b.getJSONArray("studentIds").contains(r.param("stId"))) {
                    rows.add(pick(b, "latitude", "longitude", "parklatitude", "parklongitude", "bus_num"));
                }
            }
            return list(rows);
        });
    }

    /** VhomeWorkModel rows of the class, newest first; bRead "1" when one of the students has read it. */
    private static List<JSONObject> homeworks(SchoolServer s, String classId, String word, long from, long to,
                                              Collection<String> students) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : newest(s.rows("homeworks", "classId", classId), "addtime")) {
            long at = w.getLongValue("addtime");
            if (w.getString("title").contains(word == null ? "" : word) && at >= from && at < to) {
                JSONObject o = pick(w, "id", "title", "addtime", "detail");
                o.put("bRead", students.stream().anyMatch(w.getJSONArray("readBy")::contains) ? "1" : "0");
                o.put("tName", s.row("teachers", "id", w.getString("teacherid")).getString("name"));
                List<JSONObject> files = new ArrayList<>();
                for (int i = 0; i < w.getJSONArray("files").size(); i++) {
                    files.add(pick(w.getJSONArray("files").getJSONObject(i), "name", "url"));
                }
                o.put("imgPath", files.isEmpty() ? "" : JSON.toJSONString(files));
                rows.add(o);
            }
        }
        return rows;
    }

    private static List<JSONObject> newest(List<JSONObject> rows, String time) {
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(time)).reversed());
        return rows;
    }

    private static JSONObject pick(JSONObject row, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, row.getString(k));
        }
        return o;
    }
}
