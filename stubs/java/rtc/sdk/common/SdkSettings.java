// Stand-in for the RTC SDK (its native media library is not on this host): only the members this app calls.
package rtc.sdk.common;

/** The settings the SDK starts with (JniLib.Init). */
public class SdkSettings {
    public static String getEnvSetting() {
        return RtcConst.kAccAppID + "=" + RtcConst.UEAPPID_Current + ";ver=" + RtcConst.sdkVersion
                + ";log=" + RtcConst.LogSaveFolder + ";debug=" + RtcConst.bEnabelDebug;
    }
}
