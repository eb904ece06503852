// Stand-in for the RTC SDK (its native media library is not on this host): only the members this app calls.
package jni.util;

import android.util.Log;

public class Utils {
    /** level is an android.util.Log priority (e.g. 5 = WARN). */
    public static void PrintLog(int level, String tag, String msg) {
        Log.println(level, tag, msg);
    }
}
