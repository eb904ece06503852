// Stand-in for the school server's endpoints of the home tab (issue 5): school feed, announcement, 我参与, timetable, children's voice messages.
package schoolserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static schoolserver.SchoolServer.*;

final class HomeApi {

    /** One silent AAC-LC frame in ADTS, the format the app records in. */
    private static final byte[] SILENT_FRAME = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x02, 0x1F, (byte) 0xFC,
            0x21, 0x00, 0x49, (byte) 0x90, 0x02, 0x19, 0x00, 0x23, (byte) 0x80};

    private HomeApi() {
    }

    static void register(SchoolServer s) {
        // the stored voice messages' recordings (about a second of silence each)
        byte[] silence = new byte[SILENT_FRAME.length * 43];
        for (int i = 0; i < silence.length; i++) {
            silence[i] = SILENT_FRAME[i % SILENT_FRAME.length];
        }
        for (int i = 0; i < s.table("records").size(); i++) {
            s.files.putIfAbsent(s.table("records").getJSONObject(i).getString("path"), silence);
        }

        // the feed of the student's school and class, newest first; isbefore 1 pages on from addtime
        s.api("/api/Index/NewNotice", r -> {
            JSONObject student = s.row("students", "id", r.param("studentid"));
            if (student == null) {
                return fail(1, "学生不存在");
            }
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject n : notices(s, student.getString("sid"), student.getString("classId"), null)) {
                if (page.size() < Integer.parseInt(r.param("count")) && (!"1".equals(r.param("isbefore"))
                        || n.getLongValue("addtime") < Long.parseLong(r.param("addtime")))) {
                    page.add(noticeView(n));
                }
            }
            return list(page, s.setting("fileHost"));
        });

        // the announcement: the school's latest notice to all its classes
        s.api("/api/Index/NewTongZhi", r -> {
            List<JSONObject> found = notices(s, r.param("sid"), "", "1");
            return object(found.isEmpty() ? null : noticeView(found.get(0)), s.setting("fileHost"));
        });

        s.api("/api/Index/LiuLan", r -> {
            JSONObject n = s.row("notices", "id", r.param("id"));
            if (n == null) {
                return fail(1, "内容不存在");
            }
            n.put("readNum", String.valueOf(n.getIntValue("readNum") + 1));
            return ok("成功");
        });

        s.open(FILE_PORT, "/Activity/Index.html", r -> {
            StringBuilder page = new StringBuilder("<html><body><h3>我参与</h3><ul>");
            for (JSONObject n : notices(s, r.param("schoolId"), r.param("classId"), "3")) {
                page.append("<li>").append(n.getString("title")).append("</li>");
            }
            return html(page.append("</ul></body></html>").toString());
        });

        s.api("/api/Index/Kechengbiao", r -> {
            JSONObject student = s.row("students", "id", r.param("id"));
            if (student == null) {
                return fail(1, "学生不存在");
            }
            return ok("成功", s.setting("fileHost") + "/Kechengbiao.html?classId=" + student.getString("classId"));
        });

        s.open(FILE_PORT, "/Kechengbiao.html", r -> {
            StringBuilder page = new StringBuilder("<html><body><h3>课程表</h3><table>");
            for (JSONObject day : s.rows("timetables", "classId", r.param("classId"))) {
                page.append("<tr><th>").append(day.getString("day")).append("</th>");
                for (String lesson : day.getString("lessons").split(" ")) {
                    page.append("<td>").append(lesson).append("</td>");
                }
                page.append("</tr>");
            }
            return html(page.append("</table></body></html>").toString());
        });

        // the user's children, each with its unread voice messages
        s.api("/api/User/UserinfoNotRead", r -> {
            List<JSONObject> students = new ArrayList<>();
            for (JSONObject student : UserApi.children(s, r.user)) {
                students.add(UserApi.studentView(s, student));
            }
            JSONObject o = new JSONObject(true);
            o.put("students", students);
            return object(o);
        });

        // the unread voice messages of all the user's children
        s.api("/api/Other/GetYYCount", r -> {
            int unread = 0;
            for (JSONObject student : UserApi.children(s, r.user)) {
                unread += UserApi.studentView(s, student).getIntValue("notreadcount");
            }
            return ok("成功", String.valueOf(unread));
        });

        s.api("/api/User/LiuYanBystudentid", r -> {
            List<JSONObject> records = s.rows("records", "studentid", r.param("studentid"));
            records.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("addtime")).reversed());
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : records) {
                JSONObject o = new JSONObject(true);
                for (String key : new String[]{"id", "addtime", "isread", "path"}) {
                    o.put(key, m.getString(key));
                }
                out.add(o);
            }
            return list(out, s.setting("fileHost"));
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

    /** /api/Index/QueRen without leaveid (NoticeApi's handler hands it on): the address of the page of the class's activities (我参与). */
    static Reply activityPage(SchoolServer s) {
        return ok("成功", s.setting("fileHost") + "/Activity/Index.html");
    }

    /** The school's notices to all its classes and to classId, of one type (null: any), newest first. */
    private static List<JSONObject> notices(SchoolServer s, String schoolId, String classId, String type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : s.rows("notices", "schoolId", schoolId)) {
            String c = n.getString("classId");
            if ((c == null || c.isEmpty() || c.equals(classId)) && (type == null || type.equals(n.getString("type")))) {
                out.add(n);
            }
        }
        out.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("addtime")).reversed());
        return out;
    }

    /** VNoticeModel. */
    private static JSONObject noticeView(JSONObject n) {
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"id", "type", "title", "addtime", "detail", "imgPath", "thumbnail"}) {
            o.put(key, n.getString(key));
        }
        return o;
    }
}
