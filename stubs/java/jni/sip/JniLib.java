// Stand-in for the RTC SDK (its native media library is not on this host): only the members this app calls.
package jni.sip;

/** The SDK's native side, here only its state: the media table and the settings it was started with. */
public class JniLib {
    private static final long MEDIA_TABLE = System.identityHashCode(JniLib.class);
    private static String envSetting;

    /** The handle of the media functions that RtcMediaJava.LoadFuncs takes. */
    public static long MediaTable() {
        return MEDIA_TABLE;
    }

    public static synchronized int Init(String setting) {
        envSetting = setting;
        return 0;
    }

    public static synchronized void Uninit() {
        envSetting = null;
    }

    /** The settings Init started it with, null when not started. */
    public static synchronized String getSetting() {
        return envSetting;
    }
}
