// Stand-in for the school server's endpoints of the family and registration: children, parents, invitation codes, schools/classes, password reset.
package schoolserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import static schoolserver.SchoolServer.*;

final class FamilyApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private FamilyApi() {
    }

    static void register(SchoolServer s) {
        // VQinZiGuanXiModel: each child with the names of its class's teachers
        s.api("/api/User/QiZiGuanXi", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject student : UserApi.children(s, r.user)) {
                List<String> teachers = new ArrayList<>();
                s.teachers(student.getString("classId")).forEach(t -> teachers.add(t.getString("name")));
                out.add(pick(UserApi.studentView(s, student), "id", "sname", "schoolname", "enrollYear", "gclassname", "sex")
                        .fluentPut("rekelaoshi", teachers));
            }
            return list(out);
        });

        s.api("/api/User/StudentInfo", r -> {
            JSONObject student = UserApi.child(s, r.user, "id", r.param("studentid"));
            return student == null ? fail(1, "学生不存在") : object(UserApi.studentView(s, student));
        });

        // VYaoQingMaModel: the school and class the code was issued for (asked before login too)
        s.open(API_PORT, "/api/User/Yangzheng", r -> {
            JSONObject code = s.row("invitations", "code", r.param("yaoqingma"));
            if (code == null) {
                return fail(1, "邀请码无效");
            }
            JSONObject gclass = s.row("classes", "id", code.getString("classId"));
            return object(o("schoolid", code.getString("schoolId"), "schoolname", s.row("schools", "id", code.getString("schoolId")).getString("name"),
                    "classId", gclass.getString("id"), "classname", gclass.getString("enrollYear") + "级" + gclass.getString("name")));
        });

        // bodies are PstudentModelNew
        s.api("/api/User/BaoCunStudentNew", r -> {
            JSONObject p = r.json();
            JSONObject student = UserApi.child(s, r.user, "id", p.getString("id"));
            if (student == null) {
                return fail(1, "学生不存在");
            }
            save(s, student, p);
            return ok("保存成功");
        });

        // the user adding a child is one of its parents
        s.api("/api/User/AddStudentNew", r -> {
            JSONObject p = r.json();
            JSONArray parents = p.getJSONArray("jiazhang") == null ? new JSONArray() : p.getJSONArray("jiazhang");
            if (UserApi.contacts(r.user, parents).isEmpty()) {
                parents.add(o("contactsName", r.user.getString("u_name"), "contactsCall", "家长", "contactsPhone", r.user.getString("u_account")));
            }
            p.put("jiazhang", parents);
            add(s, p);
            return ok("添加成功");
        });

        s.open(API_PORT, "/api/User/AddStudentZhuCe", r -> {
            add(s, r.json());
            return ok("添加成功");
        });

        s.open(API_PORT, "/api/User/School", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject school : s.all("schools")) {
                out.add(pick(school, "id", "name"));
            }
            return list(out);
        });

        s.open(API_PORT, "/api/User/Gclass", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : s.rows("classes", "schoolId", r.param("sid"))) {
                out.add(pick(c, "id", "name", "enrollYear"));
            }
            return list(out);
        });

        // the code goes to the phone by SMS; it is kept in "valicodes" until it is used
        s.open(API_PORT, "/api/User/Valicode", r -> {
            if (s.row("users", "u_account", r.param("phone")) == null) {
                return fail(1, "该手机号未注册");
            }
            JSONObject sent = s.row("valicodes", "phone", r.param("phone"));
            if (sent == null) {
                sent = o("phone", r.param("phone"));
                s.table("valicodes").add(sent);
            }
            sent.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            return ok("验证码已发送");
        });

        s.open(API_PORT, "/api/User/ChongZhipwd", r -> {
            JSONObject sent = s.row("valicodes", "phone", r.param("phone"));
            if (sent == null || !sent.getString("code").equals(r.param("yanzhangma"))) {
                return fail(1, "验证码错误");
            }
            s.table("valicodes").remove(sent);
            s.row("users", "u_account", r.param("phone")).put("password", s.setting("initialPassword"));
            return ok("重置成功");
        });
    }

    private static void add(SchoolServer s, JSONObject p) {
        JSONObject student = o("id", s.newId("students"));
        s.table("students").add(student);
        save(s, student, p);
    }

    /** Writes the form into the student row; each parent without an account gets one with the initial password. */
    private static void save(SchoolServer s, JSONObject student, JSONObject p) {
        student.put("sid", p.getString("schoolid"));
        for (String k : new String[]{"classId", "sname", "sex", "stype", "sno", "cardno", "birthday"}) {
            student.put(k, p.getString(k));
        }
        if (p.getJSONArray("jiazhang") != null) {
            student.put("parentsNew", p.getJSONArray("jiazhang"));
        }
        for (int i = 0; i < student.getJSONArray("parentsNew").size(); i++) {
            JSONObject parent = student.getJSONArray("parentsNew").getJSONObject(i);
            if (s.row("users", "u_account", parent.getString("contactsPhone")) == null) {
                s.table("users").add(o("u_id", s.newId("users", "u_id"), "u_account", parent.getString("contactsPhone"),
                        "password", s.setting("initialPassword"), "u_name", parent.getString("contactsName")));
            }
        }
    }
}
