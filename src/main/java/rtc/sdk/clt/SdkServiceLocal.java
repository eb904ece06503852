/*
 * Android service that brings the native SDK up when it is created and tears it down when it is
 * destroyed; it cannot be bound, because onBind returns null.
 */
package rtc.sdk.clt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import jni.media.RtcMediaJava;
import jni.sip.JniLib;

import rtc.sdk.common.SdkSettings;

public class SdkServiceLocal extends Service
{
    RtcMediaJava mWebrtc = null;
    
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        initSDK();
    }

    public void onDestroy() {
        super.onDestroy();
        destroySDK();
    }

    void initSDK(){
        mWebrtc = new RtcMediaJava(SdkServiceLocal.this);
        mWebrtc.LoadFuncs(JniLib.MediaTable());
        JniLib.Init(SdkSettings.getEnvSetting());
    }

    /**
     * Undoes initSDK in reverse order: native Uninit runs first, then the media object is released
     * and the field is cleared.
     */
    void destroySDK(){
        JniLib.Uninit();
        mWebrtc.Release();
        mWebrtc = null;
    }
}
