// Stand-in for the school server's token endpoint (/OAuth/Token) and its /api/User/* endpoints.
package schoolserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static schoolserver.SchoolServer.*;

final class UserApi {

    private UserApi() {
    }

    static void register(SchoolServer s) {
        s.open(API_PORT, "/OAuth/Token", r -> {
            JSONObject user = user(s, r.param("username"), r.param("password"));
            if (!"password".equals(r.param("grant_type")) || user == null) {
                return json(400, o("error", "invalid_grant"));
            }
            return json(200, o("access_token", s.issueToken(user.getString("u_id")), "token_type", "bearer",
                    "expires_in", 86399, "refresh_token", s.issueToken(user.getString("u_id"))));
        });

        // VUserModel: the user with their children
        s.api("/api/User/Userinfo", r -> object(pick(r.user, "u_id", "u_account", "u_name").fluentPut("students", views(s, r.user))));

        s.api("/api/User/JiShuZhiChiPhone", r -> ok("成功", s.setting("supportPhone")));
    }

    /** The user with this account (phone) and password, or null. */
    static JSONObject user(SchoolServer s, String account, String password) {
        JSONObject u = s.row("users", "u_account", account);
        return u != null && u.getString("password").equals(password) ? u : null;
    }

    /** The user's entries (by phone) among a student's parents. */
    static List<JSONObject> contacts(JSONObject user, JSONArray parents) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; parents != null && i < parents.size(); i++) {
            if (user.getString("u_account").equals(parents.getJSONObject(i).getString("contactsPhone"))) {
                out.add(parents.getJSONObject(i));
            }
        }
        return out;
    }

    /** The students that list the user's account (phone) among their parents. */
    static List<JSONObject> children(SchoolServer s, JSONObject user) {
        List<JSONObject> out = s.all("students");
        out.removeIf(student -> contacts(user, student.getJSONArray("parentsNew")).isEmpty());
        return out;
    }

    /** The user's child whose key holds the value, or null. */
    static JSONObject child(SchoolServer s, JSONObject user, String key, String value) {
        for (JSONObject student : children(s, user)) {
            if (value != null && value.equals(student.getString(key))) {
                return student;
            }
        }
        return null;
    }

    static List<JSONObject> views(SchoolServer s, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject student : children(s, user)) {
            out.add(studentView(s, student));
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
        o.put("notreadcount", String.valueOf(unread(s, student)));
        o.put("flag", 0);
        return o;
    }

    /** The student's voice messages not read yet. */
    static int unread(SchoolServer s, JSONObject student) {
        return s.rows("records", "studentid", student.getString("id")).stream().mapToInt(m -> "0".equals(m.getString("isread")) ? 1 : 0).sum();
    }
}
