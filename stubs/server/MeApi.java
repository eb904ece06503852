// Stand-in for the school server's endpoints of the Me tab (issue 6): profile, sign-in, password, edit info, points, growth record.
package schoolserver;

import static schoolserver.SchoolServer.*;

final class MeApi {

    private MeApi() {
    }

    static void register(SchoolServer s) {
    }
}
