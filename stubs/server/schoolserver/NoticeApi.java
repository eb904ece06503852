// Stand-in for the school server's endpoints of the screens that pushes open: entry/exit, comments, scores, homework, bus.
package schoolserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import static schoolserver.SchoolServer.*;

final class NoticeApi {

    private NoticeApi() {
    }

    static void register(SchoolServer s) {
        for (JSONObject w : s.all("homeworks")) {
            JSONArray files = w.getJSONArray("files");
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

        // without leaveid: the address of HomeApi's page of the class's activities (我参与)
        s.api("/api/Index/QueRen", r -> {
            if (r.param("leaveid") == null) {
                return ok("成功", s.host() + "/Activity/Index.html");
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
                rows.add(pick(c, "ctime", "comment").fluentPut("name", s.row("teachers", "id", c.getString("teacherid")).getString("name")));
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
                Collections.singleton(r.param("studentid"))), s.host()));

        // by a title word, set between the start day and the end day (both included)
        s.api("/api/Index/HomeWorkInfobystr", r -> {
            return list(homeworks(s, r.param("classid"), r.param("title"), Long.parseLong(r.param("starttime")),
                    Long.parseLong(r.param("endtime")) + 86400, ids(UserApi.children(s, r.user))), s.host());
        });

        s.api("/api/Index/UpdateHomeWorkInfo", r -> {
            JSONObject w = s.row("homeworks", "id", r.param("id"));
            if (w == null) {
                return fail(1, "作业不存在");
            }
            markRead(w, Collections.singleton(r.param("studentid")));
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
            return list(slice(rows, Integer.parseInt(r.param("idx")), Integer.parseInt(r.param("count"))));
        });

        // result 2: the bus service is paid up to now; 1: it ran out; 0: never bought
        s.api("/api/Other/IsInService", r -> {
            JSONObject b = s.row("busServices", "studentid", r.param("student_id"));
            return list(Collections.singletonList(o("result", b == null ? 0 : b.getLongValue("endtime") > System.currentTimeMillis() / 1000 ? 2 : 1)));
        });

        // the student's bus: where it is now and where it parks at the school
        s.api("/api/Other/GetCoordinate", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : s.all("buses")) {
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
                o.put("bRead", read(w, students));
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

}
