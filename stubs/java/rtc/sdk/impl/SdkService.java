// Stand-in for the RTC SDK (its native media library is not on this host): only the members this app calls.
package rtc.sdk.impl;

import android.app.Service;
import android.content.Intent;

import jni.media.RtcMediaJava;
import jni.sip.JniLib;

import rtc.sdk.common.SdkSettings;

/**
 * The SDK's service base: like SdkServiceLocal it loads the media side while it lives, and each start
 * goes on to onStart; the service is restarted when its process is killed.
 */
public abstract class SdkService extends Service {
    private RtcMediaJava media;

    @Override
    public void onCreate() {
        super.onCreate();
        media = new RtcMediaJava(this);
        media.LoadFuncs(JniLib.MediaTable());
        JniLib.Init(SdkSettings.getEnvSetting());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JniLib.Uninit();
        media.Release();
        media = null;
    }
}
