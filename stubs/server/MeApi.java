// Stand-in for the school server's endpoints of the Me tab (issue 6): profile, sign-in, password, edit info, points, growth record.
package schoolserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static schoolserver.SchoolServer.*;

final class MeApi {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private MeApi() {
    }

    static void register(SchoolServer s) {
        // today joins signDays and earns the signPoints setting (a points entry of type "1")
        s.api("/api/User/QianDao", r -> {
            String today = LocalDate.now().toString();
            JSONArray days = r.user.getJSONArray("signDays");
            if (days == null) {
                days = new JSONArray();
                r.user.put("signDays", days);
            }
            if (days.contains(today)) {
                return fail(1, "今日已签到");
            }
            days.add(today);
            JSONObject entry = new JSONObject(true);
            entry.put("id", s.newId("jifen"));
            entry.put("userId", r.user.getString("u_id"));
            entry.put("type", "1");
            entry.put("number", s.setting("signPoints"));
            entry.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
            s.table("jifen").add(entry);
            return ok("签到成功");
        });

        s.api("/api/User/Upadatepwd", r -> {
            r.user.put("password", r.param("pwd"));
            return ok("修改成功");
        });

        // the user's own entry among the parents of their first child
        s.api("/api/User/StudentContactinfo", r -> {
            List<JSONObject> contacts = contacts(s, r.user);
            if (contacts.isEmpty()) {
                return fail(1, "暂无资料");
            }
            JSONObject o = new JSONObject(true);
            o.put("contactsName", contacts.get(0).getString("contactsName"));
            o.put("contactsCall", contacts.get(0).getString("contactsCall"));
            return object(o);
        });

        s.api("/api/User/UpadateName", r -> {
            r.user.put("u_name", r.param("name"));
            for (JSONObject c : contacts(s, r.user)) {
                c.put("contactsName", r.param("name"));
            }
            return ok("修改成功");
        });

        s.api("/api/User/UpadateCall", r -> {
            for (JSONObject c : contacts(s, r.user)) {
                c.put("contactsCall", r.param("callname"));
            }
            return ok("修改成功");
        });

        // the points total in resultDate1
        s.api("/api/User/Jifeng", r -> {
            long total = 0;
            for (JSONObject e : s.rows("jifen", "userId", r.user.getString("u_id"))) {
                total += e.getLongValue("number");
            }
            return ok("成功", String.valueOf(total));
        });

        s.api("/api/User/JiFengInfo", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject e : newestFirst(s.rows("jifen", "userId", r.user.getString("u_id")))) {
                JSONObject o = new JSONObject(true);
                o.put("addtime", e.getString("addtime"));
                o.put("number", e.getString("number"));
                o.put("type", e.getString("type"));
                items.add(o);
            }
            return list(items);
        });

        // the years of the student's records, newest first
        s.api("/api/Other/YearsByStudentid", r -> {
            TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
            for (JSONObject l : s.rows("licheng", "studentid", r.param("studentid"))) {
                years.add(year(l));
            }
            List<JSONObject> items = new ArrayList<>();
            for (int y : years) {
                JSONObject o = new JSONObject(true);
                o.put("years", String.valueOf(y));
                items.add(o);
            }
            return list(items);
        });

        // the student's records of the year whose type's flag is "1" (type 1 score, 2 leave, 3 comment, 4 activity)
        s.api("/api/Other/LiChengByStudentidNew", r -> {
            String[] flags = {null, r.param("chengji"), r.param("qingjia"), r.param("pingyu"), r.param("huodong")};
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject l : newestFirst(s.rows("licheng", "studentid", r.param("studentid")))) {
                int type = l.getIntValue("type");
                if (String.valueOf(year(l)).equals(r.param("year")) && type >= 1 && type <= 4 && "1".equals(flags[type])) {
                    JSONObject o = new JSONObject(true);
                    o.put("type", l.getString("type"));
                    o.put("title", l.getString("title"));
                    o.put("addtime", l.getString("addtime"));
                    String image = l.getString("imageaddress");
                    o.put("imageaddress", image == null || image.isEmpty() ? "" : s.setting("fileHost") + image);
                    o.put("htmlladdress", s.setting("fileHost") + "/Page/LiCheng?id=" + l.getString("id"));
                    items.add(o);
                }
            }
            return list(items);
        });

        s.open(FILE_PORT, "/Page/LiCheng", r -> {
            JSONObject l = s.row("licheng", "id", r.param("id"));
            if (l == null) {
                return new Reply(404, "text/plain; charset=utf-8", "Not found");
            }
            String image = l.getString("imageaddress");
            return html("<html><head><meta charset=\"utf-8\"><title>" + l.getString("title") + "</title></head><body><h3>"
                    + l.getString("title") + "</h3>" + (image == null || image.isEmpty() ? "" : "<img src=\""
                    + s.setting("fileHost") + image + "\">") + "</body></html>");
        });
    }

    /** The user's entries (by phone) among the parents of their children. */
    private static List<JSONObject> contacts(SchoolServer s, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject student : UserApi.children(s, user)) {
            JSONArray parents = student.getJSONArray("parentsNew");
            for (int i = 0; i < parents.size(); i++) {
                if (user.getString("u_account").equals(parents.getJSONObject(i).getString("contactsPhone"))) {
                    out.add(parents.getJSONObject(i));
                }
            }
        }
        return out;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("addtime")).reversed());
        return rows;
    }

    private static int year(JSONObject row) {
        return Instant.ofEpochSecond(row.getLongValue("addtime")).atZone(ZONE).getYear();
    }
}
