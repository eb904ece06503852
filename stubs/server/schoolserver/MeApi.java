// Stand-in for the school server's endpoints of the Me tab: profile, sign-in, password, edit info, points, growth record.
package schoolserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static schoolserver.SchoolServer.*;

final class MeApi {

    private MeApi() {
    }

    static void register(SchoolServer s) {
        // resultCode 0: not signed in today; 1: already signed in
        s.api("/api/User/IsQianDao", r -> signedToday(r.user) ? fail(1, "今日已签到") : ok("今日未签到"));

        // today joins signDays and earns the signPoints setting (a points entry of type "1")
        s.api("/api/User/QianDao", r -> {
            if (signedToday(r.user)) {
                return fail(1, "今日已签到");
            }
            if (r.user.getJSONArray("signDays") == null) {
                r.user.put("signDays", new JSONArray());
            }
            r.user.getJSONArray("signDays").add(LocalDate.now().toString());
            s.table("jifen").add(o("id", s.newId("jifen"), "userId", r.user.getString("u_id"), "type", "1",
                    "number", s.setting("signPoints"), "addtime", now()));
            return ok("签到成功");
        });

        s.api("/api/User/Upadatepwd", r -> {
            r.user.put("password", r.param("pwd"));
            return ok("修改成功");
        });

        // the user's own entry among the parents of their first child
        s.api("/api/User/StudentContactinfo", r -> {
            List<JSONObject> contacts = contacts(s, r.user);
            return contacts.isEmpty() ? fail(1, "暂无资料") : object(pick(contacts.get(0), "contactsName", "contactsCall"));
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
            for (JSONObject e : newest(s.rows("jifen", "userId", r.user.getString("u_id")), "addtime")) {
                items.add(pick(e, "addtime", "number", "type"));
            }
            return list(items);
        });

        // the years of the student's records, newest first
        s.api("/api/Other/YearsByStudentid", r -> {
            TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
            for (JSONObject l : s.rows("licheng", "studentid", r.param("studentid"))) {
                years.add(at(l, "addtime").getYear());
            }
            List<JSONObject> items = new ArrayList<>();
            for (int y : years) {
                items.add(o("years", String.valueOf(y)));
            }
            return list(items);
        });

        // the student's records of the year whose type's flag is "1" (type 1 score, 2 leave, 3 comment, 4 activity)
        s.api("/api/Other/LiChengByStudentidNew", r -> {
            String[] flags = {null, r.param("chengji"), r.param("qingjia"), r.param("pingyu"), r.param("huodong")};
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject l : newest(s.rows("licheng", "studentid", r.param("studentid")), "addtime")) {
                int type = l.getIntValue("type");
                if (String.valueOf(at(l, "addtime").getYear()).equals(r.param("year")) && type >= 1 && type <= 4 && "1".equals(flags[type])) {
                    items.add(pick(l, "type", "title", "addtime").fluentPut("imageaddress", image(s, l))
                            .fluentPut("htmlladdress", s.host() + "/Page/LiCheng?id=" + l.getString("id")));
                }
            }
            return list(items);
        });

        s.open(FILE_PORT, "/Page/LiCheng", r -> {
            JSONObject l = s.row("licheng", "id", r.param("id"));
            return l == null ? notFound(r.path)
                    : page(l.getString("title"), image(s, l).isEmpty() ? "" : "<img src=\"" + image(s, l) + "\">");
        });
    }

    /** The address of the record's picture, or "". */
    private static String image(SchoolServer s, JSONObject l) {
        String image = l.getString("imageaddress");
        return image == null || image.isEmpty() ? "" : s.host() + image;
    }

    private static boolean signedToday(JSONObject user) {
        JSONArray days = user.getJSONArray("signDays");
        return days != null && days.contains(LocalDate.now().toString());
    }

    /** The user's entries (by phone) among the parents of their children. */
    private static List<JSONObject> contacts(SchoolServer s, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject student : UserApi.children(s, user)) {
            out.addAll(UserApi.contacts(user, student.getJSONArray("parentsNew")));
        }
        return out;
    }
}
