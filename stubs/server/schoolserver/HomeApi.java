// Stand-in for the school server's endpoints of the home tab: school feed, announcement, 我参与, timetable, children's voice messages.
package schoolserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static schoolserver.SchoolServer.*;

final class HomeApi {

    private HomeApi() {
    }

    static void register(SchoolServer s) {
        // the feed of the student's school and class, newest first; isbefore 1 pages on from addtime
        s.api("/api/Index/NewNotice", r -> {
            JSONObject student = s.row("students", "id", r.param("studentid"));
            if (student == null) {
                return fail(1, "学生不存在");
            }
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject n : before(notices(s, student, null), r, "addtime")) {
                page.add(noticeView(n));
            }
            return list(page, s.host());
        });

        // the announcement: the school's latest notice to all its classes
        s.api("/api/Index/NewTongZhi", r -> {
            List<JSONObject> found = notices(s, o("sid", r.param("sid")), "1");
            return object(found.isEmpty() ? null : noticeView(found.get(0)), s.host());
        });

        s.api("/api/Index/LiuLan", r -> {
            JSONObject n = s.row("notices", "id", r.param("id"));
            if (n == null) {
                return fail(1, "内容不存在");
            }
            countView(n);
            return ok("成功");
        });

        // the page of the class's activities (我参与) that /api/Index/QueRen without leaveid names
        s.open(FILE_PORT, "/Activity/Index.html", r -> {
            StringBuilder list = new StringBuilder("<ul>");
            for (JSONObject n : notices(s, o("sid", r.param("schoolId"), "classId", r.param("classId")), "3")) {
                list.append("<li>").append(n.getString("title")).append("</li>");
            }
            return page("我参与", list.append("</ul>").toString());
        });

        s.api("/api/Index/Kechengbiao", r -> {
            JSONObject student = s.row("students", "id", r.param("id"));
            if (student == null) {
                return fail(1, "学生不存在");
            }
            return ok("成功", s.host() + "/Kechengbiao.html?classId=" + student.getString("classId"));
        });

        s.open(FILE_PORT, "/Kechengbiao.html", r -> {
            StringBuilder table = new StringBuilder("<table>");
            for (JSONObject day : s.rows("timetables", "classId", r.param("classId"))) {
                table.append("<tr><th>").append(day.getString("day")).append("</th>");
                for (String lesson : day.getString("lessons").split(" ")) {
                    table.append("<td>").append(lesson).append("</td>");
                }
                table.append("</tr>");
            }
            return page("课程表", table.append("</table>").toString());
        });

        // the user's children, each with its unread voice messages
        s.api("/api/User/UserinfoNotRead", r -> object(o("students", UserApi.views(s, r.user))));

        // the unread voice messages of all the user's children
        s.api("/api/Other/GetYYCount", r -> {
            int unread = 0;
            for (JSONObject student : UserApi.children(s, r.user)) {
                unread += UserApi.unread(s, student);
            }
            return ok("成功", String.valueOf(unread));
        });

        s.api("/api/User/LiuYanBystudentid", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : newest(s.rows("records", "studentid", r.param("studentid")), "addtime")) {
                out.add(pick(m, "id", "addtime", "isread", "path"));
            }
            return list(out, s.host());
        });

        s.api("/api/User/LiuLanByRecordid", r -> {
            JSONObject m = s.row("records", "id", r.param("id"));
            if (m == null) {
                return fail(1, "留言不存在");
            }
            m.put("isread", "1");
            return ok("成功");
        });
    }

    /** The notices the student (sid, classId) sees, of one type (null: any), newest first. */
    private static List<JSONObject> notices(SchoolServer s, JSONObject student, String type) {
        return s.seen("notices", Collections.singletonList(student), "type", type, "addtime");
    }

    /** VNoticeModel. */
    private static JSONObject noticeView(JSONObject n) {
        return pick(n, "id", "type", "title", "addtime", "detail", "imgPath", "thumbnail");
    }
}
