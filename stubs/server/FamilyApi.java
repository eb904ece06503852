// Stand-in for the school server's endpoints of the family and registration (issue 7): children, parents, invitation codes, schools/classes, password reset.
package schoolserver;

import static schoolserver.SchoolServer.*;

final class FamilyApi {

    private FamilyApi() {
    }

    static void register(SchoolServer s) {
    }
}
