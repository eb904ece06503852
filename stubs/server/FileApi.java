// Stand-in for the school server's uploads (/api/Image/ComImg, /api/Audio/ComAudioP) and the files it
// hands out on port 7094 (SchoolServer.files, served by path).
package schoolserver;

import static schoolserver.SchoolServer.*;

final class FileApi {

    private FileApi() {
    }

    static void register(SchoolServer s) {
    }
}
