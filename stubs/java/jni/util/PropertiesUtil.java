// Stand-in for the RTC SDK (its native media library is not on this host): only the members this app calls.
package jni.util;

/** The SDK's settings, read from the system properties. */
public class PropertiesUtil {
    private static PropertiesUtil instance;

    public static synchronized PropertiesUtil getInstance() {
        if (instance == null) {
            instance = new PropertiesUtil();
        }
        return instance;
    }

    public String getValue(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }
}
