// Stand-in for the school server's endpoints of the grow tab, interaction and chat (issue 9), picture uploads.
package schoolserver;

import static schoolserver.SchoolServer.*;

final class ChatApi {

    private ChatApi() {
    }

    static void register(SchoolServer s) {
    }
}
