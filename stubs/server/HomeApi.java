// Stand-in for the school server's endpoints of the home tab (issue 5): school feed, announcement, 我参与, timetable, children's voice messages.
package schoolserver;

import static schoolserver.SchoolServer.*;

final class HomeApi {

    private HomeApi() {
    }

    static void register(SchoolServer s) {
    }
}
