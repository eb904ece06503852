// Stand-in for the school server's /api/Other/* endpoints (issue 8: recharge, call records).
package schoolserver;

import static schoolserver.SchoolServer.*;

final class OtherApi {

    private OtherApi() {
    }

    static void register(SchoolServer s) {
    }
}
