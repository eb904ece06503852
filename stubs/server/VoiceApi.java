// Stand-in for the school server's endpoints of the voice messages (issue 10): audio uploads, the principal's mailbox.
package schoolserver;

import com.alibaba.fastjson.JSONObject;

import static schoolserver.SchoolServer.*;

final class VoiceApi {

    private VoiceApi() {
    }

    static void register(SchoolServer s) {
        // a parent's recording (part "port" or "audio") for one of the user's children: served on 7094 and
        // listed with the child's voice messages (read: the parent sent it)
        s.api("/api/Audio/ComAudioP", r -> {
            Upload up = r.files.containsKey("port") ? r.files.get("port") : r.files.get("audio");
            JSONObject student = s.row("students", "id", r.param("sObjID"));
            if (up == null || student == null || !UserApi.children(s, r.user).contains(student)) {
                return fail(1, "发送失败");
            }
            String path = "/Upload/Audio/" + System.nanoTime() + ".aac";
            s.files.put(path, up.bytes);
            JSONObject m = new JSONObject(true);
            m.put("id", s.newId("records"));
            m.put("studentid", student.getString("id"));
            m.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("isread", "1");
            m.put("path", path);
            s.table("records").add(m);
            return ok("发送成功", path);
        });
    }
}
