// Stand-in for the school server's endpoints of the voice messages (issue 10): audio uploads, the principal's mailbox.
package schoolserver;

import static schoolserver.SchoolServer.*;

final class VoiceApi {

    private VoiceApi() {
    }

    static void register(SchoolServer s) {
    }
}
