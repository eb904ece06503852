// Stand-in for the school's old ASMX service: POST /service/appParent.asmx/<method> on port 7094,
// form fields in, SchoolServer.asmx(json) out; register each method with s.asmx("<method>", r -> ...).
package schoolserver;

import static schoolserver.SchoolServer.*;

final class LegacyApi {

    private LegacyApi() {
    }

    static void register(SchoolServer s) {
    }
}
