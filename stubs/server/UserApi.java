// Stand-in for the school server's token endpoint (/OAuth/Token) and its /api/User/* endpoints.
package schoolserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static schoolserver.SchoolServer.*;

final class UserApi {

    private UserApi() {
    }

    static void register(SchoolServer s) {
        s.open(API_PORT, "/OAuth/Token", r -> {
            if (!"password".equals(r.param("grant_type"))) {
                return json(400, error("unsupported_grant_type", "The grant type is not supported."));
            }
            JSONObject user = s.row("users", "u_account", r.param("username"));
            if (user == null || !user.getString("password").equals(r.param("password"))) {
                return json(400, error("invalid_grant", "The user name or password is incorrect."));
            }
            JSONObject o = new JSONObject(true);
            o.put("access_token", s.issueToken(user.getString("u_id")));
            o.put("token_type", "bearer");
            o.put("expires_in", 86399);
            o.put("refresh_token", s.issueToken(user.getString("u_id")));
            return json(200, o);
        });

        s.api("/api/User/Userinfo", r -> object(userView(s, r.user)));

        // resultCode 0: not signed in today; 1: already signed in
        s.api("/api/User/IsQianDao", r -> {
            JSONArray days = r.user.getJSONArray("signDays");
            return days != null && days.contains(LocalDate.now().toString())
                    ? fail(1, "今日已签到") : ok("今日未签到");
        });

        s.api("/api/User/JiShuZhiChiPhone", r -> ok("成功", s.setting("supportPhone")));
    }

    private static JSONObject error(String error, String description) {
        JSONObject o = new JSONObject(true);
        o.put("error", error);
        o.put("error_description", description);
        return o;
    }

    /** VUserModel: the user with their children. */
    static JSONObject userView(SchoolServer s, JSONObject user) {
        JSONObject o = new JSONObject(true);
        o.put("u_id", user.getString("u_id"));
        o.put("u_account", user.getString("u_account"));
        o.put("u_name", user.getString("u_name"));
        List<JSONObject> students = new ArrayList<>();
        for (JSONObject student : children(s, user)) {
            students.add(studentView(s, student));
        }
        o.put("students", students);
        return o;
    }

    /** The students that list the user's account (phone) among their parents. */
    static List<JSONObject> children(SchoolServer s, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < s.table("students").size(); i++) {
            JSONObject student = s.table("students").getJSONObject(i);
            JSONArray parents = student.getJSONArray("parentsNew");
            for (int j = 0; parents != null && j < parents.size(); j++) {
                if (user.getString("u_account").equals(parents.getJSONObject(j).getString("contactsPhone"))) {
                    out.add(student);
                    break;
                }
            }
        }
        return out;
    }

    /** VStudentModel: the student row with its school and class names and its unread voice messages. */
    static JSONObject studentView(SchoolServer s, JSONObject student) {
        JSONObject o = new JSONObject(true);
        o.putAll(student);
        JSONObject school = s.row("schools", "id", student.getString("sid"));
        JSONObject gclass = s.row("classes", "id", student.getString("classId"));
        o.put("schoolname", school == null ? null : school.getString("name"));
        o.put("enrollYear", gclass == null ? null : gclass.getString("enrollYear"));
        o.put("gclassname", gclass == null ? null : gclass.getString("name"));
        int unread = 0;
        for (JSONObject record : s.rows("records", "studentid", student.getString("id"))) {
            if ("0".equals(record.getString("isread"))) {
                unread++;
            }
        }
        o.put("notreadcount", String.valueOf(unread));
        o.put("flag", 0);
        if (o.get("parentsNew") == null) {
            o.put("parentsNew", new JSONArray());
        }
        return o;
    }
}
