// Stand-in for the school server's endpoints of the the screens that pushes open (issue 11): entry/exit, comments, scores, homework, bus.
package schoolserver;

import static schoolserver.SchoolServer.*;

final class NoticeApi {

    private NoticeApi() {
    }

    static void register(SchoolServer s) {
    }
}
