// Stand-in for the school server's endpoints of the voice messages: audio uploads.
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
            JSONObject student = UserApi.child(s, r.user, "id", r.param("sObjID"));
            if (up == null || student == null) {
                return fail(1, "发送失败");
            }
            s.table("records").add(o("id", s.newId("records"), "studentid", student.getString("id"), "addtime", now(), "isread", "1",
                    "path", s.store("/Upload/Audio/", ".aac", up.bytes)));
            return ok("发送成功");
        });
    }
}
